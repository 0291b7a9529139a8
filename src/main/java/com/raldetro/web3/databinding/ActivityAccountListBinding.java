/*
 * Holds typed references to the views of the activity_account_list layout, so callers can reach
 * them without repeated id lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind resolves each required child by id, wraps the two included sub-layouts in
 * their own binding objects, and hands everything to the private constructor. A missing id stops
 * binding with a NullPointerException naming that id, so a returned instance has every field
 * filled. The root must be a SmartRefreshLayout, and it is stored both as the private root and as
 * the public smartRefreshLayout field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAccountListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot, whose return type is
   * narrowed to SmartRefreshLayout so callers need no cast.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView accountRecyclerView;

  @NonNull
  public final ImageView chainIcon;

  @NonNull
  public final ConsecutiveScrollerLayout consecutiveScrollerLayout;

  /**
   * Wraps the view found under id includeRecentList; the views inside that include are reached
   * through this nested binding, not as fields of this class.
   */
  @NonNull
  public final IncludeListLayoutBinding includeRecentList;

  @NonNull
  public final ImageView recordIv;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlLogo;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child, so this is not
   * a separate view in the tree.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ImageView tokenLogo;

  /**
   * Nested binding for the included toolbar layout, built from the view with id toolbar.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvAddAccount;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTotalAsset;

  @NonNull
  public final TextView tvTotalAssetUsd;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * and the constructor just stores the references.
   */
  private ActivityAccountListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView accountRecyclerView, @NonNull ImageView chainIcon,
      @NonNull ConsecutiveScrollerLayout consecutiveScrollerLayout,
      @NonNull IncludeListLayoutBinding includeRecentList, @NonNull ImageView recordIv,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlLogo,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ImageView tokenLogo,
      @NonNull IncludeToolbarLayoutBinding toolbar, @NonNull TextView tvAddAccount,
      @NonNull TextView tvAuth, @NonNull TextView tvChange, @NonNull TextView tvExchange,
      @NonNull TextView tvPrice, @NonNull TextView tvReceive, @NonNull TextView tvSend,
      @NonNull TextView tvSymbol, @NonNull TextView tvTotalAsset, @NonNull TextView tvTotalAssetUsd) {
    this.rootView = rootView;
    this.accountRecyclerView = accountRecyclerView;
    this.chainIcon = chainIcon;
    this.consecutiveScrollerLayout = consecutiveScrollerLayout;
    this.includeRecentList = includeRecentList;
    this.recordIv = recordIv;
    this.rlHeader = rlHeader;
    this.rlLogo = rlLogo;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tokenLogo = tokenLogo;
    this.toolbar = toolbar;
    this.tvAddAccount = tvAddAccount;
    this.tvAuth = tvAuth;
    this.tvChange = tvChange;
    this.tvExchange = tvExchange;
    this.tvPrice = tvPrice;
    this.tvReceive = tvReceive;
    this.tvSend = tvSend;
    this.tvSymbol = tvSymbol;
    this.tvTotalAsset = tvTotalAsset;
    this.tvTotalAssetUsd = tvTotalAssetUsd;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached; the caller must
    // place getRoot() into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a given parent only supplies layout params.
    // Attaching explicitly below means bind always receives the layout's own root, not the parent
    // that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_account_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Setting id before each search is what lets the code after the block report the right view.
    // For example, if tv_price is absent, id holds R.id.tv_price when the break happens, and the
    // later ids from tv_receive onward are never tried.
    missingId: {
      id = R.id.accountRecyclerView;
      RecyclerView accountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accountRecyclerView == null) {
        break missingId;
      }

      id = R.id.chainIcon;
      ImageView chainIcon = ViewBindings.findChildViewById(rootView, id);
      if (chainIcon == null) {
        break missingId;
      }

      id = R.id.consecutiveScrollerLayout;
      ConsecutiveScrollerLayout consecutiveScrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (consecutiveScrollerLayout == null) {
        break missingId;
      }

      id = R.id.includeRecentList;
      View includeRecentList = ViewBindings.findChildViewById(rootView, id);
      if (includeRecentList == null) {
        break missingId;
      }
      // Only the include's root is checked here; resolving the views inside it is left to
      // IncludeListLayoutBinding.bind.
      IncludeListLayoutBinding binding_includeRecentList = IncludeListLayoutBinding.bind(includeRecentList);

      id = R.id.recordIv;
      ImageView recordIv = ViewBindings.findChildViewById(rootView, id);
      if (recordIv == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_logo;
      RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      // If the root is some other type this cast throws ClassCastException, but only after the
      // seven lookups before it have succeeded; an earlier missing view still gives the
      // NullPointerException instead.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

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
      // As with includeRecentList, the toolbar's inner views are resolved by its own binding
      // class.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_add_account;
      TextView tvAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAccount == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_total_asset;
      TextView tvTotalAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAsset == null) {
        break missingId;
      }

      id = R.id.tv_total_asset_usd;
      TextView tvTotalAssetUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAssetUsd == null) {
        break missingId;
      }

      // The root is cast again and also passed as smartRefreshLayout, so getRoot() and the
      // smartRefreshLayout field return the same object.
      return new ActivityAccountListBinding((SmartRefreshLayout) rootView, accountRecyclerView,
          chainIcon, consecutiveScrollerLayout, binding_includeRecentList, recordIv, rlHeader,
          rlLogo, smartRefreshLayout, tokenLogo, binding_toolbar, tvAddAccount, tvAuth, tvChange,
          tvExchange, tvPrice, tvReceive, tvSend, tvSymbol, tvTotalAsset, tvTotalAssetUsd);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message, such as one ending in id/tv_send.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means no partly filled binding is ever returned, so the public
    // fields can be used without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
