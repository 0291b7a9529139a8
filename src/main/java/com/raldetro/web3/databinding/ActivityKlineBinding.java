/*
 * Wraps the activity_kline layout, which holds a KChartView and a ScrollView from the klinelib
 * package, radio groups and buttons, a tab layout, a view pager, an app bar, a refresh layout, the
 * included kline toolbar and ten text views, all as typed fields. The inflate overloads build the
 * tree and pass its root to bind. bind checks 30 required ids below the root in a fixed order. It
 * either returns a filled binding or throws, naming the first id it could not find. The root
 * itself is exposed twice, through getRoot and through the public llRoot field.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.raldetro.web3.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.nordaza.klinelib.view.KChartView;
import com.nordaza.klinelib.view.ScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityKlineBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores this same LinearLayout in llRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as the klinelib KChartView, so the view under R.id.kLineChartView must be that class or
   * bind throws ClassCastException.
   */
  @NonNull
  public final KChartView kLineChartView;

  @NonNull
  public final TabLayout klineTab;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so llRoot and getRoot()
   * are the same object.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rbBoll;

  @NonNull
  public final RadioButton rbKdj;

  @NonNull
  public final RadioButton rbMa;

  @NonNull
  public final RadioButton rbMacd;

  @NonNull
  public final RadioButton rbRsi;

  @NonNull
  public final RadioButton rbWr;

  @NonNull
  public final RadioGroup rgIndexDraw;

  @NonNull
  public final RadioGroup rgMainType;

  /**
   * This is com.nordaza.klinelib.view.ScrollView, not android.widget.ScrollView, so the view under
   * R.id.scrollView must be that class or bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Built by IncludeKlineToolbarLayoutBinding.bind, a different class from the toolbar binding
   * used by the other activity bindings here.
   */
  @NonNull
  public final IncludeKlineToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tv24LowPrice;

  @NonNull
  public final TextView tv24hAmount;

  @NonNull
  public final TextView tv24hHighPrice;

  @NonNull
  public final TextView tv24hTransferAddress;

  @NonNull
  public final TextView tv24hVol;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvContractAddress;

  @NonNull
  public final TextView tvMarketValue;

  @NonNull
  public final TextView tvSymbolPrice;

  @NonNull
  public final TextView tvUsdPrice;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments are positional and many share a type: there are ten RadioButtons and ten TextViews.
   * Swapping two of them still compiles but wires a field to the wrong view, so keep this
   * parameter list and the call in bind in the same order.
   */
  private ActivityKlineBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull KChartView kLineChartView, @NonNull TabLayout klineTab,
      @NonNull LinearLayout llRoot, @NonNull RadioGroup radioGroup, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3, @NonNull RadioButton rb4,
      @NonNull RadioButton rbBoll, @NonNull RadioButton rbKdj, @NonNull RadioButton rbMa,
      @NonNull RadioButton rbMacd, @NonNull RadioButton rbRsi, @NonNull RadioButton rbWr,
      @NonNull RadioGroup rgIndexDraw, @NonNull RadioGroup rgMainType,
      @NonNull ScrollView scrollView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull IncludeKlineToolbarLayoutBinding toolbar, @NonNull TextView tv24LowPrice,
      @NonNull TextView tv24hAmount, @NonNull TextView tv24hHighPrice,
      @NonNull TextView tv24hTransferAddress, @NonNull TextView tv24hVol,
      @NonNull TextView tvChange, @NonNull TextView tvContractAddress,
      @NonNull TextView tvMarketValue, @NonNull TextView tvSymbolPrice,
      @NonNull TextView tvUsdPrice, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.kLineChartView = kLineChartView;
    this.klineTab = klineTab;
    this.llRoot = llRoot;
    this.radioGroup = radioGroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rbBoll = rbBoll;
    this.rbKdj = rbKdj;
    this.rbMa = rbMa;
    this.rbMacd = rbMacd;
    this.rbRsi = rbRsi;
    this.rbWr = rbWr;
    this.rgIndexDraw = rgIndexDraw;
    this.rgMainType = rgMainType;
    this.scrollView = scrollView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    this.tv24LowPrice = tv24LowPrice;
    this.tv24hAmount = tv24hAmount;
    this.tv24hHighPrice = tv24hHighPrice;
    this.tv24hTransferAddress = tv24hTransferAddress;
    this.tv24hVol = tv24hVol;
    this.tvChange = tvChange;
    this.tvContractAddress = tvContractAddress;
    this.tvMarketValue = tvMarketValue;
    this.tvSymbolPrice = tvSymbolPrice;
    this.tvUsdPrice = tvUsdPrice;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is left to the addView below, so the
    // root is added at most once.
    View root = inflater.inflate(R.layout.activity_kline, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so when a check breaks out, id names the view that was
    // not found, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches below the root. A found view whose type differs from the
      // declared local throws ClassCastException at the assignment instead of breaking out.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.kLineChartView;
      KChartView kLineChartView = ViewBindings.findChildViewById(rootView, id);
      if (kLineChartView == null) {
        break missingId;
      }

      // Ids are spelled as in the layout, such as kline_tab for klineTab while kLineChartView
      // keeps its spelling, so search the layout for the id, not the field name.
      id = R.id.kline_tab;
      TabLayout klineTab = ViewBindings.findChildViewById(rootView, id);
      if (klineTab == null) {
        break missingId;
      }

      // Casts the root after three lookups have succeeded; a root that is not a LinearLayout
      // throws ClassCastException here, not the missing-view error.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb4;
      RadioButton rb4 = ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb_boll;
      RadioButton rbBoll = ViewBindings.findChildViewById(rootView, id);
      if (rbBoll == null) {
        break missingId;
      }

      id = R.id.rb_kdj;
      RadioButton rbKdj = ViewBindings.findChildViewById(rootView, id);
      if (rbKdj == null) {
        break missingId;
      }

      id = R.id.rb_ma;
      RadioButton rbMa = ViewBindings.findChildViewById(rootView, id);
      if (rbMa == null) {
        break missingId;
      }

      id = R.id.rb_macd;
      RadioButton rbMacd = ViewBindings.findChildViewById(rootView, id);
      if (rbMacd == null) {
        break missingId;
      }

      id = R.id.rb_rsi;
      RadioButton rbRsi = ViewBindings.findChildViewById(rootView, id);
      if (rbRsi == null) {
        break missingId;
      }

      id = R.id.rb_wr;
      RadioButton rbWr = ViewBindings.findChildViewById(rootView, id);
      if (rbWr == null) {
        break missingId;
      }

      id = R.id.rgIndexDraw;
      RadioGroup rgIndexDraw = ViewBindings.findChildViewById(rootView, id);
      if (rgIndexDraw == null) {
        break missingId;
      }

      id = R.id.rg_main_type;
      RadioGroup rgMainType = ViewBindings.findChildViewById(rootView, id);
      if (rgMainType == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is handed to the toolbar binding's bind rather than
      // stored directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the binding object is kept, so the toolbar view is reached through it.
      IncludeKlineToolbarLayoutBinding binding_toolbar = IncludeKlineToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_24_low_price;
      TextView tv24LowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tv24LowPrice == null) {
        break missingId;
      }

      id = R.id.tv_24h_amount;
      TextView tv24hAmount = ViewBindings.findChildViewById(rootView, id);
      if (tv24hAmount == null) {
        break missingId;
      }

      id = R.id.tv_24h_high_price;
      TextView tv24hHighPrice = ViewBindings.findChildViewById(rootView, id);
      if (tv24hHighPrice == null) {
        break missingId;
      }

      id = R.id.tv_24h_transfer_address;
      TextView tv24hTransferAddress = ViewBindings.findChildViewById(rootView, id);
      if (tv24hTransferAddress == null) {
        break missingId;
      }

      id = R.id.tv_24h_vol;
      TextView tv24hVol = ViewBindings.findChildViewById(rootView, id);
      if (tv24hVol == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_contract_address;
      TextView tvContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvContractAddress == null) {
        break missingId;
      }

      id = R.id.tv_market_value;
      TextView tvMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketValue == null) {
        break missingId;
      }

      id = R.id.tv_symbol_price;
      TextView tvSymbolPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolPrice == null) {
        break missingId;
      }

      id = R.id.tv_usd_price;
      TextView tvUsdPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdPrice == null) {
        break missingId;
      }

      // The last required lookup; no view in this layout is optional, and every one of them leads
      // to a break when null.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast root is passed for rootView, and the earlier llRoot alias goes in its own slot,
      // so both fields hold the same view.
      return new ActivityKlineBinding((LinearLayout) rootView, appBarLayout, kLineChartView,
          klineTab, llRoot, radioGroup, rb1, rb2, rb3, rb4, rbBoll, rbKdj, rbMa, rbMacd, rbRsi,
          rbWr, rgIndexDraw, rgMainType, scrollView, smartRefreshLayout, binding_toolbar,
          tv24LowPrice, tv24hAmount, tv24hHighPrice, tv24hTransferAddress, tv24hVol, tvChange,
          tvContractAddress, tvMarketValue, tvSymbolPrice, tvUsdPrice, viewPager);
    }
    // For example, if every view exists except tv_change, the 24 lookups before it pass and id
    // still holds R.id.tv_change, so its resource name ends the message. Views after it in the
    // order are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, so adding it back can expose the next one on the
    // following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
