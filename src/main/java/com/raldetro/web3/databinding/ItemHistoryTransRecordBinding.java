/*
 * Wraps the item_history_trans_record layout, a LinearLayout holding a RecyclerView and an
 * RTextView, and exposes both children as final fields. Callers either inflate the layout through
 * this class or pass an already inflated root to bind. bind looks up each child by id and throws
 * as soon as one is absent.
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

public final class ItemHistoryTransRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RTextView tvTime;

  private ItemHistoryTransRecordBinding(@NonNull LinearLayout rootView,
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
  public static ItemHistoryTransRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryTransRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand in the next step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_history_trans_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryTransRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first child not found and leaves id on that child.
    // recyclerView is checked before tv_time, so if both are absent only recyclerView is reported.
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

      return new ItemHistoryTransRecordBinding((LinearLayout) rootView, recyclerView, tvTime);
    }
    // getResourceName turns the id into a package:type/entry string, for example one ending in
    // id/tv_time when that view is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
