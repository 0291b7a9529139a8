/*
 * Binds the sign-authorization dialog, a LinearLayout root with a confirm button, a chainLogo
 * image and three texts: address, chain name and sign info. inflate builds dialog_sign_auth and
 * forwards the root to bind. bind resolves five children by id, reuses the root as mainTab, and
 * throws an exception naming the first child it could not find.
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

public final class DialogSignAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bntConfirm;

  @NonNull
  public final ImageView chainLogo;

  /**
   * Holds the root view itself, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout mainTab;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final TextView tvSignInfo;

  private DialogSignAuthBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton bntConfirm,
      @NonNull ImageView chainLogo, @NonNull LinearLayout mainTab, @NonNull TextView tvAddress,
      @NonNull TextView tvChainName, @NonNull TextView tvSignInfo) {
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.chainLogo = chainLogo;
    this.mainTab = mainTab;
    this.tvAddress = tvAddress;
    this.tvChainName = tvChainName;
    this.tvSignInfo = tvSignInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params. Attachment is done separately so that bind
    // always gets the dialog root.
    View root = inflater.inflate(R.layout.dialog_sign_auth, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignAuthBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id records which lookup is in progress, so after a break the message can name it. The order
    // bnt_confirm, chainLogo, tv_address, tv_chain_name, tv_sign_info decides which view is
    // reported first.
    missingId: {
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

      // No lookup and no change to id. A non-LinearLayout root fails here with ClassCastException,
      // after the button and logo have been found.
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

      id = R.id.tv_sign_info;
      TextView tvSignInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInfo == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; rootView and mainTab are passed as the same
      // object.
      return new DialogSignAuthBinding((LinearLayout) rootView, bntConfirm, chainLogo, mainTab,
          tvAddress, tvChainName, tvSignInfo);
    }
    // getResourceName yields the readable package:type/entry name for the exception text and
    // throws Resources.NotFoundException for an id these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
