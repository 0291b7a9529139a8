/*
 * Binds the fragment_home layout to typed view references. inflate builds the view tree and hands
 * it to bind. bind looks up twenty required descendants by id and passes them to the private
 * constructor. Every field is final and set once, so a FragmentHomeBinding exists only when every
 * lookup succeeded. Otherwise bind throws a NullPointerException naming the first id it could not
 * find. Callers keep the object and reach views through its fields instead of repeating
 * findViewById, and getRoot supplies the top LinearLayout to hand to whatever hosts the layout.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top view of the tree, exposed only through getRoot. bind casts it to LinearLayout, so a layout
   * whose top view is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is a descendant found by its id in bind. None can be null once the
   * constructor runs, because bind leaves before construction on the first missing one.
   */
  @NonNull
  public final ConsecutiveScrollerLayout consecutiveScrollerLayout;

  @NonNull
  public final RLinearLayout llAddToken;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RLinearLayout llSelectWallet;

  @NonNull
  public final LinearLayout llTotalAsset;

  @NonNull
  public final ImageView noticeIv;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final ImageView showIv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RTextView tvAllToken;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvChangePer;

  @NonNull
  public final TextView tvChangeValue;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTotalBalance;

  @NonNull
  public final TextView tvWalletName;

  @NonNull
  public final ImageView walletLogo;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor just stores them.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ConsecutiveScrollerLayout consecutiveScrollerLayout,
      @NonNull RLinearLayout llAddToken, @NonNull LinearLayout llHeader,
      @NonNull RLinearLayout llSelectWallet, @NonNull LinearLayout llTotalAsset,
      @NonNull ImageView noticeIv, @NonNull RecyclerView recyclerview, @NonNull ImageView scanIv,
      @NonNull ImageView showIv, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull RTextView tvAllToken, @NonNull TextView tvAuth, @NonNull TextView tvChangePer,
      @NonNull TextView tvChangeValue, @NonNull TextView tvExchange, @NonNull TextView tvReceive,
      @NonNull TextView tvSend, @NonNull TextView tvTotalBalance, @NonNull TextView tvWalletName,
      @NonNull ImageView walletLogo) {
    this.rootView = rootView;
    this.consecutiveScrollerLayout = consecutiveScrollerLayout;
    this.llAddToken = llAddToken;
    this.llHeader = llHeader;
    this.llSelectWallet = llSelectWallet;
    this.llTotalAsset = llTotalAsset;
    this.noticeIv = noticeIv;
    this.recyclerview = recyclerview;
    this.scanIv = scanIv;
    this.showIv = showIv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAllToken = tvAllToken;
    this.tvAuth = tvAuth;
    this.tvChangePer = tvChangePer;
    this.tvChangeValue = tvChangeValue;
    this.tvExchange = tvExchange;
    this.tvReceive = tvReceive;
    this.tvSend = tvSend;
    this.tvTotalBalance = tvTotalBalance;
    this.tvWalletName = tvWalletName;
    this.walletLogo = walletLogo;
  }

  /**
   * Returns the same LinearLayout that bind received, with no new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller places it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_home and then binds it. The inflater is always told not to attach, so parent
   * only resolves the root's layout params, and the explicit addView attaches when asked. Passing
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing id still throws even though the root is
    // already in parent.
    return bind(root);
  }

  /**
   * Resolves every required view below rootView. The labelled block lets a failed lookup jump to
   * the error path with id still holding the failing id. Reaching the return means all twenty
   * lookups were found.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives a break; each step assigns id before
    // the lookup that uses it.
    int id;
    missingId: {
      id = R.id.consecutiveScrollerLayout;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when no view has that id. A view found with this id but of
      // another type throws ClassCastException at this assignment instead of taking the missing-id
      // path.
      ConsecutiveScrollerLayout consecutiveScrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (consecutiveScrollerLayout == null) {
        break missingId;
      }

      id = R.id.ll_add_token;
      RLinearLayout llAddToken = ViewBindings.findChildViewById(rootView, id);
      if (llAddToken == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_select_wallet;
      RLinearLayout llSelectWallet = ViewBindings.findChildViewById(rootView, id);
      if (llSelectWallet == null) {
        break missingId;
      }

      id = R.id.ll_total_asset;
      LinearLayout llTotalAsset = ViewBindings.findChildViewById(rootView, id);
      if (llTotalAsset == null) {
        break missingId;
      }

      id = R.id.noticeIv;
      ImageView noticeIv = ViewBindings.findChildViewById(rootView, id);
      if (noticeIv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.scanIv;
      ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.showIv;
      ImageView showIv = ViewBindings.findChildViewById(rootView, id);
      if (showIv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_token;
      RTextView tvAllToken = ViewBindings.findChildViewById(rootView, id);
      if (tvAllToken == null) {
        break missingId;
      }

      // Checks run in the listed order, so if both tv_auth and walletLogo were absent the message
      // would name only tv_auth, and walletLogo would never be looked up.
      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_change_per;
      TextView tvChangePer = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePer == null) {
        break missingId;
      }

      id = R.id.tv_change_value;
      TextView tvChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeValue == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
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

      id = R.id.tv_total_balance;
      TextView tvTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalance == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      id = R.id.walletLogo;
      ImageView walletLogo = ViewBindings.findChildViewById(rootView, id);
      if (walletLogo == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout throws ClassCastException if the layout's top view is
      // some other type.
      return new FragmentHomeBinding((LinearLayout) rootView, consecutiveScrollerLayout,
          llAddToken, llHeader, llSelectWallet, llTotalAsset, noticeIv, recyclerview, scanIv,
          showIv, smartRefreshLayout, tvAllToken, tvAuth, tvChangePer, tvChangeValue, tvExchange,
          tvReceive, tvSend, tvTotalBalance, tvWalletName, walletLogo);
    }
    // getResourceName turns the numeric id into its package:id/name form, so a missing tv_send
    // gives a message ending in id/tv_send.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise of bind: a caller either gets a complete binding or
    // an exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
