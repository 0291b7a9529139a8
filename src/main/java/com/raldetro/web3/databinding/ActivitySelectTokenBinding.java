/*
 * Binds the activity_select_token layout: a LinearLayout root with the deleteIv ImageView, a
 * search EditText, an included list, a StateLayout and an included left toolbar. The lookup order
 * is the same as the recharge-token binding's, without the refresh layout. bind checks the five
 * ids in sequence, builds nested bindings for the two included sections, and throws on the first
 * id it cannot find.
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
import com.drake.statelayout.StateLayout;

public final class ActivitySelectTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final IncludeListLayoutBinding includedList;

  /**
   * Stored as found, with no nested binding around it.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final IncludeLeftToolbarLayoutBinding toolbar;

  /**
   * Reached only from bind, which passes the root cast to LinearLayout and the two nested bindings
   * already built.
   */
  private ActivitySelectTokenBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteIv,
      @NonNull EditText etSearch, @NonNull IncludeListLayoutBinding includedList,
      @NonNull StateLayout stateLayout, @NonNull IncludeLeftToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.etSearch = etSearch;
    this.includedList = includedList;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, the one combination in which a null parent is
    // accepted.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTokenBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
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
      // Built as soon as the includedList view is confirmed, so the nested binding exists before
      // stateLayout is checked.
      IncludeListLayoutBinding binding_includedList = IncludeListLayoutBinding.bind(includedList);

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeLeftToolbarLayoutBinding binding_toolbar = IncludeLeftToolbarLayoutBinding.bind(toolbar);

      // All five views were found by this point; the LinearLayout cast is the last step that can
      // still throw.
      return new ActivitySelectTokenBinding((LinearLayout) rootView, deleteIv, etSearch,
          binding_includedList, stateLayout, binding_toolbar);
    }
    // Example: with every other view present but toolbar absent, the final break fires and the
    // message names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
