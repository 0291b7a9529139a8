/*
 * Binds the feedback question type dialog layout: a close image, a toolbar, a RecyclerView, and
 * the root ConstraintLayout, which is exposed both through getRoot and as mainTab. Both inflate
 * overloads end in bind, which throws, naming the first required view it cannot find.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.ruffian.library.widget.RRelativeLayout;

public final class DialogFeedbackQuestionTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RRelativeLayout llToolbar;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout mainTab;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogFeedbackQuestionTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull RRelativeLayout llToolbar,
      @NonNull ConstraintLayout mainTab, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.llToolbar = llToolbar;
    this.mainTab = mainTab;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackQuestionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackQuestionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps root as the layout's top view. Parent still supplies layout params, and must be
    // non-null if attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_feedback_question_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackQuestionTypeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      RRelativeLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      // mainTab is the root itself, so it needs no search and cannot be missing. findChildViewById
      // searches only below the root and would not return it.
      ConstraintLayout mainTab = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as mainTab, so both fields point to one
      // ConstraintLayout.
      return new DialogFeedbackQuestionTypeBinding((ConstraintLayout) rootView, closeIv, llToolbar,
          mainTab, recyclerView);
    }
    // Only three ids can reach here: closeIv, ll_toolbar or recyclerView, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
