/*
 * Wraps the loading_auth_detail layout, whose root is a ShimmerFrameLayout from the Shimmer
 * library, in a binding that exposes only that root. No children are bound by id, so inflate
 * builds the tree and bind casts the root.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldetro.web3.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LoadingAuthDetailBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private LoadingAuthDetailBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingAuthDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAuthDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's root; attaching happens in the next
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_auth_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingAuthDetailBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check stops a null root from being wrapped.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ShimmerFrameLayout fails here with ClassCastException.
    return new LoadingAuthDetailBinding((ShimmerFrameLayout) rootView);
  }
}
