/*
 * Binds fragment_hot_token_list, whose top view is a SmartRefreshLayout with an included list
 * layout and a StateLayout below it. bind finds the include's root view and wraps it in an
 * IncludeListLayoutBinding, so the list's own views are reached through includeList. It then finds
 * stateLayout. Either missing id ends in a NullPointerException naming it.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.drake.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHotTokenListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Nested binding built from the view that carries the includeList id.
   */
  @NonNull
  public final IncludeListLayoutBinding includeList;

  /**
   * Same object as rootView and getRoot; no lookup is done for it.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  private FragmentHotTokenListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull IncludeListLayoutBinding includeList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.includeList = includeList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotTokenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotTokenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_hot_token_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotTokenListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeList;
      View includeList = ViewBindings.findChildViewById(rootView, id);
      if (includeList == null) {
        break missingId;
      }
      // No exception from the nested bind is caught here, so it reaches the caller unchanged.
      IncludeListLayoutBinding binding_includeList = IncludeListLayoutBinding.bind(includeList);

      // findChildViewById never matches rootView itself, so the root's own view is taken by
      // casting. The cast cannot hit the null check; it only fails if the root has another type.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      return new FragmentHotTokenListBinding((SmartRefreshLayout) rootView, binding_includeList,
          smartRefreshLayout, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
