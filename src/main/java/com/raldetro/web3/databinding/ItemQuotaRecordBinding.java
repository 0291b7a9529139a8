/*
 * Gives a quota record row typed, non-null handles to twelve views below the root of the
 * item_quota_record layout. The inflate overloads create the tree and pass it to bind. bind finds
 * each child by id in a fixed order and only then calls the private constructor, so a binding
 * exists only when every view was found. Unlike the recharge and account rows, itemView here is a
 * child looked up by id, not the root.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ItemQuotaRecordBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chainLogo;

  @NonNull
  public final ImageView copyIv;

  /**
   * A RelativeLayout found by id below the root, so it is a different object from rootView.
   */
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final ImageView tokenLogo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSymbolAmount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsdAmount;

  private ItemQuotaRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView chainLogo,
      @NonNull ImageView copyIv, @NonNull RelativeLayout itemView,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llStatus,
      @NonNull RelativeLayout rlLogo, @NonNull ImageView tokenLogo, @NonNull TextView tvAddress,
      @NonNull TextView tvState, @NonNull TextView tvSymbolAmount, @NonNull TextView tvTime,
      @NonNull TextView tvUsdAmount) {
    this.rootView = rootView;
    this.chainLogo = chainLogo;
    this.copyIv = copyIv;
    this.itemView = itemView;
    this.llAddress = llAddress;
    this.llStatus = llStatus;
    this.rlLogo = rlLogo;
    this.tokenLogo = tokenLogo;
    this.tvAddress = tvAddress;
    this.tvState = tvState;
    this.tvSymbolAmount = tvSymbolAmount;
    this.tvTime = tvTime;
    this.tvUsdAmount = tvUsdAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached row with no parent.
   */
  @NonNull
  public static ItemQuotaRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuotaRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent shape layout params without adding the
    // view. The addView below attaches it once, and it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_quota_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuotaRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup and breaks on null, so the code after the block
    // always sees the id that failed. With copyIv missing, chainLogo passes, id becomes
    // R.id.copyIv, and the message names copyIv.
    missingId: {
      id = R.id.chainLogo;
      ImageView chainLogo = ViewBindings.findChildViewById(rootView, id);
      if (chainLogo == null) {
        break missingId;
      }

      id = R.id.copyIv;
      ImageView copyIv = ViewBindings.findChildViewById(rootView, id);
      if (copyIv == null) {
        break missingId;
      }

      // Searched for like the other children, since findChildViewById skips the root itself and
      // itemView is not the root here.
      id = R.id.itemView;
      RelativeLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.rl_logo;
      RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      id = R.id.tokenLogo;
      ImageView tokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (tokenLogo == null) {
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

      id = R.id.tv_symbol_amount;
      TextView tvSymbolAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolAmount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_usd_amount;
      TextView tvUsdAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdAmount == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ItemQuotaRecordBinding((LinearLayout) rootView, chainLogo, copyIv, itemView,
          llAddress, llStatus, rlLogo, tokenLogo, tvAddress, tvState, tvSymbolAmount, tvTime,
          tvUsdAmount);
    }
    // getResourceName converts the failing int id into its package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
