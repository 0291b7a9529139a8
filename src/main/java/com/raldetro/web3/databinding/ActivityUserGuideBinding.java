/*
 * Wraps the activity_user_guide layout in a binding that gives typed access to its EditText,
 * ImageView, refresh layout and two included sub-layouts. Callers either inflate the layout
 * through one of the inflate overloads or pass an already inflated root to bind. Both paths end in
 * bind, which looks up every required child by id and then either builds the binding or throws.
 * All fields are final and set once in the private constructor, so a returned binding always
 * matches the view tree it was built from.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityUserGuideBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and main refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final EditText etSearch;

  /**
   * Holds a binding over the included view rather than the view itself, so the included layout's
   * children are reached through this nested object.
   */
  @NonNull
  public final IncludeListLayoutBinding includedList;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  private ActivityUserGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteIv,
      @NonNull EditText etSearch, @NonNull IncludeListLayoutBinding includedList,
      @NonNull LinearLayout main, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull IncludeToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.etSearch = etSearch;
    this.includedList = includedList;
    this.main = main;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-supplied layout params during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false because LayoutInflater would otherwise return the parent, not the
    // layout root that bind needs; any attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_user_guide, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGuideBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.includedList;
      View includedList = ViewBindings.findChildViewById(rootView, id);
      if (includedList == null) {
        break missingId;
      }
      IncludeListLayoutBinding binding_includedList = IncludeListLayoutBinding.bind(includedList);

      // findChildViewById searches only below rootView, so the root LinearLayout is taken directly
      // instead of being looked up; a root of another class throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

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

      return new ActivityUserGuideBinding((LinearLayout) rootView, deleteIv, etSearch,
          binding_includedList, main, smartRefreshLayout, binding_toolbar);
    }
    // For example, if et_search is absent, id still holds R.id.et_search when the block is left,
    // and getResourceName gives that entry's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
