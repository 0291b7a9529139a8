/*
 * Binds the dialog_channel_gas layout, whose root is an RLinearLayout, to a close button and a
 * RecyclerView. The inflate overloads create the tree and delegate to bind. bind requires both
 * children and throws NullPointerException naming the first one it cannot find.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.ruffian.library.widget.RLinearLayout;

/**
 * {@link ViewBinding} for {@code dialog_channel_gas.xml}.
 */
public final class DialogChannelGasBinding implements ViewBinding {
  /**
   * Kept as the RLinearLayout type, so getRoot returns it without a cast on the caller's side.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final RecyclerView rvList;

  private DialogChannelGasBinding(@NonNull RLinearLayout rootView, @NonNull ImageButton ibClose,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChannelGasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChannelGasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise the addView call below
    // throws.
    View root = inflater.inflate(R.layout.dialog_channel_gas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChannelGasBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Both lookups succeeded at this point. The cast fails with ClassCastException if the
      // inflated root is some other view type.
      return new DialogChannelGasBinding((RLinearLayout) rootView, ibClose, rvList);
    }
    // id still holds whichever lookup came back null. If ib_close is missing, rv_list is never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
