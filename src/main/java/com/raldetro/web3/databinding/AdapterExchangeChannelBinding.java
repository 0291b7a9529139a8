/*
 * Holds direct references to the views of the adapter_exchange_channel layout: a logo plus amount,
 * coin name, hint and value text views under an RConstraintLayout root. inflate creates the layout
 * and hands the root to bind. bind looks up each child by id in a fixed order and builds the
 * holder only when all five are found. There is no model or rebind step, so callers write to the
 * views themselves.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.raldetro.web3.view.CircleImageView;
import com.ruffian.library.widget.RConstraintLayout;

public final class AdapterExchangeChannelBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RConstraintLayout, so the layout's top view
   * must be of that type.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final CircleImageView ciLogo;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvReceiveHint;

  @NonNull
  public final TextView tvValue;

  private AdapterExchangeChannelBinding(@NonNull RConstraintLayout rootView,
      @NonNull CircleImageView ciLogo, @NonNull TextView tvAmount, @NonNull TextView tvCoinName,
      @NonNull TextView tvReceiveHint, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ciLogo = ciLogo;
    this.tvAmount = tvAmount;
    this.tvCoinName = tvCoinName;
    this.tvReceiveHint = tvReceiveHint;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExchangeChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater does not resolve the root's layout params against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExchangeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the view is added exactly
    // once in the next step. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_exchange_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExchangeChannelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on the first failed lookup the break leaves
    // id naming that view for the exception below.
    missingId: {
      id = R.id.ci_logo;
      CircleImageView ciLogo = ViewBindings.findChildViewById(rootView, id);
      if (ciLogo == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_receive_hint;
      TextView tvReceiveHint = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveHint == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new AdapterExchangeChannelBinding((RConstraintLayout) rootView, ciLogo, tvAmount,
          tvCoinName, tvReceiveHint, tvValue);
    }
    // Example: if tv_amount is not found, id still holds R.id.tv_amount, and the exception message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
