/*
 * Binds the dialog_bottom_alert layout: a LinearLayout root, also exposed as mainTab, with two
 * AppCompatButtons and title and content text views. bind looks up the four children by id in
 * declaration order and builds the binding only if all of them exist. Otherwise it throws a
 * NullPointerException with the resource name of the first missing view. The inflate overloads
 * only create the view tree, optionally attach it, and call bind.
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

public final class DialogBottomAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bntDialogCancle;

  @NonNull
  public final AppCompatButton bntDialogConfirm;

  /**
   * Same object as the root returned by getRoot; it is not looked up by id.
   */
  @NonNull
  public final LinearLayout mainTab;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogBottomAlertBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bntDialogCancle, @NonNull AppCompatButton bntDialogConfirm,
      @NonNull LinearLayout mainTab, @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.bntDialogCancle = bntDialogCancle;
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
  public static DialogBottomAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps bind working on the new
    // view itself. An attached inflate would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_bottom_alert, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomAlertBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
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

      // mainTab is taken from the root, so this step can never trigger the missing-view exit. A
      // non-LinearLayout root throws ClassCastException instead.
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

      return new DialogBottomAlertBinding((LinearLayout) rootView, bntDialogCancle,
          bntDialogConfirm, mainTab, tvDialogContent, tvDialogTitle);
    }
    // Reached only through a break, with id set to the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
