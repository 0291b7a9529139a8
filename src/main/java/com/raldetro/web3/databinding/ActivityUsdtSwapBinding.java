/*
 * Links the activity_usdt_swap layout to typed fields covering plain widgets, views from
 * third-party libraries, and two included sub-layouts (a list and a toolbar), each wrapped in its
 * own nested binding. inflate builds the view tree and passes its root to bind. bind looks up
 * eighteen required children, one at a time in a fixed order, and stops at the first absent one
 * with a NullPointerException naming its resource. Once every lookup succeeds, the private
 * constructor copies the results into final fields. getRoot exposes the top LinearLayout, and each
 * call yields a new holder with no shared state.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityUsdtSwapBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns LinearLayout rather than ViewBinding's
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final AppCompatButton bntSwap;

  @NonNull
  public final ConsecutiveScrollerLayout consecutiveScrollerLayout;

  @NonNull
  public final REditText etNickname;

  @NonNull
  public final REditText etUsdtBm;

  /**
   * A nested binding for the included list layout, created from the view with ID includeList.
   */
  @NonNull
  public final IncludeListLayoutBinding includeList;

  @NonNull
  public final RLinearLayout llTopView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlSelectAccount;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Like includeList, this holds a nested binding rather than the raw included view.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvAccountAddress;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvBalanceUsd;

  @NonNull
  public final TextView tvTicketValue;

  @NonNull
  public final TextView tvWalletName;

  /**
   * Private, so instances come only from bind after every reference has been checked for null. The
   * parameter order must match the argument order in bind.
   */
  private ActivityUsdtSwapBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIv,
      @NonNull AppCompatButton bntSwap,
      @NonNull ConsecutiveScrollerLayout consecutiveScrollerLayout, @NonNull REditText etNickname,
      @NonNull REditText etUsdtBm, @NonNull IncludeListLayoutBinding includeList,
      @NonNull RLinearLayout llTopView, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlSelectAccount, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull IncludeToolbarLayoutBinding toolbar, @NonNull TextView tvAccountAddress,
      @NonNull TextView tvAccountBalance, @NonNull TextView tvAccountName,
      @NonNull TextView tvBalanceUsd, @NonNull TextView tvTicketValue,
      @NonNull TextView tvWalletName) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.bntSwap = bntSwap;
    this.consecutiveScrollerLayout = consecutiveScrollerLayout;
    this.etNickname = etNickname;
    this.etUsdtBm = etUsdtBm;
    this.includeList = includeList;
    this.llTopView = llTopView;
    this.rlHeader = rlHeader;
    this.rlSelectAccount = rlSelectAccount;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    this.tvAccountAddress = tvAccountAddress;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAccountName = tvAccountName;
    this.tvBalanceUsd = tvBalanceUsd;
    this.tvTicketValue = tvTicketValue;
    this.tvWalletName = tvWalletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsdtSwapBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsdtSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root.
    // Attaching happens below by hand, so attachToParent true requires a non-null parent or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_usdt_swap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsdtSwapBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Checks run in this sequence, and each stores its ID in id first. For example, if both
      // rlHeader and tv_wallet_name are missing, the exception names rlHeader, and no lookup after
      // it runs.
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.bnt_swap;
      AppCompatButton bntSwap = ViewBindings.findChildViewById(rootView, id);
      if (bntSwap == null) {
        break missingId;
      }

      id = R.id.consecutiveScrollerLayout;
      ConsecutiveScrollerLayout consecutiveScrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (consecutiveScrollerLayout == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      REditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_usdt_bm;
      REditText etUsdtBm = ViewBindings.findChildViewById(rootView, id);
      if (etUsdtBm == null) {
        break missingId;
      }

      id = R.id.includeList;
      View includeList = ViewBindings.findChildViewById(rootView, id);
      if (includeList == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so if a later view such as tv_account_name is
      // missing, this nested binding has already been built but is discarded when the exception is
      // thrown.
      IncludeListLayoutBinding binding_includeList = IncludeListLayoutBinding.bind(includeList);

      id = R.id.ll_top_view;
      RLinearLayout llTopView = ViewBindings.findChildViewById(rootView, id);
      if (llTopView == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_select_account;
      RelativeLayout rlSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectAccount == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding likewise exists before the six text views are checked, and it is lost
      // if any of them is absent.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_account_address;
      TextView tvAccountAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountAddress == null) {
        break missingId;
      }

      id = R.id.tv_account_balance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_balance_usd;
      TextView tvBalanceUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceUsd == null) {
        break missingId;
      }

      id = R.id.tv_ticket_value;
      TextView tvTicketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketValue == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      // Several arguments share a type (two REditText, two RelativeLayout, five TextView), so
      // swapping two of them here would still compile but would wire the wrong views to the
      // fields. Keep this order in step with the constructor. The cast also requires a
      // LinearLayout root and otherwise throws a ClassCastException.
      return new ActivityUsdtSwapBinding((LinearLayout) rootView, arrowIv, bntSwap,
          consecutiveScrollerLayout, etNickname, etUsdtBm, binding_includeList, llTopView,
          rlHeader, rlSelectAccount, smartRefreshLayout, binding_toolbar, tvAccountAddress,
          tvAccountBalance, tvAccountName, tvBalanceUsd, tvTicketValue, tvWalletName);
    }
    // getResourceName yields "package:id/name", e.g. "com.raldetro.web3:id/tv_wallet_name". The
    // label and this variable share the name missingId legally, because Java keeps labels and
    // variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
