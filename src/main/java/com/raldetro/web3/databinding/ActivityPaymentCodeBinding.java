/*
 * Binds the activity_payment_code layout. After inflation, bind resolves six views by id (two
 * images, a copy-address row and three text views) and stores them in final fields behind a
 * LinearLayout root. This layout has no toolbar include, so every field is a plain view. The first
 * id not found ends binding with a NullPointerException carrying that id's resource name.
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityPaymentCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView codeIv;

  @NonNull
  public final ImageView copyIv;

  /**
   * The generic lookup result is cast to RLinearLayout on assignment, so a view of another class
   * under this id throws ClassCastException in bind.
   */
  @NonNull
  public final RLinearLayout llCopyAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final RTextView tvChainName;

  @NonNull
  public final TextView tvQrcodeTips;

  private ActivityPaymentCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView codeIv,
      @NonNull ImageView copyIv, @NonNull RLinearLayout llCopyAddress,
      @NonNull TextView tvAddress, @NonNull RTextView tvChainName, @NonNull TextView tvQrcodeTips) {
    this.rootView = rootView;
    this.codeIv = codeIv;
    this.copyIv = copyIv;
    this.llCopyAddress = llCopyAddress;
    this.tvAddress = tvAddress;
    this.tvChainName = tvChainName;
    this.tvQrcodeTips = tvQrcodeTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_code, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup so the fallback below can report it. The order only
    // decides which id is named when several are absent.
    missingId: {
      id = R.id.codeIv;
      ImageView codeIv = ViewBindings.findChildViewById(rootView, id);
      if (codeIv == null) {
        break missingId;
      }

      id = R.id.copyIv;
      ImageView copyIv = ViewBindings.findChildViewById(rootView, id);
      if (copyIv == null) {
        break missingId;
      }

      id = R.id.ll_copy_address;
      RLinearLayout llCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (llCopyAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      RTextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_tips;
      TextView tvQrcodeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeTips == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point, so every constructor argument is non-null,
      // as its annotation requires.
      return new ActivityPaymentCodeBinding((LinearLayout) rootView, codeIv, copyIv, llCopyAddress,
          tvAddress, tvChainName, tvQrcodeTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
