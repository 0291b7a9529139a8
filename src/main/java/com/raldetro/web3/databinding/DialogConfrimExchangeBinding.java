/*
 * Binds the dialog_confrim_exchange layout: a next button, chain and token logos for the from and
 * to sides, a from-side container, address, amount and gas-fee labels, and the root, reused as
 * mainTab. Each inflate overload builds the tree and calls bind. bind runs twelve lookups in a
 * fixed order and stops at the first one that returns null. It then throws NullPointerException
 * naming that id, so a returned instance always has all fourteen constructor arguments non-null.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

/**
 * {@link ViewBinding} for {@code dialog_confrim_exchange.xml}.
 */
public final class DialogConfrimExchangeBinding implements ViewBinding {
  /**
   * This is the same LinearLayout object as mainTab; bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntNext;

  @NonNull
  public final ImageView fromChainLogo;

  @NonNull
  public final ImageView fromTokenLogo;

  /**
   * This container is found as a descendant by id, unlike mainTab, so a layout without
   * ll_from_view makes bind throw.
   */
  @NonNull
  public final LinearLayout llFromView;

  /**
   * This is a second reference to the root, set from the cast in bind.
   */
  @NonNull
  public final LinearLayout mainTab;

  @NonNull
  public final ImageView toChainLogo;

  @NonNull
  public final ImageView toTokenLogo;

  @NonNull
  public final TextView tvFromAddress;

  @NonNull
  public final TextView tvFromTokenAmount;

  @NonNull
  public final TextView tvGasFee;

  @NonNull
  public final TextView tvGasFeeUsd;

  @NonNull
  public final TextView tvToAddress;

  @NonNull
  public final TextView tvToTokenAmount;

  private DialogConfrimExchangeBinding(@NonNull LinearLayout rootView, @NonNull Button bntNext,
      @NonNull ImageView fromChainLogo, @NonNull ImageView fromTokenLogo,
      @NonNull LinearLayout llFromView, @NonNull LinearLayout mainTab,
      @NonNull ImageView toChainLogo, @NonNull ImageView toTokenLogo,
      @NonNull TextView tvFromAddress, @NonNull TextView tvFromTokenAmount,
      @NonNull TextView tvGasFee, @NonNull TextView tvGasFeeUsd, @NonNull TextView tvToAddress,
      @NonNull TextView tvToTokenAmount) {
    this.rootView = rootView;
    this.bntNext = bntNext;
    this.fromChainLogo = fromChainLogo;
    this.fromTokenLogo = fromTokenLogo;
    this.llFromView = llFromView;
    this.mainTab = mainTab;
    this.toChainLogo = toChainLogo;
    this.toTokenLogo = toTokenLogo;
    this.tvFromAddress = tvFromAddress;
    this.tvFromTokenAmount = tvFromTokenAmount;
    this.tvGasFee = tvGasFee;
    this.tvGasFeeUsd = tvGasFeeUsd;
    this.tvToAddress = tvToAddress;
    this.tvToTokenAmount = tvToTokenAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfrimExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfrimExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_confrim_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfrimExchangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bnt_next;
      // Each lookup assigns id first. If it returns null, the break leaves the block with that id
      // still set for the error message.
      Button bntNext = ViewBindings.findChildViewById(rootView, id);
      if (bntNext == null) {
        break missingId;
      }

      id = R.id.fromChainLogo;
      ImageView fromChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (fromChainLogo == null) {
        break missingId;
      }

      id = R.id.fromTokenLogo;
      ImageView fromTokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (fromTokenLogo == null) {
        break missingId;
      }

      id = R.id.ll_from_view;
      LinearLayout llFromView = ViewBindings.findChildViewById(rootView, id);
      if (llFromView == null) {
        break missingId;
      }

      // The root fills mainTab directly, since findChildViewById searches only descendants. This
      // step has no id and can never be the reported missing view.
      LinearLayout mainTab = (LinearLayout) rootView;

      id = R.id.toChainLogo;
      ImageView toChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (toChainLogo == null) {
        break missingId;
      }

      id = R.id.toTokenLogo;
      ImageView toTokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (toTokenLogo == null) {
        break missingId;
      }

      id = R.id.tv_from_address;
      TextView tvFromAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAddress == null) {
        break missingId;
      }

      id = R.id.tv_from_token_amount;
      TextView tvFromTokenAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTokenAmount == null) {
        break missingId;
      }

      // For example, if every view before tv_gas_fee is found but tv_gas_fee is not, the exception
      // names tv_gas_fee. tv_gas_fee_usd, tv_to_address and tv_to_token_amount are then never
      // checked.
      id = R.id.tv_gas_fee;
      TextView tvGasFee = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFee == null) {
        break missingId;
      }

      id = R.id.tv_gas_fee_usd;
      TextView tvGasFeeUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFeeUsd == null) {
        break missingId;
      }

      id = R.id.tv_to_address;
      TextView tvToAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvToAddress == null) {
        break missingId;
      }

      id = R.id.tv_to_token_amount;
      TextView tvToTokenAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvToTokenAmount == null) {
        break missingId;
      }

      // All twelve lookups succeeded. The root cast is the last place this method can fail, with
      // ClassCastException if the root is not a LinearLayout.
      return new DialogConfrimExchangeBinding((LinearLayout) rootView, bntNext, fromChainLogo,
          fromTokenLogo, llFromView, mainTab, toChainLogo, toTokenLogo, tvFromAddress,
          tvFromTokenAmount, tvGasFee, tvGasFeeUsd, tvToAddress, tvToTokenAmount);
    }
    // getResourceName returns a name of the form package:type/entry, so the message names the
    // missing view's id entry and not just its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
