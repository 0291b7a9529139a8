/*
 * Holds the views of one item_history_trans_record_child row: a LinearLayout root, a plain View
 * named line, four TextViews and an ImageView. inflate builds the row from the layout and hands it
 * to bind. bind resolves the children by id in a fixed order and builds the binding only when all
 * six are found; otherwise it throws naming the first missing id.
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

public final class ItemHistoryTransRecordChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root. bind casts rootView to LinearLayout instead of searching for it, so
   * itemView and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTokenAddress;

  @NonNull
  public final ImageView typeIv;

  private ItemHistoryTransRecordChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemView, @NonNull View line, @NonNull TextView tvAmount,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTokenAddress,
      @NonNull ImageView typeIv) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.line = line;
    this.tvAmount = tvAmount;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTokenAddress = tvTokenAddress;
    this.typeIv = typeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryTransRecordChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryTransRecordChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from the parent. The root
    // is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_trans_record_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryTransRecordChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view message.
      LinearLayout itemView = (LinearLayout) rootView;

      // Lookups run line, tv_amount, tv_status, tv_time, tv_token_address, typeIv. The first null
      // breaks out with id still set to that entry.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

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

      id = R.id.typeIv;
      ImageView typeIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIv == null) {
        break missingId;
      }

      return new ItemHistoryTransRecordChildBinding((LinearLayout) rootView, itemView, line,
          tvAmount, tvStatus, tvTime, tvTokenAddress, typeIv);
    }
    // Reached only through a break. For example, if tv_status is missing, id is R.id.tv_status and
    // the message ends with that resource's name, such as one ending in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
