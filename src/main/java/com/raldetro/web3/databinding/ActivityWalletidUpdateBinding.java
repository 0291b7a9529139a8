/*
 * Wraps activity_walletid_update in a binding over a LinearLayout root. It exposes an
 * AppCompatButton, an EditText, a second LinearLayout, a TextView and the included toolbar's
 * binding. Callers inflate through either overload, both of which end in bind, or pass an already
 * inflated root to bind directly. bind resolves the ids in a fixed order and builds the object
 * only when all are found, so a returned binding never has an unset field.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ActivityWalletidUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the bnt_confirm id with ActivityWalletidBinding but is typed AppCompatButton here; the
   * view class must match this layout, not the other one.
   */
  @NonNull
  public final AppCompatButton bntConfirm;

  @NonNull
  public final EditText etContent;

  /**
   * A nested LinearLayout found by id, separate from the root.
   */
  @NonNull
  public final LinearLayout lltop;

  /**
   * Binding for the included toolbar, built from the view found under R.id.toolbar.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvUserHint;

  private ActivityWalletidUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bntConfirm, @NonNull EditText etContent,
      @NonNull LinearLayout lltop, @NonNull IncludeToolbarLayoutBinding toolbar,
      @NonNull TextView tvUserHint) {
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.etContent = etContent;
    this.lltop = lltop;
    this.toolbar = toolbar;
    this.tvUserHint = tvUserHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletidUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletidUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params; attach is left false so the root
    // View is returned for bind.
    View root = inflater.inflate(R.layout.activity_walletid_update, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletidUpdateBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.bnt_confirm;
      // A view of another class under bnt_confirm throws ClassCastException at this typed
      // assignment rather than reaching the missing-id path.
      AppCompatButton bntConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bntConfirm == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.lltop;
      LinearLayout lltop = ViewBindings.findChildViewById(rootView, id);
      if (lltop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before tv_user_hint is checked, so an exception from the nested bind takes precedence
      // over that id being absent.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_user_hint;
      TextView tvUserHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHint == null) {
        break missingId;
      }

      return new ActivityWalletidUpdateBinding((LinearLayout) rootView, bntConfirm, etContent,
          lltop, binding_toolbar, tvUserHint);
    }
    // If tv_user_hint is the only missing view, id still holds R.id.tv_user_hint here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
