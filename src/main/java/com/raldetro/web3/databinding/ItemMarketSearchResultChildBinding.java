/*
 * Holds typed references to the views of the item_market_search_result_child layout, so callers
 * reach them without repeated lookups. Either inflate overload creates the layout and hands its
 * root to bind. bind finds each child by ID and passes them all to the private constructor. bind
 * can also be called directly on a view inflated elsewhere. The fields are final and set once, so
 * a binding stays tied to the one view tree it was built from.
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

public final class ItemMarketSearchResultChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView collectIv;

  /**
   * Not a separate child: bind fills it with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final ImageView tokenLogo;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTokenName;

  private ItemMarketSearchResultChildBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView collectIv, @NonNull RelativeLayout itemView,
      @NonNull ImageView tokenLogo, @NonNull TextView tvChange, @NonNull TextView tvFullName,
      @NonNull TextView tvPrice, @NonNull TextView tvTokenName) {
    this.rootView = rootView;
    this.collectIv = collectIv;
    this.itemView = itemView;
    this.tokenLogo = tokenLogo;
    this.tvChange = tvChange;
    this.tvFullName = tvFullName;
    this.tvPrice = tvPrice;
    this.tvTokenName = tvTokenName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketSearchResultChildBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives a detached view whose layout parameters come from no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketSearchResultChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout parameters. Attaching is
    // always left to the step below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_market_search_result_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketSearchResultChildBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.collectIv;
      ImageView collectIv = ViewBindings.findChildViewById(rootView, id);
      if (collectIv == null) {
        break missingId;
      }
      // Casting the root here means bind throws ClassCastException, not the missing-view error, if
      // the layout's top view is not a RelativeLayout; collectIv has already been checked by then.
      RelativeLayout itemView = (RelativeLayout) rootView;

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

      id = R.id.tv_full_name;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_token_name;
      TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      return new ItemMarketSearchResultChildBinding((RelativeLayout) rootView, collectIv,
          itemView, tokenLogo, tvChange, tvFullName, tvPrice, tvTokenName);
    }
    // Reached only by a break, while id still holds the ID whose lookup returned null. For
    // example, a layout without tv_price gives a message ending in id/tv_price, in the
    // package:type/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
