/*
 * Binds the second change password layout: a confirm button, a check box, two password fields and
 * one image view per field. The inflate overloads inflate the layout, optionally attach it, and
 * call bind. bind checks the six views in declared order and either returns a binding holding all
 * of them with the root or throws naming the first absent id.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

/**
 * Each instance is immutable. The fields ending in 1 and 2 are looked up under separate ids, so
 * the layout must provide both copies.
 */
public final class ActivityChangePasswordNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntConfirm;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final EditText etPwd1;

  @NonNull
  public final EditText etPwd2;

  @NonNull
  public final ImageView pwdShowIv1;

  @NonNull
  public final ImageView pwdShowIv2;

  /**
   * Reached only from bind after all six lookups succeeded, so every field is non-null.
   */
  private ActivityChangePasswordNextBinding(@NonNull LinearLayout rootView,
      @NonNull Button bntConfirm, @NonNull AppCompatCheckBox checkbox, @NonNull EditText etPwd1,
      @NonNull EditText etPwd2, @NonNull ImageView pwdShowIv1, @NonNull ImageView pwdShowIv2) {
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.checkbox = checkbox;
    this.etPwd1 = etPwd1;
    this.etPwd2 = etPwd2;
    this.pwdShowIv1 = pwdShowIv1;
    this.pwdShowIv2 = pwdShowIv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind sees the layout's own root. The parent only contributes
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_password_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordNextBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.bnt_confirm;
      Button bntConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bntConfirm == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // A layout with et_pwd1 but no et_pwd2 fails at the next lookup with id set to R.id.et_pwd2,
      // after the button, check box and first field were found.
      id = R.id.et_pwd1;
      EditText etPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (etPwd1 == null) {
        break missingId;
      }

      id = R.id.et_pwd2;
      EditText etPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (etPwd2 == null) {
        break missingId;
      }

      id = R.id.pwdShowIv1;
      ImageView pwdShowIv1 = ViewBindings.findChildViewById(rootView, id);
      if (pwdShowIv1 == null) {
        break missingId;
      }

      id = R.id.pwdShowIv2;
      ImageView pwdShowIv2 = ViewBindings.findChildViewById(rootView, id);
      if (pwdShowIv2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only a root of that type.
      return new ActivityChangePasswordNextBinding((LinearLayout) rootView, bntConfirm, checkbox,
          etPwd1, etPwd2, pwdShowIv1, pwdShowIv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
