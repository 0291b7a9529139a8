/*
 * Binds the transfer_gas_tron_view layout: a LinearLayout root containing two LinearLayouts
 * (ll_energy_rent_swith and ll_energy_rent_view), a ProgressBar, a Switch named swith and three
 * text views. Unlike the EVM and SOL gas views, this one uses the platform
 * android.widget.ProgressBar rather than a CircularProgressIndicator. bind looks up all seven ids
 * in a fixed order and only then constructs the binding. inflate therefore either returns a fully
 * populated object or throws, naming the first id it could not find.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class TransferGasTronViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEnergyRentSwith;

  @NonNull
  public final LinearLayout llEnergyRentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Switch swith;

  @NonNull
  public final TextView tvEnergyRentFee;

  @NonNull
  public final TextView tvEstimateGas;

  @NonNull
  public final TextView tvOriginalGasFee;

  /**
   * Takes the root plus the seven children in the same order bind resolves them; bind has already
   * checked every argument non-null.
   */
  private TransferGasTronViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEnergyRentSwith, @NonNull LinearLayout llEnergyRentView,
      @NonNull ProgressBar progressBar, @NonNull Switch swith, @NonNull TextView tvEnergyRentFee,
      @NonNull TextView tvEstimateGas, @NonNull TextView tvOriginalGasFee) {
    this.rootView = rootView;
    this.llEnergyRentSwith = llEnergyRentSwith;
    this.llEnergyRentView = llEnergyRentView;
    this.progressBar = progressBar;
    this.swith = swith;
    this.tvEnergyRentFee = tvEnergyRentFee;
    this.tvEstimateGas = tvEstimateGas;
    this.tvOriginalGasFee = tvOriginalGasFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferGasTronViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferGasTronViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's own root; with true, inflate
    // would return the parent and bind would receive the parent instead of the layout root.
    View root = inflater.inflate(R.layout.transfer_gas_tron_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferGasTronViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Checked first, so if this and later ids are all absent, the exception names
      // ll_energy_rent_swith.
      id = R.id.ll_energy_rent_swith;
      LinearLayout llEnergyRentSwith = ViewBindings.findChildViewById(rootView, id);
      if (llEnergyRentSwith == null) {
        break missingId;
      }

      id = R.id.ll_energy_rent_view;
      LinearLayout llEnergyRentView = ViewBindings.findChildViewById(rootView, id);
      if (llEnergyRentView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swith;
      Switch swith = ViewBindings.findChildViewById(rootView, id);
      if (swith == null) {
        break missingId;
      }

      id = R.id.tv_energy_rent_fee;
      TextView tvEnergyRentFee = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyRentFee == null) {
        break missingId;
      }

      id = R.id.tv_estimate_gas;
      TextView tvEstimateGas = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimateGas == null) {
        break missingId;
      }

      id = R.id.tv_original_gas_fee;
      TextView tvOriginalGasFee = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalGasFee == null) {
        break missingId;
      }

      return new TransferGasTronViewBinding((LinearLayout) rootView, llEnergyRentSwith,
          llEnergyRentView, progressBar, swith, tvEnergyRentFee, tvEstimateGas, tvOriginalGasFee);
    }
    // For a missing swith, the message ends with the resource name of R.id.swith, in
    // getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
