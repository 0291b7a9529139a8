/*
 * Binds the activity_note_chain layout, which holds only two nested bindings, one for a list and
 * one for a toolbar, under a LinearLayout root. inflate creates the tree, and bind finds both
 * views by id. bind returns the binding, or throws naming the first one it could not find.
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

public final class ActivityNoteChainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeListLayoutBinding includeList;

  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  private ActivityNoteChainBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeListLayoutBinding includeList, @NonNull IncludeToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.includeList = includeList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; a true attachToParent adds the root below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_note_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteChainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The list is checked first and then the toolbar, so when both are missing the message names
      // includeList.
      View includeList;
      id = R.id.includeList;
      includeList = ViewBindings.findChildViewById(rootView, id);
      if (includeList == null) {
        break missingId;
      }
      IncludeListLayoutBinding binding_includeList = IncludeListLayoutBinding.bind(includeList);

      View toolbar;
      id = R.id.toolbar;
      toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityNoteChainBinding((LinearLayout) rootView, binding_includeList,
          binding_toolbar);
    }
    // getResourceName turns the failed id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
