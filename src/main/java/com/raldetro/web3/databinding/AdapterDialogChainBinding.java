/*
 * Declares the typed holder for the adapter_dialog_chain layout (chain logo, row container and
 * chain name view) together with a bindable ChainModel. Static factories inflate the layout or
 * wrap an existing view through ViewDataBinding. The concrete class chosen by layout id supplies
 * setModel, which causes the model's chain name to be copied into tvChainName on the next rebind.
 * getModel returns whatever was set last.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldetro.web3.R;
import com.raldetro.web3.model.ChainModel;
import com.raldetro.web3.view.CircleImageView;
import com.ruffian.library.widget.RLinearLayout;

public abstract class AdapterDialogChainBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ciChainLogo;

  @NonNull
  public final RLinearLayout rlItem;

  @NonNull
  public final TextView tvChainName;

  /**
   * The last model passed to setModel, null until then. The subclass reads it on every rebind.
   */
  @Bindable
  protected ChainModel mModel;

  /**
   * The view arguments arrive already cast from the subclass's lookup array and are kept as final
   * public fields.
   */
  protected AdapterDialogChainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ciChainLogo, RLinearLayout rlItem, TextView tvChainName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ciChainLogo = ciChainLogo;
    this.rlItem = rlItem;
    this.tvChainName = tvChainName;
  }

  /**
   * Stores the model and schedules a rebind. Only the chain name is taken from it; the logo is not
   * bound from the model.
   */
  public abstract void setModel(@Nullable ChainModel model);

  @Nullable
  public ChainModel getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterDialogChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent, so every inflate path reaches inflateInternal
    // with the adapter_dialog_chain layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDialogChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterDialogChainBinding>inflateInternal(inflater, R.layout.adapter_dialog_chain, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDialogChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDialogChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterDialogChainBinding>inflateInternal(inflater, R.layout.adapter_dialog_chain, null, false, component);
  }

  /**
   * Attaches to an already inflated adapter_dialog_chain view rather than inflating a new one.
   */
  public static AdapterDialogChainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDialogChainBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterDialogChainBinding)bind(component, view, R.layout.adapter_dialog_chain);
  }
}
