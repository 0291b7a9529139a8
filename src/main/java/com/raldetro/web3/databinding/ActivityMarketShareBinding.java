/*
 * Binds the views of the activity_market_share layout on a RelativeLayout root. It covers a scroll
 * view, a bottom bar, a hidden section, and image views for a QR code, a share image and a symbol
 * logo. It also holds text views and a toolbar wrapped in its own binding. inflate builds the
 * tree, and bind resolves every required view by id in declaration order. bind returns the
 * binding, or throws naming the first id it could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ActivityMarketShareBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, so getRoot narrows its return type to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final RelativeLayout rlHidden;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final ImageView symbolLogo;

  /**
   * A nested binding rather than a raw view; the toolbar's children are read through its fields.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  /**
   * Every view argument except the root was found and null-checked in bind before this constructor
   * runs.
   */
  private ActivityMarketShareBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageView qrCode, @NonNull RelativeLayout rlHidden, @NonNull ImageView shareIv,
      @NonNull ImageView symbolLogo, @NonNull IncludeToolbarLayoutBinding toolbar,
      @NonNull TextView tvChainName, @NonNull TextView tvDownload, @NonNull TextView tvName,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.nestedScrollView = nestedScrollView;
    this.qrCode = qrCode;
    this.rlHidden = rlHidden;
    this.shareIv = shareIv;
    this.symbolLogo = symbolLogo;
    this.toolbar = toolbar;
    this.tvChainName = tvChainName;
    this.tvDownload = tvDownload;
    this.tvName = tvName;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params come from a parent, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens only through addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_market_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketShareBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // In this labelled block, any failed lookup breaks out to the code after it, skipping the
    // constructor and reaching the throw.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.rl_hidden;
      RelativeLayout rlHidden = ViewBindings.findChildViewById(rootView, id);
      if (rlHidden == null) {
        break missingId;
      }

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

      // The view found under the toolbar id is handed to IncludeToolbarLayoutBinding.bind instead
      // of being stored directly.
      View toolbar;
      id = R.id.toolbar;
      toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed in is not a RelativeLayout.
      return new ActivityMarketShareBinding((RelativeLayout) rootView, bottomView,
          nestedScrollView, qrCode, rlHidden, shareIv, symbolLogo, binding_toolbar, tvChainName,
          tvDownload, tvName, tvShare);
    }
    // If only tv_download is missing, every lookup before it succeeded, id holds R.id.tv_download,
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
