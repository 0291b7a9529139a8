/*
 * Binds the add-token-list layout, a LinearLayout root, to typed fields. These cover a delete
 * icon, a search input, a refresh container, a state layout and two included layouts: a list and a
 * toolbar bound by IncludeLeftToolbarLayoutBinding. inflate creates the tree, and bind resolves
 * the six ids in sequence, building the holder only when all of them are found. Inside bind, each
 * of the two includes is wrapped in its own nested binding.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAddTokenListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final EditText etSearch;

  /**
   * Nested binding for the includeList include, created inside bind from the included root view.
   */
  @NonNull
  public final IncludeListLayoutBinding includeList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Typed as IncludeLeftToolbarLayoutBinding rather than IncludeToolbarLayoutBinding, so the
   * include at R.id.toolbar in this layout is bound through that class.
   */
  @NonNull
  public final IncludeLeftToolbarLayoutBinding toolbar;

  private ActivityAddTokenListBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteIv,
      @NonNull EditText etSearch, @NonNull IncludeListLayoutBinding includeList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateLayout stateLayout,
      @NonNull IncludeLeftToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.etSearch = etSearch;
    this.includeList = includeList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTokenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the view itself, since an attaching inflate would return the
   * parent. A true attachToParent requires a non-null parent.
   */
  @NonNull
  public static ActivityAddTokenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_token_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up deleteIv, et_search, includeList, smartRefreshLayout, stateLayout and toolbar in that
   * order. The first absent id ends the search and is the only one reported. The cast at the end
   * needs a LinearLayout root.
   */
  @NonNull
  public static ActivityAddTokenListBinding bind(@NonNull View rootView) {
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

      id = R.id.includeList;
      View includeList = ViewBindings.findChildViewById(rootView, id);
      if (includeList == null) {
        break missingId;
      }
      IncludeListLayoutBinding binding_includeList = IncludeListLayoutBinding.bind(includeList);

      id = R.id.smartRefreshLayout;
      // Typed as the refresh library's SmartRefreshLayout, so a different widget class under this
      // id fails with a ClassCastException instead of the missing-view error; the StateLayout
      // lookup below works the same way.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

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

      return new ActivityAddTokenListBinding((LinearLayout) rootView, deleteIv, etSearch,
          binding_includeList, smartRefreshLayout, stateLayout, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
