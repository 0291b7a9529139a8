/*
 * Wraps activity_web in a binding over a LinearLayout root that exposes one LinearLayout container
 * and the binding of an included browser toolbar. Both inflate overloads end in bind. bind finds
 * ll_container, then toolbar, and wraps the toolbar in IncludeBrowserToolbarLayoutBinding. If
 * either id is missing, it throws an exception naming the first one absent.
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

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Typed IncludeBrowserToolbarLayoutBinding, not the IncludeToolbarLayoutBinding used by the
   * other screens here, so the layout included under R.id.toolbar must fit that binding.
   */
  @NonNull
  public final IncludeBrowserToolbarLayoutBinding toolbar;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer,
      @NonNull IncludeBrowserToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not the parent, is passed to bind.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeBrowserToolbarLayoutBinding binding_toolbar = IncludeBrowserToolbarLayoutBinding.bind(toolbar);

      // Both lookups have succeeded; casting rootView throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new ActivityWebBinding((LinearLayout) rootView, llContainer, binding_toolbar);
    }
    // With only toolbar absent, id holds R.id.toolbar and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
