/*
 * Binds a transfer record row whose root is an RLinearLayout from an external widget library. It
 * exposes labels for amount, status, time, token address and token name, plus a type icon. The
 * root is exposed twice, through getRoot and through the public itemView field, and both refer to
 * the same object. inflate produces the view, and bind resolves every child by id, failing on the
 * first missing one.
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
import com.ruffian.library.widget.RLinearLayout;

public final class ItemAccountTransferRecordBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * The same object as rootView. bind sets it by casting the root, not by a child lookup.
   */
  @NonNull
  public final RLinearLayout itemView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTokenAddress;

  @NonNull
  public final TextView tvTokenName;

  @NonNull
  public final ImageView typeIv;

  private ItemAccountTransferRecordBinding(@NonNull RLinearLayout rootView,
      @NonNull RLinearLayout itemView, @NonNull TextView tvAmount, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTokenAddress, @NonNull TextView tvTokenName,
      @NonNull ImageView typeIv) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.tvAmount = tvAmount;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTokenAddress = tvTokenAddress;
    this.tvTokenName = tvTokenName;
    this.typeIv = typeIv;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountTransferRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountTransferRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the row root that bind casts and
    // searches.
    View root = inflater.inflate(R.layout.item_account_transfer_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountTransferRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken by casting the root rather than by lookup, so this field can never trigger the
      // missing-view error. A root of another type fails here with ClassCastException before any
      // child is searched.
      RLinearLayout itemView = (RLinearLayout) rootView;

      // id is first assigned here; the cast above needs no id because it cannot produce a null.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_token_address;
      TextView tvTokenAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenAddress == null) {
        break missingId;
      }

      id = R.id.tv_token_name;
      TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      id = R.id.typeIv;
      ImageView typeIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIv == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so itemView and getRoot() return the
      // identical RLinearLayout.
      return new ItemAccountTransferRecordBinding((RLinearLayout) rootView, itemView, tvAmount,
          tvStatus, tvTime, tvTokenAddress, tvTokenName, typeIv);
    }
    // The message names the first absent child, checked in the order tv_amount, tv_status,
    // tv_time, tv_token_address, tv_token_name, typeIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
