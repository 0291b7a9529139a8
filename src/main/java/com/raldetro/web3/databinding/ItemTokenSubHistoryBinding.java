/*
 * Binds an item_token_sub_history layout to typed fields: a copy icon, a LinearLayout for the
 * contract address, and seven text views for the address, date and time, names, info, a set label
 * and a state. Creation runs inflate then bind, or bind alone on an existing tree. bind checks
 * nine ids in order, records each in id before its lookup, and either builds the binding from all
 * nine views or throws naming the first absent one. Every field is final and set once in the
 * private constructor, so a binding never changes which views it points to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ItemTokenSubHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView copyIv;

  /**
   * Found by its own id as a field separate from tvContractAddress, so callers can reach the
   * container and the text view independently.
   */
  @NonNull
  public final LinearLayout llContractAddress;

  @NonNull
  public final TextView tvContractAddress;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvShortName;

  @NonNull
  public final TextView tvState;

  private ItemTokenSubHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView copyIv,
      @NonNull LinearLayout llContractAddress, @NonNull TextView tvContractAddress,
      @NonNull TextView tvDateTime, @NonNull TextView tvFullName, @NonNull TextView tvInfo,
      @NonNull TextView tvSet, @NonNull TextView tvShortName, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.copyIv = copyIv;
    this.llContractAddress = llContractAddress;
    this.tvContractAddress = tvContractAddress;
    this.tvDateTime = tvDateTime;
    this.tvFullName = tvFullName;
    this.tvInfo = tvInfo;
    this.tvSet = tvSet;
    this.tvShortName = tvShortName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTokenSubHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTokenSubHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root attributes become layout parameters only when parent is non-null; the
    // inflater itself never attaches the root here.
    View root = inflater.inflate(R.layout.item_token_sub_history, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; the one-argument inflate never takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTokenSubHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.copyIv;
      ImageView copyIv = ViewBindings.findChildViewById(rootView, id);
      if (copyIv == null) {
        break missingId;
      }

      id = R.id.ll_contract_address;
      LinearLayout llContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (llContractAddress == null) {
        break missingId;
      }

      id = R.id.tv_contract_address;
      TextView tvContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvContractAddress == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_short_name;
      TextView tvShortName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all nine views were found.
      return new ItemTokenSubHistoryBinding((RelativeLayout) rootView, copyIv, llContractAddress,
          tvContractAddress, tvDateTime, tvFullName, tvInfo, tvSet, tvShortName, tvState);
    }
    // Example: copyIv through tv_info present, tv_set absent: id is R.id.tv_set, the lookups for
    // tv_short_name and tv_state never run, and the message names tv_set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
