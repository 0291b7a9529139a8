/*
 * Binds the import-success dialog layout. inflate builds the layout and passes its root to bind,
 * which looks up the confirm button and two text views and returns an instance only when all three
 * are present. The root LinearLayout is exposed twice, through getRoot and as the public field
 * mainTab.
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

public final class DialogImportWalletSuccesssBinding implements ViewBinding {
  /**
   * Same object as mainTab, since bind passes the one cast rootView for both constructor
   * arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bntDialogConfirm;

  /**
   * Not found by ID but taken from the root itself, because the ID lookup only searches below the
   * root.
   */
  @NonNull
  public final LinearLayout mainTab;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogImportWalletSuccesssBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bntDialogConfirm, @NonNull LinearLayout mainTab,
      @NonNull TextView tvDialogContent, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.bntDialogConfirm = bntDialogConfirm;
    this.mainTab = mainTab;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportWalletSuccesssBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportWalletSuccesssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. attachToParent true
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_import_wallet_successs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportWalletSuccesssBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID for the error below.
    int id;
    missingId: {
      id = R.id.bnt_dialog_confirm;
      AppCompatButton bntDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bntDialogConfirm == null) {
        break missingId;
      }

      // mainTab is the root view itself, so it is cast rather than looked up. A root that is not a
      // LinearLayout fails here with ClassCastException, before the two text views are checked.
      LinearLayout mainTab = (LinearLayout) rootView;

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

      return new DialogImportWalletSuccesssBinding((LinearLayout) rootView, bntDialogConfirm,
          mainTab, tvDialogContent, tvDialogTitle);
    }
    // For example, a missing tv_dialog_title gives a message ending in id/tv_dialog_title; only
    // the first absent view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
