/*
 * Inflates or wraps the dialog_edit_approval_amount layout and exposes its confirm button, amount
 * field, three text views and the root as typed final fields. Callers get an instance from inflate
 * or bind. Both end in bind, which finds five children by id in a fixed order, reuses the root as
 * mainTab, and throws as soon as one id is missing.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class DialogEditApprovalAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntConfirm;

  /**
   * An EditText, so its current input can be read from this binding.
   */
  @NonNull
  public final EditText etAmount;

  /**
   * The root itself, not a separate child; it is the same reference as rootView.
   */
  @NonNull
  public final LinearLayout mainTab;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvTokenName;

  /**
   * Private, so that bind, which checks every view, is the only path to an instance.
   */
  private DialogEditApprovalAmountBinding(@NonNull LinearLayout rootView,
      @NonNull Button bntConfirm, @NonNull EditText etAmount, @NonNull LinearLayout mainTab,
      @NonNull TextView tvReceiveAddress, @NonNull TextView tvSendAddress,
      @NonNull TextView tvTokenName) {
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.etAmount = etAmount;
    this.mainTab = mainTab;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvSendAddress = tvSendAddress;
    this.tvTokenName = tvTokenName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditApprovalAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditApprovalAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the view is added to parent only by the
    // optional addView, at most once.
    View root = inflater.inflate(R.layout.dialog_edit_approval_amount, parent, false);
    // If this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditApprovalAmountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the throw below with id still set to the view that is missing.
    missingId: {
      id = R.id.bnt_confirm;
      Button bntConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bntConfirm == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this throws ClassCastException before the three text
      // view ids are checked.
      LinearLayout mainTab = (LinearLayout) rootView;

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

      id = R.id.tv_token_name;
      TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      return new DialogEditApprovalAmountBinding((LinearLayout) rootView, bntConfirm, etAmount,
          mainTab, tvReceiveAddress, tvSendAddress, tvTokenName);
    }
    // For example, with bnt_confirm and et_amount found and tv_receive_address missing, the
    // message names tv_receive_address and the later ids are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
