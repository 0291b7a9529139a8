/*
 * Holds typed references to the views of the activity_exchange_detail layout, a LinearLayout root
 * with twenty-four required child views. Both inflate overloads end in bind, which looks up each
 * child by its R.id in a fixed order and hands them all to the private constructor, so an instance
 * exists only once every view has been found. If any lookup fails, bind throws a
 * NullPointerException naming the first absent id instead of returning a partial binding. All
 * fields are final and set once, at bind time.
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

public final class ActivityExchangeDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, exposed only through getRoot; bind casts it to LinearLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is final and non-null once bind has returned the binding.
   */
  @NonNull
  public final CircleImageView ciDex;

  @NonNull
  public final CircleImageView fromTokenLogo;

  @NonNull
  public final CircleImageView ivFromChainLogo;

  @NonNull
  public final CircleImageView ivToChainLogo;

  @NonNull
  public final ImageView ivTransition;

  @NonNull
  public final StateLayout page;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final CircleImageView toTokenLogo;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvGas;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvInfo4;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvSendChain;

  @NonNull
  public final TextView tvSendInfo;

  @NonNull
  public final TextView tvSpot;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvToAddress;

  @NonNull
  public final TextView tvToChain;

  @NonNull
  public final TextView tvToInfo;

  @NonNull
  public final TextView tvUseTime;

  @NonNull
  public final TextView tvWebInfo;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the constructor just stores them and checks nothing itself.
   */
  private ActivityExchangeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ciDex, @NonNull CircleImageView fromTokenLogo,
      @NonNull CircleImageView ivFromChainLogo, @NonNull CircleImageView ivToChainLogo,
      @NonNull ImageView ivTransition, @NonNull StateLayout page, @NonNull ImageView statusIv,
      @NonNull CircleImageView toTokenLogo, @NonNull TextView tvAmount, @NonNull TextView tvFree,
      @NonNull TextView tvGas, @NonNull TextView tvInfo1, @NonNull TextView tvInfo2,
      @NonNull TextView tvInfo4, @NonNull TextView tvSendAddress, @NonNull TextView tvSendChain,
      @NonNull TextView tvSendInfo, @NonNull TextView tvSpot, @NonNull TextView tvStatus,
      @NonNull TextView tvToAddress, @NonNull TextView tvToChain, @NonNull TextView tvToInfo,
      @NonNull TextView tvUseTime, @NonNull TextView tvWebInfo) {
    this.rootView = rootView;
    this.ciDex = ciDex;
    this.fromTokenLogo = fromTokenLogo;
    this.ivFromChainLogo = ivFromChainLogo;
    this.ivToChainLogo = ivToChainLogo;
    this.ivTransition = ivTransition;
    this.page = page;
    this.statusIv = statusIv;
    this.toTokenLogo = toTokenLogo;
    this.tvAmount = tvAmount;
    this.tvFree = tvFree;
    this.tvGas = tvGas;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvInfo4 = tvInfo4;
    this.tvSendAddress = tvSendAddress;
    this.tvSendChain = tvSendChain;
    this.tvSendInfo = tvSendInfo;
    this.tvSpot = tvSpot;
    this.tvStatus = tvStatus;
    this.tvToAddress = tvToAddress;
    this.tvToChain = tvToChain;
    this.tvToInfo = tvToInfo;
    this.tvUseTime = tvUseTime;
    this.tvWebInfo = tvWebInfo;
  }

  /**
   * Returns the root unchanged; it is the top of the view tree that contains every public field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attachment; without a parent, the layout attributes on the root
   * element are ignored by the inflater.
   */
  @NonNull
  public static ActivityExchangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and inflate
    // returns the layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_exchange_detail, parent, false);
    // Attaching is done by hand; a true attachToParent needs a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the same lookups apply whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Because id is assigned before each lookup, the order below decides which id is reported when
    // several views are absent; if both tv_amount and tv_status are gone, only tv_amount appears
    // in the message.
    missingId: {
      id = R.id.ci_dex;
      // findChildViewById returns null instead of throwing when the id is not found, which is what
      // lets each step break out cleanly.
      CircleImageView ciDex = ViewBindings.findChildViewById(rootView, id);
      if (ciDex == null) {
        break missingId;
      }

      id = R.id.fromTokenLogo;
      CircleImageView fromTokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (fromTokenLogo == null) {
        break missingId;
      }

      id = R.id.iv_from_chain_logo;
      CircleImageView ivFromChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFromChainLogo == null) {
        break missingId;
      }

      id = R.id.iv_to_chain_logo;
      CircleImageView ivToChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivToChainLogo == null) {
        break missingId;
      }

      id = R.id.iv_transition;
      ImageView ivTransition = ViewBindings.findChildViewById(rootView, id);
      if (ivTransition == null) {
        break missingId;
      }

      id = R.id.page;
      // The result is cast to StateLayout on assignment, so a view of another type under this id
      // throws ClassCastException rather than breaking out.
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

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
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

      id = R.id.tv_info_4;
      TextView tvInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo4 == null) {
        break missingId;
      }

      id = R.id.tv_send_address;
      TextView tvSendAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAddress == null) {
        break missingId;
      }

      id = R.id.tv_send_chain;
      TextView tvSendChain = ViewBindings.findChildViewById(rootView, id);
      if (tvSendChain == null) {
        break missingId;
      }

      id = R.id.tv_send_info;
      TextView tvSendInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSendInfo == null) {
        break missingId;
      }

      id = R.id.tv_spot;
      TextView tvSpot = ViewBindings.findChildViewById(rootView, id);
      if (tvSpot == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_to_address;
      TextView tvToAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvToAddress == null) {
        break missingId;
      }

      id = R.id.tv_to_chain;
      TextView tvToChain = ViewBindings.findChildViewById(rootView, id);
      if (tvToChain == null) {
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

      id = R.id.tv_web_info;
      TextView tvWebInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWebInfo == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; a root that is not a LinearLayout
      // throws ClassCastException here instead.
      return new ActivityExchangeDetailBinding((LinearLayout) rootView, ciDex, fromTokenLogo,
          ivFromChainLogo, ivToChainLogo, ivTransition, page, statusIv, toTokenLogo, tvAmount,
          tvFree, tvGas, tvInfo1, tvInfo2, tvInfo4, tvSendAddress, tvSendChain, tvSendInfo, tvSpot,
          tvStatus, tvToAddress, tvToChain, tvToInfo, tvUseTime, tvWebInfo);
    }
    // Reached only through a break, so id is a real R.id value. getResourceName gives the full
    // name, e.g. "com.raldetro.web3:id/tv_gas", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind whenever a required view is absent, so a binding is never returned with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
