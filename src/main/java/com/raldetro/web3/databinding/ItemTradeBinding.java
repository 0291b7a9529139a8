/*
 * Binds an item_trade layout, rooted in a LinearLayout, to seven text views and one type icon for
 * a trade row. bind looks each up by id in the order address, amount, price, symbol, symbol price,
 * time, type and icon. It builds the binding only if all are present; otherwise it throws with the
 * first missing id. The inflate overloads differ only in whether a parent is supplied for layout
 * parameters and attaching.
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

public final class ItemTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvSymbolPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * The only ImageView here, and it is looked up last, so a missing icon is reported only when all
   * seven text views were found.
   */
  @NonNull
  public final ImageView typeIv;

  private ItemTradeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvAmount, @NonNull TextView tvPrice, @NonNull TextView tvSymbol,
      @NonNull TextView tvSymbolPrice, @NonNull TextView tvTime, @NonNull TextView tvType,
      @NonNull ImageView typeIv) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvAmount = tvAmount;
    this.tvPrice = tvPrice;
    this.tvSymbol = tvSymbol;
    this.tvSymbolPrice = tvSymbolPrice;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.typeIv = typeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; inflating detached keeps bind working on the same root
    // whether or not it is then added to parent.
    View root = inflater.inflate(R.layout.item_trade, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_symbol_price;
      TextView tvSymbolPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.typeIv;
      ImageView typeIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIv == null) {
        break missingId;
      }

      // The unchecked cast fails with ClassCastException if bind receives a tree whose root is not
      // a LinearLayout.
      return new ItemTradeBinding((LinearLayout) rootView, tvAddress, tvAmount, tvPrice, tvSymbol,
          tvSymbolPrice, tvTime, tvType, typeIv);
    }
    // Example: with tv_address through tv_symbol_price present and tv_time missing, id equals
    // R.id.tv_time, which getResourceName turns into the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
