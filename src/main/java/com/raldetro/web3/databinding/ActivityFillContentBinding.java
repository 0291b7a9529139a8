/*
 * Gives typed access to a layout with a confirm button, a text input, a title text and an included
 * toolbar under a RelativeLayout root. Instances come only from bind, reached directly or via
 * inflate, which checks that all four ids resolve below the root before building the object. A
 * missing id ends bind with a NullPointerException naming that resource, and the toolbar is held
 * as its own binding.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ActivityFillContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatButton; the generic lookup result is cast on assignment in bind, so a view
   * of another class under bnt_confirm fails there with a ClassCastException.
   */
  @NonNull
  public final AppCompatButton bntConfirm;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvContentTitle;

  private ActivityFillContentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton bntConfirm, @NonNull EditText etContent,
      @NonNull IncludeToolbarLayoutBinding toolbar, @NonNull TextView tvContentTitle) {
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.etContent = etContent;
    this.toolbar = toolbar;
    this.tvContentTitle = tvContentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFillContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFillContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout parameters; attachToParent true
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_fill_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFillContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ids are checked in the order bnt_confirm, et_content, toolbar, tv_content_title; the first
    // null breaks to the throw with id still set, so only that one is reported.
    missingId: {
      id = R.id.bnt_confirm;
      AppCompatButton bntConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bntConfirm == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new ActivityFillContentBinding((RelativeLayout) rootView, bntConfirm, etContent,
          binding_toolbar, tvContentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
