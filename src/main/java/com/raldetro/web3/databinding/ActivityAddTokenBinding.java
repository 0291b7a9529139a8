/*
 * Maps the add-token layout, a RelativeLayout root, to typed fields. These cover a confirm button,
 * a chain icon and name, a contract-address input, a chain-selector row, a scan icon, a paste
 * label, three library text views and an included toolbar. Both inflate overloads create the view
 * tree and pass it to bind. bind checks eleven ids in a fixed sequence and builds the holder only
 * when every one resolves. The fields are final, so a holder stays tied to the tree it was bound
 * to.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityAddTokenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton bntConfirm;

  @NonNull
  public final ImageView chainIcon;

  @NonNull
  public final EditText etContractAddress;

  @NonNull
  public final RRelativeLayout rlSelectChain;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvChainName;

  /**
   * Declared as RTextView, so the layout must use that widget class for tv_decimals. A plain
   * TextView there makes the typed lookup in bind fail with a ClassCastException rather than the
   * missing-view error; tvShortTokenName and tvTokenFullName follow the same rule.
   */
  @NonNull
  public final RTextView tvDecimals;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final RTextView tvShortTokenName;

  @NonNull
  public final RTextView tvTokenFullName;

  /**
   * Only bind calls this, after null-checking each view, so all eleven public fields hold real
   * views.
   */
  private ActivityAddTokenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton bntConfirm, @NonNull ImageView chainIcon,
      @NonNull EditText etContractAddress, @NonNull RRelativeLayout rlSelectChain,
      @NonNull ImageView scanIv, @NonNull IncludeToolbarLayoutBinding toolbar,
      @NonNull TextView tvChainName, @NonNull RTextView tvDecimals, @NonNull TextView tvPaste,
      @NonNull RTextView tvShortTokenName, @NonNull RTextView tvTokenFullName) {
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.chainIcon = chainIcon;
    this.etContractAddress = etContractAddress;
    this.rlSelectChain = rlSelectChain;
    this.scanIv = scanIv;
    this.toolbar = toolbar;
    this.tvChainName = tvChainName;
    this.tvDecimals = tvDecimals;
    this.tvPaste = tvPaste;
    this.tvShortTokenName = tvShortTokenName;
    this.tvTokenFullName = tvTokenFullName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the RelativeLayout root has no parent layout params until the
   * caller attaches it.
   */
  @NonNull
  public static ActivityAddTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false and the view is added afterwards, because LayoutInflater returns the
   * parent when it attaches and bind needs the new root. Passing true with a null parent fails at
   * addView.
   */
  @NonNull
  public static ActivityAddTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids from bnt_confirm through tv_token_full_name and stops at the first absent one.
   * For example, if both tv_decimals and tv_paste are missing, only tv_decimals is named, because
   * it is checked earlier. rootView must be a RelativeLayout for the final cast.
   */
  @NonNull
  public static ActivityAddTokenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.bnt_confirm;
      AppCompatButton bntConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bntConfirm == null) {
        break missingId;
      }

      id = R.id.chainIcon;
      ImageView chainIcon = ViewBindings.findChildViewById(rootView, id);
      if (chainIcon == null) {
        break missingId;
      }

      id = R.id.et_contract_address;
      EditText etContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (etContractAddress == null) {
        break missingId;
      }

      id = R.id.rl_select_chain;
      RRelativeLayout rlSelectChain = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectChain == null) {
        break missingId;
      }

      id = R.id.scanIv;
      ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped in its own binding at once, before the remaining text views
      // are looked up.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tv_decimals;
      RTextView tvDecimals = ViewBindings.findChildViewById(rootView, id);
      if (tvDecimals == null) {
        break missingId;
      }

      id = R.id.tv_paste;
      TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tv_short_token_name;
      RTextView tvShortTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortTokenName == null) {
        break missingId;
      }

      id = R.id.tv_token_full_name;
      RTextView tvTokenFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenFullName == null) {
        break missingId;
      }

      return new ActivityAddTokenBinding((RelativeLayout) rootView, bntConfirm, chainIcon,
          etContractAddress, rlSelectChain, scanIv, binding_toolbar, tvChainName, tvDecimals,
          tvPaste, tvShortTokenName, tvTokenFullName);
    }
    // getResourceName turns the int id back into its package:id/entry name, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
