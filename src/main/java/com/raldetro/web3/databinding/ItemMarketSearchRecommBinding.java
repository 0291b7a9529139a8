/*
 * Binds one item_market_search_recomm entry, a LinearLayout root with an ImageView and a TextView.
 * inflate creates the root from the layout, and bind looks up both children by id. bind returns a
 * binding only when both are found and throws naming the first one missing.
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

public final class ItemMarketSearchRecommBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tokenLogo;

  @NonNull
  public final TextView tvTokenName;

  private ItemMarketSearchRecommBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tokenLogo, @NonNull TextView tvTokenName) {
    this.rootView = rootView;
    this.tokenLogo = tokenLogo;
    this.tvTokenName = tvTokenName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketSearchRecommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketSearchRecommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params; attachToParent true adds the root with addView
    // and so requires a non-null parent.
    View root = inflater.inflate(R.layout.item_market_search_recomm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketSearchRecommBinding bind(@NonNull View rootView) {
    int id;
    // tokenLogo is checked before tv_token_name, so when both are absent only tokenLogo is
    // reported.
    missingId: {
      id = R.id.tokenLogo;
      ImageView tokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (tokenLogo == null) {
        break missingId;
      }

      id = R.id.tv_token_name;
      TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both children were found.
      return new ItemMarketSearchRecommBinding((LinearLayout) rootView, tokenLogo, tvTokenName);
    }
    // id is the lookup that failed, e.g. R.id.tv_token_name when only the text view is missing,
    // and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
