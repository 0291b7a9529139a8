/*
 * Wraps the smimmer_item_discover_recommed layout, whose root is a LinearLayout, in a binding that
 * exposes only that root. inflate creates the tree and hands it to bind; bind rejects a null root
 * and casts the rest, because no child views are bound by id.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldetro.web3.R;

public final class SmimmerItemDiscoverRecommedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SmimmerItemDiscoverRecommedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmimmerItemDiscoverRecommedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmimmerItemDiscoverRecommedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root; when attachToParent is
    // true, the parent must be non-null for the next step.
    View root = inflater.inflate(R.layout.smimmer_item_discover_recommed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmimmerItemDiscoverRecommedBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so null is caught explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new SmimmerItemDiscoverRecommedBinding((LinearLayout) rootView);
  }
}
