/*
 * Binds the token publishing sign dialog layout: a LinearLayout root with a confirm button, a
 * chain logo and four text views. inflate builds the layout and calls bind, which resolves each
 * child by ID in order and constructs the instance only when all are found. The root is exposed
 * both through getRoot and as mainTab.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class DialogPublishTokenSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bntConfirm;

  @NonNull
  public final ImageView chainLogo;

  /**
   * Same object as rootView. bind takes it from the root by cast, not by ID lookup, because the
   * lookup only searches below the root.
   */
  @NonNull
  public final LinearLayout mainTab;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final TextView tvGasFee;

  @NonNull
  public final TextView tvSignInfo;

  private DialogPublishTokenSignBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bntConfirm, @NonNull ImageView chainLogo,
      @NonNull LinearLayout mainTab, @NonNull TextView tvAddress, @NonNull TextView tvChainName,
      @NonNull TextView tvGasFee, @NonNull TextView tvSignInfo) {
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.chainLogo = chainLogo;
    this.mainTab = mainTab;
    this.tvAddress = tvAddress;
    this.tvChainName = tvChainName;
    this.tvGasFee = tvGasFee;
    this.tvSignInfo = tvSignInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishTokenSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishTokenSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. Attaching happens
    // through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_publish_token_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishTokenSignBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID for the error below.
    int id;
    missingId: {
      // Lookups stop at the first missing ID, so if bnt_confirm and tv_gas_fee are both absent,
      // only bnt_confirm is reported.
      id = R.id.bnt_confirm;
      AppCompatButton bntConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bntConfirm == null) {
        break missingId;
      }

      id = R.id.chainLogo;
      ImageView chainLogo = ViewBindings.findChildViewById(rootView, id);
      if (chainLogo == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, before the four text views are checked, but after the button and
      // logo are found.
      LinearLayout mainTab = (LinearLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tv_gas_fee;
      TextView tvGasFee = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFee == null) {
        break missingId;
      }

      id = R.id.tv_sign_info;
      TextView tvSignInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInfo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root field and
      // refers to the same object as mainTab.
      return new DialogPublishTokenSignBinding((LinearLayout) rootView, bntConfirm, chainLogo,
          mainTab, tvAddress, tvChainName, tvGasFee, tvSignInfo);
    }
    // For example, a missing gas fee view gives a message ending in id/tv_gas_fee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
