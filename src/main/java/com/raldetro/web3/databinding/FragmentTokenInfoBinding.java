/*
 * Holds typed references to the views of the fragment_token_info layout, whose root is a
 * NestedScrollView. Callers get an instance either through inflate, which builds the layout and
 * passes its root to bind, or by calling bind on a root inflated elsewhere. bind looks up each
 * required child by id and constructs the object only once all 31 have been found; otherwise it
 * throws with the resource name of the first absent id. Every field is final and set once in the
 * private constructor, so the references stay fixed for the life of the binding.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot without knowing
 * this concrete layout type.
 */
public final class FragmentTokenInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * NestedScrollView. bind supplies it by casting the root it was given, so a root of any other
   * class fails with ClassCastException and no instance is built.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * There are six public ll fields, eight rl fields and seventeen tv fields, all non-null once
   * constructed. Each ll and rl field shares its suffix with a tv field, for example llWebsite
   * with tvWebsite and rlMarketCap with tvMarketCap. tvChainName, tvTokenDesc and tvTokenName have
   * no such partner.
   */
  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llGithub;

  @NonNull
  public final LinearLayout llTelegram;

  @NonNull
  public final LinearLayout llTwitter;

  @NonNull
  public final LinearLayout llWebsite;

  @NonNull
  public final LinearLayout llWhitePaper;

  @NonNull
  public final RelativeLayout rl24hTradeVol;

  @NonNull
  public final RelativeLayout rlCirculatingSupply;

  @NonNull
  public final RelativeLayout rlCmcRank;

  @NonNull
  public final RelativeLayout rlDilutionMarketCap;

  @NonNull
  public final RelativeLayout rlMarketCap;

  @NonNull
  public final RelativeLayout rlMaximumSupply;

  @NonNull
  public final RelativeLayout rlPublishTime;

  @NonNull
  public final RelativeLayout rlTotalSupply;

  @NonNull
  public final TextView tv24hTradeVol;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final TextView tvCirculatingSupply;

  @NonNull
  public final TextView tvCmcRank;

  @NonNull
  public final TextView tvDilutionMarketCap;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvGithub;

  @NonNull
  public final TextView tvMarketCap;

  @NonNull
  public final TextView tvMaximumSupply;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvTelegram;

  @NonNull
  public final TextView tvTokenDesc;

  @NonNull
  public final TextView tvTokenName;

  @NonNull
  public final TextView tvTotalSupply;

  @NonNull
  public final TextView tvTwitter;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final TextView tvWhitePaper;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, and bind passes
   * only views it has already checked for null. The parameters follow the field order and bind
   * passes them in that order. Many neighbours share a type, so swapping two of them would still
   * compile but would wire the wrong view to a field.
   */
  private FragmentTokenInfoBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout llFacebook,
      @NonNull LinearLayout llGithub, @NonNull LinearLayout llTelegram,
      @NonNull LinearLayout llTwitter, @NonNull LinearLayout llWebsite,
      @NonNull LinearLayout llWhitePaper, @NonNull RelativeLayout rl24hTradeVol,
      @NonNull RelativeLayout rlCirculatingSupply, @NonNull RelativeLayout rlCmcRank,
      @NonNull RelativeLayout rlDilutionMarketCap, @NonNull RelativeLayout rlMarketCap,
      @NonNull RelativeLayout rlMaximumSupply, @NonNull RelativeLayout rlPublishTime,
      @NonNull RelativeLayout rlTotalSupply, @NonNull TextView tv24hTradeVol,
      @NonNull TextView tvChainName, @NonNull TextView tvCirculatingSupply,
      @NonNull TextView tvCmcRank, @NonNull TextView tvDilutionMarketCap,
      @NonNull TextView tvFacebook, @NonNull TextView tvGithub, @NonNull TextView tvMarketCap,
      @NonNull TextView tvMaximumSupply, @NonNull TextView tvPublishTime,
      @NonNull TextView tvTelegram, @NonNull TextView tvTokenDesc, @NonNull TextView tvTokenName,
      @NonNull TextView tvTotalSupply, @NonNull TextView tvTwitter, @NonNull TextView tvWebsite,
      @NonNull TextView tvWhitePaper) {
    this.rootView = rootView;
    this.llFacebook = llFacebook;
    this.llGithub = llGithub;
    this.llTelegram = llTelegram;
    this.llTwitter = llTwitter;
    this.llWebsite = llWebsite;
    this.llWhitePaper = llWhitePaper;
    this.rl24hTradeVol = rl24hTradeVol;
    this.rlCirculatingSupply = rlCirculatingSupply;
    this.rlCmcRank = rlCmcRank;
    this.rlDilutionMarketCap = rlDilutionMarketCap;
    this.rlMarketCap = rlMarketCap;
    this.rlMaximumSupply = rlMaximumSupply;
    this.rlPublishTime = rlPublishTime;
    this.rlTotalSupply = rlTotalSupply;
    this.tv24hTradeVol = tv24hTradeVol;
    this.tvChainName = tvChainName;
    this.tvCirculatingSupply = tvCirculatingSupply;
    this.tvCmcRank = tvCmcRank;
    this.tvDilutionMarketCap = tvDilutionMarketCap;
    this.tvFacebook = tvFacebook;
    this.tvGithub = tvGithub;
    this.tvMarketCap = tvMarketCap;
    this.tvMaximumSupply = tvMaximumSupply;
    this.tvPublishTime = tvPublishTime;
    this.tvTelegram = tvTelegram;
    this.tvTokenDesc = tvTokenDesc;
    this.tvTokenName = tvTokenName;
    this.tvTotalSupply = tvTotalSupply;
    this.tvTwitter = tvTwitter;
    this.tvWebsite = tvWebsite;
    this.tvWhitePaper = tvWhitePaper;
  }

  /**
   * Returns the reference that bind stored, so repeated calls give the same NestedScrollView
   * instance.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and is not attached, so the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentTokenInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTokenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind needs. A non-null parent still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_token_info, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps a root that was already inflated without inflating it again. It throws
   * NullPointerException naming the first missing id, or ClassCastException if the root is not a
   * NestedScrollView.
   */
  @NonNull
  public static FragmentTokenInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so when a break leaves the labelled block,
    // id still holds the id that was not found. The lookups run in field order: if both
    // ll_facebook and tv_website were absent, the message would name ll_facebook.
    missingId: {
      id = R.id.ll_facebook;
      LinearLayout llFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llFacebook == null) {
        break missingId;
      }

      id = R.id.ll_github;
      LinearLayout llGithub = ViewBindings.findChildViewById(rootView, id);
      if (llGithub == null) {
        break missingId;
      }

      id = R.id.ll_telegram;
      LinearLayout llTelegram = ViewBindings.findChildViewById(rootView, id);
      if (llTelegram == null) {
        break missingId;
      }

      id = R.id.ll_twitter;
      LinearLayout llTwitter = ViewBindings.findChildViewById(rootView, id);
      if (llTwitter == null) {
        break missingId;
      }

      id = R.id.ll_website;
      LinearLayout llWebsite = ViewBindings.findChildViewById(rootView, id);
      if (llWebsite == null) {
        break missingId;
      }

      id = R.id.ll_white_paper;
      LinearLayout llWhitePaper = ViewBindings.findChildViewById(rootView, id);
      if (llWhitePaper == null) {
        break missingId;
      }

      id = R.id.rl_24h_trade_vol;
      RelativeLayout rl24hTradeVol = ViewBindings.findChildViewById(rootView, id);
      if (rl24hTradeVol == null) {
        break missingId;
      }

      id = R.id.rl_circulating_supply;
      RelativeLayout rlCirculatingSupply = ViewBindings.findChildViewById(rootView, id);
      if (rlCirculatingSupply == null) {
        break missingId;
      }

      id = R.id.rl_cmc_rank;
      RelativeLayout rlCmcRank = ViewBindings.findChildViewById(rootView, id);
      if (rlCmcRank == null) {
        break missingId;
      }

      id = R.id.rl_dilution_market_cap;
      RelativeLayout rlDilutionMarketCap = ViewBindings.findChildViewById(rootView, id);
      if (rlDilutionMarketCap == null) {
        break missingId;
      }

      id = R.id.rl_market_cap;
      RelativeLayout rlMarketCap = ViewBindings.findChildViewById(rootView, id);
      if (rlMarketCap == null) {
        break missingId;
      }

      id = R.id.rl_maximum_supply;
      RelativeLayout rlMaximumSupply = ViewBindings.findChildViewById(rootView, id);
      if (rlMaximumSupply == null) {
        break missingId;
      }

      id = R.id.rl_publish_time;
      RelativeLayout rlPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (rlPublishTime == null) {
        break missingId;
      }

      id = R.id.rl_total_supply;
      RelativeLayout rlTotalSupply = ViewBindings.findChildViewById(rootView, id);
      if (rlTotalSupply == null) {
        break missingId;
      }

      id = R.id.tv_24h_trade_vol;
      TextView tv24hTradeVol = ViewBindings.findChildViewById(rootView, id);
      if (tv24hTradeVol == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tv_circulating_supply;
      TextView tvCirculatingSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvCirculatingSupply == null) {
        break missingId;
      }

      id = R.id.tv_cmc_rank;
      TextView tvCmcRank = ViewBindings.findChildViewById(rootView, id);
      if (tvCmcRank == null) {
        break missingId;
      }

      id = R.id.tv_dilution_market_cap;
      TextView tvDilutionMarketCap = ViewBindings.findChildViewById(rootView, id);
      if (tvDilutionMarketCap == null) {
        break missingId;
      }

      id = R.id.tv_facebook;
      TextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tv_github;
      TextView tvGithub = ViewBindings.findChildViewById(rootView, id);
      if (tvGithub == null) {
        break missingId;
      }

      id = R.id.tv_market_cap;
      TextView tvMarketCap = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketCap == null) {
        break missingId;
      }

      id = R.id.tv_maximum_supply;
      TextView tvMaximumSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvMaximumSupply == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_telegram;
      TextView tvTelegram = ViewBindings.findChildViewById(rootView, id);
      if (tvTelegram == null) {
        break missingId;
      }

      id = R.id.tv_token_desc;
      TextView tvTokenDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenDesc == null) {
        break missingId;
      }

      id = R.id.tv_token_name;
      TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      id = R.id.tv_total_supply;
      TextView tvTotalSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSupply == null) {
        break missingId;
      }

      id = R.id.tv_twitter;
      TextView tvTwitter = ViewBindings.findChildViewById(rootView, id);
      if (tvTwitter == null) {
        break missingId;
      }

      id = R.id.tv_website;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.tv_white_paper;
      TextView tvWhitePaper = ViewBindings.findChildViewById(rootView, id);
      if (tvWhitePaper == null) {
        break missingId;
      }

      // Reached only after all 31 lookups have succeeded, so every argument meets the
      // constructor's non-null annotations. The root is cast only here, after the lookups, so a
      // missing view is reported before a wrong root type would be.
      return new FragmentTokenInfoBinding((NestedScrollView) rootView, llFacebook, llGithub,
          llTelegram, llTwitter, llWebsite, llWhitePaper, rl24hTradeVol, rlCirculatingSupply,
          rlCmcRank, rlDilutionMarketCap, rlMarketCap, rlMaximumSupply, rlPublishTime,
          rlTotalSupply, tv24hTradeVol, tvChainName, tvCirculatingSupply, tvCmcRank,
          tvDilutionMarketCap, tvFacebook, tvGithub, tvMarketCap, tvMaximumSupply, tvPublishTime,
          tvTelegram, tvTokenDesc, tvTokenName, tvTotalSupply, tvTwitter, tvWebsite, tvWhitePaper);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // shows the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
