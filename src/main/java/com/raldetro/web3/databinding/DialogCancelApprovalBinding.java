/*
 * Holds typed references to the views of the dialog_cancel_approval layout, so a caller can fill
 * in the dialog without searching for views again. Both inflate overloads create the view tree and
 * pass it to bind. A caller that already has a tree can call bind directly. bind looks up each
 * required child in a fixed order and builds an instance only when all of them are found. Every
 * field is final and set once, so an instance stays tied to the one tree it was bound from.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

/**
 * Instances come only from bind, because the constructor is private, so every field of a built
 * instance is non-null.
 */
public final class DialogCancelApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntCancel;

  /**
   * This is the same object as rootView, taken from the root in bind and not found by a child
   * lookup.
   */
  @NonNull
  public final LinearLayout mainTab;

  @NonNull
  public final TextView tvAuthorizedAddress;

  @NonNull
  public final TextView tvAuthorizedQuantity;

  @NonNull
  public final TextView tvContractAddress;

  @NonNull
  public final TextView tvGasFee;

  @NonNull
  public final TextView tvGasFeeUsd;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvSendAddress;

  private DialogCancelApprovalBinding(@NonNull LinearLayout rootView, @NonNull Button bntCancel,
      @NonNull LinearLayout mainTab, @NonNull TextView tvAuthorizedAddress,
      @NonNull TextView tvAuthorizedQuantity, @NonNull TextView tvContractAddress,
      @NonNull TextView tvGasFee, @NonNull TextView tvGasFeeUsd, @NonNull TextView tvReceiveAddress,
      @NonNull TextView tvSendAddress) {
    this.rootView = rootView;
    this.bntCancel = bntCancel;
    this.mainTab = mainTab;
    this.tvAuthorizedAddress = tvAuthorizedAddress;
    this.tvAuthorizedQuantity = tvAuthorizedQuantity;
    this.tvContractAddress = tvContractAddress;
    this.tvGasFee = tvGasFee;
    this.tvGasFeeUsd = tvGasFeeUsd;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvSendAddress = tvSendAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root in the XML have no container to be
    // resolved against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params while this method decides about
    // attaching. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_cancel_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelApprovalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bnt_cancel;
      Button bntCancel = ViewBindings.findChildViewById(rootView, id);
      if (bntCancel == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root itself is reused as
      // mainTab. This step can never reach the missing-view path, but a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout mainTab = (LinearLayout) rootView;

      id = R.id.tv_authorized_address;
      TextView tvAuthorizedAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizedAddress == null) {
        break missingId;
      }

      id = R.id.tv_authorized_quantity;
      TextView tvAuthorizedQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizedQuantity == null) {
        break missingId;
      }

      id = R.id.tv_contract_address;
      TextView tvContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvContractAddress == null) {
        break missingId;
      }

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

      id = R.id.tv_receive_address;
      TextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tv_send_address;
      TextView tvSendAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAddress == null) {
        break missingId;
      }

      return new DialogCancelApprovalBinding((LinearLayout) rootView, bntCancel, mainTab,
          tvAuthorizedAddress, tvAuthorizedQuantity, tvContractAddress, tvGasFee, tvGasFeeUsd,
          tvReceiveAddress, tvSendAddress);
    }
    // This is reached only through a break, with id still holding the first view that was not
    // found. For example, if tv_gas_fee is absent, the message ends in a name of the form
    // package:id/tv_gas_fee, and tv_gas_fee_usd and the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
