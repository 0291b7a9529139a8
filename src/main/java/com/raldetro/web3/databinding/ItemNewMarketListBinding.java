/*
 * Binds the item_new_market_list layout, a RelativeLayout row with a token logo and symbol, price,
 * change and volume texts. The root doubles as the mainTab field and is taken by cast before any
 * lookup, so mainTab and getRoot are the same object. After that, bind resolves the remaining five
 * children in order and builds the binding only if all of them exist. The inflate overloads just
 * produce the root for bind.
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

public final class ItemNewMarketListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the root itself rather than found by ID, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout mainTab;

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

  private ItemNewMarketListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainTab, @NonNull ImageView tokenLogo, @NonNull TextView tvChange,
      @NonNull TextView tvPrice, @NonNull TextView tvSymbol, @NonNull TextView tvVol) {
    this.rootView = rootView;
    this.mainTab = mainTab;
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
  public static ItemNewMarketListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_market_list, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMarketListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If the root is not a RelativeLayout, this throws ClassCastException before any child is
      // checked.
      RelativeLayout mainTab = (RelativeLayout) rootView;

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

      // The same root object is passed both as rootView and as mainTab.
      return new ItemNewMarketListBinding((RelativeLayout) rootView, mainTab, tokenLogo, tvChange,
          tvPrice, tvSymbol, tvVol);
    }
    // For a layout missing tv_vol, the four earlier children are found first and the message then
    // names tv_vol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
