/*
 * Binds the item_feedback_question_type layout, a LinearLayout with an ImageView and a TextView
 * child; the root itself is also exposed as itemView. bind casts the root, looks up the two
 * children, and either returns a binding or throws naming the first missing id. Both inflate
 * overloads delegate to bind.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ItemFeedbackQuestionTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView tvType;

  /**
   * When built through bind, rootView and itemView are the same object.
   */
  private ItemFeedbackQuestionTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemView, @NonNull ImageView selectIv, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.selectIv = selectIv;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackQuestionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackQuestionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item root for bind. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_feedback_question_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackQuestionTypeBinding bind(@NonNull View rootView) {
    // The id of the first missing child is reported after leaving the block.
    int id;
    missingId: {
      // itemView is the root itself, taken by a cast rather than a lookup, because
      // findChildViewById searches only below rootView. It cannot be missing, and a root that is
      // not a LinearLayout throws ClassCastException here before any lookup.
      LinearLayout itemView = (LinearLayout) rootView;

      // selectIv is checked before tv_type, so if both are absent the message names selectIv.
      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemFeedbackQuestionTypeBinding((LinearLayout) rootView, itemView, selectIv,
          tvType);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
