/*
 * Gives callers typed references to the eight required child views of the wallet-selection dialog,
 * whose root is a ConstraintLayout. Both inflate overloads build the dialog_select_wallet layout
 * and hand its root to bind. bind resolves each child by id and builds the holder only after all
 * eight lookups succeed. The holder keeps only final references, so one instance belongs to
 * exactly one view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;

public final class DialogSelectWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RLinearLayout llAddWallet;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RRelativeLayout llToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RRelativeLayout rlTotalBalance;

  @NonNull
  public final TextView tvManagement;

  @NonNull
  public final TextView tvTotalBalance;

  private DialogSelectWalletBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull RLinearLayout llAddWallet, @NonNull LinearLayout llBottom,
      @NonNull RRelativeLayout llToolbar, @NonNull RecyclerView recyclerView,
      @NonNull RRelativeLayout rlTotalBalance, @NonNull TextView tvManagement,
      @NonNull TextView tvTotalBalance) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.llAddWallet = llAddWallet;
    this.llBottom = llBottom;
    this.llToolbar = llToolbar;
    this.recyclerView = recyclerView;
    this.rlTotalBalance = rlTotalBalance;
    this.tvManagement = tvManagement;
    this.tvTotalBalance = tvTotalBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params from the
    // parent without adding the view. With attach set to true, the inflater would return the
    // parent instead of the dialog root, so attaching is done by hand next.
    View root = inflater.inflate(R.layout.dialog_select_wallet, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectWalletBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this labelled block while id still holds the id just
    // tried, so the code after the block can name that view. For example, if closeIv is found but
    // ll_add_wallet is not, id stays R.id.ll_add_wallet and the six later ids are never checked.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.ll_add_wallet;
      RLinearLayout llAddWallet = ViewBindings.findChildViewById(rootView, id);
      if (llAddWallet == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      RRelativeLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_total_balance;
      RRelativeLayout rlTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (rlTotalBalance == null) {
        break missingId;
      }

      id = R.id.tv_management;
      TextView tvManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvManagement == null) {
        break missingId;
      }

      id = R.id.tv_total_balance;
      TextView tvTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalance == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast throws ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new DialogSelectWalletBinding((ConstraintLayout) rootView, closeIv, llAddWallet,
          llBottom, llToolbar, recyclerView, rlTotalBalance, tvManagement, tvTotalBalance);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
