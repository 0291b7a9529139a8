/*
 * Holds direct references to every view in the exchange confirmation dialog layout, so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or hands an already inflated root to bind. bind looks
 * up each of the twenty-nine child views by id in a fixed order, and either builds the binding
 * with all of them or throws on the first one absent. The instance keeps no other state, and its
 * fields are final and set once by the private constructor.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.raldetro.web3.view.CircleImageView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogExchangeConfirmBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is never looked up by id but taken from bind's argument, and
   * is only reachable through getRoot.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final AppCompatButton bntConfirm;

  @NonNull
  public final CircleImageView ciChain;

  @NonNull
  public final CircleImageView fromChainLogo;

  @NonNull
  public final CircleImageView fromTokenLogo;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivTransition;

  @NonNull
  public final LinearLayout llAuthAddress;

  @NonNull
  public final LinearLayout llAuthFee;

  @NonNull
  public final LinearLayout llInfo1;

  @NonNull
  public final LinearLayout llServiceFee;

  @NonNull
  public final LinearLayout llSpot;

  @NonNull
  public final LinearLayout rlAuthorization;

  @NonNull
  public final RConstraintLayout rlConversion;

  @NonNull
  public final RLinearLayout rlInfo;

  @NonNull
  public final RTextView rtAllowanceHint;

  @NonNull
  public final CircleImageView toChainLogo;

  @NonNull
  public final CircleImageView toTokenLogo;

  @NonNull
  public final TextView tvAuthorizationGas;

  @NonNull
  public final TextView tvFromAddress;

  @NonNull
  public final TextView tvFromTokenAmount;

  @NonNull
  public final TextView tvGasFee;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvInfo3;

  @NonNull
  public final TextView tvSpot;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToAddress;

  @NonNull
  public final TextView tvToTokenAmount;

  /**
   * Private, so every instance passes through bind, which has already checked that each argument
   * was found and is non-null. The argument order must match the call in bind exactly, because
   * many parameters share a type and a swap would still compile.
   */
  private DialogExchangeConfirmBinding(@NonNull RConstraintLayout rootView,
      @NonNull AppCompatButton bntConfirm, @NonNull CircleImageView ciChain,
      @NonNull CircleImageView fromChainLogo, @NonNull CircleImageView fromTokenLogo,
      @NonNull ImageButton ibClose, @NonNull ImageView ivTransition,
      @NonNull LinearLayout llAuthAddress, @NonNull LinearLayout llAuthFee,
      @NonNull LinearLayout llInfo1, @NonNull LinearLayout llServiceFee,
      @NonNull LinearLayout llSpot, @NonNull LinearLayout rlAuthorization,
      @NonNull RConstraintLayout rlConversion, @NonNull RLinearLayout rlInfo,
      @NonNull RTextView rtAllowanceHint, @NonNull CircleImageView toChainLogo,
      @NonNull CircleImageView toTokenLogo, @NonNull TextView tvAuthorizationGas,
      @NonNull TextView tvFromAddress, @NonNull TextView tvFromTokenAmount,
      @NonNull TextView tvGasFee, @NonNull TextView tvInfo1, @NonNull TextView tvInfo2,
      @NonNull TextView tvInfo3, @NonNull TextView tvSpot, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull TextView tvToAddress, @NonNull TextView tvToTokenAmount) {
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.ciChain = ciChain;
    this.fromChainLogo = fromChainLogo;
    this.fromTokenLogo = fromTokenLogo;
    this.ibClose = ibClose;
    this.ivTransition = ivTransition;
    this.llAuthAddress = llAuthAddress;
    this.llAuthFee = llAuthFee;
    this.llInfo1 = llInfo1;
    this.llServiceFee = llServiceFee;
    this.llSpot = llSpot;
    this.rlAuthorization = rlAuthorization;
    this.rlConversion = rlConversion;
    this.rlInfo = rlInfo;
    this.rtAllowanceHint = rtAllowanceHint;
    this.toChainLogo = toChainLogo;
    this.toTokenLogo = toTokenLogo;
    this.tvAuthorizationGas = tvAuthorizationGas;
    this.tvFromAddress = tvFromAddress;
    this.tvFromTokenAmount = tvFromTokenAmount;
    this.tvGasFee = tvGasFee;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvInfo3 = tvInfo3;
    this.tvSpot = tvSpot;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvToAddress = tvToAddress;
    this.tvToTokenAmount = tvToTokenAmount;
  }

  /**
   * Returns the same root object bind received, typed as RConstraintLayout so callers can use that
   * layout's features without casting.
   */
  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into layout params, and the view
   * is left detached for the caller to place.
   */
  @NonNull
  public static DialogExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. If attachToParent is true, parent must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static DialogExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so inflate returns the layout's own root rather
    // than parent. Parent is still given so the root's layout attributes become matching layout
    // params.
    View root = inflater.inflate(R.layout.dialog_exchange_confirm, parent, false);
    // Attaching by hand after inflation has the same effect as letting the inflater attach, while
    // root keeps pointing at the layout and not at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether inflated here or elsewhere. Searches
   * are limited to rootView's descendants, so views with the same ids elsewhere in the window are
   * not picked up.
   */
  @NonNull
  public static DialogExchangeConfirmBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Each successful check falls through to the next. Any null breaks out of the labelled block
    // to the throw below, skipping the constructor, so a binding is never built with a missing
    // view.
    missingId: {
      id = R.id.bnt_confirm;
      // findChildViewById returns the found view cast to the declared type. A view with the right
      // id but an incompatible class therefore fails with ClassCastException rather than with the
      // missing-view error.
      AppCompatButton bntConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bntConfirm == null) {
        break missingId;
      }

      id = R.id.ci_chain;
      CircleImageView ciChain = ViewBindings.findChildViewById(rootView, id);
      if (ciChain == null) {
        break missingId;
      }

      id = R.id.fromChainLogo;
      CircleImageView fromChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (fromChainLogo == null) {
        break missingId;
      }

      id = R.id.fromTokenLogo;
      CircleImageView fromTokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (fromTokenLogo == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.iv_transition;
      ImageView ivTransition = ViewBindings.findChildViewById(rootView, id);
      if (ivTransition == null) {
        break missingId;
      }

      id = R.id.ll_auth_address;
      LinearLayout llAuthAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAuthAddress == null) {
        break missingId;
      }

      id = R.id.ll_auth_fee;
      LinearLayout llAuthFee = ViewBindings.findChildViewById(rootView, id);
      if (llAuthFee == null) {
        break missingId;
      }

      id = R.id.ll_info_1;
      LinearLayout llInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (llInfo1 == null) {
        break missingId;
      }

      id = R.id.ll_service_fee;
      LinearLayout llServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (llServiceFee == null) {
        break missingId;
      }

      id = R.id.ll_spot;
      LinearLayout llSpot = ViewBindings.findChildViewById(rootView, id);
      if (llSpot == null) {
        break missingId;
      }

      id = R.id.rl_authorization;
      // This id must resolve to a LinearLayout. Changing its class in the layout needs the field,
      // the constructor parameter and this local changed together.
      LinearLayout rlAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (rlAuthorization == null) {
        break missingId;
      }

      id = R.id.rl_conversion;
      // rl_conversion has the same class as the root, but it is a separate child found by id, not
      // the root itself.
      RConstraintLayout rlConversion = ViewBindings.findChildViewById(rootView, id);
      if (rlConversion == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RLinearLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rt_allowance_hint;
      RTextView rtAllowanceHint = ViewBindings.findChildViewById(rootView, id);
      if (rtAllowanceHint == null) {
        break missingId;
      }

      id = R.id.toChainLogo;
      CircleImageView toChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (toChainLogo == null) {
        break missingId;
      }

      id = R.id.toTokenLogo;
      CircleImageView toTokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (toTokenLogo == null) {
        break missingId;
      }

      id = R.id.tv_authorization_gas;
      TextView tvAuthorizationGas = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizationGas == null) {
        break missingId;
      }

      id = R.id.tvFromAddress;
      TextView tvFromAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAddress == null) {
        break missingId;
      }

      id = R.id.tvFromTokenAmount;
      TextView tvFromTokenAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTokenAmount == null) {
        break missingId;
      }

      id = R.id.tvGasFee;
      TextView tvGasFee = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFee == null) {
        break missingId;
      }

      id = R.id.tv_info_1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_info_2;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_info_3;
      TextView tvInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo3 == null) {
        break missingId;
      }

      id = R.id.tv_spot;
      TextView tvSpot = ViewBindings.findChildViewById(rootView, id);
      if (tvSpot == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToAddress;
      TextView tvToAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvToAddress == null) {
        break missingId;
      }

      id = R.id.tvToTokenAmount;
      TextView tvToTokenAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvToTokenAmount == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded. The cast assumes the layout's top
      // element is an RConstraintLayout, so a root of another class passed to bind fails here with
      // ClassCastException.
      return new DialogExchangeConfirmBinding((RConstraintLayout) rootView, bntConfirm, ciChain,
          fromChainLogo, fromTokenLogo, ibClose, ivTransition, llAuthAddress, llAuthFee, llInfo1,
          llServiceFee, llSpot, rlAuthorization, rlConversion, rlInfo, rtAllowanceHint, toChainLogo,
          toTokenLogo, tvAuthorizationGas, tvFromAddress, tvFromTokenAmount, tvGasFee, tvInfo1,
          tvInfo2, tvInfo3, tvSpot, tvTips, tvTitle, tvToAddress, tvToTokenAmount);
    }
    // id still holds the value from the failed lookup. For example, if bnt_confirm is found but
    // ci_chain is not, the block exits with id set to R.id.ci_chain, and getResourceName yields a
    // package:id/ci_chain style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops bind from returning a partially filled binding. The message names only
    // the first missing view, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
