/*
 * Binds an item_token_asset_list layout to fields for a token row: two logo images, a logo
 * container, an image named swithIv, and text views for balance, USD balance, contract address and
 * symbol. inflate builds the tree from the layout resource and bind validates it. bind checks
 * eight child ids in a fixed order and stops at the first one that is absent. The private
 * constructor only stores what bind found, so instances are created solely through bind.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ItemTokenAssetListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chainLogo;

  /**
   * Because findChildViewById's result is cast to the declared type at the assignment, a view with
   * the rl_logo id but another class fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final ImageView swithIv;

  @NonNull
  public final ImageView tokenLogo;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceUsd;

  @NonNull
  public final TextView tvContractAddress;

  @NonNull
  public final TextView tvSymbol;

  private ItemTokenAssetListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chainLogo, @NonNull RelativeLayout rlLogo, @NonNull ImageView swithIv,
      @NonNull ImageView tokenLogo, @NonNull TextView tvBalance, @NonNull TextView tvBalanceUsd,
      @NonNull TextView tvContractAddress, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.chainLogo = chainLogo;
    this.rlLogo = rlLogo;
    this.swithIv = swithIv;
    this.tokenLogo = tokenLogo;
    this.tvBalance = tvBalance;
    this.tvBalanceUsd = tvBalanceUsd;
    this.tvContractAddress = tvContractAddress;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTokenAssetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTokenAssetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent supplied, the root gets layout parameters generated by that parent even though
    // attachToParent is not passed on.
    View root = inflater.inflate(R.layout.item_token_asset_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent ends in NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTokenAssetListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.chainLogo;
      ImageView chainLogo = ViewBindings.findChildViewById(rootView, id);
      if (chainLogo == null) {
        break missingId;
      }

      id = R.id.rl_logo;
      RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      id = R.id.swithIv;
      ImageView swithIv = ViewBindings.findChildViewById(rootView, id);
      if (swithIv == null) {
        break missingId;
      }

      id = R.id.tokenLogo;
      ImageView tokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (tokenLogo == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_usd;
      TextView tvBalanceUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceUsd == null) {
        break missingId;
      }

      id = R.id.tv_contract_address;
      TextView tvContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvContractAddress == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root is cast to RelativeLayout here, so
      // a differently typed root fails only at this point.
      return new ItemTokenAssetListBinding((RelativeLayout) rootView, chainLogo, rlLogo, swithIv,
          tokenLogo, tvBalance, tvBalanceUsd, tvContractAddress, tvSymbol);
    }
    // Example: if chainLogo, rl_logo and swithIv exist but tokenLogo does not, control arrives
    // here with id = R.id.tokenLogo and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
