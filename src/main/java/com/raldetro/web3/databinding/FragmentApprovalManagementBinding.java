/*
 * Binds fragment_approval_management: a FrameLayout root whose only bound child is an included
 * list layout, exposed as a nested IncludeListLayoutBinding. Both inflate overloads end in bind,
 * which throws a NullPointerException naming includeList if that child is absent.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class FragmentApprovalManagementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeListLayoutBinding includeList;

  private FragmentApprovalManagementBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeListLayoutBinding includeList) {
    this.rootView = rootView;
    this.includeList = includeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApprovalManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApprovalManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout parameters from parent while
    // leaving the add to the explicit check below. A null parent with attachToParent true fails at
    // that check.
    View root = inflater.inflate(R.layout.fragment_approval_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApprovalManagementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeList;
      View includeList = ViewBindings.findChildViewById(rootView, id);
      if (includeList == null) {
        break missingId;
      }
      // Binding the included layout's own children is handed to IncludeListLayoutBinding.bind,
      // which receives the include's root view.
      IncludeListLayoutBinding binding_includeList = IncludeListLayoutBinding.bind(includeList);

      return new FragmentApprovalManagementBinding((FrameLayout) rootView, binding_includeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
