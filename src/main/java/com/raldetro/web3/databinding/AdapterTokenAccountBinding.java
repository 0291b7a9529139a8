/*
 * Holds the views of the adapter_token_account layout for data binding: the root ConstraintLayout,
 * two balance TextViews, and the AccountSum model shown in the row. Every static inflate and bind
 * method routes into ViewDataBinding, which builds the concrete subclass registered for this
 * layout id. setModel is left abstract: the subclass stores the model in mModel and schedules a
 * rebind, and getModel reads the stored model back.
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
import com.raldetro.web3.db.model.AccountSum;

public abstract class AdapterTokenAccountBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceValue;

  @Bindable
  protected AccountSum mModel;

  protected AdapterTokenAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, TextView tvBalance, TextView tvBalanceValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.tvBalance = tvBalance;
    this.tvBalanceValue = tvBalanceValue;
  }

  public abstract void setModel(@Nullable AccountSum Model);

  @Nullable
  public AccountSum getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterTokenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers that configured none still reach the
    // four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTokenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by resource id. The returned object is the concrete subclass the data
    // binding library maps to that layout.
    return ViewDataBinding.<AdapterTokenAccountBinding>inflateInternal(inflater, R.layout.adapter_token_account, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTokenAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTokenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root's XML layout params are not resolved against
    // any container.
    return ViewDataBinding.<AdapterTokenAccountBinding>inflateInternal(inflater, R.layout.adapter_token_account, null, false, component);
  }

  public static AdapterTokenAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTokenAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from adapter_token_account instead of inflating a new tree.
    return (AdapterTokenAccountBinding)bind(component, view, R.layout.adapter_token_account);
  }
}
