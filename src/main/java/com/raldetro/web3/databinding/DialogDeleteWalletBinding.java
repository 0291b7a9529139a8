/*
 * Inflates or wraps the dialog_delete_wallet layout and exposes its delete button, a cancel text
 * view, title and content text views and the root as typed final fields. The inflate overloads end
 * in bind. bind checks four child ids in a fixed order, takes the root as mainTab, and throws on
 * the first id not found, so every built binding holds only non-null views.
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

public final class DialogDeleteWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bntDelete;

  /**
   * Same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final LinearLayout mainTab;

  @NonNull
  public final TextView tvCancel;

  /**
   * tvDialogContent and tvDialogTitle are separate children, each found by its own id.
   */
  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private, so that bind, which verifies each view first, is the only way to create one. mainTab
   * comes second here, matching the field order.
   */
  private DialogDeleteWalletBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bntDelete, @NonNull LinearLayout mainTab,
      @NonNull TextView tvCancel, @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.bntDelete = bntDelete;
    this.mainTab = mainTab;
    this.tvCancel = tvCancel;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false keeps the parent's layout params but leaves adding to
    // the check below.
    View root = inflater.inflate(R.layout.dialog_delete_wallet, parent, false);
    // A true flag with a null parent fails here, so true requires a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bnt_delete;
      AppCompatButton bntDelete = ViewBindings.findChildViewById(rootView, id);
      if (bntDelete == null) {
        break missingId;
      }

      // The cast sits between lookups. A root of the wrong type with bnt_delete present throws
      // ClassCastException here, before tv_cancel is checked.
      LinearLayout mainTab = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogDeleteWalletBinding((LinearLayout) rootView, bntDelete, mainTab, tvCancel,
          tvDialogContent, tvDialogTitle);
    }
    // Only the first missing id is reported. With bnt_delete and tv_cancel found and
    // tv_dialog_content absent, the message names tv_dialog_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
