/*
 * Wraps the item_dialog_select_wallet layout: bind exposes the LinearLayout root as itemView and
 * finds tvBackupFlag, tvEvmAddress, tvPrivateKeyFlag, tvWalletBalance, tvWalletName and walletLogo
 * by id. tv_wallet_balance, tv_wallet_name and walletLogo are the same ids that
 * ItemDialogEditWalletBinding looks up, each bound here to the same view class as there. inflate
 * feeds its new root to bind, so both paths either return a full holder or throw.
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
import com.ruffian.library.widget.RTextView;

public final class ItemDialogSelectWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points to the same LinearLayout as rootView; bind takes it from the root rather than by id.
   */
  @NonNull
  public final LinearLayout itemView;

  /**
   * tvBackupFlag and tvPrivateKeyFlag are bound as RTextView, so the views with these ids must be
   * of that class or bind throws ClassCastException.
   */
  @NonNull
  public final RTextView tvBackupFlag;

  @NonNull
  public final TextView tvEvmAddress;

  @NonNull
  public final RTextView tvPrivateKeyFlag;

  @NonNull
  public final TextView tvWalletBalance;

  @NonNull
  public final TextView tvWalletName;

  @NonNull
  public final ImageView walletLogo;

  private ItemDialogSelectWalletBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemView, @NonNull RTextView tvBackupFlag,
      @NonNull TextView tvEvmAddress, @NonNull RTextView tvPrivateKeyFlag,
      @NonNull TextView tvWalletBalance, @NonNull TextView tvWalletName,
      @NonNull ImageView walletLogo) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.tvBackupFlag = tvBackupFlag;
    this.tvEvmAddress = tvEvmAddress;
    this.tvPrivateKeyFlag = tvPrivateKeyFlag;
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
  public static ItemDialogSelectWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the returned root is not placed anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which throws if the flag is true and parent is null.
    View root = inflater.inflate(R.layout.item_dialog_select_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectWalletBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null; with tv_evm_address and walletLogo
    // both missing, the message names R.id.tv_evm_address and walletLogo is never searched.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing child can be reported.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.tv_backup_flag;
      RTextView tvBackupFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupFlag == null) {
        break missingId;
      }

      id = R.id.tv_evm_address;
      TextView tvEvmAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEvmAddress == null) {
        break missingId;
      }

      id = R.id.tv_private_key_flag;
      RTextView tvPrivateKeyFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateKeyFlag == null) {
        break missingId;
      }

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

      id = R.id.walletLogo;
      ImageView walletLogo = ViewBindings.findChildViewById(rootView, id);
      if (walletLogo == null) {
        break missingId;
      }

      // rootView and itemView receive the same object.
      return new ItemDialogSelectWalletBinding((LinearLayout) rootView, itemView, tvBackupFlag,
          tvEvmAddress, tvPrivateKeyFlag, tvWalletBalance, tvWalletName, walletLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
