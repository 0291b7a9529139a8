/*
 * Binds one item_market_search_history entry: a LinearLayout root holding a single TextView,
 * tvTokenName. inflate builds the entry from the layout, and bind finds that TextView by id. bind
 * throws if the TextView is absent and otherwise returns a binding whose root is the inflated
 * view.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ItemMarketSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTokenName;

  private ItemMarketSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTokenName) {
    this.rootView = rootView;
    this.tvTokenName = tvTokenName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done manually below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_market_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Only one child is required, so on a break id always equals R.id.tv_token_name.
    missingId: {
      id = R.id.tv_token_name;
      TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      return new ItemMarketSearchHistoryBinding((LinearLayout) rootView, tvTokenName);
    }
    // The resource name of tv_token_name is appended to the fixed prefix, giving a message that
    // ends in id/tv_token_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
