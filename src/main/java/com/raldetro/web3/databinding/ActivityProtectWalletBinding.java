/*
 * Inflates activity_protect_wallet and exposes its views through final fields on one object whose
 * root is a RelativeLayout. These are a button, a bottom container, a checkbox, a tip icon, two
 * text views and the nested toolbar binding. inflate builds the view tree and hands it to bind.
 * bind checks the seven ids one after another and only then calls the private constructor, so
 * every view passed in has been found. Any absent id aborts binding with a NullPointerException
 * naming it.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ActivityProtectWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton bntNext;

  @NonNull
  public final LinearLayout bottomView;

  /**
   * The lookup result is cast on assignment, so the view under this id must be an
   * AppCompatCheckBox or a subclass of it.
   */
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvSpecialReminder;

  private ActivityProtectWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton bntNext, @NonNull LinearLayout bottomView,
      @NonNull AppCompatCheckBox checkbox, @NonNull ImageView tipIcon,
      @NonNull IncludeToolbarLayoutBinding toolbar, @NonNull TextView tvLater,
      @NonNull TextView tvSpecialReminder) {
    this.rootView = rootView;
    this.bntNext = bntNext;
    this.bottomView = bottomView;
    this.checkbox = checkbox;
    this.tipIcon = tipIcon;
    this.toolbar = toolbar;
    this.tvLater = tvLater;
    this.tvSpecialReminder = tvSpecialReminder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtectWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attaching, so the root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtectWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_protect_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtectWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bnt_next is checked first, so when it is missing the message names it even if other views
      // are also gone.
      id = R.id.bnt_next;
      AppCompatButton bntNext = ViewBindings.findChildViewById(rootView, id);
      if (bntNext == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tipIcon;
      ImageView tipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This is built before tv_later and tv_special_reminder are checked, so a failure in either
      // discards the nested binding.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_later;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tv_special_reminder;
      TextView tvSpecialReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialReminder == null) {
        break missingId;
      }

      // The RelativeLayout cast means bind accepts only a root of that class. Calling bind on any
      // other view throws ClassCastException here, even when all ids resolve inside it.
      return new ActivityProtectWalletBinding((RelativeLayout) rootView, bntNext, bottomView,
          checkbox, tipIcon, binding_toolbar, tvLater, tvSpecialReminder);
    }
    // After a break, id holds the missing view's id. getResourceName gives its full name for the
    // message, for example one ending in id/tv_later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
