/*
 * Wraps the smimmer_item_discover_popular layout, whose root is a RelativeLayout, in a binding
 * that exposes only that root. inflate creates the tree and passes it to bind; bind checks the
 * root for null and casts it, because no children are bound by id.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldetro.web3.R;

public final class SmimmerItemDiscoverPopularBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SmimmerItemDiscoverPopularBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmimmerItemDiscoverPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmimmerItemDiscoverPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by inflate, because inflate would then return the parent; attaching, when asked
    // for, happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.smimmer_item_discover_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmimmerItemDiscoverPopularBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below, so it is rejected here with a message naming the
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RelativeLayout throws ClassCastException.
    return new SmimmerItemDiscoverPopularBinding((RelativeLayout) rootView);
  }
}
