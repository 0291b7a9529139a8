/*
 * Wraps the item_market_search_result_parent layout, exposing its chain logo, chain name text and
 * nested RecyclerView as final fields. Inflating runs through the three-argument path into bind.
 * bind resolves the three children in a fixed order and builds the binding only when all are
 * found. The RecyclerView is handed out as found; this class sets no adapter or layout manager on
 * it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ItemMarketSearchResultParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chainLogo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvChainName;

  private ItemMarketSearchResultParentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chainLogo, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvChainName) {
    this.rootView = rootView;
    this.chainLogo = chainLogo;
    this.recyclerView = recyclerView;
    this.tvChainName = tvChainName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketSearchResultParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketSearchResultParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so the inflater never attaches and returns the
    // layout's own root rather than the parent. The explicit addView below does the attaching
    // instead.
    View root = inflater.inflate(R.layout.item_market_search_result_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketSearchResultParentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.chainLogo;
      ImageView chainLogo = ViewBindings.findChildViewById(rootView, id);
      if (chainLogo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById is generic, so its result is assigned to RecyclerView with no cast
      // written here. A view of another class under this ID fails with ClassCastException at this
      // assignment.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a RelativeLayout. All three children were
      // checked non-null above, so the constructor's @NonNull contract holds.
      return new ItemMarketSearchResultParentBinding((RelativeLayout) rootView, chainLogo,
          recyclerView, tvChainName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
