/*
 * Wraps the adapter_footer layout, whose single view serves as both the root and the tvFooter
 * field, so binding needs no child lookup.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldetro.web3.R;

public final class AdapterFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View tvFooter;

  private AdapterFooterBinding(@NonNull View rootView, @NonNull View tvFooter) {
    this.rootView = rootView;
    this.tvFooter = tvFooter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand after inflation, and only when attachToParent is true, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.adapter_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFooterBinding bind(@NonNull View rootView) {
    // Checks for null explicitly because no child lookup runs here that would otherwise fail on
    // it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The footer view is the root itself, so both fields refer to the same object.
    View tvFooter = rootView;

    return new AdapterFooterBinding(rootView, tvFooter);
  }
}
