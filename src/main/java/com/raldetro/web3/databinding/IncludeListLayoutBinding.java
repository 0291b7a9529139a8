/*
 * Binds a list section made of a ConstraintLayout root, a RecyclerView and a tvNoData TextView,
 * built from R.layout.include_list_layout. listLayout is the root itself, taken by cast rather
 * than by lookup, so bind can fail only on the RecyclerView or the TextView.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class IncludeListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot, reached under a second name.
   */
  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvNoData;

  private IncludeListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listLayout, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.recyclerview = recyclerview;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets this layout's root. A true value would make inflate
    // return the parent, which the cast in bind would then receive.
    View root = inflater.inflate(R.layout.include_list_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // No ID lookup is done here because findChildViewById searches only below the root. This
      // step cannot break out, but throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout listLayout = (ConstraintLayout) rootView;

      // Checks recyclerview before tv_no_data; when both are missing only recyclerview is named.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new IncludeListLayoutBinding((ConstraintLayout) rootView, listLayout, recyclerview,
          tvNoData);
    }
    // The exception text ends with the resource name of the ID that failed, e.g.
    // "<package>:id/tv_no_data".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
