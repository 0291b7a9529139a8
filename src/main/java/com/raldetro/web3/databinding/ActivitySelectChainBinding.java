/*
 * Binds the activity_select_chain layout: a LinearLayout root holding the deleteIv ImageView, a
 * search EditText and an included list section. inflate creates the tree and hands it to bind.
 * bind finds each view by id and stops at the first absent one with an exception naming it. It
 * wraps the included section in its own IncludeListLayoutBinding before constructing the instance.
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

public final class ActivitySelectChainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final EditText etSearch;

  /**
   * Holds the nested binding built from the view with id includedList, not that view itself.
   */
  @NonNull
  public final IncludeListLayoutBinding includedList;

  private ActivitySelectChainBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteIv,
      @NonNull EditText etSearch, @NonNull IncludeListLayoutBinding includedList) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.etSearch = etSearch;
    this.includedList = includedList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attaching happens separately just below, and
    // only when requested.
    View root = inflater.inflate(R.layout.activity_select_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectChainBinding bind(@NonNull View rootView) {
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
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View includedList = ViewBindings.findChildViewById(rootView, id);
      if (includedList == null) {
        break missingId;
      }
      // An exception thrown by the nested bind escapes this method unchanged, since only null
      // lookups lead to the missingId block.
      IncludeListLayoutBinding binding_includedList = IncludeListLayoutBinding.bind(includedList);

      return new ActivitySelectChainBinding((LinearLayout) rootView, deleteIv, etSearch,
          binding_includedList);
    }
    // Example: a layout lacking et_search stops at that check with id still set to it, so the
    // message carries et_search's resource name rather than includedList's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
