/*
 * Gives typed access to a three-step layout: a ConstraintLayout root, two plain View lines and a
 * pair of TextViews for each step (tvStepN and tvStepNText). inflate loads
 * R.layout.include_create_step_view and passes it to bind. bind verifies all eight children before
 * calling the private constructor, so every field of a returned binding is non-null.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class IncludeCreateStepViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts a view of any class with this ID, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep1Text;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep2Text;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep3Text;

  private IncludeCreateStepViewBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull TextView tvStep1, @NonNull TextView tvStep1Text,
      @NonNull TextView tvStep2, @NonNull TextView tvStep2Text, @NonNull TextView tvStep3,
      @NonNull TextView tvStep3Text) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.tvStep1 = tvStep1;
    this.tvStep1Text = tvStep1Text;
    this.tvStep2 = tvStep2;
    this.tvStep2Text = tvStep2Text;
    this.tvStep3 = tvStep3;
    this.tvStep3Text = tvStep3Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCreateStepViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCreateStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the step layout's root. With attachToRoot
    // true, inflate would return the parent, which bind would then try to treat as this layout.
    View root = inflater.inflate(R.layout.include_create_step_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCreateStepViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the failed one. For
    // example, if tv_step1 and tv_step1_text resolve but tv_step2 does not, the message names
    // tv_step2, and later IDs are never checked.
    missingId: {
      id = R.id.line1;
      // Only descendants below rootView are searched; a view carrying this ID on the root itself
      // would not be found.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      // Assigning to TextView casts the result, so a non-TextView carrying this ID throws
      // ClassCastException rather than the missing-view error.
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step1_text;
      TextView tvStep1Text = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Text == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step2_text;
      TextView tvStep2Text = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Text == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_step3_text;
      TextView tvStep3Text = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3Text == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new IncludeCreateStepViewBinding((ConstraintLayout) rootView, line1, line2, tvStep1,
          tvStep1Text, tvStep2, tvStep2Text, tvStep3, tvStep3Text);
    }
    // getResourceName turns the numeric id into "<package>:id/<name>" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
