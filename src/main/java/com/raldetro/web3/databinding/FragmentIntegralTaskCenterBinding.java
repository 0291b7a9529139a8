/*
 * Binds fragment_integral_task_center, whose top view is a StateLayout with one included list
 * layout beneath it. bind resolves only the include, wraps it in an IncludeListLayoutBinding and
 * reuses the root as stateLayout, so the only missing-id failure is the include.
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

public final class FragmentIntegralTaskCenterBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final IncludeListLayoutBinding includeList;

  /**
   * Same object as rootView and getRoot.
   */
  @NonNull
  public final StateLayout stateLayout;

  private FragmentIntegralTaskCenterBinding(@NonNull StateLayout rootView,
      @NonNull IncludeListLayoutBinding includeList, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.includeList = includeList;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntegralTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntegralTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_integral_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntegralTaskCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeList;
      View includeList = ViewBindings.findChildViewById(rootView, id);
      if (includeList == null) {
        break missingId;
      }
      IncludeListLayoutBinding binding_includeList = IncludeListLayoutBinding.bind(includeList);

      // Taken by cast, not lookup, because findChildViewById skips the root; a root that is not a
      // StateLayout throws ClassCastException here.
      StateLayout stateLayout = (StateLayout) rootView;

      return new FragmentIntegralTaskCenterBinding((StateLayout) rootView, binding_includeList,
          stateLayout);
    }
    // Reached only when includeList is absent, since that is the one id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
