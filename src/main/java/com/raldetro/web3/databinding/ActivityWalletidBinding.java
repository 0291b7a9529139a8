/*
 * Wraps activity_walletid in a binding over a LinearLayout root that exposes an RTextView, a
 * TextView, an ImageView and the included toolbar's binding. Either inflate overload leads to
 * bind, which checks the four ids in order. If one is absent, bind throws a NullPointerException
 * naming the first missing id. Otherwise it builds the binding through the private constructor, so
 * every field is non-null.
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

public final class ActivityWalletidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed RTextView, while ActivityWalletidUpdateBinding binds the same bnt_confirm id as
   * AppCompatButton; each type is tied to its own layout file.
   */
  @NonNull
  public final RTextView bntConfirm;

  /**
   * Nested binding built over the included toolbar view.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvWalletName;

  @NonNull
  public final ImageView walletLogo;

  private ActivityWalletidBinding(@NonNull LinearLayout rootView, @NonNull RTextView bntConfirm,
      @NonNull IncludeToolbarLayoutBinding toolbar, @NonNull TextView tvWalletName,
      @NonNull ImageView walletLogo) {
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.toolbar = toolbar;
    this.tvWalletName = tvWalletName;
    this.walletLogo = walletLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because LayoutInflater would otherwise return the parent, not the
    // layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_walletid, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletidBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.bnt_confirm;
      RTextView bntConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bntConfirm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View; only the nested binding below resolves its children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from this nested bind is raised before tv_wallet_name and walletLogo are
      // checked.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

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

      return new ActivityWalletidBinding((LinearLayout) rootView, bntConfirm, binding_toolbar,
          tvWalletName, walletLogo);
    }
    // For example, a layout without walletLogo passes the first three checks, leaves id at
    // R.id.walletLogo, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
