/*
 * Binds the activity_update_password layout to typed fields. Either inflate overload builds the
 * view tree from the layout resource and passes its root to bind. bind looks up every required
 * child by ID, checking them in a fixed order, and either returns a holder with final fields or
 * throws a NullPointerException that names the first ID it could not find. No state is kept
 * between calls, so each inflate or bind call produces a new, independent holder. getRoot hands
 * back the top LinearLayout so the caller can display it.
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

public final class ActivityUpdatePasswordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type narrows ViewBinding's View to LinearLayout so
   * callers need no cast.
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
   * A nested binding for the included toolbar layout, built from the view found under R.id.toolbar
   * rather than stored as that raw view.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null before calling it.
   */
  private ActivityUpdatePasswordBinding(@NonNull LinearLayout rootView,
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
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from any container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout parameters and the
    // returned root is the layout's own root. Attaching is then done by hand, which means
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its ID in id first, so any break leaves id naming the view that failed.
      // For example, if et_pwd and pwdShowIv2 are both absent, the message names et_pwd because it
      // is checked earlier.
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
      // Reached only after the toolbar view has been found, so the nested bind is never handed
      // null.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new ActivityUpdatePasswordBinding((LinearLayout) rootView, bntConfirm, etPwd, etPwd1,
          etPwd2, pwdShowIv, pwdShowIv1, pwdShowIv2, binding_toolbar);
    }
    // getResourceName returns "package:type/name", so the message ends like
    // "com.raldetro.web3:id/et_pwd1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
