/*
 * Keeps references to the views of the item_single_accounts_child_recent_trans_record layout: a
 * LinearLayout root that is also exposed as itemView, a plain View named line, an ImageView and
 * four TextViews. The inflate overloads inflate the layout and call bind. bind checks that each of
 * the six children exists before it constructs the instance, and otherwise throws with the first
 * missing id.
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

public final class ItemSingleAccountsChildRecentTransRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTokenAddress;

  @NonNull
  public final TextView tvTokenName;

  @NonNull
  public final ImageView typeIv;

  private ItemSingleAccountsChildRecentTransRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemView, @NonNull View line, @NonNull TextView tvAmount,
      @NonNull TextView tvTime, @NonNull TextView tvTokenAddress, @NonNull TextView tvTokenName,
      @NonNull ImageView typeIv) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.line = line;
    this.tvAmount = tvAmount;
    this.tvTime = tvTime;
    this.tvTokenAddress = tvTokenAddress;
    this.tvTokenName = tvTokenName;
    this.typeIv = typeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleAccountsChildRecentTransRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleAccountsChildRecentTransRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a supplied parent only shapes layout parameters, and the
    // explicit addView below runs only when attachToParent is true, which then requires a parent.
    View root = inflater.inflate(R.layout.item_single_accounts_child_recent_trans_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleAccountsChildRecentTransRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // itemView is the root cast to LinearLayout rather than a looked-up child, so a root of
      // another type fails here with ClassCastException before any id is set.
      LinearLayout itemView = (LinearLayout) rootView;

      // line is typed as a plain View, so a view of any class with this id satisfies the lookup.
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

      // The root is passed twice, once as rootView and once as itemView.
      return new ItemSingleAccountsChildRecentTransRecordBinding((LinearLayout) rootView, itemView,
          line, tvAmount, tvTime, tvTokenAddress, tvTokenName, typeIv);
    }
    // Built only after a failed lookup; for example, a missing tv_time stops the block there, so
    // tv_token_address, tv_token_name and typeIv are never searched and the message names tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
