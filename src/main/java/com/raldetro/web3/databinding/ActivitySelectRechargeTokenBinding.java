/*
 * Binds the activity_select_recharge_token layout. Its LinearLayout root contains a search row, an
 * included list, a SmartRefreshLayout, a StateLayout and an included toolbar. bind resolves the
 * six ids in order and turns the two included sections into their own binding objects as it goes.
 * It either returns an instance with all fields set or throws naming the first missing id. inflate
 * builds the tree first and then calls bind.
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

public final class ActivitySelectRechargeTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final IncludeListLayoutBinding includedList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Nested binding for the included left-toolbar layout; this type is distinct from the
   * IncludeToolbarLayoutBinding used by other screens in this package.
   */
  @NonNull
  public final IncludeLeftToolbarLayoutBinding toolbar;

  private ActivitySelectRechargeTokenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteIv, @NonNull EditText etSearch,
      @NonNull IncludeListLayoutBinding includedList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateLayout stateLayout,
      @NonNull IncludeLeftToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.etSearch = etSearch;
    this.includedList = includedList;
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
  public static ActivitySelectRechargeTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRechargeTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false inside the inflater call makes it return the inflated layout itself
    // rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_select_recharge_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectRechargeTokenBinding bind(@NonNull View rootView) {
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
      // This nested bind runs before smartRefreshLayout is looked up, so a failure inside the
      // included list surfaces ahead of any later missing id.
      IncludeListLayoutBinding binding_includedList = IncludeListLayoutBinding.bind(includedList);

      id = R.id.smartRefreshLayout;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // id but of another class fails here with ClassCastException.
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
      // Last nested binding; the instance is built only after it succeeds.
      IncludeLeftToolbarLayoutBinding binding_toolbar = IncludeLeftToolbarLayoutBinding.bind(toolbar);

      return new ActivitySelectRechargeTokenBinding((LinearLayout) rootView, deleteIv, etSearch,
          binding_includedList, smartRefreshLayout, stateLayout, binding_toolbar);
    }
    // Example: if smartRefreshLayout and toolbar are both absent, id still equals
    // smartRefreshLayout's id when the block exits, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
