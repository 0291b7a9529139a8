/*
 * Binds one inflated item_swap_token layout to typed fields, so callers reach its image and text
 * views without repeated id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind resolves each required child by id and passes them all to the private
 * constructor, so every instance holds a complete set of non-null references. bind also accepts a
 * tree inflated elsewhere if it has the same ids and a RelativeLayout root; otherwise it throws
 * instead of returning a partial binding.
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

public final class ItemSwapTokenBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chainLogo;

  @NonNull
  public final ImageView collectIv;

  /**
   * Not a separate child: bind fills it with the root view itself, so it and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final ImageView tokenLogo;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceUsd;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvTokenName;

  private ItemSwapTokenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chainLogo,
      @NonNull ImageView collectIv, @NonNull RelativeLayout itemView,
      @NonNull RelativeLayout rlLogo, @NonNull ImageView tokenLogo, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceUsd, @NonNull TextView tvFullName, @NonNull TextView tvTokenName) {
    this.rootView = rootView;
    this.chainLogo = chainLogo;
    this.collectIv = collectIv;
    this.itemView = itemView;
    this.rlLogo = rlLogo;
    this.tokenLogo = tokenLogo;
    this.tvBalance = tvBalance;
    this.tvBalanceUsd = tvBalanceUsd;
    this.tvFullName = tvFullName;
    this.tvTokenName = tvTokenName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwapTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwapTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater resolves the root's layout parameters against it,
    // while attaching is left to the check below; with no parent, as in the one-argument overload,
    // the inflater does not apply those parameters.
    View root = inflater.inflate(R.layout.item_swap_token, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwapTokenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.chainLogo;
      ImageView chainLogo = ViewBindings.findChildViewById(rootView, id);
      if (chainLogo == null) {
        break missingId;
      }

      id = R.id.collectIv;
      ImageView collectIv = ViewBindings.findChildViewById(rootView, id);
      if (collectIv == null) {
        break missingId;
      }

      // Reuses the root as itemView; if the root is not a RelativeLayout, the cast throws
      // ClassCastException before the remaining lookups run.
      RelativeLayout itemView = (RelativeLayout) rootView;

      id = R.id.rl_logo;
      RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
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

      id = R.id.tv_full_name;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_token_name;
      TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      return new ItemSwapTokenBinding((RelativeLayout) rootView, chainLogo, collectIv, itemView,
          rlLogo, tokenLogo, tvBalance, tvBalanceUsd, tvFullName, tvTokenName);
    }
    // id still holds the lookup that failed: if chainLogo and collectIv are found but rl_logo is
    // not, id is R.id.rl_logo and the message ends with a name of the form package:id/rl_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
