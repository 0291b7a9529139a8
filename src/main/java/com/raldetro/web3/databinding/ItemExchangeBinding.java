/*
 * Holds checked references to the child views of the item_exchange layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate the layout and end in bind; callers with an
 * already inflated root call bind directly. bind either returns a binding in which every view
 * field is filled, or throws before any instance exists.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ItemExchangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fromLogo;

  @NonNull
  public final ImageView toLogo;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already confirmed that every child
   * exists.
   */
  private ItemExchangeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fromLogo,
      @NonNull ImageView toLogo, @NonNull TextView tvAmount, @NonNull TextView tvStatus,
      @NonNull TextView tvSymbol, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.fromLogo = fromLogo;
    this.toLogo = toLogo;
    this.tvAmount = tvAmount;
    this.tvStatus = tvStatus;
    this.tvSymbol = tvSymbol;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the XML root's layout params are built for it. attachToRoot
    // stays false so inflate returns the item's own root, which bind needs; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.item_exchange, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of this layout, or the cast when building the binding
   * throws ClassCastException.
   */
  @NonNull
  public static ItemExchangeBinding bind(@NonNull View rootView) {
    // The id of the first missing child is reported after leaving the block.
    int id;
    // Each step stores its id before searching, so the first null lookup breaks out with id naming
    // exactly that child, and later children are not searched. findChildViewById searches
    // rootView's descendants, not rootView itself.
    missingId: {
      id = R.id.fromLogo;
      ImageView fromLogo = ViewBindings.findChildViewById(rootView, id);
      if (fromLogo == null) {
        break missingId;
      }

      id = R.id.toLogo;
      ImageView toLogo = ViewBindings.findChildViewById(rootView, id);
      if (toLogo == null) {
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

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new ItemExchangeBinding((RelativeLayout) rootView, fromLogo, toLogo, tvAmount,
          tvStatus, tvSymbol, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name; a missing tv_time
    // child gives a message ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
