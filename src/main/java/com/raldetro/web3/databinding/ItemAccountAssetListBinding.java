/*
 * Binds one row of an account's asset list to typed fields: a LinearLayout holding a token logo,
 * symbol, price, balance and USD balance labels, plus a plain view under the id line. Callers
 * inflate it, usually with a parent, and then fill the text fields. bind checks that all six
 * children exist before it constructs anything, so every public field is non-null.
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

public final class ItemAccountAssetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available on it without a
   * cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView symbolLogo;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceUsd;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSymbol;

  private ItemAccountAssetListBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull ImageView symbolLogo, @NonNull TextView tvBalance, @NonNull TextView tvBalanceUsd,
      @NonNull TextView tvPrice, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.line = line;
    this.symbolLogo = symbolLogo;
    this.tvBalance = tvBalance;
    this.tvBalanceUsd = tvBalanceUsd;
    this.tvPrice = tvPrice;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountAssetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountAssetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when not attaching lets the root receive layout params suited to that
    // parent. The inflater still returns the row root itself.
    View root = inflater.inflate(R.layout.item_account_asset_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountAssetListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order line, symbolLogo, tv_balance, tv_balance_usd, tv_price, tv_symbol
    // and stop at the first null. id then still holds that failing id for the message below.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.symbolLogo;
      ImageView symbolLogo = ViewBindings.findChildViewById(rootView, id);
      if (symbolLogo == null) {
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast must match the LinearLayout
      // root of the layout file, or ClassCastException is thrown.
      return new ItemAccountAssetListBinding((LinearLayout) rootView, line, symbolLogo, tvBalance,
          tvBalanceUsd, tvPrice, tvSymbol);
    }
    // A failure is reported as NullPointerException carrying the entry name. For example, a row
    // without tv_price yields a message ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
