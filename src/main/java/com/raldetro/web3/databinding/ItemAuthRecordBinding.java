/*
 * Declares the data-binding holder for the item_auth_record layout: six view references, a
 * bindable SwapRecordInfo model and static factories. Every factory goes through ViewDataBinding,
 * either inflating item_auth_record or binding an existing view. The object returned is a concrete
 * subclass that implements setModel. Overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldetro.web3.R;
import com.raldetro.web3.model.SwapRecordInfo;
import com.raldetro.web3.view.CircleImageView;

public abstract class ItemAuthRecordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final CircleImageView fromTokenLogo;

  @NonNull
  public final CircleImageView ivFromChainLogo;

  @NonNull
  public final CircleImageView toTokenLogo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Written only by the subclass's setModel and read by getModel; it is null until a model is
   * supplied.
   */
  @Bindable
  protected SwapRecordInfo mModel;

  /**
   * _localFieldCount is handed to ViewDataBinding and sets how many observable fields this binding
   * can track.
   */
  protected ItemAuthRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, CircleImageView fromTokenLogo, CircleImageView ivFromChainLogo,
      CircleImageView toTokenLogo, TextView tvStatus, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.fromTokenLogo = fromTokenLogo;
    this.ivFromChainLogo = ivFromChainLogo;
    this.toTokenLogo = toTokenLogo;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  public abstract void setModel(@Nullable SwapRecordInfo model);

  @Nullable
  public SwapRecordInfo getModel() {
    return mModel;
  }

  @NonNull
  public static ItemAuthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so both paths share one
    // inflation route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_auth_record and returns the binding for it, adding the view to
    // root when attachToRoot is true.
    return ViewDataBinding.<ItemAuthRecordBinding>inflateInternal(inflater, R.layout.item_auth_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAuthRecordBinding>inflateInternal(inflater, R.layout.item_auth_record, null, false, component);
  }

  public static ItemAuthRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuthRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding; it succeeds
    // when view was inflated from item_auth_record.
    return (ItemAuthRecordBinding)bind(component, view, R.layout.item_auth_record);
  }
}
