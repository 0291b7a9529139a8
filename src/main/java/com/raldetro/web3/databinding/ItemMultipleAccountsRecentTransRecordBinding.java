/*
 * Binds the item_multiple_accounts_recent_trans_record layout, a LinearLayout with a time label
 * and a nested RecyclerView. The inflate overloads supply the root view for bind. bind looks up
 * the RecyclerView first and the time label second, then builds the binding. This class sets no
 * adapter on the RecyclerView it returns.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.ruffian.library.widget.RTextView;

public final class ItemMultipleAccountsRecentTransRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the ruffian RTextView, while the child-row binding reads its own tv_time as a plain
   * TextView. Each binding casts only within its own layout.
   */
  @NonNull
  public final RTextView tvTime;

  private ItemMultipleAccountsRecentTransRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RTextView tvTime) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleAccountsRecentTransRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleAccountsRecentTransRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaving attachment to the explicit addView below, rather than the inflater's attach flag,
    // keeps the returned root equal to the layout's top view.
    View root = inflater.inflate(R.layout.item_multiple_accounts_recent_trans_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleAccountsRecentTransRecordBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      RTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root is cast to LinearLayout here, so a
      // different top view type fails at this point, after the children were found.
      return new ItemMultipleAccountsRecentTransRecordBinding((LinearLayout) rootView, recyclerView,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
