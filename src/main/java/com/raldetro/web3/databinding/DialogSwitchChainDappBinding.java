/*
 * Binds the dialog_switch_chain_dapp layout, exposing the confirm button, three images and three
 * text views, plus the root as mainTab. bind performs seven id lookups in a fixed order, stops at
 * the first absent view, and only when all succeed does it construct the binding. The inflate
 * overloads just create the views and delegate to bind; the binding holds view references and no
 * other state.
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

public final class DialogSwitchChainDappBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bntConfirm;

  @NonNull
  public final ImageView chainLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView logoIv;

  /**
   * Holds the root layout itself rather than a separate child, so changes made through it affect
   * the whole dialog.
   */
  @NonNull
  public final LinearLayout mainTab;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final TextView tvDappName;

  @NonNull
  public final TextView tvWallterAddress;

  private DialogSwitchChainDappBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bntConfirm, @NonNull ImageView chainLogo,
      @NonNull ImageView ivClose, @NonNull ImageView logoIv, @NonNull LinearLayout mainTab,
      @NonNull TextView tvChainName, @NonNull TextView tvDappName,
      @NonNull TextView tvWallterAddress) {
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.chainLogo = chainLogo;
    this.ivClose = ivClose;
    this.logoIv = logoIv;
    this.mainTab = mainTab;
    this.tvChainName = tvChainName;
    this.tvDappName = tvDappName;
    this.tvWallterAddress = tvWallterAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchChainDappBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means layout_ attributes on the dialog's root element have
    // nothing to resolve against and are dropped by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchChainDappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_switch_chain_dapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchChainDappBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and each overwrites id before searching, so a layout lacking
      // both iv_close and tv_dapp_name reports iv_close, the earlier of the two.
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      LinearLayout mainTab = (LinearLayout) rootView;

      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tv_dapp_name;
      TextView tvDappName = ViewBindings.findChildViewById(rootView, id);
      if (tvDappName == null) {
        break missingId;
      }

      id = R.id.tv_wallter_address;
      TextView tvWallterAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWallterAddress == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; both casts yield the same
      // object, so getRoot and mainTab are interchangeable.
      return new DialogSwitchChainDappBinding((LinearLayout) rootView, bntConfirm, chainLogo,
          ivClose, logoIv, mainTab, tvChainName, tvDappName, tvWallterAddress);
    }
    // Reached only through a break, with id holding the first child that was null; the exception
    // is a NullPointerException even though the cause is a layout without that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
