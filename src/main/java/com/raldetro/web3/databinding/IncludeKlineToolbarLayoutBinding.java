/*
 * Binds a toolbar with a RelativeLayout root, four ImageViews and two TextViews, built from
 * R.layout.include_kline_toolbar_layout. bind fills each field by ID lookup, except rlHeader,
 * which is the root view itself. A binding is returned only when all six looked-up children exist.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class IncludeKlineToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the same object as rootView and getRoot, so layout or visibility changes made through
   * either affect the one view.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final ImageView symbolLogo;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final TextView tvTitle;

  private IncludeKlineToolbarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView collectIv, @NonNull ImageView ivBack, @NonNull RelativeLayout rlHeader,
      @NonNull ImageView shareIv, @NonNull ImageView symbolLogo, @NonNull TextView tvChainName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.collectIv = collectIv;
    this.ivBack = ivBack;
    this.rlHeader = rlHeader;
    this.shareIv = shareIv;
    this.symbolLogo = symbolLogo;
    this.tvChainName = tvChainName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeKlineToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeKlineToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the toolbar root. That matters here because the root
    // doubles as rlHeader.
    View root = inflater.inflate(R.layout.include_kline_toolbar_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeKlineToolbarLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookup order is collectIv, iv_back, shareIv, symbolLogo, tv_chain_name, tv_title; only the
    // first missing ID is reported.
    missingId: {
      id = R.id.collectIv;
      ImageView collectIv = ViewBindings.findChildViewById(rootView, id);
      if (collectIv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The header is taken by casting rootView, because findChildViewById searches only below the
      // root. This step can never break out, but a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout rlHeader = (RelativeLayout) rootView;

      id = R.id.shareIv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.symbolLogo;
      ImageView symbolLogo = ViewBindings.findChildViewById(rootView, id);
      if (symbolLogo == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rlHeader.
      return new IncludeKlineToolbarLayoutBinding((RelativeLayout) rootView, collectIv, ivBack,
          rlHeader, shareIv, symbolLogo, tvChainName, tvTitle);
    }
    // The exception names the ID left in id by the failed lookup, in "<package>:id/<name>" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
