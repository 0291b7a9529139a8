/*
 * Binds a layout holding a reset button and an included toolbar under a RelativeLayout root.
 * inflate creates the view tree and passes it to bind, which resolves both ids and returns a
 * binding only when each is found, otherwise throwing a NullPointerException that names the
 * missing resource.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ActivityForgetWalletPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton bntResetWallet;

  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  private ActivityForgetWalletPwdBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton bntResetWallet, @NonNull IncludeToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.bntResetWallet = bntResetWallet;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetWalletPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetWalletPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only lends layout parameters; attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_forget_wallet_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetWalletPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // bnt_reset_wallet is checked before toolbar, so with both absent only bnt_reset_wallet is
    // named in the exception.
    missingId: {
      id = R.id.bnt_reset_wallet;
      AppCompatButton bntResetWallet = ViewBindings.findChildViewById(rootView, id);
      if (bntResetWallet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The field receives this wrapping binding, not the found view, so callers reach the
      // toolbar's children through it.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      // The root cast requires the layout's top element to be a RelativeLayout, or a
      // ClassCastException follows both successful lookups.
      return new ActivityForgetWalletPwdBinding((RelativeLayout) rootView, bntResetWallet,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
