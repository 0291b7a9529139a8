/*
 * Binds the item_feedback_grid_img layout, a FrameLayout with two ImageView children. Callers
 * inflate it or pass an inflated root to bind. bind looks up both children and either returns a
 * binding holding them or throws a NullPointerException naming the first missing id.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ItemFeedbackGridImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final ImageView imgView;

  private ItemFeedbackGridImgBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteIv,
      @NonNull ImageView imgView) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.imgView = imgView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackGridImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackGridImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item root that bind needs. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_feedback_grid_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackGridImgBinding bind(@NonNull View rootView) {
    // The id of the first missing child is reported after leaving the block.
    int id;
    // deleteIv is searched first, so if both children are missing the message names deleteIv. Each
    // id is stored before its lookup, so a break leaves the id of the view that was not found.
    missingId: {
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemFeedbackGridImgBinding((FrameLayout) rootView, deleteIv, imgView);
    }
    // getResourceName gives the id's entry name, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
