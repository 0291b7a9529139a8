/*
 * Binds an add-account row whose RelativeLayout root shows an account logo, name, address and two
 * balance labels. The root is also published as the mainTab field, so callers can reach it either
 * way. bind fills that field by casting rather than by a lookup. The inflate overloads create the
 * tree and hand it to bind, which either sets every field or throws.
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

public final class ItemAddAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView accountLogo;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout mainTab;

  @NonNull
  public final TextView tvAccountAddress;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceUsd;

  private ItemAddAccountBinding(@NonNull RelativeLayout rootView, @NonNull ImageView accountLogo,
      @NonNull RelativeLayout mainTab, @NonNull TextView tvAccountAddress,
      @NonNull TextView tvAccountName, @NonNull TextView tvBalance, @NonNull TextView tvBalanceUsd) {
    this.rootView = rootView;
    this.accountLogo = accountLogo;
    this.mainTab = mainTab;
    this.tvAccountAddress = tvAccountAddress;
    this.tvAccountName = tvAccountName;
    this.tvBalance = tvBalance;
    this.tvBalanceUsd = tvBalanceUsd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false always goes to the inflater so that it returns the row root; attachment, if requested,
    // follows through addView on a non-null parent.
    View root = inflater.inflate(R.layout.item_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is accountLogo, then the mainTab cast, then the four text views. A missing
    // accountLogo therefore throws the missing-view error before the root type is ever checked.
    missingId: {
      id = R.id.accountLogo;
      ImageView accountLogo = ViewBindings.findChildViewById(rootView, id);
      if (accountLogo == null) {
        break missingId;
      }

      // The cast sits between lookups and leaves id at R.id.accountLogo. That is harmless, because
      // a cast never breaks to the throw; a wrong root type throws ClassCastException instead.
      RelativeLayout mainTab = (RelativeLayout) rootView;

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

      // The root is cast a second time for the private field, so mainTab and getRoot() are the
      // same RelativeLayout.
      return new ItemAddAccountBinding((RelativeLayout) rootView, accountLogo, mainTab,
          tvAccountAddress, tvAccountName, tvBalance, tvBalanceUsd);
    }
    // For example, if only tv_balance is absent, the first four steps pass, id stays at
    // tv_balance, and the message ends in id/tv_balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
