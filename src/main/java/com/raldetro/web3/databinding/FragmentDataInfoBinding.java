/*
 * Binds fragment_data_info: a NestedScrollView root holding eleven containers and fourteen text
 * views, all kept in public final fields. inflate turns the layout into views and passes the root
 * to bind. bind looks up all twenty-five children by id in declaration order and stops at the
 * first missing one; otherwise it passes them by position to the private constructor. Every field
 * is final and set only there, so a binding keeps referring to the same views for as long as it is
 * held.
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

public final class FragmentDataInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Eight of the rl-prefixed containers are RelativeLayout. bind assigns each lookup result to
   * that type, so the layout must use the same class for these ids.
   */
  @NonNull
  public final RelativeLayout rl24high;

  @NonNull
  public final RelativeLayout rl24low;

  @NonNull
  public final RelativeLayout rlHistoryHight;

  @NonNull
  public final RelativeLayout rlHistoryLow;

  @NonNull
  public final RelativeLayout rlMarketCap;

  @NonNull
  public final RelativeLayout rlMarketCapRank;

  @NonNull
  public final RelativeLayout rlPrice;

  /**
   * rlSupply1 to rlSupply3 are typed LinearLayout, unlike the RelativeLayout containers that share
   * their prefix. Changing either the field type or the layout element alone makes the assignment
   * in bind fail with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rlSupply1;

  @NonNull
  public final LinearLayout rlSupply2;

  @NonNull
  public final LinearLayout rlSupply3;

  @NonNull
  public final RelativeLayout rlTransfer;

  /**
   * The fourteen TextView fields follow in alphabetical order. This matches both the constructor's
   * parameter order and the lookup order in bind.
   */
  @NonNull
  public final TextView tvCurrentSupply;

  @NonNull
  public final TextView tvHightHistory;

  @NonNull
  public final TextView tvHightHistoryDate;

  @NonNull
  public final TextView tvHightPrice24hour;

  @NonNull
  public final TextView tvLowHistory;

  @NonNull
  public final TextView tvLowHistoryDate;

  @NonNull
  public final TextView tvLowPrice24hour;

  @NonNull
  public final TextView tvMarketCap;

  @NonNull
  public final TextView tvMarketCapRank;

  @NonNull
  public final TextView tvMaxSupply;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceChange;

  @NonNull
  public final TextView tvTotalSupply;

  @NonNull
  public final TextView tvTransVolum;

  /**
   * All twenty-five children arrive by position, and many share a type. Two swapped TextView
   * arguments would still compile yet bind each field to the other's view, so the argument list in
   * bind must keep this exact order.
   */
  private FragmentDataInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout rl24high, @NonNull RelativeLayout rl24low,
      @NonNull RelativeLayout rlHistoryHight, @NonNull RelativeLayout rlHistoryLow,
      @NonNull RelativeLayout rlMarketCap, @NonNull RelativeLayout rlMarketCapRank,
      @NonNull RelativeLayout rlPrice, @NonNull LinearLayout rlSupply1,
      @NonNull LinearLayout rlSupply2, @NonNull LinearLayout rlSupply3,
      @NonNull RelativeLayout rlTransfer, @NonNull TextView tvCurrentSupply,
      @NonNull TextView tvHightHistory, @NonNull TextView tvHightHistoryDate,
      @NonNull TextView tvHightPrice24hour, @NonNull TextView tvLowHistory,
      @NonNull TextView tvLowHistoryDate, @NonNull TextView tvLowPrice24hour,
      @NonNull TextView tvMarketCap, @NonNull TextView tvMarketCapRank,
      @NonNull TextView tvMaxSupply, @NonNull TextView tvPrice, @NonNull TextView tvPriceChange,
      @NonNull TextView tvTotalSupply, @NonNull TextView tvTransVolum) {
    // Each assignment copies one argument into its like-named field; these are the only writes to
    // them.
    this.rootView = rootView;
    this.rl24high = rl24high;
    this.rl24low = rl24low;
    this.rlHistoryHight = rlHistoryHight;
    this.rlHistoryLow = rlHistoryLow;
    this.rlMarketCap = rlMarketCap;
    this.rlMarketCapRank = rlMarketCapRank;
    this.rlPrice = rlPrice;
    this.rlSupply1 = rlSupply1;
    this.rlSupply2 = rlSupply2;
    this.rlSupply3 = rlSupply3;
    this.rlTransfer = rlTransfer;
    this.tvCurrentSupply = tvCurrentSupply;
    this.tvHightHistory = tvHightHistory;
    this.tvHightHistoryDate = tvHightHistoryDate;
    this.tvHightPrice24hour = tvHightPrice24hour;
    this.tvLowHistory = tvLowHistory;
    this.tvLowHistoryDate = tvLowHistoryDate;
    this.tvLowPrice24hour = tvLowPrice24hour;
    this.tvMarketCap = tvMarketCap;
    this.tvMarketCapRank = tvMarketCapRank;
    this.tvMaxSupply = tvMaxSupply;
    this.tvPrice = tvPrice;
    this.tvPriceChange = tvPriceChange;
    this.tvTotalSupply = tvTotalSupply;
    this.tvTransVolum = tvTransVolum;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate hands the inflated root straight to bind. A layout missing any of the twenty-five
    // ids fails here with the exception built at the end of bind.
    View root = inflater.inflate(R.layout.fragment_data_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the first lookup. If rl_24high is missing, the block exits at once and id still
      // equals R.id.rl_24high when the message is built.
      id = R.id.rl_24high;
      RelativeLayout rl24high = ViewBindings.findChildViewById(rootView, id);
      if (rl24high == null) {
        break missingId;
      }

      id = R.id.rl_24low;
      RelativeLayout rl24low = ViewBindings.findChildViewById(rootView, id);
      if (rl24low == null) {
        break missingId;
      }

      id = R.id.rl_history_hight;
      RelativeLayout rlHistoryHight = ViewBindings.findChildViewById(rootView, id);
      if (rlHistoryHight == null) {
        break missingId;
      }

      id = R.id.rl_history_low;
      RelativeLayout rlHistoryLow = ViewBindings.findChildViewById(rootView, id);
      if (rlHistoryLow == null) {
        break missingId;
      }

      id = R.id.rl_market_cap;
      RelativeLayout rlMarketCap = ViewBindings.findChildViewById(rootView, id);
      if (rlMarketCap == null) {
        break missingId;
      }

      id = R.id.rl_market_cap_rank;
      RelativeLayout rlMarketCapRank = ViewBindings.findChildViewById(rootView, id);
      if (rlMarketCapRank == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      // From here the three supply containers are looked up as LinearLayout, matching their field
      // types.
      id = R.id.rl_supply1;
      LinearLayout rlSupply1 = ViewBindings.findChildViewById(rootView, id);
      if (rlSupply1 == null) {
        break missingId;
      }

      id = R.id.rl_supply2;
      LinearLayout rlSupply2 = ViewBindings.findChildViewById(rootView, id);
      if (rlSupply2 == null) {
        break missingId;
      }

      id = R.id.rl_supply3;
      LinearLayout rlSupply3 = ViewBindings.findChildViewById(rootView, id);
      if (rlSupply3 == null) {
        break missingId;
      }

      id = R.id.rl_transfer;
      RelativeLayout rlTransfer = ViewBindings.findChildViewById(rootView, id);
      if (rlTransfer == null) {
        break missingId;
      }

      // Text view lookups start here, and each one reassigns id first. For example, a failure at
      // tv_market_cap leaves id equal to R.id.tv_market_cap, even though the eleven containers and
      // the seven text views before it were all found.
      id = R.id.tv_current_supply;
      TextView tvCurrentSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSupply == null) {
        break missingId;
      }

      id = R.id.tv_hight_history;
      TextView tvHightHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHightHistory == null) {
        break missingId;
      }

      id = R.id.tv_hight_history_date;
      TextView tvHightHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHightHistoryDate == null) {
        break missingId;
      }

      id = R.id.tv_hight_price_24hour;
      TextView tvHightPrice24hour = ViewBindings.findChildViewById(rootView, id);
      if (tvHightPrice24hour == null) {
        break missingId;
      }

      id = R.id.tv_low_history;
      TextView tvLowHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvLowHistory == null) {
        break missingId;
      }

      id = R.id.tv_low_history_date;
      TextView tvLowHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLowHistoryDate == null) {
        break missingId;
      }

      id = R.id.tv_low_price_24hour;
      TextView tvLowPrice24hour = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPrice24hour == null) {
        break missingId;
      }

      id = R.id.tv_market_cap;
      TextView tvMarketCap = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketCap == null) {
        break missingId;
      }

      id = R.id.tv_market_cap_rank;
      TextView tvMarketCapRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketCapRank == null) {
        break missingId;
      }

      id = R.id.tv_max_supply;
      TextView tvMaxSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSupply == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_change;
      TextView tvPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChange == null) {
        break missingId;
      }

      id = R.id.tv_total_supply;
      TextView tvTotalSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSupply == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all twenty-five ids were found
      // under rootView.
      id = R.id.tv_trans_volum;
      TextView tvTransVolum = ViewBindings.findChildViewById(rootView, id);
      if (tvTransVolum == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after every child is found. A layout with a
      // different root type therefore fails here with ClassCastException rather than with the
      // missing-id message.
      return new FragmentDataInfoBinding((NestedScrollView) rootView, rl24high, rl24low,
          rlHistoryHight, rlHistoryLow, rlMarketCap, rlMarketCapRank, rlPrice, rlSupply1, rlSupply2,
          rlSupply3, rlTransfer, tvCurrentSupply, tvHightHistory, tvHightHistoryDate,
          tvHightPrice24hour, tvLowHistory, tvLowHistoryDate, tvLowPrice24hour, tvMarketCap,
          tvMarketCapRank, tvMaxSupply, tvPrice, tvPriceChange, tvTotalSupply, tvTransVolum);
    }
    // Reached only by a break. Because lookups run in declaration order, the message names the
    // earliest missing id, and later ids that are also missing go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
