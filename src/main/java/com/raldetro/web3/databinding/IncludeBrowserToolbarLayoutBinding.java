/*
 * Binds the browser toolbar layout, keeping typed references to its root LinearLayout, three
 * ImageViews, the llRightView container and the tvTitle TextView. inflate builds the tree from
 * R.layout.include_browser_toolbar_layout and defers to bind, which callers can also apply
 * directly to an already inflated view. bind returns a binding only when all five children are
 * found.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class IncludeBrowserToolbarLayoutBinding implements ViewBinding {
  /**
   * Not looked up by ID: bind takes the view it was given and casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRightView;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView tvTitle;

  private IncludeBrowserToolbarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelIv, @NonNull ImageView ivBack, @NonNull LinearLayout llRightView,
      @NonNull ImageView moreIv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelIv = cancelIv;
    this.ivBack = ivBack;
    this.llRightView = llRightView;
    this.moreIv = moreIv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBrowserToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBrowserToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params. Attaching happens below so that bind
    // receives the toolbar root and not the parent.
    View root = inflater.inflate(R.layout.include_browser_toolbar_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBrowserToolbarLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Checks run cancelIv, iv_back, ll_right_view, moreIv, tv_title. The first null stops binding,
    // and that ID alone is reported.
    missingId: {
      id = R.id.cancelIv;
      ImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelIv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_right_view;
      LinearLayout llRightView = ViewBindings.findChildViewById(rootView, id);
      if (llRightView == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even when every child
      // was found.
      return new IncludeBrowserToolbarLayoutBinding((LinearLayout) rootView, cancelIv, ivBack,
          llRightView, moreIv, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
