/*
 * Binds the activity_payment_set_amount_code layout, whose root is a RelativeLayout, into one
 * object with nineteen view fields. These include two buttons, several images and text views, and
 * the nested toolbar binding. bind walks the ids in a fixed order and wraps the toolbar include in
 * IncludeToolbarLayoutBinding partway through. It builds the binding only after every lookup
 * passes. Callers get a ready binding from inflate, or from bind directly for a view that is
 * already inflated.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityPaymentSetAmountCodeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton bntReceive;

  @NonNull
  public final AppCompatButton bntShare;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageView codeIv;

  @NonNull
  public final ImageView copyIv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final RLinearLayout llAmount;

  @NonNull
  public final RLinearLayout llCopyAddress;

  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final ImageView smallChainLogo;

  @NonNull
  public final ImageView tokenLogo;

  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final RTextView tvChainName;

  @NonNull
  public final TextView tvFromAmount;

  @NonNull
  public final TextView tvQrcodeTips;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvSymbol2;

  @NonNull
  public final TextView tvToAmount;

  /**
   * The constructor is private, so instances come only from bind, after each argument has been
   * found. The parameter order must match the call in bind. Many parameters share the type
   * TextView or ImageView, so a swapped pair would still compile.
   */
  private ActivityPaymentSetAmountCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton bntReceive, @NonNull AppCompatButton bntShare,
      @NonNull LinearLayout bottomView, @NonNull ImageView codeIv, @NonNull ImageView copyIv,
      @NonNull ImageView deleteIv, @NonNull RLinearLayout llAmount,
      @NonNull RLinearLayout llCopyAddress, @NonNull RelativeLayout rlLogo,
      @NonNull ImageView smallChainLogo, @NonNull ImageView tokenLogo,
      @NonNull IncludeToolbarLayoutBinding toolbar, @NonNull TextView tvAddress,
      @NonNull RTextView tvChainName, @NonNull TextView tvFromAmount,
      @NonNull TextView tvQrcodeTips, @NonNull TextView tvSymbol, @NonNull TextView tvSymbol2,
      @NonNull TextView tvToAmount) {
    this.rootView = rootView;
    this.bntReceive = bntReceive;
    this.bntShare = bntShare;
    this.bottomView = bottomView;
    this.codeIv = codeIv;
    this.copyIv = copyIv;
    this.deleteIv = deleteIv;
    this.llAmount = llAmount;
    this.llCopyAddress = llCopyAddress;
    this.rlLogo = rlLogo;
    this.smallChainLogo = smallChainLogo;
    this.tokenLogo = tokenLogo;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvChainName = tvChainName;
    this.tvFromAmount = tvFromAmount;
    this.tvQrcodeTips = tvQrcodeTips;
    this.tvSymbol = tvSymbol;
    this.tvSymbol2 = tvSymbol2;
    this.tvToAmount = tvToAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentSetAmountCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentSetAmountCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent false the view comes back
    // detached and the caller adds it.
    View root = inflater.inflate(R.layout.activity_payment_set_amount_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentSetAmountCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order. If bnt_receive and tv_symbol are both absent, the
      // exception names bnt_receive, because the first failure breaks out.
      id = R.id.bnt_receive;
      AppCompatButton bntReceive = ViewBindings.findChildViewById(rootView, id);
      if (bntReceive == null) {
        break missingId;
      }

      id = R.id.bnt_share;
      AppCompatButton bntShare = ViewBindings.findChildViewById(rootView, id);
      if (bntShare == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.codeIv;
      ImageView codeIv = ViewBindings.findChildViewById(rootView, id);
      if (codeIv == null) {
        break missingId;
      }

      id = R.id.copyIv;
      ImageView copyIv = ViewBindings.findChildViewById(rootView, id);
      if (copyIv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      RLinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_copy_address;
      RLinearLayout llCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (llCopyAddress == null) {
        break missingId;
      }

      id = R.id.rl_logo;
      RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      id = R.id.smallChainLogo;
      ImageView smallChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (smallChainLogo == null) {
        break missingId;
      }

      id = R.id.tokenLogo;
      ImageView tokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (tokenLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is created before the remaining seven lookups. If one of them
      // fails, it is discarded along with the other partial results.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      RTextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tv_from_amount;
      TextView tvFromAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAmount == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_tips;
      TextView tvQrcodeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeTips == null) {
        break missingId;
      }

      // tv_symbol and tv_symbol2 are separate ids checked independently, and both must exist.
      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_symbol2;
      TextView tvSymbol2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol2 == null) {
        break missingId;
      }

      id = R.id.tv_to_amount;
      TextView tvToAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvToAmount == null) {
        break missingId;
      }

      // The cast to RelativeLayout matches the getRoot return type. A root of another class fails
      // here with ClassCastException, even after every child was found.
      return new ActivityPaymentSetAmountCodeBinding((RelativeLayout) rootView, bntReceive, bntShare,
          bottomView, codeIv, copyIv, deleteIv, llAmount, llCopyAddress, rlLogo, smallChainLogo,
          tokenLogo, binding_toolbar, tvAddress, tvChainName, tvFromAmount, tvQrcodeTips, tvSymbol,
          tvSymbol2, tvToAmount);
    }
    // For an id the resources don't know, getResourceName throws Resources.NotFoundException
    // instead of reaching the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
