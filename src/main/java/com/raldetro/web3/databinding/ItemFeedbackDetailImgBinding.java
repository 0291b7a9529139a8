/*
 * Binds the item_feedback_detail_img layout, whose root is itself the only view, so imgView and
 * the root are the same ImageView object. Both inflate overloads end in bind, which checks for
 * null and casts the root.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldetro.web3.R;

public final class ItemFeedbackDetailImgBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgView;

  /**
   * When built through bind, both arguments are the same view.
   */
  private ItemFeedbackDetailImgBinding(@NonNull ImageView rootView, @NonNull ImageView imgView) {
    this.rootView = rootView;
    this.imgView = imgView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackDetailImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackDetailImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. If attaching is asked for, addView
    // does it, so parent must be non-null then.
    View root = inflater.inflate(R.layout.item_feedback_detail_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackDetailImgBinding bind(@NonNull View rootView) {
    // There are no child lookups and therefore no missing-id path, so a null root is reported here
    // by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ImageView throws ClassCastException here.
    ImageView imgView = (ImageView) rootView;

    return new ItemFeedbackDetailImgBinding((ImageView) rootView, imgView);
  }
}
