/*
 * Inflates the dialog_select_chain layout, whose root is a ConstraintLayout, and exposes a close
 * image, two custom layouts and a RecyclerView. inflate creates the root unattached, adds it to
 * the parent only if asked, and passes it to bind. bind looks up closeIv, ll_add, ll_toolbar and
 * recyclerView in that order. mainTab is simply the root cast, so mainTab and getRoot() refer to
 * one view.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;

public final class DialogSelectChainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RLinearLayout llAdd;

  @NonNull
  public final RRelativeLayout llToolbar;

  @NonNull
  public final ConstraintLayout mainTab;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogSelectChainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull RLinearLayout llAdd, @NonNull RRelativeLayout llToolbar,
      @NonNull ConstraintLayout mainTab, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.llAdd = llAdd;
    this.llToolbar = llToolbar;
    this.mainTab = mainTab;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the explicit addView below. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectChainBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; breaking out of this block sends it to the error path with
    // that id.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.ll_add;
      RLinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      RRelativeLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      // mainTab needs no lookup or null check because the root view itself is used. The cast fails
      // with ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout mainTab = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The same root object fills both rootView and mainTab.
      return new DialogSelectChainBinding((ConstraintLayout) rootView, closeIv, llAdd, llToolbar,
          mainTab, recyclerView);
    }
    // For example, if ll_toolbar is absent, closeIv and ll_add succeed and the message here names
    // ll_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
