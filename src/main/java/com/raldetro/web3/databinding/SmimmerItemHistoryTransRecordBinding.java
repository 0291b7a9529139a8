/*
 * Binds the smimmer_item_history_trans_record layout: a LinearLayout root holding a CardView with
 * id typeIv and four plain views. inflate creates the tree and passes its root to bind. bind finds
 * the five children by id in a fixed order and builds the binding, or throws naming the first id
 * it could not find.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class SmimmerItemHistoryTransRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child typed more narrowly than View; bind casts whatever has id typeIv to CardView.
   */
  @NonNull
  public final CardView typeIv;

  /**
   * view1, view2, view3 and viewTime are typed only as View, so any view class with these ids is
   * accepted, but each must exist.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewTime;

  private SmimmerItemHistoryTransRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CardView typeIv, @NonNull View view1, @NonNull View view2, @NonNull View view3,
      @NonNull View viewTime) {
    this.rootView = rootView;
    this.typeIv = typeIv;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewTime = viewTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmimmerItemHistoryTransRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmimmerItemHistoryTransRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached here so bind gets the layout root; attaching below requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.smimmer_item_history_trans_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmimmerItemHistoryTransRecordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order decides which id the error names: with view1 and view3 both absent, the
      // break happens at view1.
      id = R.id.typeIv;
      // The generic lookup casts at this assignment, so a view with id typeIv that is not a
      // CardView throws ClassCastException.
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

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.viewTime;
      View viewTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      // The root is cast only after all five children are found; a root that is not a LinearLayout
      // then throws ClassCastException.
      return new SmimmerItemHistoryTransRecordBinding((LinearLayout) rootView, typeIv, view1, view2,
          view3, viewTime);
    }
    // Reached only through a break, with id holding the missing view's id; getResourceName turns
    // it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
