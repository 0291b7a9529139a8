/*
 * Binds the item_multiple_accounts_child_recent_trans_record layout, a LinearLayout row with a
 * type icon, account name and address, derivation name, amount, time and a plain View named line.
 * The root is exposed twice, through getRoot and through the itemView field, and both are the same
 * object. bind does the root cast before any lookup, then resolves the seven children in
 * declaration order and throws on the first absent one. inflate only wraps LayoutInflater and then
 * calls bind.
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

public final class ItemMultipleAccountsChildRecentTransRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemView;

  /**
   * Declared as a plain View, so a view of any class carrying the line ID satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAccountAddress;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAmount;

  /**
   * An RTextView from the ruffian widget library, not a plain TextView. The lookup assigns to that
   * type, so the view under this ID must be an RTextView or a subclass.
   */
  @NonNull
  public final RTextView tvDerivationName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView typeIv;

  private ItemMultipleAccountsChildRecentTransRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemView, @NonNull View line, @NonNull TextView tvAccountAddress,
      @NonNull TextView tvAccountName, @NonNull TextView tvAmount,
      @NonNull RTextView tvDerivationName, @NonNull TextView tvTime, @NonNull ImageView typeIv) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.line = line;
    this.tvAccountAddress = tvAccountAddress;
    this.tvAccountName = tvAccountName;
    this.tvAmount = tvAmount;
    this.tvDerivationName = tvDerivationName;
    this.tvTime = tvTime;
    this.typeIv = typeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleAccountsChildRecentTransRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached variant; no parent is used for layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleAccountsChildRecentTransRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters. With attachToParent true and a null parent, the
    // addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.item_multiple_accounts_child_recent_trans_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleAccountsChildRecentTransRecordBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before id is assigned, so a root that is not a LinearLayout throws
      // ClassCastException and never reaches the missing-view message. The later use of id
      // compiles because every break comes after an assignment.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_derivationName;
      RTextView tvDerivationName = ViewBindings.findChildViewById(rootView, id);
      if (tvDerivationName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.typeIv;
      ImageView typeIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIv == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through itemView, as a field, so changes made
      // through either reference affect the same view.
      return new ItemMultipleAccountsChildRecentTransRecordBinding((LinearLayout) rootView,
          itemView, line, tvAccountAddress, tvAccountName, tvAmount, tvDerivationName, tvTime,
          typeIv);
    }
    // For example, a row layout with every ID but typeIv fails after six lookups succeed, and the
    // message names typeIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
