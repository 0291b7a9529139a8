/*
 * Binds the smimmer_item_recent_trans_record layout, whose RelativeLayout root is also exposed as
 * mainTab, plus a CardView typeIv and two plain views. inflate builds the tree and passes its root
 * to bind. bind casts the root for mainTab, then finds the three children by id in order,
 * returning a binding or throwing with the first missing id.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class SmimmerItemRecentTransRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind fills both from the root view.
   */
  @NonNull
  public final RelativeLayout mainTab;

  @NonNull
  public final CardView typeIv;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private SmimmerItemRecentTransRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainTab, @NonNull CardView typeIv, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.mainTab = mainTab;
    this.typeIv = typeIv;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmimmerItemRecentTransRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmimmerItemRecentTransRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not the parent, reaches bind; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.smimmer_item_recent_trans_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmimmerItemRecentTransRecordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // No lookup is needed for the root; a root of the wrong type throws ClassCastException here,
      // before any id is set, instead of giving the missing-view error.
      RelativeLayout mainTab = (RelativeLayout) rootView;

      // If typeIv is absent, the break leaves id at typeIv and view1 and view2 are never searched.
      id = R.id.typeIv;
      CardView typeIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIv == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new SmimmerItemRecentTransRecordBinding((RelativeLayout) rootView, mainTab, typeIv,
          view1, view2);
    }
    // id holds the first id not found, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
