/*
 * Binds the inflated fragment_exchange_v2 layout to typed references, so code using the screen
 * reads fields instead of calling findViewById. The inflate overloads funnel into bind, bind looks
 * up each required child by id in a fixed order, and only when every lookup succeeds does it call
 * the private constructor. The result is a plain holder: the fields are final and never
 * reassigned, and the included list layout is exposed as its own nested binding rather than as a
 * bare view. A lookup that fails stops binding at once and produces an exception that names the
 * missing id.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.raldetro.web3.view.CircleImageView;
import com.raldetro.web3.view.JProgressView;
import com.raldetro.web3.view.MoneyView;
import com.drake.brv.PageRefreshLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Instances come only from bind, which passes every reference in after checking it is non-null, so
 * any field read from a returned binding is safe to dereference without a null check.
 */
public final class FragmentExchangeV2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so the ViewBinding contract is met; bind casts
   * whatever view it was given to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bntConfirm;

  @NonNull
  public final CircleImageView channelLogo;

  @NonNull
  public final EditText edAddress;

  @NonNull
  public final TextView etReceiveNum;

  /**
   * Declared as the custom MoneyView rather than EditText, so the layout entry for et_swap_num
   * must really be that class or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final MoneyView etSwapNum;

  @NonNull
  public final RFrameLayout flTab;

  @NonNull
  public final CircleImageView fromChainLogo;

  @NonNull
  public final CircleImageView fromTokenLogo;

  /**
   * Holds a nested binding rather than a view, so the included layout's children are reached as
   * includeList.someField; bind creates it from the view carrying the include's id.
   */
  @NonNull
  public final IncludeListLayoutBinding includeList;

  @NonNull
  public final ImageView ivRateConver;

  @NonNull
  public final JProgressView jvProgress;

  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final RLinearLayout llSelectFromSymbol;

  @NonNull
  public final RLinearLayout llSelectToSymbol;

  @NonNull
  public final LinearLayout llSlippage;

  @NonNull
  public final RLinearLayout llSwapInfo;

  @NonNull
  public final LinearLayout llSwith;

  @NonNull
  public final ImageView moreIv;

  /**
   * PageRefreshLayout from the BRV library; it is bound like any other child here and gets no
   * special setup in this class.
   */
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RLinearLayout rlAddress;

  @NonNull
  public final RTextView rtError;

  @NonNull
  public final Space sp1;

  @NonNull
  public final ImageView swapTipIv;

  @NonNull
  public final ImageView swithIv;

  @NonNull
  public final SegmentTabLayout tablelayout;

  @NonNull
  public final CircleImageView toChainLogo;

  @NonNull
  public final CircleImageView toTokenLogo;

  @NonNull
  public final RTextView tvAllRecord;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final RTextView tvDoduwe;

  @NonNull
  public final TextView tvFromSymbol;

  @NonNull
  public final TextView tvFromSymbolBalance;

  @NonNull
  public final TextView tvHandlingFees;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMinSwapNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceFluctuate;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvReceiveHint;

  @NonNull
  public final TextView tvSendHint;

  @NonNull
  public final TextView tvSendMin;

  @NonNull
  public final TextView tvSlippage;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvToSymbol;

  @NonNull
  public final TextView tvToSymbolBalance;

  /**
   * Private so the only way to get an instance is through bind, which guarantees the not-null
   * promise on every parameter; the argument order must match the call at the end of bind exactly.
   */
  private FragmentExchangeV2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bntConfirm, @NonNull CircleImageView channelLogo,
      @NonNull EditText edAddress, @NonNull TextView etReceiveNum, @NonNull MoneyView etSwapNum,
      @NonNull RFrameLayout flTab, @NonNull CircleImageView fromChainLogo,
      @NonNull CircleImageView fromTokenLogo, @NonNull IncludeListLayoutBinding includeList,
      @NonNull ImageView ivRateConver, @NonNull JProgressView jvProgress,
      @NonNull LinearLayout llChannel, @NonNull LinearLayout llRate,
      @NonNull RLinearLayout llSelectFromSymbol, @NonNull RLinearLayout llSelectToSymbol,
      @NonNull LinearLayout llSlippage, @NonNull RLinearLayout llSwapInfo,
      @NonNull LinearLayout llSwith, @NonNull ImageView moreIv, @NonNull PageRefreshLayout page,
      @NonNull RLinearLayout rlAddress, @NonNull RTextView rtError, @NonNull Space sp1,
      @NonNull ImageView swapTipIv, @NonNull ImageView swithIv,
      @NonNull SegmentTabLayout tablelayout, @NonNull CircleImageView toChainLogo,
      @NonNull CircleImageView toTokenLogo, @NonNull RTextView tvAllRecord,
      @NonNull TextView tvChannelName, @NonNull RTextView tvDoduwe,
      @NonNull TextView tvFromSymbol, @NonNull TextView tvFromSymbolBalance,
      @NonNull TextView tvHandlingFees, @NonNull TextView tvMax,
      @NonNull TextView tvMinSwapNumber, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceFluctuate, @NonNull TextView tvRate,
      @NonNull TextView tvReceiveAddress, @NonNull TextView tvReceiveHint,
      @NonNull TextView tvSendHint, @NonNull TextView tvSendMin, @NonNull TextView tvSlippage,
      @NonNull TextView tvTips, @NonNull TextView tvToSymbol,
      @NonNull TextView tvToSymbolBalance) {
    // Plain field copies with no work done, so constructing a binding has no side effects on the
    // views themselves.
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.channelLogo = channelLogo;
    this.edAddress = edAddress;
    this.etReceiveNum = etReceiveNum;
    this.etSwapNum = etSwapNum;
    this.flTab = flTab;
    this.fromChainLogo = fromChainLogo;
    this.fromTokenLogo = fromTokenLogo;
    this.includeList = includeList;
    this.ivRateConver = ivRateConver;
    this.jvProgress = jvProgress;
    this.llChannel = llChannel;
    this.llRate = llRate;
    this.llSelectFromSymbol = llSelectFromSymbol;
    this.llSelectToSymbol = llSelectToSymbol;
    this.llSlippage = llSlippage;
    this.llSwapInfo = llSwapInfo;
    this.llSwith = llSwith;
    this.moreIv = moreIv;
    this.page = page;
    this.rlAddress = rlAddress;
    this.rtError = rtError;
    this.sp1 = sp1;
    this.swapTipIv = swapTipIv;
    this.swithIv = swithIv;
    this.tablelayout = tablelayout;
    this.toChainLogo = toChainLogo;
    this.toTokenLogo = toTokenLogo;
    this.tvAllRecord = tvAllRecord;
    this.tvChannelName = tvChannelName;
    this.tvDoduwe = tvDoduwe;
    this.tvFromSymbol = tvFromSymbol;
    this.tvFromSymbolBalance = tvFromSymbolBalance;
    this.tvHandlingFees = tvHandlingFees;
    this.tvMax = tvMax;
    this.tvMinSwapNumber = tvMinSwapNumber;
    this.tvPrice = tvPrice;
    this.tvPriceFluctuate = tvPriceFluctuate;
    this.tvRate = tvRate;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiveHint = tvReceiveHint;
    this.tvSendHint = tvSendHint;
    this.tvSendMin = tvSendMin;
    this.tvSlippage = tvSlippage;
    this.tvTips = tvTips;
    this.tvToSymbol = tvToSymbol;
    this.tvToSymbolBalance = tvToSymbolBalance;
  }

  /**
   * Returns the same LinearLayout instance on every call, the one handed to bind, not a copy or a
   * fresh inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent to be resolved
   * against; use the three-argument form when a container is available.
   */
  @NonNull
  public static FragmentExchangeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds; the returned binding's root is
   * always the layout root, never the parent.
   */
  @NonNull
  public static FragmentExchangeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // instead of the layout root, and bind needs the root; the parent is still passed so its
    // layout params apply to the root.
    View root = inflater.inflate(R.layout.fragment_exchange_v2, parent, false);
    // Attaching is done by hand after inflation; calling with attachToParent true and a null
    // parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child under rootView and wraps them in a new binding; it either
   * returns a fully populated binding or throws, never a partial one.
   */
  @NonNull
  public static FragmentExchangeV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // The labelled block lets every failed lookup jump straight to the error path with one break,
    // instead of repeating the throw after each check.
    missingId: {
      // Lookups run in declaration order, so when several ids are missing the error names the
      // first one; for example, with both tv_max and tv_tips absent, the message names tv_max
      // because it is checked earlier.
      id = R.id.bnt_confirm;
      // The found view is cast to the declared type on assignment, so an id present in the layout
      // but on a different widget class throws ClassCastException here instead of the missing-view
      // error.
      AppCompatButton bntConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bntConfirm == null) {
        break missingId;
      }

      id = R.id.channelLogo;
      CircleImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.ed_address;
      EditText edAddress = ViewBindings.findChildViewById(rootView, id);
      if (edAddress == null) {
        break missingId;
      }

      id = R.id.et_receive_num;
      TextView etReceiveNum = ViewBindings.findChildViewById(rootView, id);
      if (etReceiveNum == null) {
        break missingId;
      }

      id = R.id.et_swap_num;
      MoneyView etSwapNum = ViewBindings.findChildViewById(rootView, id);
      if (etSwapNum == null) {
        break missingId;
      }

      id = R.id.fl_tab;
      RFrameLayout flTab = ViewBindings.findChildViewById(rootView, id);
      if (flTab == null) {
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

      // The included layout is found by the id placed on the include tag, which becomes the id of
      // the included root.
      id = R.id.includeList;
      // Fetched as a plain View because only the nested binding needs its concrete type.
      View includeList = ViewBindings.findChildViewById(rootView, id);
      if (includeList == null) {
        break missingId;
      }
      // Any missing child inside the included layout is reported by IncludeListLayoutBinding.bind
      // itself, so that exception escapes before the remaining lookups below run.
      IncludeListLayoutBinding binding_includeList = IncludeListLayoutBinding.bind(includeList);

      id = R.id.iv_rate_conver;
      ImageView ivRateConver = ViewBindings.findChildViewById(rootView, id);
      if (ivRateConver == null) {
        break missingId;
      }

      id = R.id.jv_progress;
      JProgressView jvProgress = ViewBindings.findChildViewById(rootView, id);
      if (jvProgress == null) {
        break missingId;
      }

      id = R.id.llChannel;
      LinearLayout llChannel = ViewBindings.findChildViewById(rootView, id);
      if (llChannel == null) {
        break missingId;
      }

      id = R.id.ll_rate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.llSelectFromSymbol;
      RLinearLayout llSelectFromSymbol = ViewBindings.findChildViewById(rootView, id);
      if (llSelectFromSymbol == null) {
        break missingId;
      }

      id = R.id.llSelectToSymbol;
      RLinearLayout llSelectToSymbol = ViewBindings.findChildViewById(rootView, id);
      if (llSelectToSymbol == null) {
        break missingId;
      }

      id = R.id.llSlippage;
      LinearLayout llSlippage = ViewBindings.findChildViewById(rootView, id);
      if (llSlippage == null) {
        break missingId;
      }

      id = R.id.llSwapInfo;
      RLinearLayout llSwapInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSwapInfo == null) {
        break missingId;
      }

      id = R.id.ll_swith;
      LinearLayout llSwith = ViewBindings.findChildViewById(rootView, id);
      if (llSwith == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      // The refresh container is found like the other children; a layout that nests some of these
      // views inside it is still covered, as the lookup is not limited to direct children.
      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RLinearLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rt_error;
      RTextView rtError = ViewBindings.findChildViewById(rootView, id);
      if (rtError == null) {
        break missingId;
      }

      // Even a Space, which only takes room, is required; removing it from the layout makes every
      // bind of this screen fail.
      id = R.id.sp_1;
      Space sp1 = ViewBindings.findChildViewById(rootView, id);
      if (sp1 == null) {
        break missingId;
      }

      id = R.id.swapTipIv;
      ImageView swapTipIv = ViewBindings.findChildViewById(rootView, id);
      if (swapTipIv == null) {
        break missingId;
      }

      id = R.id.swith_iv;
      ImageView swithIv = ViewBindings.findChildViewById(rootView, id);
      if (swithIv == null) {
        break missingId;
      }

      // Field is spelled tablelayout after the id, though the widget is a SegmentTabLayout.
      id = R.id.tablelayout;
      SegmentTabLayout tablelayout = ViewBindings.findChildViewById(rootView, id);
      if (tablelayout == null) {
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

      id = R.id.tv_all_record;
      RTextView tvAllRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRecord == null) {
        break missingId;
      }

      id = R.id.tvChannelName;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_doduwe;
      RTextView tvDoduwe = ViewBindings.findChildViewById(rootView, id);
      if (tvDoduwe == null) {
        break missingId;
      }

      id = R.id.tv_from_symbol;
      TextView tvFromSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvFromSymbol == null) {
        break missingId;
      }

      id = R.id.tvFromSymbolBalance;
      TextView tvFromSymbolBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvFromSymbolBalance == null) {
        break missingId;
      }

      id = R.id.tv_handling_fees;
      TextView tvHandlingFees = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlingFees == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvMinSwapNumber;
      TextView tvMinSwapNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMinSwapNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_fluctuate;
      TextView tvPriceFluctuate = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFluctuate == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_receive_address;
      TextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tv_receive_hint;
      TextView tvReceiveHint = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveHint == null) {
        break missingId;
      }

      id = R.id.tv_send_hint;
      TextView tvSendHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSendHint == null) {
        break missingId;
      }

      id = R.id.tv_send_min;
      TextView tvSendMin = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMin == null) {
        break missingId;
      }

      id = R.id.tvSlippage;
      TextView tvSlippage = ViewBindings.findChildViewById(rootView, id);
      if (tvSlippage == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvToSymbol;
      TextView tvToSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvToSymbol == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every id above resolved to a
      // non-null view.
      id = R.id.tvToSymbolBalance;
      TextView tvToSymbolBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvToSymbolBalance == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so binding a view whose root is not
      // a LinearLayout fails here with ClassCastException rather than with the missing-view
      // message.
      return new FragmentExchangeV2Binding((LinearLayout) rootView, bntConfirm, channelLogo,
          edAddress, etReceiveNum, etSwapNum, flTab, fromChainLogo, fromTokenLogo,
          binding_includeList, ivRateConver, jvProgress, llChannel, llRate, llSelectFromSymbol,
          llSelectToSymbol, llSlippage, llSwapInfo, llSwith, moreIv, page, rlAddress, rtError, sp1,
          swapTipIv, swithIv, tablelayout, toChainLogo, toTokenLogo, tvAllRecord, tvChannelName,
          tvDoduwe, tvFromSymbol, tvFromSymbolBalance, tvHandlingFees, tvMax, tvMinSwapNumber,
          tvPrice, tvPriceFluctuate, tvRate, tvReceiveAddress, tvReceiveHint, tvSendHint,
          tvSendMin, tvSlippage, tvTips, tvToSymbol, tvToSymbolBalance);
    }
    // Reached only through a break, at which point id still holds the value assigned just before
    // the failed lookup; getResourceName turns it into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, for example
    // "com.raldetro.web3:id/tv_max". Callers that want to recover from a mismatched layout have
    // to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
