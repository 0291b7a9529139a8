/*
 * Holds typed references to every required view of the gas pool recharge dialog layout, whose root
 * is a LinearLayout. Callers get an instance either from inflate, which builds the layout and then
 * hands its root to bind, or by calling bind directly on a root that is already inflated. bind
 * looks up all seventeen children by ID in a fixed order and constructs the object only once every
 * one is found. As a result, each public field is non-null and final for the life of the instance,
 * and callers can use them without checks.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.ruffian.library.widget.RRelativeLayout;

public final class DialogGasPoolRechargeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type from
   * View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bntConfirm;

  @NonNull
  public final ImageView chainLogo;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etReceiveAddress;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rlLogo;

  /**
   * Typed as the library's RRelativeLayout rather than RelativeLayout, so the view with ID
   * rl_select_chain must be that class. Otherwise the generic assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final RRelativeLayout rlSelectChain;

  @NonNull
  public final RelativeLayout rlTokenInfo;

  @NonNull
  public final ImageView tokenLogo;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAmountUnit;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvContractAddress;

  @NonNull
  public final TextView tvSelectToken;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTokenBalance;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * the layout; the constructor just stores them.
   */
  private DialogGasPoolRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bntConfirm, @NonNull ImageView chainLogo,
      @NonNull ImageView closeIv, @NonNull EditText etAmount, @NonNull EditText etReceiveAddress,
      @NonNull LinearLayout llContainer, @NonNull RelativeLayout rlLogo,
      @NonNull RRelativeLayout rlSelectChain, @NonNull RelativeLayout rlTokenInfo,
      @NonNull ImageView tokenLogo, @NonNull TextView tvAll, @NonNull TextView tvAmountUnit,
      @NonNull TextView tvBalance, @NonNull TextView tvContractAddress,
      @NonNull TextView tvSelectToken, @NonNull TextView tvSymbol,
      @NonNull TextView tvTokenBalance) {
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.chainLogo = chainLogo;
    this.closeIv = closeIv;
    this.etAmount = etAmount;
    this.etReceiveAddress = etReceiveAddress;
    this.llContainer = llContainer;
    this.rlLogo = rlLogo;
    this.rlSelectChain = rlSelectChain;
    this.rlTokenInfo = rlTokenInfo;
    this.tokenLogo = tokenLogo;
    this.tvAll = tvAll;
    this.tvAmountUnit = tvAmountUnit;
    this.tvBalance = tvBalance;
    this.tvContractAddress = tvContractAddress;
    this.tvSelectToken = tvSelectToken;
    this.tvSymbol = tvSymbol;
    this.tvTokenBalance = tvTokenBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGasPoolRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from a parent and is not attached
    // anywhere, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGasPoolRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so parent only
    // supplies layout params. Attaching is done separately with addView, which is called on parent
    // directly, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_gas_pool_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception comes after root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of dialog_gas_pool_recharge, because it is cast when
   * the instance is built; a root of another type fails with ClassCastException.
   */
  @NonNull
  public static DialogGasPoolRechargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID for the error below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first ID that is absent. If both bnt_confirm and
      // tv_symbol are missing, the error names bnt_confirm only.
      id = R.id.bnt_confirm;
      // findChildViewById searches the descendants of rootView and not rootView itself, so each ID
      // looked up here must sit on a view inside the root.
      AppCompatButton bntConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bntConfirm == null) {
        break missingId;
      }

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

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_receive_address;
      EditText etReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (etReceiveAddress == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rl_logo;
      RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      id = R.id.rl_select_chain;
      RRelativeLayout rlSelectChain = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectChain == null) {
        break missingId;
      }

      id = R.id.rl_token_info;
      RelativeLayout rlTokenInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlTokenInfo == null) {
        break missingId;
      }

      id = R.id.tokenLogo;
      ImageView tokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (tokenLogo == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_amount_unit;
      TextView tvAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountUnit == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_contract_address;
      TextView tvContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvContractAddress == null) {
        break missingId;
      }

      id = R.id.tv_select_token;
      TextView tvSelectToken = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectToken == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_token_balance;
      TextView tvTokenBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenBalance == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root cast is done here, after the
      // lookups, so a missing child is reported before a wrong root type.
      return new DialogGasPoolRechargeBinding((LinearLayout) rootView, bntConfirm, chainLogo,
          closeIv, etAmount, etReceiveAddress, llContainer, rlLogo, rlSelectChain, rlTokenInfo,
          tokenLogo, tvAll, tvAmountUnit, tvBalance, tvContractAddress, tvSelectToken, tvSymbol,
          tvTokenBalance);
    }
    // getResourceName turns the numeric ID back into its full name in package:type/entry form. For
    // example, an absent rl_logo gives a message ending in id/rl_logo.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException signals a layout that does not match the binding, not a null
    // argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
