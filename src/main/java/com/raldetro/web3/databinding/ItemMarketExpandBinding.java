/*
 * Binds the item_market_expand layout, a LinearLayout root with a single ImageView, ivExpand.
 * inflate creates the root from the layout and bind resolves that one child by id, throwing if it
 * is absent.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ItemMarketExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpand;

  private ItemMarketExpandBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExpand) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; with attachToParent true the root is added below,
    // so parent must not be null.
    View root = inflater.inflate(R.layout.item_market_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketExpandBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, the block either returns a binding or breaks with id equal to
    // R.id.iv_expand.
    missingId: {
      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      return new ItemMarketExpandBinding((LinearLayout) rootView, ivExpand);
    }
    // The exception text therefore always names the iv_expand entry when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
