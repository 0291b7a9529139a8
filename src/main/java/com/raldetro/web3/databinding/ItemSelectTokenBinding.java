/*
 * Binds the item_select_token layout, whose RelativeLayout root doubles as mainTab, to fields for
 * chain and token logos, an arrow image, a logo container, a RecyclerView, an RTextView and four
 * TextViews. The inflate overloads build the view tree and pass its root to bind. bind resolves
 * every child by id and produces an instance only once all ten lookups succeed. The RecyclerView
 * is only referenced here; nothing in this class sets its adapter or layout manager.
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
import com.ruffian.library.widget.RTextView;

public final class ItemSelectTokenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chainLogo;

  @NonNull
  public final ImageView downIv;

  /**
   * Refers to the root itself, not a separate child; see bind.
   */
  @NonNull
  public final RelativeLayout mainTab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final ImageView tokenLogo;

  /**
   * Typed as RTextView from an external widget library, so the view with this id in the layout
   * must be of that class for bind to succeed.
   */
  @NonNull
  public final RTextView tvAccountNum;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceUsd;

  @NonNull
  public final TextView tvContractAddress;

  @NonNull
  public final TextView tvSymbol;

  private ItemSelectTokenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chainLogo,
      @NonNull ImageView downIv, @NonNull RelativeLayout mainTab,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlLogo,
      @NonNull ImageView tokenLogo, @NonNull RTextView tvAccountNum, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceUsd, @NonNull TextView tvContractAddress,
      @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.chainLogo = chainLogo;
    this.downIv = downIv;
    this.mainTab = mainTab;
    this.recyclerView = recyclerView;
    this.rlLogo = rlLogo;
    this.tokenLogo = tokenLogo;
    this.tvAccountNum = tvAccountNum;
    this.tvBalance = tvBalance;
    this.tvBalanceUsd = tvBalanceUsd;
    this.tvContractAddress = tvContractAddress;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters during inflation; the view is attached by
    // the explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTokenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chainLogo;
      ImageView chainLogo = ViewBindings.findChildViewById(rootView, id);
      if (chainLogo == null) {
        break missingId;
      }

      id = R.id.downIv;
      ImageView downIv = ViewBindings.findChildViewById(rootView, id);
      if (downIv == null) {
        break missingId;
      }

      // mainTab is taken from the root, not searched for, so it sits between two lookups without
      // touching id; if the root is not a RelativeLayout the cast throws ClassCastException after
      // chainLogo and downIv have already been found.
      RelativeLayout mainTab = (RelativeLayout) rootView;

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

      id = R.id.tokenLogo;
      ImageView tokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (tokenLogo == null) {
        break missingId;
      }

      id = R.id.tv_account_num;
      // The assignment casts the found view to RTextView, so a plain TextView with this id throws
      // ClassCastException instead of the missing-view exception.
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

      id = R.id.tv_contract_address;
      TextView tvContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvContractAddress == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      return new ItemSelectTokenBinding((RelativeLayout) rootView, chainLogo, downIv, mainTab,
          recyclerView, rlLogo, tokenLogo, tvAccountNum, tvBalance, tvBalanceUsd,
          tvContractAddress, tvSymbol);
    }
    // Only a break reaches here, and id names the first lookup that came back null; for example,
    // if tv_balance is absent the message names tv_balance even when tv_symbol is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
