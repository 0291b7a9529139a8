/*
 * Wraps the smimmer_transfer_detail layout, whose root is a LinearLayout, in a binding that
 * exposes only that root. No children are bound by id, so inflate builds the tree and bind rejects
 * null and casts the root.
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

public final class SmimmerTransferDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SmimmerTransferDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmimmerTransferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmimmerTransferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout's root; attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.smimmer_transfer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmimmerTransferDetailBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so a null root is rejected here rather than wrapped.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException.
    return new SmimmerTransferDetailBinding((LinearLayout) rootView);
  }
}
