/*
 * Binds the activity_add_account layout, rooted in a RelativeLayout, to fifteen typed members, two
 * of them nested bindings for included layouts. Either inflate overload creates the tree and hands
 * its root to bind. bind resolves ids in declaration order, delegates each include to its own
 * binding's bind, and calls the private constructor only after all lookups succeed. Any missing id
 * ends binding with a NullPointerException naming that id, so callers never see a binding with
 * null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ActivityAddAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView accountLogo;

  @NonNull
  public final ImageView bottomSyncIv;

  /**
   * Nested binding over the view with id includeList; this class checks only that the include's
   * root exists, and the inner views are resolved by IncludeListLayoutBinding.bind.
   */
  @NonNull
  public final IncludeListLayoutBinding includeList;

  @NonNull
  public final LinearLayout llNewAccountInfo;

  @NonNull
  public final LinearLayout llSyncAccount;

  @NonNull
  public final LinearLayout llSyncView;

  @NonNull
  public final RelativeLayout rlAccountList;

  /**
   * Built the same way as includeList, from the view with id toolbar, through
   * IncludeToolbarLayoutBinding.bind.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final ImageView topSyncIv;

  @NonNull
  public final TextView tvAccountAddress;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountUnusedTips;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceUsd;

  @NonNull
  public final TextView tvSyncFlag;

  /**
   * Receives already-checked, non-null references from bind; it performs no lookups of its own.
   */
  private ActivityAddAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView accountLogo, @NonNull ImageView bottomSyncIv,
      @NonNull IncludeListLayoutBinding includeList, @NonNull LinearLayout llNewAccountInfo,
      @NonNull LinearLayout llSyncAccount, @NonNull LinearLayout llSyncView,
      @NonNull RelativeLayout rlAccountList, @NonNull IncludeToolbarLayoutBinding toolbar,
      @NonNull ImageView topSyncIv, @NonNull TextView tvAccountAddress,
      @NonNull TextView tvAccountName, @NonNull TextView tvAccountUnusedTips,
      @NonNull TextView tvBalance, @NonNull TextView tvBalanceUsd, @NonNull TextView tvSyncFlag) {
    this.rootView = rootView;
    this.accountLogo = accountLogo;
    this.bottomSyncIv = bottomSyncIv;
    this.includeList = includeList;
    this.llNewAccountInfo = llNewAccountInfo;
    this.llSyncAccount = llSyncAccount;
    this.llSyncView = llSyncView;
    this.rlAccountList = rlAccountList;
    this.toolbar = toolbar;
    this.topSyncIv = topSyncIv;
    this.tvAccountAddress = tvAccountAddress;
    this.tvAccountName = tvAccountName;
    this.tvAccountUnusedTips = tvAccountUnusedTips;
    this.tvBalance = tvBalance;
    this.tvBalanceUsd = tvBalanceUsd;
    this.tvSyncFlag = tvSyncFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the inflater returns this layout's root and not the
    // parent; a given parent only shapes layout params.
    View root = inflater.inflate(R.layout.activity_add_account, parent, false);
    if (attachToParent) {
      // attachToParent true is only valid with a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAccountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each id is written before its search, so a break leaves it holding the failing one. For
    // example, if ll_sync_view is missing, the search stops there and rl_account_list, toolbar and
    // the later ids are never tried.
    missingId: {
      id = R.id.accountLogo;
      ImageView accountLogo = ViewBindings.findChildViewById(rootView, id);
      if (accountLogo == null) {
        break missingId;
      }

      id = R.id.bottomSyncIv;
      ImageView bottomSyncIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomSyncIv == null) {
        break missingId;
      }

      id = R.id.includeList;
      View includeList = ViewBindings.findChildViewById(rootView, id);
      if (includeList == null) {
        break missingId;
      }
      // Runs only when the include's root was found, so the nested bind is never given null.
      IncludeListLayoutBinding binding_includeList = IncludeListLayoutBinding.bind(includeList);

      id = R.id.ll_new_account_info;
      LinearLayout llNewAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (llNewAccountInfo == null) {
        break missingId;
      }

      id = R.id.ll_sync_account;
      LinearLayout llSyncAccount = ViewBindings.findChildViewById(rootView, id);
      if (llSyncAccount == null) {
        break missingId;
      }

      id = R.id.ll_sync_view;
      LinearLayout llSyncView = ViewBindings.findChildViewById(rootView, id);
      if (llSyncView == null) {
        break missingId;
      }

      id = R.id.rl_account_list;
      RelativeLayout rlAccountList = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same pattern for the toolbar include: the root view is checked first, then wrapped.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.topSyncIv;
      ImageView topSyncIv = ViewBindings.findChildViewById(rootView, id);
      if (topSyncIv == null) {
        break missingId;
      }

      id = R.id.tv_account_address;
      TextView tvAccountAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountAddress == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_account_unused_tips;
      TextView tvAccountUnusedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountUnusedTips == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_usd;
      TextView tvBalanceUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceUsd == null) {
        break missingId;
      }

      id = R.id.tv_sync_flag;
      TextView tvSyncFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncFlag == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after the last lookup, so a wrong root type
      // appears as ClassCastException and not as a missing-view error.
      return new ActivityAddAccountBinding((RelativeLayout) rootView, accountLogo, bottomSyncIv,
          binding_includeList, llNewAccountInfo, llSyncAccount, llSyncView, rlAccountList,
          binding_toolbar, topSyncIv, tvAccountAddress, tvAccountName, tvAccountUnusedTips,
          tvBalance, tvBalanceUsd, tvSyncFlag);
    }
    // Reached only after a break; getResourceName turns the stored id into its package:type/name
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
