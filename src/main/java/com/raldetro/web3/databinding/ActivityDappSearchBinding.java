/*
 * Binds R.layout.activity_dapp_search, whose root LinearLayout holds a search toolbar include, two
 * separate list includes, several LinearLayout and RelativeLayout containers, an RLinearLayout and
 * two TextViews. inflate produces the tree, and bind resolves nine children under the root by id
 * in declaration order, turning the three include roots into their own bindings. The root is
 * exposed twice, through getRoot() and through llRoot. Construction succeeds only if every lookup
 * returns a view; otherwise bind throws with the name of the first missing id.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.ruffian.library.widget.RLinearLayout;

public final class ActivityDappSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * includeList and searchIncludeList share a type but wrap different views found under different
   * ids, so swapping them in the constructor call would mix up the two lists without any error.
   */
  @NonNull
  public final IncludeListLayoutBinding includeList;

  @NonNull
  public final LinearLayout llHistoryView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final RLinearLayout rlLinkUrl;

  @NonNull
  public final RelativeLayout rlSearchView;

  @NonNull
  public final IncludeListLayoutBinding searchIncludeList;

  @NonNull
  public final IncludeSearchToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvUrl;

  private ActivityDappSearchBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeListLayoutBinding includeList, @NonNull LinearLayout llHistoryView,
      @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlHistory,
      @NonNull RLinearLayout rlLinkUrl, @NonNull RelativeLayout rlSearchView,
      @NonNull IncludeListLayoutBinding searchIncludeList,
      @NonNull IncludeSearchToolbarLayoutBinding toolbar, @NonNull TextView tvClean,
      @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.includeList = includeList;
    this.llHistoryView = llHistoryView;
    this.llRoot = llRoot;
    this.rlHistory = rlHistory;
    this.rlLinkUrl = rlLinkUrl;
    this.rlSearchView = rlSearchView;
    this.searchIncludeList = searchIncludeList;
    this.toolbar = toolbar;
    this.tvClean = tvClean;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDappSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent to size the root against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDappSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dapp_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDappSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed,
    // and the lookups after that point never run.
    missingId: {
      id = R.id.includeList;
      View includeList = ViewBindings.findChildViewById(rootView, id);
      if (includeList == null) {
        break missingId;
      }
      IncludeListLayoutBinding binding_includeList = IncludeListLayoutBinding.bind(includeList);

      id = R.id.ll_history_view;
      LinearLayout llHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryView == null) {
        break missingId;
      }

      // No search is made for llRoot, because it is the root view itself, cast once and passed as
      // both rootView and llRoot so the two fields refer to the same object. A root that is not a
      // LinearLayout throws ClassCastException here, before the remaining lookups.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rl_history;
      RelativeLayout rlHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.rl_link_url;
      RLinearLayout rlLinkUrl = ViewBindings.findChildViewById(rootView, id);
      if (rlLinkUrl == null) {
        break missingId;
      }

      id = R.id.rl_search_view;
      RelativeLayout rlSearchView = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchView == null) {
        break missingId;
      }

      id = R.id.searchIncludeList;
      View searchIncludeList = ViewBindings.findChildViewById(rootView, id);
      if (searchIncludeList == null) {
        break missingId;
      }
      // The second include is bound separately, giving it its own set of child references apart
      // from those held through includeList.
      IncludeListLayoutBinding binding_searchIncludeList = IncludeListLayoutBinding.bind(searchIncludeList);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This toolbar is bound with IncludeSearchToolbarLayoutBinding, unlike the other activity
      // bindings here, which use IncludeToolbarLayoutBinding.
      IncludeSearchToolbarLayoutBinding binding_toolbar = IncludeSearchToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_clean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      return new ActivityDappSearchBinding(llRoot, binding_includeList, llHistoryView, llRoot,
          rlHistory, rlLinkUrl, rlSearchView, binding_searchIncludeList, binding_toolbar, tvClean,
          tvUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
