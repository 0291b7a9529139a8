/*
 * Turns the activity_update_trans_pwd layout into a holder of typed view references. inflate
 * creates the view tree and delegates to bind. bind resolves each required child by ID in a fixed
 * sequence, and the first one it cannot find aborts the whole call with a NullPointerException
 * carrying that resource's name. When every lookup succeeds, the private constructor stores the
 * views in final fields, and the toolbar is wrapped in its own IncludeToolbarLayoutBinding. Each
 * call returns a separate object; nothing is shared between instances.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ActivityUpdateTransPwdBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, a narrower type than the View that ViewBinding
   * declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bntConfirm;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwd1;

  @NonNull
  public final EditText etPwd2;

  @NonNull
  public final ImageView pwdShowIv;

  @NonNull
  public final ImageView pwdShowIv1;

  @NonNull
  public final ImageView pwdShowIv2;

  /**
   * Holds the nested binding produced from the included view with ID toolbar, not the view itself.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  /**
   * Reachable only through bind, so every argument has already passed its null check.
   */
  private ActivityUpdateTransPwdBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bntConfirm, @NonNull EditText etPwd, @NonNull EditText etPwd1,
      @NonNull EditText etPwd2, @NonNull ImageView pwdShowIv, @NonNull ImageView pwdShowIv1,
      @NonNull ImageView pwdShowIv2, @NonNull IncludeToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.etPwd = etPwd;
    this.etPwd1 = etPwd1;
    this.etPwd2 = etPwd2;
    this.pwdShowIv = pwdShowIv;
    this.pwdShowIv1 = pwdShowIv1;
    this.pwdShowIv2 = pwdShowIv2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateTransPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout parameters and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateTransPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false here so that the inflater returns the layout's own root rather
    // than parent. parent must be non-null when attachToParent is true, because addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.activity_update_trans_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateTransPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the failing ID. With
      // bnt_confirm present but et_pwd1 missing, the message names et_pwd1 and no later view is
      // looked up.
      id = R.id.bnt_confirm;
      AppCompatButton bntConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bntConfirm == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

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

      id = R.id.pwdShowIv;
      ImageView pwdShowIv = ViewBindings.findChildViewById(rootView, id);
      if (pwdShowIv == null) {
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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is created only once its root view is known to exist.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      // The cast assumes a LinearLayout root; a layout with another root type throws a
      // ClassCastException here.
      return new ActivityUpdateTransPwdBinding((LinearLayout) rootView, bntConfirm, etPwd, etPwd1,
          etPwd2, pwdShowIv, pwdShowIv1, pwdShowIv2, binding_toolbar);
    }
    // The message carries the full resource name, e.g. "com.raldetro.web3:id/pwdShowIv2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
