/*
 * Binds the transfer_gas_evm_view layout: a LinearLayout root holding a CircularProgressIndicator,
 * the rl_select_kgf RLinearLayout and five text views (tv_kgf, tv_kgf_unit, tv_kgf_usd, tv_time,
 * tv_update_time). A freshly inflated tree and an existing view both pass through bind. bind looks
 * up the seven ids in a fixed order and either returns a binding with every field set or throws,
 * so a binding never holds a null child.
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
import com.ruffian.library.widget.RLinearLayout;

public final class TransferGasEvmViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RLinearLayout rlSelectKgf;

  @NonNull
  public final TextView tvKgf;

  @NonNull
  public final TextView tvKgfUnit;

  @NonNull
  public final TextView tvKgfUsd;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUpdateTime;

  private TransferGasEvmViewBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator progressBar, @NonNull RLinearLayout rlSelectKgf,
      @NonNull TextView tvKgf, @NonNull TextView tvKgfUnit, @NonNull TextView tvKgfUsd,
      @NonNull TextView tvTime, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rlSelectKgf = rlSelectKgf;
    this.tvKgf = tvKgf;
    this.tvKgfUnit = tvKgfUnit;
    this.tvKgfUsd = tvKgfUsd;
    this.tvTime = tvTime;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferGasEvmViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferGasEvmViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. The add below is the only attach, so with
    // attachToParent false the root stays detached until the caller adds getRoot().
    View root = inflater.inflate(R.layout.transfer_gas_evm_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferGasEvmViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw, carrying
    // whichever id was assigned last, which is the one just found missing.
    missingId: {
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

      id = R.id.tv_kgf;
      TextView tvKgf = ViewBindings.findChildViewById(rootView, id);
      if (tvKgf == null) {
        break missingId;
      }

      id = R.id.tv_kgf_unit;
      TextView tvKgfUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvKgfUnit == null) {
        break missingId;
      }

      id = R.id.tv_kgf_usd;
      TextView tvKgfUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvKgfUsd == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root view is not a LinearLayout.
      return new TransferGasEvmViewBinding((LinearLayout) rootView, progressBar, rlSelectKgf,
          tvKgf, tvKgfUnit, tvKgfUsd, tvTime, tvUpdateTime);
    }
    // getResourceName turns the int id into its package:type/entry form; for example, a missing
    // tv_kgf_usd yields a message ending in id/tv_kgf_usd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
