/*
 * Wraps the activity_integral_detail layout, which holds a RecyclerView, a StickyHeaderLayout from
 * the grouped adapter library, the included toolbar and one total text view. The inflate overloads
 * build the tree and pass its root to bind. bind looks up rv_list, sticky_layout, toolbar and
 * tv_total_integral_amount in that order. It either returns a binding or throws for the first one
 * missing.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;

public final class ActivityIntegralDetailBinding implements ViewBinding {
  /**
   * The root view that getRoot returns; unlike ActivityImportSuccessBinding, no public field
   * repeats it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StickyHeaderLayout stickyLayout;

  /**
   * The binding built by IncludeToolbarLayoutBinding.bind from the found view, not the view
   * itself.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvTotalIntegralAmount;

  private ActivityIntegralDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull StickyHeaderLayout stickyLayout,
      @NonNull IncludeToolbarLayoutBinding toolbar, @NonNull TextView tvTotalIntegralAmount) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.stickyLayout = stickyLayout;
    this.toolbar = toolbar;
    this.tvTotalIntegralAmount = tvTotalIntegralAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_integral_detail, parent, false);
    // Passing true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sticky_layout;
      // If the view under sticky_layout is of another type, the assignment throws
      // ClassCastException instead of breaking out with the missing-view error.
      StickyHeaderLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_total_integral_amount;
      TextView tvTotalIntegralAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIntegralAmount == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root that is not a
      // LinearLayout shows up as ClassCastException at this point.
      return new ActivityIntegralDetailBinding((LinearLayout) rootView, rvList, stickyLayout,
          binding_toolbar, tvTotalIntegralAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
