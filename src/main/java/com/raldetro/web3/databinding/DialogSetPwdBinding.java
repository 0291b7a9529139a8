/*
 * Binds the set-password dialog: two EditTexts etPwd1 and etPwd2, the images pwdShowIv1 and
 * pwdShowIv2, a confirm button, the close and success images, a success label and a content
 * LinearLayout, all under a LinearLayout root. A caller either inflates dialog_set_pwd or wraps an
 * existing root with bind. bind resolves all nine children in a fixed order and constructs the
 * holder only after each lookup has returned a view.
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

public final class DialogSetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bntConfirm;

  @NonNull
  public final EditText etPwd1;

  @NonNull
  public final EditText etPwd2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * A child LinearLayout resolved by id, unlike rootView, which is the layout root itself.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView pwdShowIv1;

  @NonNull
  public final ImageView pwdShowIv2;

  @NonNull
  public final TextView tvSuccess;

  private DialogSetPwdBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton bntConfirm,
      @NonNull EditText etPwd1, @NonNull EditText etPwd2, @NonNull ImageView ivClose,
      @NonNull ImageView ivSuccess, @NonNull LinearLayout llContent, @NonNull ImageView pwdShowIv1,
      @NonNull ImageView pwdShowIv2, @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.etPwd1 = etPwd1;
    this.etPwd2 = etPwd2;
    this.ivClose = ivClose;
    this.ivSuccess = ivSuccess;
    this.llContent = llContent;
    this.pwdShowIv1 = pwdShowIv1;
    this.pwdShowIv2 = pwdShowIv2;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller must place it in a dialog or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately so that bind
    // receives the dialog root and not the parent.
    View root = inflater.inflate(R.layout.dialog_set_pwd, parent, false);
    if (attachToParent) {
      // attachToParent may be true only with a non-null parent, because parent.addView is called
      // unguarded.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPwdBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id always holds the last id tried. For example, if et_pwd1 is present and et_pwd2 is absent,
    // the break leaves id at R.id.et_pwd2, and iv_close through tv_success are never searched.
    missingId: {
      id = R.id.bnt_confirm;
      AppCompatButton bntConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bntConfirm == null) {
        break missingId;
      }

      id = R.id.et_pwd1;
      // The local's declared type must match the view in the layout. findChildViewById casts
      // without a check, so a different widget type under this id throws ClassCastException here
      // rather than returning null.
      EditText etPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (etPwd1 == null) {
        break missingId;
      }

      id = R.id.et_pwd2;
      EditText etPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (etPwd2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // All nine children were found. Casting the root throws ClassCastException if it is not a
      // LinearLayout.
      return new DialogSetPwdBinding((LinearLayout) rootView, bntConfirm, etPwd1, etPwd2, ivClose,
          ivSuccess, llContent, pwdShowIv1, pwdShowIv2, tvSuccess);
    }
    // getResourceName gives the readable package:type/entry form of the failing id and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
