/*
 * Binds an account list row, a LinearLayout root, to typed fields. It holds an arrow icon, a plain
 * view under the id line, the account name and address, two balance labels, and a derivation-name
 * label of the RTextView type from an external widget library. The two inflate overloads differ
 * only in whether a parent is supplied. Both send the new view through bind, which resolves all
 * seven children by id. The binding simply holds references into that view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.ruffian.library.widget.RTextView;

public final class ItemAccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAccountAddress;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceUsd;

  /**
   * An RTextView rather than a plain TextView, so code can use that class's own API on it. The
   * view with this id in the layout must have that type, or bind fails with ClassCastException.
   */
  @NonNull
  public final RTextView tvDerivationName;

  /**
   * Private, so instances come only from bind, which has already found every argument in the view
   * tree.
   */
  private ItemAccountListBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIv,
      @NonNull View line, @NonNull TextView tvAccountAddress, @NonNull TextView tvAccountName,
      @NonNull TextView tvBalance, @NonNull TextView tvBalanceUsd,
      @NonNull RTextView tvDerivationName) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.line = line;
    this.tvAccountAddress = tvAccountAddress;
    this.tvAccountName = tvAccountName;
    this.tvBalance = tvBalance;
    this.tvBalanceUsd = tvBalanceUsd;
    this.tvDerivationName = tvDerivationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The returned root is detached and has no parent-derived layout params. The caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static ItemAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the row root, which bind
    // searches. Attaching is left to addView.
    View root = inflater.inflate(R.layout.item_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out to the shared throw. For example, in a row lacking
    // tv_balance_usd the first five lookups succeed, id is left at tv_balance_usd, and
    // tv_derivationName is never searched.
    missingId: {
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.tv_derivationName;
      RTextView tvDerivationName = ViewBindings.findChildViewById(rootView, id);
      if (tvDerivationName == null) {
        break missingId;
      }

      // Runs only after all seven lookups are non-null; the LinearLayout cast must match the
      // layout's root type.
      return new ItemAccountListBinding((LinearLayout) rootView, arrowIv, line, tvAccountAddress,
          tvAccountName, tvBalance, tvBalanceUsd, tvDerivationName);
    }
    // Resource names are resolved only on this failure path, so a successful bind does no string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
