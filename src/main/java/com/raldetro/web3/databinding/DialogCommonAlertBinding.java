/*
 * Binds the dialog_common_alert layout: a confirm button, a title, content text and the root,
 * which is reused as mainTab. The inflate overloads create the tree and call bind. bind looks up
 * the three children in order and either builds the instance or throws, naming the first absent
 * id.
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

/**
 * The constructor is private, so bind is the only entry point. That is what guarantees every field
 * is non-null.
 */
public final class DialogCommonAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bntDialogConfirm;

  @NonNull
  public final LinearLayout mainTab;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogCommonAlertBinding(@NonNull LinearLayout rootView,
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
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, so attaching is decided by the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_common_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bnt_dialog_confirm;
      AppCompatButton bntDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bntDialogConfirm == null) {
        break missingId;
      }

      // The root doubles as mainTab, so this step needs no lookup and never leads to the
      // missing-id report.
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

      return new DialogCommonAlertBinding((LinearLayout) rootView, bntDialogConfirm, mainTab,
          tvDialogContent, tvDialogTitle);
    }
    // If tv_dialog_content is absent, the message names it, and tv_dialog_title, which comes after
    // it, is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
