/*
 * Binds the browser layout: a container view and an included toolbar, with the toolbar wrapped in
 * its own binding. Both inflate methods end in bind, which looks the two views up by id and throws
 * an exception naming the first one it cannot find.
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

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final IncludeBrowserToolbarLayoutBinding toolbar;

  private ActivityBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull IncludeBrowserToolbarLayoutBinding toolbar) {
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
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout itself; when requested, addView
    // attaches it afterwards to a parent that must be non-null.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is the root of an included layout; only its presence
      // is checked here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built from the included root. Anything thrown inside that bind
      // propagates unchanged, outside the missingId path.
      IncludeBrowserToolbarLayoutBinding binding_toolbar = IncludeBrowserToolbarLayoutBinding.bind(toolbar);

      return new ActivityBrowserBinding((LinearLayout) rootView, llContainer, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
