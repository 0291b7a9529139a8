/*
 * Holds typed references to the views of the activity_token_history layout, whose root is a
 * SmartRefreshLayout. Both inflate overloads pass the new tree to bind, which looks up each child
 * by id and throws an error naming the first missing id unless all are found. The included record
 * list and toolbar are wrapped in their own bindings. The root is exposed both by getRoot and by
 * the public smartRefreshLayout field, and both give the same object.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.drake.statelayout.StateLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTokenHistoryBinding implements ViewBinding {
  /**
   * The root is typed as SmartRefreshLayout, so bind can succeed only for a tree whose top view is
   * that class.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConsecutiveScrollerLayout consecutiveScrollerLayout;

  /**
   * Holds the binding made from the view under R.id.includedRecordList, not the view itself.
   */
  @NonNull
  public final IncludeListLayoutBinding includedRecordList;

  @NonNull
  public final ImageView recordIv;

  @NonNull
  public final RRelativeLayout rlExchange;

  /**
   * Unlike rlExchange, rlReceive and rlSend, this is typed as plain RelativeLayout, so bind
   * accepts any RelativeLayout under rlHeader.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RRelativeLayout rlReceive;

  @NonNull
  public final RRelativeLayout rlSend;

  /**
   * This is the root itself, which bind assigns without an id lookup, so it is always the same
   * object that getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ImageView tokenLogo;

  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final RTextView tvAccountName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceUsd;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTokenName;

  private ActivityTokenHistoryBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConsecutiveScrollerLayout consecutiveScrollerLayout,
      @NonNull IncludeListLayoutBinding includedRecordList, @NonNull ImageView recordIv,
      @NonNull RRelativeLayout rlExchange, @NonNull RelativeLayout rlHeader,
      @NonNull RRelativeLayout rlReceive, @NonNull RRelativeLayout rlSend,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateLayout stateLayout,
      @NonNull ImageView tokenLogo, @NonNull IncludeToolbarLayoutBinding toolbar,
      @NonNull RTextView tvAccountName, @NonNull TextView tvAddress, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceUsd, @NonNull TextView tvSymbol, @NonNull TextView tvTokenName) {
    this.rootView = rootView;
    this.consecutiveScrollerLayout = consecutiveScrollerLayout;
    this.includedRecordList = includedRecordList;
    this.recordIv = recordIv;
    this.rlExchange = rlExchange;
    this.rlHeader = rlHeader;
    this.rlReceive = rlReceive;
    this.rlSend = rlSend;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateLayout = stateLayout;
    this.tokenLogo = tokenLogo;
    this.toolbar = toolbar;
    this.tvAccountName = tvAccountName;
    this.tvAddress = tvAddress;
    this.tvBalance = tvBalance;
    this.tvBalanceUsd = tvBalanceUsd;
    this.tvSymbol = tvSymbol;
    this.tvTokenName = tvTokenName;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTokenHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and isn't attached; the caller
    // places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTokenHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The addView below attaches the root, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_token_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Follows a lookup-then-construct sequence: each null result breaks out of the labeled block,
   * and the value left in id is the one reported. For example, with rl_receive and tv_symbol both
   * absent, the error names rl_receive, because it is checked first.
   */
  @NonNull
  public static ActivityTokenHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.consecutiveScrollerLayout;
      ConsecutiveScrollerLayout consecutiveScrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (consecutiveScrollerLayout == null) {
        break missingId;
      }

      id = R.id.includedRecordList;
      // Only presence is checked, so plain View is enough; the view then goes to
      // IncludeListLayoutBinding.bind, and the field keeps that result.
      View includedRecordList = ViewBindings.findChildViewById(rootView, id);
      if (includedRecordList == null) {
        break missingId;
      }
      IncludeListLayoutBinding binding_includedRecordList = IncludeListLayoutBinding.bind(includedRecordList);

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

      // The root is cast between the rl_send and stateLayout checks. A root that isn't a
      // SmartRefreshLayout therefore raises ClassCastException only if every id before this point
      // was found, and before the later ids are checked.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tokenLogo;
      ImageView tokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (tokenLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before the tv_ lookups, so anything it raises comes ahead of those checks.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_account_name;
      RTextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_token_name;
      TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      // This second cast repeats the one above and can't fail once that one passed. The arguments
      // must follow the constructor's order, since several neighbours share a type and a swap
      // would still compile.
      return new ActivityTokenHistoryBinding((SmartRefreshLayout) rootView, consecutiveScrollerLayout,
          binding_includedRecordList, recordIv, rlExchange, rlHeader, rlReceive, rlSend,
          smartRefreshLayout, stateLayout, tokenLogo, binding_toolbar, tvAccountName, tvAddress,
          tvBalance, tvBalanceUsd, tvSymbol, tvTokenName);
    }
    // The name has the "package:type/entry" form. For example, a missing state view is reported as
    // "com.raldetro.web3:id/stateLayout".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case, and the references found before the failure are not
    // kept anywhere.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
