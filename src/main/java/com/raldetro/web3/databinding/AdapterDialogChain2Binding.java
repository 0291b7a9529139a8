/*
 * Declares the typed holder for the adapter_dialog_chain2 layout: a chain logo, the row container
 * and a chain name text view, with no bindable model. Every static factory resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.adapter_dialog_chain2, and the concrete
 * class chosen there finds the views. Because no variable is declared, callers set view content
 * directly.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldetro.web3.R;
import com.raldetro.web3.view.CircleImageView;
import com.ruffian.library.widget.RLinearLayout;

public abstract class AdapterDialogChain2Binding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ciChainLogo;

  @NonNull
  public final RLinearLayout rlItem;

  @NonNull
  public final TextView tvChainName;

  /**
   * Stores the views the subclass resolved. They are final, so they stay fixed for the binding's
   * lifetime.
   */
  protected AdapterDialogChain2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ciChainLogo, RLinearLayout rlItem, TextView tvChainName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ciChainLogo = ciChainLogo;
    this.rlItem = rlItem;
    this.tvChainName = tvChainName;
  }

  @NonNull
  public static AdapterDialogChain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent. When attachToRoot is false, the caller must add
    // the returned root to a container itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDialogChain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterDialogChain2Binding>inflateInternal(inflater, R.layout.adapter_dialog_chain2, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDialogChain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDialogChain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterDialogChain2Binding>inflateInternal(inflater, R.layout.adapter_dialog_chain2, null, false, component);
  }

  /**
   * Attaches to a view already inflated from adapter_dialog_chain2 instead of inflating it again.
   */
  public static AdapterDialogChain2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDialogChain2Binding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterDialogChain2Binding)bind(component, view, R.layout.adapter_dialog_chain2);
  }
}
