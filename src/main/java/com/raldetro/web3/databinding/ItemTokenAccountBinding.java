/*
 * Binds an item_token_account layout, whose root is a LinearLayout, to typed fields for an account
 * row: a divider view and four text views. bind resolves the divider and text views by id and
 * fails with the first missing id; the root doubles as itemView. Both inflate overloads end in
 * bind, so a binding exists only when every child was found.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ItemTokenAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind assigns the cast root view to it.
   */
  @NonNull
  public final LinearLayout itemView;

  /**
   * Typed as plain View, so any view class with the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceUsd;

  private ItemTokenAccountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemView,
      @NonNull View line, @NonNull TextView tvAccountName, @NonNull TextView tvAddress,
      @NonNull TextView tvBalance, @NonNull TextView tvBalanceUsd) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.line = line;
    this.tvAccountName = tvAccountName;
    this.tvAddress = tvAddress;
    this.tvBalance = tvBalance;
    this.tvBalanceUsd = tvBalanceUsd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTokenAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTokenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which uses parent only to build layout
    // parameters; if attaching is asked for, the addView below does it.
    View root = inflater.inflate(R.layout.item_token_account, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTokenAccountBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than a missing-view error.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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

      return new ItemTokenAccountBinding((LinearLayout) rootView, itemView, line, tvAccountName,
          tvAddress, tvBalance, tvBalanceUsd);
    }
    // If line and the first three text views exist but tv_balance_usd does not, id is
    // R.id.tv_balance_usd, and getResourceName turns it into the readable name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
