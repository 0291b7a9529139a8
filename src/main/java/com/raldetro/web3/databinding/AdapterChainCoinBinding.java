/*
 * Declares the typed view holder for the adapter_chain_coin layout. It has one final field per
 * view, a bindable TokenContract model, and static factories that either inflate the layout or
 * attach to an existing view. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.adapter_chain_coin. The concrete subclass picked there supplies setModel and the code
 * that copies model values into the views. The constructor sets the view fields once, so callers
 * can read them as soon as inflate or bind returns.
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
import androidx.recyclerview.widget.RecyclerView;

import com.raldetro.web3.R;
import com.raldetro.web3.model.TokenContract;
import com.raldetro.web3.view.CircleImageView;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public abstract class AdapterChainCoinBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ciLogo;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final RFrameLayout rlAccount;

  @NonNull
  public final RecyclerView rvAccount;

  @NonNull
  public final RTextView tvCoinAccount;

  @NonNull
  public final TextView tvCoinAddress;

  @NonNull
  public final TextView tvCoinBalance;

  @NonNull
  public final TextView tvCoinBalanceValue;

  @NonNull
  public final TextView tvCoinName;

  /**
   * Holds the last value passed to setModel and is null until one is set. getModel returns it, and
   * the subclass reads it on each rebind.
   */
  @Bindable
  protected TokenContract mModel;

  /**
   * Receives views that the subclass has already looked up and cast. The subclass passes 0 for
   * _localFieldCount because it observes no fields.
   */
  protected AdapterChainCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ciLogo, ConstraintLayout clItem, ImageView ivDown, RFrameLayout rlAccount,
      RecyclerView rvAccount, RTextView tvCoinAccount, TextView tvCoinAddress,
      TextView tvCoinBalance, TextView tvCoinBalanceValue, TextView tvCoinName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ciLogo = ciLogo;
    this.clItem = clItem;
    this.ivDown = ivDown;
    this.rlAccount = rlAccount;
    this.rvAccount = rvAccount;
    this.tvCoinAccount = tvCoinAccount;
    this.tvCoinAddress = tvCoinAddress;
    this.tvCoinBalance = tvCoinBalance;
    this.tvCoinBalanceValue = tvCoinBalanceValue;
    this.tvCoinName = tvCoinName;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and schedules a rebind.
   * Null is accepted.
   */
  public abstract void setModel(@Nullable TokenContract model);

  @Nullable
  public TokenContract getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterChainCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default DataBindingComponent. When attachToRoot is true, the inflated
    // root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterChainCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterChainCoinBinding>inflateInternal(inflater, R.layout.adapter_chain_coin, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterChainCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterChainCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterChainCoinBinding>inflateInternal(inflater, R.layout.adapter_chain_coin, null, false, component);
  }

  /**
   * Attaches to a view already inflated from adapter_chain_coin instead of inflating a new one.
   */
  public static AdapterChainCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterChainCoinBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterChainCoinBinding)bind(component, view, R.layout.adapter_chain_coin);
  }
}
