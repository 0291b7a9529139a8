/*
 * Binds the feedback list layout, whose LinearLayout root has a toolbar, a SmartRefreshLayout and
 * an included list layout below it. inflate creates the view tree and hands the root to bind,
 * which resolves three ids in order and throws naming the first one missing. Two of the three
 * public fields are nested bindings of included layouts, built from the views found under their
 * include ids.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFeedbackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the layout included under the id includedRecordList, created by
   * IncludeListLayoutBinding.bind from the found view rather than the view itself.
   */
  @NonNull
  public final IncludeListLayoutBinding includedRecordList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  private ActivityFeedbackListBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeListLayoutBinding includedRecordList,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull IncludeToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.includedRecordList = includedRecordList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout parameters; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw with id naming that view, so the earliest missing id in
    // the order includedRecordList, smartRefreshLayout, toolbar is the one reported.
    missingId: {
      id = R.id.includedRecordList;
      View includedRecordList = ViewBindings.findChildViewById(rootView, id);
      if (includedRecordList == null) {
        break missingId;
      }
      IncludeListLayoutBinding binding_includedRecordList = IncludeListLayoutBinding.bind(includedRecordList);

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      // The cast requires the layout's root element to be a LinearLayout, otherwise a
      // ClassCastException is thrown after all three lookups succeed.
      return new ActivityFeedbackListBinding((LinearLayout) rootView, binding_includedRecordList,
          smartRefreshLayout, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
