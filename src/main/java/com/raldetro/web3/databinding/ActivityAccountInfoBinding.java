/*
 * Binds the account-info activity layout, whose root is a SmartRefreshLayout, to typed fields so
 * callers reach its views without searching by id. inflate builds the tree from
 * R.layout.activity_account_info and passes its root to bind. bind looks up each required child by
 * id, wraps the two included layouts (the recent list and the toolbar) in their own bindings, and
 * feeds the results to the private constructor. If any required child is absent, no binding is
 * made; an exception naming the first missing id is thrown instead.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and filled once by the private constructor, so a binding always refers to
 * the views of the tree it was bound from.
 */
public final class ActivityAccountInfoBinding implements ViewBinding {
  /**
   * This is the same object as the smartRefreshLayout field, because bind passes the root in both
   * places; getRoot() and smartRefreshLayout return one instance.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConsecutiveScrollerLayout consecutiveScrollerLayout;

  /**
   * A nested binding for an included list layout, reached through this object rather than as a raw
   * View.
   */
  @NonNull
  public final IncludeListLayoutBinding includeRecentList;

  @NonNull
  public final RLinearLayout llTopView;

  @NonNull
  public final LinearLayout llTotalAsset;

  @NonNull
  public final ImageView recordIv;

  @NonNull
  public final RRelativeLayout rlExchange;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RRelativeLayout rlReceive;

  @NonNull
  public final RRelativeLayout rlSend;

  @NonNull
  public final ImageView showIv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView tokenRecyclerView;

  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final RTextView tvAddressDerivationName;

  @NonNull
  public final TextView tvTotalAsset;

  /**
   * Takes the views in field order and stores them unchecked; bind makes sure each one is non-null
   * before calling this.
   */
  private ActivityAccountInfoBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConsecutiveScrollerLayout consecutiveScrollerLayout,
      @NonNull IncludeListLayoutBinding includeRecentList, @NonNull RLinearLayout llTopView,
      @NonNull LinearLayout llTotalAsset, @NonNull ImageView recordIv,
      @NonNull RRelativeLayout rlExchange, @NonNull RelativeLayout rlHeader,
      @NonNull RRelativeLayout rlReceive, @NonNull RRelativeLayout rlSend,
      @NonNull ImageView showIv, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull RecyclerView tokenRecyclerView, @NonNull IncludeToolbarLayoutBinding toolbar,
      @NonNull TextView tvAccountName, @NonNull TextView tvAddress,
      @NonNull RTextView tvAddressDerivationName, @NonNull TextView tvTotalAsset) {
    this.rootView = rootView;
    this.consecutiveScrollerLayout = consecutiveScrollerLayout;
    this.includeRecentList = includeRecentList;
    this.llTopView = llTopView;
    this.llTotalAsset = llTotalAsset;
    this.recordIv = recordIv;
    this.rlExchange = rlExchange;
    this.rlHeader = rlHeader;
    this.rlReceive = rlReceive;
    this.rlSend = rlSend;
    this.showIv = showIv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tokenRecyclerView = tokenRecyclerView;
    this.toolbar = toolbar;
    this.tvAccountName = tvAccountName;
    this.tvAddress = tvAddress;
    this.tvAddressDerivationName = tvAddressDerivationName;
    this.tvTotalAsset = tvTotalAsset;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout parameters from one and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root, which
    // bind must be able to cast to SmartRefreshLayout; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_account_info, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, and that order picks the reported id. With showIv and
      // tv_address both absent, the check at showIv breaks first and tv_address is never searched.
      id = R.id.consecutiveScrollerLayout;
      ConsecutiveScrollerLayout consecutiveScrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (consecutiveScrollerLayout == null) {
        break missingId;
      }

      // The included list is found by its include id first, so an absent include is reported under
      // R.id.includeRecentList and not from inside the nested binding.
      id = R.id.includeRecentList;
      View includeRecentList = ViewBindings.findChildViewById(rootView, id);
      if (includeRecentList == null) {
        break missingId;
      }
      // The nested bind runs only after the include's root is known to be non-null.
      IncludeListLayoutBinding binding_includeRecentList = IncludeListLayoutBinding.bind(includeRecentList);

      id = R.id.ll_top_view;
      RLinearLayout llTopView = ViewBindings.findChildViewById(rootView, id);
      if (llTopView == null) {
        break missingId;
      }

      id = R.id.ll_total_asset;
      LinearLayout llTotalAsset = ViewBindings.findChildViewById(rootView, id);
      if (llTotalAsset == null) {
        break missingId;
      }

      id = R.id.recordIv;
      ImageView recordIv = ViewBindings.findChildViewById(rootView, id);
      if (recordIv == null) {
        break missingId;
      }

      id = R.id.rl_exchange;
      RRelativeLayout rlExchange = ViewBindings.findChildViewById(rootView, id);
      if (rlExchange == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_receive;
      RRelativeLayout rlReceive = ViewBindings.findChildViewById(rootView, id);
      if (rlReceive == null) {
        break missingId;
      }

      id = R.id.rl_send;
      RRelativeLayout rlSend = ViewBindings.findChildViewById(rootView, id);
      if (rlSend == null) {
        break missingId;
      }

      id = R.id.showIv;
      ImageView showIv = ViewBindings.findChildViewById(rootView, id);
      if (showIv == null) {
        break missingId;
      }

      // No lookup happens here. findChildViewById searches only the children of rootView, and the
      // refresh layout is the root itself, so it is taken by casting. A root of any other type
      // fails here with ClassCastException before the remaining lookups run.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tokenRecyclerView;
      RecyclerView tokenRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tokenRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Like the list include, the toolbar include becomes a nested binding only once its root has
      // been found.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_addressDerivationName;
      RTextView tvAddressDerivationName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDerivationName == null) {
        break missingId;
      }

      id = R.id.tv_total_asset;
      TextView tvTotalAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAsset == null) {
        break missingId;
      }

      // Reached only after all sixteen child lookups pass. This cast repeats the earlier one on
      // the same object, so it cannot fail here.
      return new ActivityAccountInfoBinding((SmartRefreshLayout) rootView,
          consecutiveScrollerLayout, binding_includeRecentList, llTopView, llTotalAsset, recordIv,
          rlExchange, rlHeader, rlReceive, rlSend, showIv, smartRefreshLayout, tokenRecyclerView,
          binding_toolbar, tvAccountName, tvAddress, tvAddressDerivationName, tvTotalAsset);
    }
    // Only a break arrives here, leaving id at the first view not found; its resource name
    // identifies that view by package, type and entry instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
