/*
 * Binds the activity_use_guide_second layout, which contains an image, a title text, a refresh
 * container and two included sub-layouts (a list and a toolbar). inflate builds the tree and
 * passes its root to bind. bind resolves the five children by ID in a fixed order, wrapping each
 * included view in its own nested binding. The first child it cannot find ends the call with a
 * NullPointerException naming that resource. Each successful call returns a new holder with final
 * fields, and getRoot exposes the top LinearLayout.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityUseGuideSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * A nested binding built from the view with ID includedList.
   */
  @NonNull
  public final IncludeListLayoutBinding includedList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so the only way in is through bind, after every argument has passed its null check.
   */
  private ActivityUseGuideSecondBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull IncludeListLayoutBinding includedList,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull IncludeToolbarLayoutBinding toolbar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.image = image;
    this.includedList = includedList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseGuideSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseGuideSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent. Attaching is done manually below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_use_guide_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseGuideSecondBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Each step records its ID before the lookup. For example, if image is present and tv_name
      // is missing, the nested list and toolbar bindings are built first and then dropped when the
      // exception names tv_name.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.includedList;
      View includedList = ViewBindings.findChildViewById(rootView, id);
      if (includedList == null) {
        break missingId;
      }
      IncludeListLayoutBinding binding_includedList = IncludeListLayoutBinding.bind(includedList);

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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws a ClassCastException
      // here.
      return new ActivityUseGuideSecondBinding((LinearLayout) rootView, image,
          binding_includedList, smartRefreshLayout, binding_toolbar, tvName);
    }
    // The message names the full resource, e.g. "com.raldetro.web3:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
