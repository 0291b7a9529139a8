/*
 * Binds the views of the auth detail layout to typed, final fields so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up fifteen
 * child views by id in a fixed order and, if all are present, hands them with the root to the
 * private constructor. The first absent view stops the lookup and becomes an exception that names
 * its resource id.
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
import com.raldetro.web3.view.CircleImageView;
import com.drake.statelayout.StateLayout;

/**
 * Instances hold only the view references fixed at construction, and getRoot returns the same root
 * that bind received.
 */
public final class ActivityAuthDetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView fromTokenLogo;

  @NonNull
  public final CircleImageView ivFromChainLogo;

  @NonNull
  public final ImageView ivTransition;

  @NonNull
  public final StateLayout page;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final CircleImageView toTokenLogo;

  @NonNull
  public final TextView tvGas;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvSendInfo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvToAddress;

  @NonNull
  public final TextView tvToInfo;

  @NonNull
  public final TextView tvUseTime;

  /**
   * Private, so bind is the only way to create an instance; bind calls it only after every lookup
   * succeeded, so no field can be null.
   */
  private ActivityAuthDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView fromTokenLogo, @NonNull CircleImageView ivFromChainLogo,
      @NonNull ImageView ivTransition, @NonNull StateLayout page, @NonNull ImageView statusIv,
      @NonNull CircleImageView toTokenLogo, @NonNull TextView tvGas, @NonNull TextView tvInfo1,
      @NonNull TextView tvInfo2, @NonNull TextView tvSendAddress, @NonNull TextView tvSendInfo,
      @NonNull TextView tvStatus, @NonNull TextView tvToAddress, @NonNull TextView tvToInfo,
      @NonNull TextView tvUseTime) {
    this.rootView = rootView;
    this.fromTokenLogo = fromTokenLogo;
    this.ivFromChainLogo = ivFromChainLogo;
    this.ivTransition = ivTransition;
    this.page = page;
    this.statusIv = statusIv;
    this.toTokenLogo = toTokenLogo;
    this.tvGas = tvGas;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvSendAddress = tvSendAddress;
    this.tvSendInfo = tvSendInfo;
    this.tvStatus = tvStatus;
    this.tvToAddress = tvToAddress;
    this.tvToInfo = tvToInfo;
    this.tvUseTime = tvUseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityAuthDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated layout rather than the
    // parent; a given parent only supplies layout params, and attaching happens through addView
    // below.
    View root = inflater.inflate(R.layout.activity_auth_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.fromTokenLogo;
      // Each lookup runs only if the ones before it succeeded, in field order. For example, if
      // tv_gas is absent, the six views before it were found, id holds R.id.tv_gas, and tv_info_1
      // onward are never looked up.
      CircleImageView fromTokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (fromTokenLogo == null) {
        break missingId;
      }

      id = R.id.iv_from_chain_logo;
      CircleImageView ivFromChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFromChainLogo == null) {
        break missingId;
      }

      id = R.id.iv_transition;
      ImageView ivTransition = ViewBindings.findChildViewById(rootView, id);
      if (ivTransition == null) {
        break missingId;
      }

      id = R.id.page;
      StateLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.statusIv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.toTokenLogo;
      CircleImageView toTokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (toTokenLogo == null) {
        break missingId;
      }

      id = R.id.tv_gas;
      TextView tvGas = ViewBindings.findChildViewById(rootView, id);
      if (tvGas == null) {
        break missingId;
      }

      id = R.id.tv_info_1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_info_2;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_send_address;
      TextView tvSendAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAddress == null) {
        break missingId;
      }

      id = R.id.tv_send_info;
      TextView tvSendInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSendInfo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_to_address;
      TextView tvToAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvToAddress == null) {
        break missingId;
      }

      id = R.id.tv_to_info;
      TextView tvToInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvToInfo == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root of another type, rather than giving the
      // missing-view error.
      return new ActivityAuthDetailBinding((LinearLayout) rootView, fromTokenLogo, ivFromChainLogo,
          ivTransition, page, statusIv, toTokenLogo, tvGas, tvInfo1, tvInfo2, tvSendAddress,
          tvSendInfo, tvStatus, tvToAddress, tvToInfo, tvUseTime);
    }
    // Reached only through a break, so id names the missing view; getResourceName expands it to
    // its package:type/name form for the message, and no partly bound object is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
