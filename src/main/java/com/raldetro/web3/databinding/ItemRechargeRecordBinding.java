/*
 * Gives a recharge record row typed handles to the views of item_recharge_record. bind resolves
 * seven children by id in order and hands them, with the root, to the private constructor. Either
 * inflate overload creates the tree first and then calls bind. The root RelativeLayout also serves
 * as itemView, so rootView and itemView are one object.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ItemRechargeRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chainLogo;

  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final ImageView tokenLogo;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSymbolAmount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsdAmount;

  private ItemRechargeRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chainLogo, @NonNull RelativeLayout itemView,
      @NonNull RelativeLayout rlLogo, @NonNull ImageView tokenLogo, @NonNull TextView tvState,
      @NonNull TextView tvSymbolAmount, @NonNull TextView tvTime, @NonNull TextView tvUsdAmount) {
    this.rootView = rootView;
    this.chainLogo = chainLogo;
    this.itemView = itemView;
    this.rlLogo = rlLogo;
    this.tokenLogo = tokenLogo;
    this.tvState = tvState;
    this.tvSymbolAmount = tvSymbolAmount;
    this.tvTime = tvTime;
    this.tvUsdAmount = tvUsdAmount;
  }

  /**
   * Returns the same RelativeLayout that itemView holds.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_recharge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null, leaving id on that view. If tv_state is absent, the thrown
    // message names tv_state and the later lookups never run.
    missingId: {
      id = R.id.chainLogo;
      ImageView chainLogo = ViewBindings.findChildViewById(rootView, id);
      if (chainLogo == null) {
        break missingId;
      }

      // itemView is the root, which findChildViewById would not match, so it is cast instead. A
      // root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout itemView = (RelativeLayout) rootView;

      id = R.id.rl_logo;
      RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      id = R.id.tokenLogo;
      ImageView tokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (tokenLogo == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_symbol_amount;
      TextView tvSymbolAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolAmount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_usd_amount;
      TextView tvUsdAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdAmount == null) {
        break missingId;
      }

      return new ItemRechargeRecordBinding((RelativeLayout) rootView, chainLogo, itemView, rlLogo,
          tokenLogo, tvState, tvSymbolAmount, tvTime, tvUsdAmount);
    }
    // Only reachable through a break, so id is always one of the ids looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
