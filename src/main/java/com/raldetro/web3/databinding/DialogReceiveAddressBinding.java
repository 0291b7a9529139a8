/*
 * Inflates the dialog_receive_address layout and holds its views in final public fields. Both
 * inflate overloads create the root without attaching it, optionally add it to the parent, and
 * then hand it to bind. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException that names the first id it cannot find. mainTab is not looked up: it is the
 * root itself cast to LinearLayout, so mainTab and getRoot() return the same object.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class DialogReceiveAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntConfirm;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final LinearLayout mainTab;

  @NonNull
  public final ImageView selectAddressIv;

  private DialogReceiveAddressBinding(@NonNull LinearLayout rootView, @NonNull Button bntConfirm,
      @NonNull EditText etAddress, @NonNull LinearLayout mainTab,
      @NonNull ImageView selectAddressIv) {
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.etAddress = etAddress;
    this.mainTab = mainTab;
    this.selectAddressIv = selectAddressIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent here only supplies layout params.
    // The optional add happens on the next line, and parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_receive_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveAddressBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it identifies the missing view.
    int id;
    // Each failed lookup breaks to the throw below the block, so only a complete set of views
    // reaches the constructor.
    missingId: {
      id = R.id.bnt_confirm;
      Button bntConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bntConfirm == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException rather than
      // the missing-view error.
      LinearLayout mainTab = (LinearLayout) rootView;

      id = R.id.selectAddressIv;
      ImageView selectAddressIv = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressIv == null) {
        break missingId;
      }

      return new DialogReceiveAddressBinding((LinearLayout) rootView, bntConfirm, etAddress,
          mainTab, selectAddressIv);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
