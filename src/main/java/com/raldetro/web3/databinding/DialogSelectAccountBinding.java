/*
 * Inflates the dialog_select_account layout and exposes a LinearLayout root plus two ImageViews
 * and two TextViews. The inflate overloads build the root unattached, add it to the parent only on
 * request, and delegate to bind. bind finds the children in order backIv, chainLogo, tvChainName,
 * tvDialogTitle and returns a binding only when all four exist.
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

public final class DialogSelectAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView chainLogo;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogSelectAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView chainLogo, @NonNull TextView tvChainName,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.chainLogo = chainLogo;
    this.tvChainName = tvChainName;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create layout params from it without
    // adding the view. The add is done explicitly below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAccountBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this labelled block with id still set to that child's id. For
    // example, if tv_chain_name is absent, the message names tv_chain_name and the later
    // tv_dialog_title lookup never runs.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.chainLogo;
      ImageView chainLogo = ViewBindings.findChildViewById(rootView, id);
      if (chainLogo == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups have succeeded. A layout
      // whose root is another type fails with ClassCastException.
      return new DialogSelectAccountBinding((LinearLayout) rootView, backIv, chainLogo, tvChainName,
          tvDialogTitle);
    }
    // Builds the message from the resource name of the id left in place by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
