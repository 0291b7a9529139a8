/*
 * Backs the dialog_usdt_swap_confrim layout with fields for cancel and confirm buttons, a bottom
 * container, a title and an amount text, plus the root exposed as mainTab. inflate builds the
 * views and bind validates them: each required child is searched for in turn, and the first one
 * missing ends the search with a NullPointerException carrying its resource name.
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

public final class DialogUsdtSwapConfrimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bntCancel;

  @NonNull
  public final AppCompatButton bntConfirm;

  @NonNull
  public final LinearLayout bottomView;

  /**
   * The same object as getRoot, since bind assigns it from the root.
   */
  @NonNull
  public final LinearLayout mainTab;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvUsdtSwapNumber;

  private DialogUsdtSwapConfrimBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bntCancel, @NonNull AppCompatButton bntConfirm,
      @NonNull LinearLayout bottomView, @NonNull LinearLayout mainTab,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvUsdtSwapNumber) {
    this.rootView = rootView;
    this.bntCancel = bntCancel;
    this.bntConfirm = bntConfirm;
    this.bottomView = bottomView;
    this.mainTab = mainTab;
    this.tvDialogTitle = tvDialogTitle;
    this.tvUsdtSwapNumber = tvUsdtSwapNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUsdtSwapConfrimBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the new view tree is left detached, and the caller must
    // attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUsdtSwapConfrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_usdt_swap_confrim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUsdtSwapConfrimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: if bnt_confirm and tv_usdt_swap_number are both absent,
      // id ends at R.id.bnt_confirm and the message names that one.
      id = R.id.bnt_cancel;
      AppCompatButton bntCancel = ViewBindings.findChildViewById(rootView, id);
      if (bntCancel == null) {
        break missingId;
      }

      id = R.id.bnt_confirm;
      AppCompatButton bntConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bntConfirm == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so this step can never break out of the
      // block and id still holds R.id.bottomView.
      LinearLayout mainTab = (LinearLayout) rootView;

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_usdt_swap_number;
      TextView tvUsdtSwapNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdtSwapNumber == null) {
        break missingId;
      }

      return new DialogUsdtSwapConfrimBinding((LinearLayout) rootView, bntCancel, bntConfirm,
          bottomView, mainTab, tvDialogTitle, tvUsdtSwapNumber);
    }
    // Reached only when one lookup returned null; getResourceName turns the int id into a name of
    // the form package:id/entry for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
