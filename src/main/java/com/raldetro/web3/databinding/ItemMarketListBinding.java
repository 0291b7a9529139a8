/*
 * Binds one item_market_list row, a RelativeLayout root with two ImageViews, a nested
 * RelativeLayout and four TextViews for symbol, price, change and volume. inflate inflates the
 * layout and then calls bind. bind checks children by id in a fixed order and returns a binding
 * only when all are present. mainTab is not looked up: it is the root itself, so mainTab and
 * getRoot() give the same view.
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

public final class ItemMarketListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chainLogo;

  /**
   * Same object as the root; bind casts rootView instead of searching its children.
   */
  @NonNull
  public final RelativeLayout mainTab;

  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final ImageView tokenLogo;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvVol;

  private ItemMarketListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chainLogo,
      @NonNull RelativeLayout mainTab, @NonNull RelativeLayout rlLogo,
      @NonNull ImageView tokenLogo, @NonNull TextView tvChange, @NonNull TextView tvPrice,
      @NonNull TextView tvSymbol, @NonNull TextView tvVol) {
    this.rootView = rootView;
    this.chainLogo = chainLogo;
    this.mainTab = mainTab;
    this.rlLogo = rlLogo;
    this.tokenLogo = tokenLogo;
    this.tvChange = tvChange;
    this.tvPrice = tvPrice;
    this.tvSymbol = tvSymbol;
    this.tvVol = tvVol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attach is false here and addView below does the attaching, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_market_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketListBinding bind(@NonNull View rootView) {
    int id;
    // chainLogo is looked up before the root is cast, so a missing chainLogo is reported even if
    // the root is not a RelativeLayout.
    missingId: {
      id = R.id.chainLogo;
      ImageView chainLogo = ViewBindings.findChildViewById(rootView, id);
      if (chainLogo == null) {
        break missingId;
      }

      // Cast placed between lookups; a root of another type fails here with ClassCastException
      // once chainLogo has been found.
      RelativeLayout mainTab = (RelativeLayout) rootView;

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

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_vol;
      TextView tvVol = ViewBindings.findChildViewById(rootView, id);
      if (tvVol == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts yield the same view as mainTab.
      return new ItemMarketListBinding((RelativeLayout) rootView, chainLogo, mainTab, rlLogo,
          tokenLogo, tvChange, tvPrice, tvSymbol, tvVol);
    }
    // id names the failed lookup, e.g. if tv_price and tv_vol are both absent, only tv_price is
    // reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
