/*
 * Binds the add-wallet layout, a LinearLayout root with three RLinearLayout rows
 * (ll_create_wallet, ll_import_wallet, ll_observe_wallet) and an included toolbar. inflate builds
 * the tree, and bind looks up the four ids in order, constructing the holder only when all of them
 * exist.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.ruffian.library.widget.RLinearLayout;

public final class ActivityAddWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RLinearLayout llCreateWallet;

  @NonNull
  public final RLinearLayout llImportWallet;

  @NonNull
  public final RLinearLayout llObserveWallet;

  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  /**
   * Private and called only from bind, with views already checked, so every field is non-null.
   */
  private ActivityAddWalletBinding(@NonNull LinearLayout rootView,
      @NonNull RLinearLayout llCreateWallet, @NonNull RLinearLayout llImportWallet,
      @NonNull RLinearLayout llObserveWallet, @NonNull IncludeToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.llCreateWallet = llCreateWallet;
    this.llImportWallet = llImportWallet;
    this.llObserveWallet = llObserveWallet;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Keeps the inflater from attaching and adds the view by hand, because an attaching inflate
   * returns the parent while bind needs the new root. attachToParent true with a null parent
   * throws at addView.
   */
  @NonNull
  public static ActivityAddWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ll_create_wallet, ll_import_wallet, ll_observe_wallet, then toolbar. If
   * ll_import_wallet is absent, the lookups stop there and only its name goes into the exception.
   * rootView must be a LinearLayout for the final cast.
   */
  @NonNull
  public static ActivityAddWalletBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.ll_create_wallet;
      RLinearLayout llCreateWallet = ViewBindings.findChildViewById(rootView, id);
      if (llCreateWallet == null) {
        break missingId;
      }

      id = R.id.ll_import_wallet;
      RLinearLayout llImportWallet = ViewBindings.findChildViewById(rootView, id);
      if (llImportWallet == null) {
        break missingId;
      }

      id = R.id.ll_observe_wallet;
      RLinearLayout llObserveWallet = ViewBindings.findChildViewById(rootView, id);
      if (llObserveWallet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is wrapped in its own binding, so callers reach its inner views
      // through the toolbar field.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      return new ActivityAddWalletBinding((LinearLayout) rootView, llCreateWallet, llImportWallet,
          llObserveWallet, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
