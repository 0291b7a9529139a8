/*
 * Binds the item_h_select_chain layout, a LinearLayout root that is also exposed as itemView,
 * holding an ImageView and a TextView child. bind looks up the children, takes the root by cast,
 * and either returns the binding or throws a NullPointerException naming the first missing id.
 * Both inflate overloads delegate to bind.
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

public final class ItemHSelectChainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chainLogo;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView tvChainType;

  /**
   * When built through bind, rootView and itemView are the same object.
   */
  private ItemHSelectChainBinding(@NonNull LinearLayout rootView, @NonNull ImageView chainLogo,
      @NonNull LinearLayout itemView, @NonNull TextView tvChainType) {
    this.rootView = rootView;
    this.chainLogo = chainLogo;
    this.itemView = itemView;
    this.tvChainType = tvChainType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHSelectChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHSelectChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item root for bind. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_h_select_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHSelectChainBinding bind(@NonNull View rootView) {
    // The id of the first missing child is reported after leaving the block.
    int id;
    missingId: {
      // chainLogo is looked up before the root is cast, so a missing chainLogo is reported even
      // when the root is not a LinearLayout.
      id = R.id.chainLogo;
      ImageView chainLogo = ViewBindings.findChildViewById(rootView, id);
      if (chainLogo == null) {
        break missingId;
      }

      // itemView is the root itself and cannot be missing. If chainLogo was found but the root is
      // not a LinearLayout, this cast throws ClassCastException.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.tv_chain_type;
      TextView tvChainType = ViewBindings.findChildViewById(rootView, id);
      if (tvChainType == null) {
        break missingId;
      }

      return new ItemHSelectChainBinding((LinearLayout) rootView, chainLogo, itemView, tvChainType);
    }
    // id holds the id whose lookup returned null; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
