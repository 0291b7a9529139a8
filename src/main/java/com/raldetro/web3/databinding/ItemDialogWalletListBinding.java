/*
 * Binds the item_dialog_wallet_list layout, whose root is an RRelativeLayout exposed both through
 * getRoot and as mainTab. bind finds selectIv, tvAccountAddress, tvAccountName, tvBalanceUsd and
 * walletLogo by id; inflate creates the tree and always passes through bind, so a missing view
 * stops both paths with the same exception.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.ruffian.library.widget.RRelativeLayout;

public final class ItemDialogWalletListBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  /**
   * The same object as rootView, taken from the root by a cast rather than by an id lookup.
   */
  @NonNull
  public final RRelativeLayout mainTab;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView tvAccountAddress;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvBalanceUsd;

  @NonNull
  public final ImageView walletLogo;

  private ItemDialogWalletListBinding(@NonNull RRelativeLayout rootView,
      @NonNull RRelativeLayout mainTab, @NonNull ImageView selectIv,
      @NonNull TextView tvAccountAddress, @NonNull TextView tvAccountName,
      @NonNull TextView tvBalanceUsd, @NonNull ImageView walletLogo) {
    this.rootView = rootView;
    this.mainTab = mainTab;
    this.selectIv = selectIv;
    this.tvAccountAddress = tvAccountAddress;
    this.tvAccountName = tvAccountName;
    this.tvBalanceUsd = tvBalanceUsd;
    this.walletLogo = walletLogo;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogWalletListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogWalletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation; attaching happens through
    // addView, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_dialog_wallet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogWalletListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id always holds the view currently being searched, so the first failure leaves it naming
    // that view; with selectIv found but tv_account_address absent, the exception names
    // R.id.tv_account_address and later views are not checked.
    missingId: {
      // Casting first means a root that is not an RRelativeLayout throws ClassCastException before
      // any child lookup.
      RRelativeLayout mainTab = (RRelativeLayout) rootView;

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.tv_account_address;
      TextView tvAccountAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountAddress == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_balance_usd;
      TextView tvBalanceUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceUsd == null) {
        break missingId;
      }

      // walletLogo uses the same id that both wallet dialog bindings in this package look up.
      id = R.id.walletLogo;
      ImageView walletLogo = ViewBindings.findChildViewById(rootView, id);
      if (walletLogo == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as mainTab.
      return new ItemDialogWalletListBinding((RRelativeLayout) rootView, mainTab, selectIv,
          tvAccountAddress, tvAccountName, tvBalanceUsd, walletLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
