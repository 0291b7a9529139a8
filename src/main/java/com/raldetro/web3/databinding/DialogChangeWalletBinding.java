/*
 * Binds the views of the dialog_change_wallet layout: two images, a chain-name label and the root,
 * which also serves as mainTab. Each inflate overload builds the tree and hands it to bind. bind
 * checks the children one at a time and either returns a complete instance or throws, naming the
 * first id it could not find.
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

/**
 * {@link ViewBinding} for {@code dialog_change_wallet.xml}.
 */
public final class DialogChangeWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chainLogo;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout mainTab;

  @NonNull
  public final TextView tvChainName;

  private DialogChangeWalletBinding(@NonNull LinearLayout rootView, @NonNull ImageView chainLogo,
      @NonNull ImageView closeIv, @NonNull LinearLayout mainTab, @NonNull TextView tvChainName) {
    this.rootView = rootView;
    this.chainLogo = chainLogo;
    this.closeIv = closeIv;
    this.mainTab = mainTab;
    this.tvChainName = tvChainName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without being attached, so bind always sees it on its own. It is added
    // to parent only on request, and that request needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      // mainTab is the root itself, so it needs no lookup and cannot be reported as missing. The
      // cast fails with ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout mainTab = (LinearLayout) rootView;

      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      return new DialogChangeWalletBinding((LinearLayout) rootView, chainLogo, closeIv, mainTab,
          tvChainName);
    }
    // The report follows lookup order. If chainLogo is found but closeIv is not, the message names
    // closeIv, and tv_chain_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
