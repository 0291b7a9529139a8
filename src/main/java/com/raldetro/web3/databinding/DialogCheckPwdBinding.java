/*
 * Binds the dialog_check_pwd layout: a confirm button, a password field, a close image, a content
 * container and a second image. Either inflate overload builds the tree and calls bind. bind
 * resolves the five children in order and throws as soon as one is absent, so a returned instance
 * never holds a null reference.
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

/**
 * Built only by bind. Each public field points into the same tree that getRoot returns.
 */
public final class DialogCheckPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bntConfirm;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivClose;

  /**
   * Unlike mainTab in sibling bindings, this container is a descendant found by id, so a layout
   * without it makes bind throw.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView pwdShowIv1;

  private DialogCheckPwdBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton bntConfirm,
      @NonNull EditText etPwd, @NonNull ImageView ivClose, @NonNull LinearLayout llContent,
      @NonNull ImageView pwdShowIv1) {
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.etPwd = etPwd;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.pwdShowIv1 = pwdShowIv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached. It joins parent only when attachToParent is true, and in that
    // case parent has to be non-null.
    View root = inflater.inflate(R.layout.dialog_check_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // The generic result is cast on assignment, so a view with this id that is not a
      // LinearLayout fails with ClassCastException, not with the missing-view message.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.pwdShowIv1;
      ImageView pwdShowIv1 = ViewBindings.findChildViewById(rootView, id);
      if (pwdShowIv1 == null) {
        break missingId;
      }

      return new DialogCheckPwdBinding((LinearLayout) rootView, bntConfirm, etPwd, ivClose,
          llContent, pwdShowIv1);
    }
    // For example, with bnt_confirm and et_pwd present but iv_close absent, the exception names
    // iv_close, and ll_content and pwdShowIv1 are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
