/*
 * Gives a pool row typed, non-null handles to every view in the item_pool layout. Both inflate
 * overloads build the view tree and hand it to bind. bind resolves each required child by id and
 * passes them all to the private constructor, and it also works on a tree inflated elsewhere. The
 * root LinearLayout doubles as mainTab, and a missing child makes bind throw rather than return a
 * partial binding.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ItemPoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fromTokenLogo;

  @NonNull
  public final LinearLayout mainTab;

  @NonNull
  public final ImageView poolLogo;

  @NonNull
  public final ImageView toTokenLogo;

  @NonNull
  public final TextView tvFromSymbol;

  @NonNull
  public final TextView tvFromSymbolAmount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvToSymbol;

  @NonNull
  public final TextView tvToSymbolAmount;

  private ItemPoolBinding(@NonNull LinearLayout rootView, @NonNull ImageView fromTokenLogo,
      @NonNull LinearLayout mainTab, @NonNull ImageView poolLogo, @NonNull ImageView toTokenLogo,
      @NonNull TextView tvFromSymbol, @NonNull TextView tvFromSymbolAmount,
      @NonNull TextView tvPrice, @NonNull TextView tvRate, @NonNull TextView tvToSymbol,
      @NonNull TextView tvToSymbolAmount) {
    this.rootView = rootView;
    this.fromTokenLogo = fromTokenLogo;
    this.mainTab = mainTab;
    this.poolLogo = poolLogo;
    this.toTokenLogo = toTokenLogo;
    this.tvFromSymbol = tvFromSymbol;
    this.tvFromSymbolAmount = tvFromSymbolAmount;
    this.tvPrice = tvPrice;
    this.tvRate = tvRate;
    this.tvToSymbol = tvToSymbol;
    this.tvToSymbolAmount = tvToSymbolAmount;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use it as one.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes have nothing to resolve against, and the row
   * is returned detached.
   */
  @NonNull
  public static ItemPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params. Attaching is done by
    // hand below, and asking to attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the first child not found. If
    // poolLogo and tv_rate were both absent, the error would report poolLogo because it is checked
    // first.
    missingId: {
      id = R.id.fromTokenLogo;
      ImageView fromTokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (fromTokenLogo == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so mainTab, which is the root itself, is
      // taken by cast. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout mainTab = (LinearLayout) rootView;

      id = R.id.poolLogo;
      ImageView poolLogo = ViewBindings.findChildViewById(rootView, id);
      if (poolLogo == null) {
        break missingId;
      }

      id = R.id.toTokenLogo;
      ImageView toTokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (toTokenLogo == null) {
        break missingId;
      }

      id = R.id.tv_from_symbol;
      TextView tvFromSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvFromSymbol == null) {
        break missingId;
      }

      id = R.id.tv_from_symbol_amount;
      TextView tvFromSymbolAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromSymbolAmount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_to_symbol;
      TextView tvToSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvToSymbol == null) {
        break missingId;
      }

      id = R.id.tv_to_symbol_amount;
      TextView tvToSymbolAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvToSymbolAmount == null) {
        break missingId;
      }

      return new ItemPoolBinding((LinearLayout) rootView, fromTokenLogo, mainTab, poolLogo,
          toTokenLogo, tvFromSymbol, tvFromSymbolAmount, tvPrice, tvRate, tvToSymbol,
          tvToSymbolAmount);
    }
    // Reached only by a break. getResourceName turns the int back into a package:id/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
