/*
 * Binds the transfer_gas_sol_view layout, giving typed access to its REditText et_memo, a
 * CircularProgressIndicator, the rl_select_kgf RLinearLayout and ten text views, among them base,
 * priority and total fee fields each paired with a usd field. Both inflate overloads delegate to
 * bind, which checks the thirteen child ids one after another before building the object. As a
 * result every public field is non-null once construction returns. A layout change that drops any
 * id surfaces as an exception at bind time rather than later.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;

public final class TransferGasSolViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final REditText etMemo;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RLinearLayout rlSelectKgf;

  @NonNull
  public final TextView tvAdvancedMode;

  @NonNull
  public final TextView tvBaseFee;

  @NonNull
  public final TextView tvBaseFeeUsd;

  @NonNull
  public final TextView tvPriorityFee;

  @NonNull
  public final TextView tvPriorityFeeUsd;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalFee;

  @NonNull
  public final TextView tvTotalFeeUsd;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private TransferGasSolViewBinding(@NonNull LinearLayout rootView, @NonNull REditText etMemo,
      @NonNull CircularProgressIndicator progressBar, @NonNull RLinearLayout rlSelectKgf,
      @NonNull TextView tvAdvancedMode, @NonNull TextView tvBaseFee, @NonNull TextView tvBaseFeeUsd,
      @NonNull TextView tvPriorityFee, @NonNull TextView tvPriorityFeeUsd, @NonNull TextView tvSpeed,
      @NonNull TextView tvTime, @NonNull TextView tvTotalFee, @NonNull TextView tvTotalFeeUsd,
      @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.etMemo = etMemo;
    this.progressBar = progressBar;
    this.rlSelectKgf = rlSelectKgf;
    this.tvAdvancedMode = tvAdvancedMode;
    this.tvBaseFee = tvBaseFee;
    this.tvBaseFeeUsd = tvBaseFeeUsd;
    this.tvPriorityFee = tvPriorityFee;
    this.tvPriorityFeeUsd = tvPriorityFeeUsd;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
    this.tvTotalFee = tvTotalFee;
    this.tvTotalFeeUsd = tvTotalFeeUsd;
    this.tvUpdateTime = tvUpdateTime;
  }

  /**
   * Returns the root typed as LinearLayout, narrower than the View the ViewBinding interface
   * declares, so callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferGasSolViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferGasSolViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it.
    // attachToRoot stays false so the returned view is this layout's root, which bind needs to
    // cast.
    View root = inflater.inflate(R.layout.transfer_gas_sol_view, parent, false);
    // attachToParent true with a null parent throws at addView, so that combination needs a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferGasSolViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The lookup order fixes which id is reported when several are absent: if both et_memo and
    // tv_speed were missing, et_memo is checked first and is the one named.
    missingId: {
      id = R.id.et_memo;
      REditText etMemo = ViewBindings.findChildViewById(rootView, id);
      if (etMemo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_select_kgf;
      RLinearLayout rlSelectKgf = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectKgf == null) {
        break missingId;
      }

      id = R.id.tv_advanced_mode;
      TextView tvAdvancedMode = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancedMode == null) {
        break missingId;
      }

      id = R.id.tv_base_fee;
      TextView tvBaseFee = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseFee == null) {
        break missingId;
      }

      id = R.id.tv_base_fee_usd;
      TextView tvBaseFeeUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseFeeUsd == null) {
        break missingId;
      }

      id = R.id.tv_priority_fee;
      TextView tvPriorityFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPriorityFee == null) {
        break missingId;
      }

      id = R.id.tv_priority_fee_usd;
      TextView tvPriorityFeeUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvPriorityFeeUsd == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_fee;
      TextView tvTotalFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFee == null) {
        break missingId;
      }

      id = R.id.tv_total_fee_usd;
      TextView tvTotalFeeUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFeeUsd == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups passed; the cast still fails with
      // ClassCastException if the root is not a LinearLayout, even though every child was found.
      return new TransferGasSolViewBinding((LinearLayout) rootView, etMemo, progressBar, rlSelectKgf,
          tvAdvancedMode, tvBaseFee, tvBaseFeeUsd, tvPriorityFee, tvPriorityFeeUsd, tvSpeed, tvTime,
          tvTotalFee, tvTotalFeeUsd, tvUpdateTime);
    }
    // id still holds the last assigned constant, the one whose lookup returned null, and
    // getResourceName renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
