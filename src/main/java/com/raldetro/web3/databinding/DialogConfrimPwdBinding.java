/*
 * Inflates or wraps the dialog_confrim_pwd layout and exposes its confirm button, text field and
 * root LinearLayout as typed final fields. Both inflate overloads end in bind, the only caller of
 * the private constructor, so every instance holds views that were found and checked non-null.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class DialogConfrimPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntConfirm;

  @NonNull
  public final EditText etPwd;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of searching for
   * a child.
   */
  @NonNull
  public final LinearLayout mainTab;

  private DialogConfrimPwdBinding(@NonNull LinearLayout rootView, @NonNull Button bntConfirm,
      @NonNull EditText etPwd, @NonNull LinearLayout mainTab) {
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.etPwd = etPwd;
    this.mainTab = mainTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfrimPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogConfrimPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater take layout params from the parent without adding
    // the view, so the view is added at most once, and only on request.
    View root = inflater.inflate(R.layout.dialog_confrim_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfrimPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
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

      LinearLayout mainTab = (LinearLayout) rootView;

      return new DialogConfrimPwdBinding((LinearLayout) rootView, bntConfirm, etPwd, mainTab);
    }
    // Only the first missing id in lookup order reaches here. For example, if bnt_confirm and
    // et_pwd are both absent, the message names bnt_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
