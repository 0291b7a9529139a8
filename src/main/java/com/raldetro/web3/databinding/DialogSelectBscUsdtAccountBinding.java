/*
 * Inflates the dialog_select_bsc_usdt_account layout, whose root is an RLinearLayout, and binds
 * twelve child views to public fields. These are image views, two relative layouts, a
 * RecyclerView, an RTextView and several TextViews. inflate creates the root unattached,
 * optionally adds it to the parent, then calls bind. bind resolves the ids one by one in the order
 * listed in the block; the first one that cannot be found ends the search and becomes the id named
 * in the thrown NullPointerException. All fields are assigned once in the private constructor, so
 * a binding instance only exists with every view present.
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogSelectBscUsdtAccountBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot(), whose return type is narrowed to RLinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView chainLogo;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView downIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final RelativeLayout rlTokenInfo;

  @NonNull
  public final ImageView tokenLogo;

  /**
   * Typed as RTextView, so the view under tv_account_num must be that class; a plain TextView
   * there would not satisfy the field's type.
   */
  @NonNull
  public final RTextView tvAccountNum;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceUsd;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final TextView tvSymbol;

  private DialogSelectBscUsdtAccountBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView chainLogo, @NonNull ImageView closeIv, @NonNull ImageView downIv,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlLogo,
      @NonNull RelativeLayout rlTokenInfo, @NonNull ImageView tokenLogo,
      @NonNull RTextView tvAccountNum, @NonNull TextView tvBalance, @NonNull TextView tvBalanceUsd,
      @NonNull TextView tvChainName, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.chainLogo = chainLogo;
    this.closeIv = closeIv;
    this.downIv = downIv;
    this.recyclerView = recyclerView;
    this.rlLogo = rlLogo;
    this.rlTokenInfo = rlTokenInfo;
    this.tokenLogo = tokenLogo;
    this.tvAccountNum = tvAccountNum;
    this.tvBalance = tvBalance;
    this.tvBalanceUsd = tvBalanceUsd;
    this.tvChainName = tvChainName;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBscUsdtAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBscUsdtAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation. Passing false to the inflater keeps it
    // from adding the view itself while still using parent for layout params.
    View root = inflater.inflate(R.layout.dialog_select_bsc_usdt_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBscUsdtAccountBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: chainLogo, closeIv, downIv, recyclerView, rl_logo,
    // rl_token_info, tokenLogo, tv_account_num, tv_balance, tv_balance_usd, tv_chain_name,
    // tv_symbol. For example, if tokenLogo were absent, the six earlier lookups succeed, the break
    // leaves id as R.id.tokenLogo, and the message names that id.
    missingId: {
      id = R.id.chainLogo;
      ImageView chainLogo = ViewBindings.findChildViewById(rootView, id);
      if (chainLogo == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.downIv;
      ImageView downIv = ViewBindings.findChildViewById(rootView, id);
      if (downIv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_logo;
      RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      id = R.id.rl_token_info;
      RelativeLayout rlTokenInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlTokenInfo == null) {
        break missingId;
      }

      id = R.id.tokenLogo;
      ImageView tokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (tokenLogo == null) {
        break missingId;
      }

      id = R.id.tv_account_num;
      // findChildViewById is generic and its result is converted to the assigned type. A view of
      // an unrelated class under this id raises ClassCastException instead of the missing-view
      // error.
      RTextView tvAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNum == null) {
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

      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type is only detected after every child id has
      // been found.
      return new DialogSelectBscUsdtAccountBinding((RLinearLayout) rootView, chainLogo, closeIv,
          downIv, recyclerView, rlLogo, rlTokenInfo, tokenLogo, tvAccountNum, tvBalance,
          tvBalanceUsd, tvChainName, tvSymbol);
    }
    // Reached only through a break; id then names the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
