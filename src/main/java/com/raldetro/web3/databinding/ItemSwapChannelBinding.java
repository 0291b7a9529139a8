/*
 * Wraps the item_swap_channel layout: a LinearLayout root, also exposed as itemView, holding a
 * channel logo, an RTextView label and five TextViews. The inflate overloads inflate the layout
 * and delegate to bind, which checks all six children by id in a fixed order. A fully populated
 * instance is returned only when every child is present; otherwise bind throws with the name of
 * the first missing one.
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

public final class ItemSwapChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final RTextView rtLabel;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvOptimalFlag;

  @NonNull
  public final TextView tvToAmt;

  @NonNull
  public final TextView tvToUsdAmt;

  private ItemSwapChannelBinding(@NonNull LinearLayout rootView, @NonNull ImageView channelLogo,
      @NonNull LinearLayout itemView, @NonNull RTextView rtLabel, @NonNull TextView tvChange,
      @NonNull TextView tvChannelName, @NonNull TextView tvOptimalFlag, @NonNull TextView tvToAmt,
      @NonNull TextView tvToUsdAmt) {
    this.rootView = rootView;
    this.channelLogo = channelLogo;
    this.itemView = itemView;
    this.rtLabel = rtLabel;
    this.tvChange = tvChange;
    this.tvChannelName = tvChannelName;
    this.tvOptimalFlag = tvOptimalFlag;
    this.tvToAmt = tvToAmt;
    this.tvToUsdAmt = tvToUsdAmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwapChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwapChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that addView below attaches it only on request; with attachToParent
    // true a non-null parent is required.
    View root = inflater.inflate(R.layout.item_swap_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwapChannelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.channelLogo;
      ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      // itemView is the root itself cast to LinearLayout, placed after the channelLogo lookup, so
      // a root of a different type throws ClassCastException here once channelLogo has been found.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.rt_label;
      // Assigning to RTextView casts the found view, so the view with this id must be an RTextView
      // or the cast fails.
      RTextView rtLabel = ViewBindings.findChildViewById(rootView, id);
      if (rtLabel == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_optimal_flag;
      TextView tvOptimalFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvOptimalFlag == null) {
        break missingId;
      }

      id = R.id.tv_to_amt;
      TextView tvToAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvToAmt == null) {
        break missingId;
      }

      id = R.id.tv_to_usd_amt;
      TextView tvToUsdAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvToUsdAmt == null) {
        break missingId;
      }

      // itemView and rootView both receive the same root object.
      return new ItemSwapChannelBinding((LinearLayout) rootView, channelLogo, itemView, rtLabel,
          tvChange, tvChannelName, tvOptimalFlag, tvToAmt, tvToUsdAmt);
    }
    // Reached only through break; for example, if tv_to_amt is missing the block stops there,
    // tv_to_usd_amt is never looked up, and the message names tv_to_amt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
