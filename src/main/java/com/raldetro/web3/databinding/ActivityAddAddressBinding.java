/*
 * Holds typed references to the views of the add-address layout: a LinearLayout root with a
 * confirm button, two text inputs, several image views, a network label and an included toolbar.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up each required id
 * in a fixed order and constructs the holder only when all nine views are found. The fields are
 * final, so a holder stays tied to the one tree it was bound to.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ActivityAddAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bntConfirm;

  @NonNull
  public final ImageView chainTypeIv;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivScanRight;

  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvNetwork;

  /**
   * Private, so bind is the only way to create an instance; bind has already null-checked each
   * argument, which is why every public field can carry NonNull.
   */
  private ActivityAddAddressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bntConfirm, @NonNull ImageView chainTypeIv,
      @NonNull EditText etAddress, @NonNull EditText etNote, @NonNull ImageView ivCopy,
      @NonNull ImageView ivScan, @NonNull ImageView ivScanRight,
      @NonNull IncludeToolbarLayoutBinding toolbar, @NonNull TextView tvNetwork) {
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.chainTypeIv = chainTypeIv;
    this.etAddress = etAddress;
    this.etNote = etNote;
    this.ivCopy = ivCopy;
    this.ivScan = ivScan;
    this.ivScanRight = ivScanRight;
    this.toolbar = toolbar;
    this.tvNetwork = tvNetwork;
  }

  /**
   * Returns the same view that bind cast to LinearLayout, so it is the top of the inflated layout
   * and not any parent it was added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no parent layout params until the
   * caller places it somewhere, for example as an activity's content view.
   */
  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attaching, because LayoutInflater returns the parent
   * instead of the new view when it attaches; adding the view by hand keeps root pointing at the
   * layout bind needs, while parent still supplies layout params. If attachToParent is true,
   * parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ids in the order bnt_confirm, chainTypeIv, et_address, et_note, iv_copy, iv_scan,
   * iv_scan_right, toolbar, tv_network and stops at the first one not found under rootView, so
   * only that id is reported. The final cast needs rootView to be a LinearLayout; otherwise it
   * throws a ClassCastException.
   */
  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.bnt_confirm;
      AppCompatButton bntConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bntConfirm == null) {
        break missingId;
      }

      id = R.id.chainTypeIv;
      ImageView chainTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (chainTypeIv == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_scan_right;
      ImageView ivScanRight = ViewBindings.findChildViewById(rootView, id);
      if (ivScanRight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is an included layout, so it is fetched as a plain View and wrapped by the
      // nested binding's bind before the last lookup runs.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_network;
      TextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      return new ActivityAddAddressBinding((LinearLayout) rootView, bntConfirm, chainTypeIv,
          etAddress, etNote, ivCopy, ivScan, ivScanRight, binding_toolbar, tvNetwork);
    }
    // Worked case: if et_note is absent, id still holds R.id.et_note, getResourceName returns a
    // name of the form package:id/et_note, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
