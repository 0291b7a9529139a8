/*
 * Binds the item_find_new_assets layout, a LinearLayout with two ImageView and three TextView
 * children. Both inflate overloads inflate the layout and pass the root to bind. bind finds each
 * child in a fixed order and returns a binding with every field set, or stops at the first missing
 * child and throws a NullPointerException naming its id.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ItemFindNewAssetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chainLogo;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView tvAccountAddress;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCoinType;

  /**
   * Private, so instances come only from bind, after all five children have been found.
   */
  private ItemFindNewAssetsBinding(@NonNull LinearLayout rootView, @NonNull ImageView chainLogo,
      @NonNull ImageView selectIv, @NonNull TextView tvAccountAddress, @NonNull TextView tvBalance,
      @NonNull TextView tvCoinType) {
    this.rootView = rootView;
    this.chainLogo = chainLogo;
    this.selectIv = selectIv;
    this.tvAccountAddress = tvAccountAddress;
    this.tvBalance = tvBalance;
    this.tvCoinType = tvCoinType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindNewAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindNewAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attachToRoot is false so inflate returns the item
    // root for bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_find_new_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindNewAssetsBinding bind(@NonNull View rootView) {
    // The id of the first missing child is reported after leaving the block.
    int id;
    // The lookup order chainLogo, selectIv, tv_account_address, tv_balance, tv_coin_type decides
    // which id is reported. For example, if only tv_balance and tv_coin_type are missing, id holds
    // tv_balance at the break.
    missingId: {
      id = R.id.chainLogo;
      ImageView chainLogo = ViewBindings.findChildViewById(rootView, id);
      if (chainLogo == null) {
        break missingId;
      }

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

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_coin_type;
      TextView tvCoinType = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinType == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. rootView must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new ItemFindNewAssetsBinding((LinearLayout) rootView, chainLogo, selectIv,
          tvAccountAddress, tvBalance, tvCoinType);
    }
    // getResourceName turns the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
