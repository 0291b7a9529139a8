/*
 * Binds the dialog_confrim_delete_wallet layout: a delete button, an REditText input, a cancel
 * label and the root, reused as mainTab. Both inflate overloads hand the tree to bind. bind
 * resolves the children in order and throws NullPointerException naming the first one not found.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.ruffian.library.widget.REditText;

/**
 * {@link ViewBinding} for {@code dialog_confrim_delete_wallet.xml}.
 */
public final class DialogConfrimDeleteWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bntDelete;

  /**
   * This is typed as REditText, and bind requires the view with id et_content to be of that type.
   */
  @NonNull
  public final REditText etContent;

  @NonNull
  public final LinearLayout mainTab;

  @NonNull
  public final TextView tvCancel;

  private DialogConfrimDeleteWalletBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bntDelete, @NonNull REditText etContent,
      @NonNull LinearLayout mainTab, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.bntDelete = bntDelete;
    this.etContent = etContent;
    this.mainTab = mainTab;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfrimDeleteWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfrimDeleteWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added to parent only on request, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_confrim_delete_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfrimDeleteWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bnt_delete;
      AppCompatButton bntDelete = ViewBindings.findChildViewById(rootView, id);
      if (bntDelete == null) {
        break missingId;
      }

      id = R.id.et_content;
      // findChildViewById is generic, so the assignment casts the result. A view with id
      // et_content that is not an REditText throws ClassCastException here, not the missing-view
      // exception.
      REditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // mainTab is the root itself, reused without a lookup, between the et_content and tv_cancel
      // checks.
      LinearLayout mainTab = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogConfrimDeleteWalletBinding((LinearLayout) rootView, bntDelete, etContent,
          mainTab, tvCancel);
    }
    // If bnt_delete is found but et_content is not, the message names et_content, and tv_cancel is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
