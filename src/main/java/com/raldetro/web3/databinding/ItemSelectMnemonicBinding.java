/*
 * Holds direct references to the views of the item_select_mnemonic layout: a RelativeLayout root
 * holding an ImageView, a LinearLayout and two TextViews. Callers either inflate the layout
 * through one of the inflate overloads or hand an existing root to bind. Both paths end in bind,
 * which looks up every child by id and then either returns a filled instance or throws, naming the
 * first id it could not find.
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

public final class ItemSelectMnemonicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvText;

  private ItemSelectMnemonicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteIv,
      @NonNull LinearLayout itemView, @NonNull TextView tvNumber, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.itemView = itemView;
    this.tvNumber = tvNumber;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectMnemonicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMnemonicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false so the parent only supplies layout parameters;
    // attaching, when asked for, happens in the next step, and in that case parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_select_mnemonic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMnemonicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, so when several views are absent the exception names only
    // the first one met; the constructor is reached only when every lookup succeeds.
    missingId: {
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.itemView;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException if bind is handed a root
      // of another type.
      return new ItemSelectMnemonicBinding((RelativeLayout) rootView, deleteIv, itemView, tvNumber,
          tvText);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
