/*
 * Gives a selectable row typed handles to the views of item_select_kgf. bind takes the root
 * LinearLayout as itemView, looks up seven children by id, and builds the binding only when all of
 * them are found. Both inflate overloads create the tree and pass it to bind. point is typed as a
 * plain View, so only View methods are available on it without a cast.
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

public final class ItemSelectKgfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final View point;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView tvKgf;

  @NonNull
  public final TextView tvKgfUnit;

  @NonNull
  public final TextView tvKgfUsd;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemSelectKgfBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemView,
      @NonNull View point, @NonNull ImageView selectIv, @NonNull TextView tvKgf,
      @NonNull TextView tvKgfUnit, @NonNull TextView tvKgfUsd, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.point = point;
    this.selectIv = selectIv;
    this.tvKgf = tvKgf;
    this.tvKgfUnit = tvKgfUnit;
    this.tvKgfUsd = tvKgfUsd;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  /**
   * Returns the root LinearLayout, the same object as itemView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectKgfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectKgfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; the parent, if given, only
    // shapes layout params.
    View root = inflater.inflate(R.layout.item_select_kgf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectKgfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-id check. It reads the root directly because
      // findChildViewById only searches the root's children.
      LinearLayout itemView = (LinearLayout) rootView;

      // point is looked up first, so when it and tv_kgf are both absent the message names point.
      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.tv_kgf;
      TextView tvKgf = ViewBindings.findChildViewById(rootView, id);
      if (tvKgf == null) {
        break missingId;
      }

      id = R.id.tv_kgf_unit;
      TextView tvKgfUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvKgfUnit == null) {
        break missingId;
      }

      id = R.id.tv_kgf_usd;
      TextView tvKgfUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvKgfUsd == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemSelectKgfBinding((LinearLayout) rootView, itemView, point, selectIv, tvKgf,
          tvKgfUnit, tvKgfUsd, tvTime, tvType);
    }
    // getResourceName gives the package:id/name text of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
