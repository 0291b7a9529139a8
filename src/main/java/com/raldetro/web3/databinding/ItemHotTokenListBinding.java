/*
 * Binds the item_hot_token_list row, a RelativeLayout root with three ImageViews, a nested
 * RelativeLayout and two TextViews. inflate creates the root from the layout, and bind walks its
 * children by id. A binding is returned only when every required view is present. The fields are
 * final, so a holder can keep one instance per row view and reuse its references.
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

public final class ItemHotTokenListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chainLogo;

  /**
   * A child RelativeLayout found by id, distinct from the root returned by getRoot().
   */
  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final ImageView swithIv;

  @NonNull
  public final ImageView tokenLogo;

  @NonNull
  public final TextView tvContractAddress;

  @NonNull
  public final TextView tvSymbol;

  private ItemHotTokenListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chainLogo,
      @NonNull RelativeLayout rlLogo, @NonNull ImageView swithIv, @NonNull ImageView tokenLogo,
      @NonNull TextView tvContractAddress, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.chainLogo = chainLogo;
    this.rlLogo = rlLogo;
    this.swithIv = swithIv;
    this.tokenLogo = tokenLogo;
    this.tvContractAddress = tvContractAddress;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotTokenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotTokenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, so a null parent with
    // attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.item_hot_token_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotTokenListBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in the order chainLogo, rl_logo, swithIv, tokenLogo, tv_contract_address,
    // tv_symbol. id is rewritten before each one so that, on a break, it names the view that
    // failed.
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

      // The root is cast to RelativeLayout only here, after all lookups, so a wrong root type
      // surfaces only once every child has been found.
      return new ItemHotTokenListBinding((RelativeLayout) rootView, chainLogo, rlLogo, swithIv,
          tokenLogo, tvContractAddress, tvSymbol);
    }
    // If, say, only tv_symbol is absent, the first five lookups pass and the exception names
    // tv_symbol's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
