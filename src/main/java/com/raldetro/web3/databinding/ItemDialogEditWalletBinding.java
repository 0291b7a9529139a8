/*
 * Wraps the item_dialog_edit_wallet layout: bind finds dragIv, editIv, tvWalletBalance,
 * tvWalletName and walletLogo by id, and exposes the LinearLayout root twice, as rootView through
 * getRoot and as the public field itemView. inflate creates the tree and always ends in bind, so
 * both entry points enforce the same rule that every listed view is present.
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

public final class ItemDialogEditWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dragIv;

  @NonNull
  public final ImageView editIv;

  /**
   * Refers to the same object as rootView; bind sets it by casting the root, so it cannot be
   * missing.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView tvWalletBalance;

  @NonNull
  public final TextView tvWalletName;

  @NonNull
  public final ImageView walletLogo;

  private ItemDialogEditWalletBinding(@NonNull LinearLayout rootView, @NonNull ImageView dragIv,
      @NonNull ImageView editIv, @NonNull LinearLayout itemView,
      @NonNull TextView tvWalletBalance, @NonNull TextView tvWalletName,
      @NonNull ImageView walletLogo) {
    this.rootView = rootView;
    this.dragIv = dragIv;
    this.editIv = editIv;
    this.itemView = itemView;
    this.tvWalletBalance = tvWalletBalance;
    this.tvWalletName = tvWalletName;
    this.walletLogo = walletLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogEditWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller adds the returned root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogEditWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the flag is honored by addView below, which throws if it is
    // true and parent is null.
    View root = inflater.inflate(R.layout.item_dialog_edit_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogEditWalletBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each id is stored before its lookup, so a break leaves the missing one in id; for example,
    // with dragIv and editIv present but tv_wallet_balance absent, the exception names
    // R.id.tv_wallet_balance.
    missingId: {
      id = R.id.dragIv;
      ImageView dragIv = ViewBindings.findChildViewById(rootView, id);
      if (dragIv == null) {
        break missingId;
      }

      id = R.id.editIv;
      ImageView editIv = ViewBindings.findChildViewById(rootView, id);
      if (editIv == null) {
        break missingId;
      }

      // Not a lookup: the root itself becomes itemView, so a root that is not a LinearLayout
      // throws ClassCastException here, only after dragIv and editIv have been found.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.tv_wallet_balance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      // walletLogo is searched last, so its absence is reported only if all earlier views were
      // found.
      id = R.id.walletLogo;
      ImageView walletLogo = ViewBindings.findChildViewById(rootView, id);
      if (walletLogo == null) {
        break missingId;
      }

      return new ItemDialogEditWalletBinding((LinearLayout) rootView, dragIv, editIv, itemView,
          tvWalletBalance, tvWalletName, walletLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
