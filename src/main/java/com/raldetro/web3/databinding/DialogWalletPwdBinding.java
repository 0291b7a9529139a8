/*
 * Binds the dialog_wallet_pwd layout, exposing its LinearLayout root, an ImageView and a
 * PopPasswordView. Both inflate overloads lead into bind, which resolves the two children in order
 * and throws on the first one that is absent.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.raldetro.web3.view.PopPasswordView;

public final class DialogWalletPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final PopPasswordView keyboardView;

  private DialogWalletPwdBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull PopPasswordView keyboardView) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.keyboardView = keyboardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent, when given, only supplies layout parameters. Attaching happens in the next
    // step, so calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_wallet_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // Lookup order matters only for the error. If both views were missing, the message would
      // name closeIv, because the block exits at the first null.
      id = R.id.keyboardView;
      PopPasswordView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type makes
      // this throw ClassCastException.
      return new DialogWalletPwdBinding((LinearLayout) rootView, closeIv, keyboardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
