/*
 * Wraps the item_select_sol_kgf layout, a LinearLayout whose root also serves as itemView, with
 * fields for a view named point, a selection ImageView and nine TextViews. Both inflate overloads
 * inflate the layout and hand the root to bind, which resolves each child by id in a fixed order
 * and then either returns a complete instance or throws. Instances only keep references and hold
 * no other state, and since every field is final they never change after construction.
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

public final class ItemSelectSolKgfBinding implements ViewBinding {
  /**
   * Same object as itemView; getRoot returns it for callers that need the item as a whole.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final View point;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView tvBaseFee;

  @NonNull
  public final TextView tvBaseFeeUsd;

  @NonNull
  public final TextView tvPriorityFee;

  @NonNull
  public final TextView tvPriorityFeeUsd;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeed0;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalFee;

  @NonNull
  public final TextView tvTotalFeeUsd;

  private ItemSelectSolKgfBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemView, @NonNull View point, @NonNull ImageView selectIv,
      @NonNull TextView tvBaseFee, @NonNull TextView tvBaseFeeUsd, @NonNull TextView tvPriorityFee,
      @NonNull TextView tvPriorityFeeUsd, @NonNull TextView tvSpeed, @NonNull TextView tvSpeed0,
      @NonNull TextView tvTime, @NonNull TextView tvTotalFee, @NonNull TextView tvTotalFeeUsd) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.point = point;
    this.selectIv = selectIv;
    this.tvBaseFee = tvBaseFee;
    this.tvBaseFeeUsd = tvBaseFeeUsd;
    this.tvPriorityFee = tvPriorityFee;
    this.tvPriorityFeeUsd = tvPriorityFeeUsd;
    this.tvSpeed = tvSpeed;
    this.tvSpeed0 = tvSpeed0;
    this.tvTime = tvTime;
    this.tvTotalFee = tvTotalFee;
    this.tvTotalFeeUsd = tvTotalFeeUsd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ItemSelectSolKgfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSolKgfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here so a given parent supplies layout parameters without the
    // inflater attaching the view; attaching is done below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_sol_kgf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSolKgfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself is used as itemView rather than found by id, so no id is recorded for it;
      // the cast runs before any id is assigned and fails with ClassCastException, not the
      // missing-view exception, when the root is not a LinearLayout.
      LinearLayout itemView = (LinearLayout) rootView;

      // From here each required child is looked up in turn; the first null aborts the block and
      // leaves the remaining lookups unrun.
      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.tv_base_fee;
      TextView tvBaseFee = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseFee == null) {
        break missingId;
      }

      id = R.id.tv_base_fee_usd;
      TextView tvBaseFeeUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseFeeUsd == null) {
        break missingId;
      }

      id = R.id.tv_priority_fee;
      TextView tvPriorityFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPriorityFee == null) {
        break missingId;
      }

      id = R.id.tv_priority_fee_usd;
      TextView tvPriorityFeeUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvPriorityFeeUsd == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_0;
      TextView tvSpeed0 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed0 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_fee;
      TextView tvTotalFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFee == null) {
        break missingId;
      }

      id = R.id.tv_total_fee_usd;
      TextView tvTotalFeeUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFeeUsd == null) {
        break missingId;
      }

      // rootView and itemView refer to the same LinearLayout, so both constructor slots receive
      // one object.
      return new ItemSelectSolKgfBinding((LinearLayout) rootView, itemView, point, selectIv,
          tvBaseFee, tvBaseFeeUsd, tvPriorityFee, tvPriorityFeeUsd, tvSpeed, tvSpeed0, tvTime,
          tvTotalFee, tvTotalFeeUsd);
    }
    // id holds the last lookup attempted, which is the one that failed; getResourceName turns it
    // into the package, type and entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
