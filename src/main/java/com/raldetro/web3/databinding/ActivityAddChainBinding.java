/*
 * Binds the add-chain layout, a LinearLayout root holding a delete icon, a search input and an
 * included list, to typed fields. inflate builds the tree and hands it to bind, which resolves the
 * three ids in order and creates the holder only when all of them are present.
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

public final class ActivityAddChainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final IncludeListLayoutBinding includedList;

  /**
   * Reached only from bind, after each view has been found, so no field is ever null.
   */
  private ActivityAddChainBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteIv,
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
  public static ActivityAddChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the view by hand, because an attaching inflate returns the parent
   * instead of the new layout. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ActivityAddChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks deleteIv, et_search and includedList in that order, and the first absent id is the one
   * reported. The cast at the end requires rootView to be a LinearLayout.
   */
  @NonNull
  public static ActivityAddChainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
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
      // The included list is wrapped in its own binding here, so includedList exposes the inner
      // views rather than the bare include root.
      IncludeListLayoutBinding binding_includedList = IncludeListLayoutBinding.bind(includedList);

      return new ActivityAddChainBinding((LinearLayout) rootView, deleteIv, etSearch,
          binding_includedList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
