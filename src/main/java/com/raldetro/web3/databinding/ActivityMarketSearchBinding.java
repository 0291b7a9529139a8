/*
 * Binds the views of the activity_market_search layout: a flow layout, a clear icon, history and
 * container sections, and two nested bindings for a list and a search toolbar. inflate builds the
 * tree from the resource and passes it to bind. bind looks up each required view in a fixed order
 * and wraps the two nested views in their own bindings. It returns the complete binding, or throws
 * naming the first id it could not find.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.raldetro.web3.view.FastFlowLayout;

public final class ActivityMarketSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FastFlowLayout flowLayout;

  /**
   * A nested binding rather than a raw view; the views inside it are reached through its own
   * fields.
   */
  @NonNull
  public final IncludeListLayoutBinding includeList;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llHistory;

  /**
   * Same object as the root view; bind sets it from the root rather than looking it up by id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final IncludeSearchToolbarLayoutBinding toolbar;

  private ActivityMarketSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FastFlowLayout flowLayout, @NonNull IncludeListLayoutBinding includeList,
      @NonNull ImageView ivClean, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llHistory, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rlHistory, @NonNull IncludeSearchToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.includeList = includeList;
    this.ivClean = ivClean;
    this.llContainer = llContainer;
    this.llHistory = llHistory;
    this.llRoot = llRoot;
    this.rlHistory = rlHistory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still applies the parent's layout params, and addView below does
    // the attaching; a true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_market_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.flow_layout;
      FastFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      // Held as a plain View because only the view with this id is checked here; what lies inside
      // it is left to IncludeListLayoutBinding.bind.
      View includeList;
      id = R.id.includeList;
      includeList = ViewBindings.findChildViewById(rootView, id);
      if (includeList == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the lookups that follow.
      IncludeListLayoutBinding binding_includeList = IncludeListLayoutBinding.bind(includeList);

      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind receives any view type other than
      // LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rl_history;
      RelativeLayout rlHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlHistory == null) {
        break missingId;
      }

      View toolbar;
      id = R.id.toolbar;
      toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Follows the same pattern as includeList: the toolbar id locates a view, and the search
      // toolbar binding then wraps it.
      IncludeSearchToolbarLayoutBinding binding_toolbar = IncludeSearchToolbarLayoutBinding.bind(toolbar);

      return new ActivityMarketSearchBinding((LinearLayout) rootView, flowLayout,
          binding_includeList, ivClean, llContainer, llHistory, llRoot, rlHistory,
          binding_toolbar);
    }
    // id still holds the last lookup tried, which is the one that failed; if only rl_history is
    // missing, flow_layout through ll_history were found and the message names rl_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
