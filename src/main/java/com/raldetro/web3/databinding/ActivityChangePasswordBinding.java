/*
 * Binds the change password layout's confirm button, password field and the image view beside it
 * to typed fields. Either inflate overload inflates the layout and delegates to bind. bind looks
 * the three views up by id in order and builds the binding only when all are found; otherwise it
 * throws with the first missing id.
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

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntConfirm;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView pwdShowIv;

  /**
   * Private; bind calls it only once every view is found, so no field is null.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull Button bntConfirm,
      @NonNull EditText etPwd, @NonNull ImageView pwdShowIv) {
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.etPwd = etPwd;
    this.pwdShowIv = pwdShowIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here. Attaching happens next through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.bnt_confirm;
      Button bntConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bntConfirm == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.pwdShowIv;
      ImageView pwdShowIv = ViewBindings.findChildViewById(rootView, id);
      if (pwdShowIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, bntConfirm, etPwd,
          pwdShowIv);
    }
    // With bnt_confirm present but et_pwd absent, id still holds R.id.et_pwd here and pwdShowIv is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
