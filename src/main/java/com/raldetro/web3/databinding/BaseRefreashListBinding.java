/*
 * Wraps the base_refreash_list layout: a LinearLayout root that is also exposed as main, a
 * SmartRefreshLayout, and two included layouts whose own bindings are built from their root views.
 * inflate always inflates without attaching and adds the view to the parent only on request. bind
 * looks up the required children in a fixed order and fails on the first absent one with a
 * NullPointerException naming it.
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

public final class BaseRefreashListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeListLayoutBinding includedList;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  private BaseRefreashListBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeListLayoutBinding includedList, @NonNull LinearLayout main,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull IncludeToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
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
  public static BaseRefreashListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRefreashListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params without adding
    // the view yet.
    View root = inflater.inflate(R.layout.base_refreash_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRefreashListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.includedList;
      View includedList = ViewBindings.findChildViewById(rootView, id);
      if (includedList == null) {
        break missingId;
      }
      // The include's root view is passed to its own binding class, so includedList exposes that
      // layout's views rather than a raw View.
      IncludeListLayoutBinding binding_includedList = IncludeListLayoutBinding.bind(includedList);

      // main needs no lookup because it is the root itself. The root must be a LinearLayout or
      // this cast throws ClassCastException.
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

      // Only reached after all three lookups returned non-null, so every field handed to the
      // constructor is set.
      return new BaseRefreashListBinding((LinearLayout) rootView, binding_includedList, main,
          smartRefreshLayout, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "com.raldetro.web3:id/toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
