/*
 * Abstract data binding for the item_exchange_record layout: it keeps public references to twelve
 * views and a bindable SwapRecordInfo model, and the concrete subclass decides how the model
 * reaches those views. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id. Both bind overloads end in ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil's default one. Callers set the model with setModel and read it back with
 * getModel.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class ItemExchangeRecordBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ciChain;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final CircleImageView fromTokenLogo;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CircleImageView ivFromChainLogo;

  @NonNull
  public final CircleImageView ivToChainLogo;

  @NonNull
  public final CircleImageView toTokenLogo;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTo;

  /**
   * Last model given to setModel, possibly null. It is protected so the subclass can read it when
   * it pushes values into the views.
   */
  @Bindable
  protected SwapRecordInfo mModel;

  /**
   * _localFieldCount is passed on to ViewDataBinding, which uses it to size the set of observable
   * fields it tracks. Each view argument is stored unchanged in its public field.
   */
  protected ItemExchangeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ciChain, ConstraintLayout clItem, CircleImageView fromTokenLogo,
      ImageView ivArrow, CircleImageView ivFromChainLogo, CircleImageView ivToChainLogo,
      CircleImageView toTokenLogo, TextView tvAmount, TextView tvFrom, TextView tvState,
      TextView tvTime, TextView tvTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ciChain = ciChain;
    this.clItem = clItem;
    this.fromTokenLogo = fromTokenLogo;
    this.ivArrow = ivArrow;
    this.ivFromChainLogo = ivFromChainLogo;
    this.ivToChainLogo = ivToChainLogo;
    this.toTokenLogo = toTokenLogo;
    this.tvAmount = tvAmount;
    this.tvFrom = tvFrom;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTo = tvTo;
  }

  /**
   * The subclass stores the model in mModel, marks it dirty and schedules a rebind, so the views
   * update on the next binding pass, not during this call.
   */
  public abstract void setModel(@Nullable SwapRecordInfo model);

  /**
   * Returns exactly what the last setModel stored, or null if no model was set.
   */
  @Nullable
  public SwapRecordInfo getModel() {
    return mModel;
  }

  @NonNull
  public static ItemExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the (inflater, component) overload, so the layout is inflated with no parent
    // and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_exchange_record into root as attachToRoot says and returns the
    // binding for the inflated view, typed here as ItemExchangeRecordBinding.
    return ViewDataBinding.<ItemExchangeRecordBinding>inflateInternal(inflater, R.layout.item_exchange_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ItemExchangeRecordBinding>inflateInternal(inflater, R.layout.item_exchange_record, null, false, component);
  }

  @NonNull
  public static ItemExchangeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExchangeRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_exchange_record layout. The result of
    // ViewDataBinding.bind is cast to this type.
    return (ItemExchangeRecordBinding)bind(component, view, R.layout.item_exchange_record);
  }
}
