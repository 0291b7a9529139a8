/*
 * Binds the transfer-detail layout to typed references for its views. inflate turns
 * R.layout.activity_transfer_detail into a view tree and passes it to bind, which resolves each
 * required child id in a fixed order and hands the results to the private constructor. The root
 * itself is not looked up by id but cast, and it is stored twice, once as rootView and once as
 * llRoot. Besides platform widgets, the binding holds views from shimmer, circular-progress-bar
 * and ruffian widget libraries, plus a nested binding for the included toolbar. A missing id
 * aborts bind with a NullPointerException naming that id, so a binding is returned only when every
 * field is set.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

/**
 * a {@link ViewBinding} for {@code activity_transfer_detail.xml}.
 */
public final class ActivityTransferDetailBinding implements ViewBinding {
  /**
   * Private root reference returned by getRoot; it holds the same object as the public llRoot
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView explorerIcon;

  @NonNull
  public final ImageView gasPoolCompleteIv;

  /**
   * Only a reference to the progress widget; nothing in this class sets its progress or
   * visibility.
   */
  @NonNull
  public final CircularProgressBar gasPoolProgressbar;

  @NonNull
  public final LinearLayout llBlockchainExplorer;

  @NonNull
  public final LinearLayout llCirProgress;

  /**
   * Typed as NestedScrollView, so the view under R.id.ll_container must be a scroll view; another
   * widget type there fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final NestedScrollView llContainer;

  @NonNull
  public final LinearLayout llFromGladdress;

  @NonNull
  public final RRelativeLayout llGasPoolProgress;

  @NonNull
  public final LinearLayout llGasPoolTxid;

  /**
   * Points to the root view itself and is filled by a cast in bind, not by an id lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llToGladdress;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final ImageView sendCompleteIv;

  /**
   * Declared as a plain View, so through this field only general View operations such as
   * visibility or background apply.
   */
  @NonNull
  public final View sendLine;

  @NonNull
  public final CircularProgressBar sendProgressbar;

  /**
   * Holds the shimmer container from the shimmer library; starting or stopping its effect is left
   * to callers.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final ImageView statusIv;

  /**
   * Nested binding for the included toolbar layout, so its inner views are reached through toolbar
   * rather than this class.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final RTextView tvBandwidth;

  @NonNull
  public final TextView tvBlockHeight;

  @NonNull
  public final RTextView tvEnergy;

  @NonNull
  public final TextView tvFailRanson;

  @NonNull
  public final TextView tvFromAccount;

  @NonNull
  public final TextView tvFromAddress;

  @NonNull
  public final TextView tvFromGladdress;

  @NonNull
  public final RTextView tvGasFee;

  @NonNull
  public final TextView tvGasPoolTxid;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvQueryLink;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToAccount;

  @NonNull
  public final TextView tvToAddress;

  @NonNull
  public final TextView tvToGladdress;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so the only way to get an instance is through bind. The 37 parameters are positional
   * and must stay in the same order as the call at the end of bind. Many share the TextView type,
   * so exchanging two of them compiles but wires the wrong views.
   */
  private ActivityTransferDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView explorerIcon, @NonNull ImageView gasPoolCompleteIv,
      @NonNull CircularProgressBar gasPoolProgressbar,
      @NonNull LinearLayout llBlockchainExplorer, @NonNull LinearLayout llCirProgress,
      @NonNull NestedScrollView llContainer, @NonNull LinearLayout llFromGladdress,
      @NonNull RRelativeLayout llGasPoolProgress, @NonNull LinearLayout llGasPoolTxid,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llToGladdress, @NonNull ImageView qrcode,
      @NonNull ImageView sendCompleteIv, @NonNull View sendLine,
      @NonNull CircularProgressBar sendProgressbar, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull ImageView statusIv, @NonNull IncludeToolbarLayoutBinding toolbar,
      @NonNull TextView tvAmount, @NonNull RTextView tvBandwidth, @NonNull TextView tvBlockHeight,
      @NonNull RTextView tvEnergy, @NonNull TextView tvFailRanson, @NonNull TextView tvFromAccount,
      @NonNull TextView tvFromAddress, @NonNull TextView tvFromGladdress,
      @NonNull RTextView tvGasFee, @NonNull TextView tvGasPoolTxid,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvQueryLink, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvToAccount, @NonNull TextView tvToAddress,
      @NonNull TextView tvToGladdress, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.explorerIcon = explorerIcon;
    this.gasPoolCompleteIv = gasPoolCompleteIv;
    this.gasPoolProgressbar = gasPoolProgressbar;
    this.llBlockchainExplorer = llBlockchainExplorer;
    this.llCirProgress = llCirProgress;
    this.llContainer = llContainer;
    this.llFromGladdress = llFromGladdress;
    this.llGasPoolProgress = llGasPoolProgress;
    this.llGasPoolTxid = llGasPoolTxid;
    this.llRoot = llRoot;
    this.llToGladdress = llToGladdress;
    this.qrcode = qrcode;
    this.sendCompleteIv = sendCompleteIv;
    this.sendLine = sendLine;
    this.sendProgressbar = sendProgressbar;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.statusIv = statusIv;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvBandwidth = tvBandwidth;
    this.tvBlockHeight = tvBlockHeight;
    this.tvEnergy = tvEnergy;
    this.tvFailRanson = tvFailRanson;
    this.tvFromAccount = tvFromAccount;
    this.tvFromAddress = tvFromAddress;
    this.tvFromGladdress = tvFromGladdress;
    this.tvGasFee = tvGasFee;
    this.tvGasPoolTxid = tvGasPoolTxid;
    this.tvOrderNumber = tvOrderNumber;
    this.tvQueryLink = tvQueryLink;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvToAccount = tvToAccount;
    this.tvToAddress = tvToAddress;
    this.tvToGladdress = tvToGladdress;
    this.tvType = tvType;
  }

  /**
   * Returns the same LinearLayout on every call, matching the ViewBinding contract.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityTransferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching; the parent only supplies layout parameters, and
   * the view is added by hand afterwards. attachToParent set to true needs a non-null parent,
   * because addView is then called on it.
   */
  @NonNull
  public static ActivityTransferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transfer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after an early break it names the view that failed; for
    // example, if tv_gas_fee is missing, the lookups up to tv_from_gladdress succeed, id equals
    // R.id.tv_gas_fee, and that name goes into the exception.
    int id;
    // Breaking out of this labeled block is the only path to the throw at the end; success returns
    // from inside the block.
    missingId: {
      id = R.id.explorerIcon;
      ImageView explorerIcon = ViewBindings.findChildViewById(rootView, id);
      if (explorerIcon == null) {
        break missingId;
      }

      id = R.id.gasPoolCompleteIv;
      ImageView gasPoolCompleteIv = ViewBindings.findChildViewById(rootView, id);
      if (gasPoolCompleteIv == null) {
        break missingId;
      }

      id = R.id.gasPoolProgressbar;
      CircularProgressBar gasPoolProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (gasPoolProgressbar == null) {
        break missingId;
      }

      id = R.id.ll_blockchain_explorer;
      LinearLayout llBlockchainExplorer = ViewBindings.findChildViewById(rootView, id);
      if (llBlockchainExplorer == null) {
        break missingId;
      }

      id = R.id.ll_cir_progress;
      LinearLayout llCirProgress = ViewBindings.findChildViewById(rootView, id);
      if (llCirProgress == null) {
        break missingId;
      }

      id = R.id.ll_container;
      NestedScrollView llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_from_gladdress;
      LinearLayout llFromGladdress = ViewBindings.findChildViewById(rootView, id);
      if (llFromGladdress == null) {
        break missingId;
      }

      id = R.id.ll_gas_pool_progress;
      RRelativeLayout llGasPoolProgress = ViewBindings.findChildViewById(rootView, id);
      if (llGasPoolProgress == null) {
        break missingId;
      }

      id = R.id.ll_gas_pool_txid;
      LinearLayout llGasPoolTxid = ViewBindings.findChildViewById(rootView, id);
      if (llGasPoolTxid == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step can never take the missing-id path; a
      // root that is not a LinearLayout throws a ClassCastException here, before the remaining
      // lookups run.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_to_gladdress;
      LinearLayout llToGladdress = ViewBindings.findChildViewById(rootView, id);
      if (llToGladdress == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.sendCompleteIv;
      ImageView sendCompleteIv = ViewBindings.findChildViewById(rootView, id);
      if (sendCompleteIv == null) {
        break missingId;
      }

      id = R.id.sendLine;
      View sendLine = ViewBindings.findChildViewById(rootView, id);
      if (sendLine == null) {
        break missingId;
      }

      id = R.id.sendProgressbar;
      CircularProgressBar sendProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (sendProgressbar == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.statusIv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View, then wrapped by the included layout's own bind so the field exposes
      // that layout's binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This call runs before the later lookups, so it happens even if a view further down the
      // list turns out to be missing.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_bandwidth;
      RTextView tvBandwidth = ViewBindings.findChildViewById(rootView, id);
      if (tvBandwidth == null) {
        break missingId;
      }

      id = R.id.tv_block_height;
      TextView tvBlockHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockHeight == null) {
        break missingId;
      }

      id = R.id.tv_energy;
      RTextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergy == null) {
        break missingId;
      }

      id = R.id.tv_fail_ranson;
      TextView tvFailRanson = ViewBindings.findChildViewById(rootView, id);
      if (tvFailRanson == null) {
        break missingId;
      }

      id = R.id.tv_from_account;
      TextView tvFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAccount == null) {
        break missingId;
      }

      id = R.id.tv_from_address;
      TextView tvFromAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAddress == null) {
        break missingId;
      }

      id = R.id.tv_from_gladdress;
      TextView tvFromGladdress = ViewBindings.findChildViewById(rootView, id);
      if (tvFromGladdress == null) {
        break missingId;
      }

      id = R.id.tv_gas_fee;
      RTextView tvGasFee = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFee == null) {
        break missingId;
      }

      id = R.id.tv_gas_pool_txid;
      TextView tvGasPoolTxid = ViewBindings.findChildViewById(rootView, id);
      if (tvGasPoolTxid == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_query_link;
      TextView tvQueryLink = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryLink == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_to_account;
      TextView tvToAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvToAccount == null) {
        break missingId;
      }

      id = R.id.tv_to_address;
      TextView tvToAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvToAddress == null) {
        break missingId;
      }

      id = R.id.tv_to_gladdress;
      TextView tvToGladdress = ViewBindings.findChildViewById(rootView, id);
      if (tvToGladdress == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object already stored as llRoot, so
      // both fields refer to one view.
      return new ActivityTransferDetailBinding((LinearLayout) rootView, explorerIcon,
          gasPoolCompleteIv, gasPoolProgressbar, llBlockchainExplorer, llCirProgress, llContainer,
          llFromGladdress, llGasPoolProgress, llGasPoolTxid, llRoot, llToGladdress, qrcode,
          sendCompleteIv, sendLine, sendProgressbar, shimmerFrameLayout, statusIv, binding_toolbar,
          tvAmount, tvBandwidth, tvBlockHeight, tvEnergy, tvFailRanson, tvFromAccount, tvFromAddress,
          tvFromGladdress, tvGasFee, tvGasPoolTxid, tvOrderNumber, tvQueryLink, tvStatus, tvTime,
          tvToAccount, tvToAddress, tvToGladdress, tvType);
    }
    // Resolves the failing id to its resource name, in the package:type/entry form, so the message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
