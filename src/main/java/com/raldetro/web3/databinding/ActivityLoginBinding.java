/*
 * Wraps the activity_login layout, whose RelativeLayout root holds a PasswordView from the app's
 * view package and the tv_reset_wallet text view. The inflate overloads build the tree and pass
 * its root to bind. bind looks up keyboardView and then tv_reset_wallet, and returns a binding or
 * throws naming the first missing id.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.raldetro.web3.view.PasswordView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as PasswordView, so the view under R.id.keyboardView must be that class; any other
   * type throws ClassCastException in bind.
   */
  @NonNull
  public final PasswordView keyboardView;

  @NonNull
  public final TextView tvResetWallet;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull PasswordView keyboardView, @NonNull TextView tvResetWallet) {
    this.rootView = rootView;
    this.keyboardView = keyboardView;
    this.tvResetWallet = tvResetWallet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the addView below does any attaching, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.keyboardView;
      PasswordView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.tv_reset_wallet;
      TextView tvResetWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvResetWallet == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ActivityLoginBinding((RelativeLayout) rootView, keyboardView, tvResetWallet);
    }
    // For example, if only tv_reset_wallet is missing, id still holds R.id.tv_reset_wallet, so
    // that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
