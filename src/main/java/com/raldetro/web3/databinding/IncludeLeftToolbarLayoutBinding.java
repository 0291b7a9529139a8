/*
 * Wraps the left-aligned toolbar layout: a FrameLayout root with chainLogo and ivBack ImageViews,
 * an llSelectChain RLinearLayout, an rlTitle RelativeLayout and two TextViews. inflate builds it
 * from R.layout.include_left_toolbar_layout and always ends in bind. bind resolves all six
 * children in order and constructs the binding only if none is missing.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.ruffian.library.widget.RLinearLayout;

public final class IncludeLeftToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView chainLogo;

  @NonNull
  public final ImageView ivBack;

  /**
   * bind's assignment casts the found view to RLinearLayout, so the view with ll_select_chain must
   * be that class or a subclass, or ClassCastException is thrown.
   */
  @NonNull
  public final RLinearLayout llSelectChain;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final TextView tvTitle;

  private IncludeLeftToolbarLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView chainLogo, @NonNull ImageView ivBack,
      @NonNull RLinearLayout llSelectChain, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvChainName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chainLogo = chainLogo;
    this.ivBack = ivBack;
    this.llSelectChain = llSelectChain;
    this.rlTitle = rlTitle;
    this.tvChainName = tvChainName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLeftToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLeftToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done after inflation so bind
    // receives the FrameLayout root and not the parent.
    View root = inflater.inflate(R.layout.include_left_toolbar_layout, parent, false);
    if (attachToParent) {
      // Callers must pass a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLeftToolbarLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Children are checked as chainLogo, iv_back, ll_select_chain, rl_title, tv_chain_name,
    // tv_title. A break leaves id at the first one that was null.
    missingId: {
      id = R.id.chainLogo;
      ImageView chainLogo = ViewBindings.findChildViewById(rootView, id);
      if (chainLogo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_select_chain;
      RLinearLayout llSelectChain = ViewBindings.findChildViewById(rootView, id);
      if (llSelectChain == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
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

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException after all
      // lookups succeed.
      return new IncludeLeftToolbarLayoutBinding((FrameLayout) rootView, chainLogo, ivBack,
          llSelectChain, rlTitle, tvChainName, tvTitle);
    }
    // Builds the message from the full resource name of the missing ID, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
