/*
 * Binds the dialog_back_up layout: a RelativeLayout root with bnt_dialog_cancle and
 * bnt_dialog_confirm buttons plus title and content text views. inflate creates the view tree and
 * hands it to bind. bind finds the four children in the order cancel, confirm, content, title. If
 * one is absent it stops there and throws a NullPointerException with that view's resource name,
 * so later views are never checked.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class DialogBackUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton bntDialogCancle;

  @NonNull
  public final AppCompatButton bntDialogConfirm;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogBackUpBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton bntDialogCancle, @NonNull AppCompatButton bntDialogConfirm,
      @NonNull TextView tvDialogContent, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.bntDialogCancle = bntDialogCancle;
    this.bntDialogConfirm = bntDialogConfirm;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_back_up, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackUpBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the message names the first
      // one in the sequence, here bnt_dialog_cancle.
      id = R.id.bnt_dialog_cancle;
      AppCompatButton bntDialogCancle = ViewBindings.findChildViewById(rootView, id);
      if (bntDialogCancle == null) {
        break missingId;
      }

      id = R.id.bnt_dialog_confirm;
      AppCompatButton bntDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bntDialogConfirm == null) {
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

      // The root is cast to RelativeLayout. A layout whose top view is another type fails here
      // with ClassCastException.
      return new DialogBackUpBinding((RelativeLayout) rootView, bntDialogCancle, bntDialogConfirm,
          tvDialogContent, tvDialogTitle);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
