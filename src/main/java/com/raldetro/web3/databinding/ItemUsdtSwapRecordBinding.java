/*
 * Binds an item_usdt_swap_record layout to fields for a record row: the LinearLayout root, a
 * divider view, and text views for address, state, ticket value, time, unit and USDT value. bind
 * exposes the root twice, as getRoot and as itemView. It then resolves the divider and the six
 * text views by id, throwing for the first one absent. inflate only creates the tree before
 * delegating to bind.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ItemUsdtSwapRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout as the root, not a child found by id.
   */
  @NonNull
  public final LinearLayout itemView;

  /**
   * Declared as View, so the lookup accepts whatever view class carries the line id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTicketValue;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUsdtValue;

  private ItemUsdtSwapRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemView,
      @NonNull View line, @NonNull TextView tvAddress, @NonNull TextView tvState,
      @NonNull TextView tvTicketValue, @NonNull TextView tvTime, @NonNull TextView tvUnit,
      @NonNull TextView tvUsdtValue) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.line = line;
    this.tvAddress = tvAddress;
    this.tvState = tvState;
    this.tvTicketValue = tvTicketValue;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvUsdtValue = tvUsdtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsdtSwapRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsdtSwapRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root the parent's layout parameters and
    // leaves attaching to addView below.
    View root = inflater.inflate(R.layout.item_usdt_swap_record, parent, false);
    if (attachToParent) {
      // NullPointerException results when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsdtSwapRecordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // Cast before the lookups, so a non-LinearLayout root fails with ClassCastException and
      // never reaches the missing-id report.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_ticket_value;
      TextView tvTicketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketValue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_usdt_value;
      TextView tvUsdtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdtValue == null) {
        break missingId;
      }

      return new ItemUsdtSwapRecordBinding((LinearLayout) rootView, itemView, line, tvAddress,
          tvState, tvTicketValue, tvTime, tvUnit, tvUsdtValue);
    }
    // Example: line and tv_address found, tv_state missing: id is R.id.tv_state, the remaining
    // four lookups are skipped, and the message gives that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
