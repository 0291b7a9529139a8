/*
 * Binds fragment_list, a LinearLayout root containing the included list layout. bind resolves the
 * include by the includedList id and builds its nested binding. It exposes the root twice, through
 * getRoot and as llRoot.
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

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the included view; its views come from IncludeListLayoutBinding, not
   * from fields here.
   */
  @NonNull
  public final IncludeListLayoutBinding includedList;

  @NonNull
  public final LinearLayout llRoot;

  private FragmentListBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeListLayoutBinding includedList, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.includedList = includedList;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includedList;
      View includedList = ViewBindings.findChildViewById(rootView, id);
      if (includedList == null) {
        break missingId;
      }
      IncludeListLayoutBinding binding_includedList = IncludeListLayoutBinding.bind(includedList);

      // llRoot is the root itself, taken by cast because the child lookup never returns rootView.
      // A non-LinearLayout root throws ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new FragmentListBinding((LinearLayout) rootView, binding_includedList, llRoot);
    }
    // Only a missing includedList can lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
