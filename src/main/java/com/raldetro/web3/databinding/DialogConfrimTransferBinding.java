/*
 * Inflates or wraps the dialog_confrim_transfer layout and exposes its next button, close image,
 * two inner LinearLayouts, five text views and the root as typed final fields. Callers either
 * inflate through an overload or pass an existing view to bind. Both paths build the instance in
 * bind, which checks nine child ids in a fixed order and throws on the first one that is absent,
 * so a returned binding never holds a null view.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class DialogConfrimTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bntNext;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout llFromView;

  @NonNull
  public final LinearLayout llNonce;

  /**
   * Refers to the same view as rootView, taken from the root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout mainTab;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFromAddress;

  @NonNull
  public final TextView tvGasFee;

  @NonNull
  public final TextView tvNonce;

  @NonNull
  public final TextView tvToAddress;

  /**
   * Private, so that bind, which verifies every view first, is the only way an instance gets
   * built.
   */
  private DialogConfrimTransferBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bntNext, @NonNull ImageView closeIv,
      @NonNull LinearLayout llFromView, @NonNull LinearLayout llNonce,
      @NonNull LinearLayout mainTab, @NonNull TextView tvAmount, @NonNull TextView tvFromAddress,
      @NonNull TextView tvGasFee, @NonNull TextView tvNonce, @NonNull TextView tvToAddress) {
    this.rootView = rootView;
    this.bntNext = bntNext;
    this.closeIv = closeIv;
    this.llFromView = llFromView;
    this.llNonce = llNonce;
    this.mainTab = mainTab;
    this.tvAmount = tvAmount;
    this.tvFromAddress = tvFromAddress;
    this.tvGasFee = tvGasFee;
    this.tvNonce = tvNonce;
    this.tvToAddress = tvToAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params and nothing is attached.
   */
  @NonNull
  public static DialogConfrimTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfrimTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is done below only when the caller asks for
    // it, so the view is never added twice.
    View root = inflater.inflate(R.layout.dialog_confrim_transfer, parent, false);
    // A true attachToParent with a null parent fails here, so callers must pair true with a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfrimTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the constructor call to the throw below, with id still holding
    // the id that failed.
    missingId: {
      id = R.id.bnt_next;
      AppCompatButton bntNext = ViewBindings.findChildViewById(rootView, id);
      if (bntNext == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.ll_from_view;
      LinearLayout llFromView = ViewBindings.findChildViewById(rootView, id);
      if (llFromView == null) {
        break missingId;
      }

      id = R.id.ll_nonce;
      LinearLayout llNonce = ViewBindings.findChildViewById(rootView, id);
      if (llNonce == null) {
        break missingId;
      }

      // The cast runs before the text view lookups. If the root is not a LinearLayout, a
      // ClassCastException is raised even when tv_amount is also missing, so that id is never
      // reported.
      LinearLayout mainTab = (LinearLayout) rootView;

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_from_address;
      TextView tvFromAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAddress == null) {
        break missingId;
      }

      id = R.id.tv_gas_fee;
      TextView tvGasFee = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFee == null) {
        break missingId;
      }

      id = R.id.tv_nonce;
      TextView tvNonce = ViewBindings.findChildViewById(rootView, id);
      if (tvNonce == null) {
        break missingId;
      }

      id = R.id.tv_to_address;
      TextView tvToAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvToAddress == null) {
        break missingId;
      }

      return new DialogConfrimTransferBinding((LinearLayout) rootView, bntNext, closeIv, llFromView,
          llNonce, mainTab, tvAmount, tvFromAddress, tvGasFee, tvNonce, tvToAddress);
    }
    // getResourceName turns the int id into its package:type/entry name. If every view up to
    // tv_gas_fee is present and tv_gas_fee is absent, the message names tv_gas_fee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
