/*
 * Binds the dialog_version_update layout, exposing an update button, a close image, three text
 * views and the root as mainTab. Both inflate overloads end in bind, which resolves five children
 * by id in field-name order, builds the binding only when none is null, and otherwise throws a
 * NullPointerException naming the first one absent.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.ruffian.library.widget.RLinearLayout;

public final class DialogVersionUpdateBinding implements ViewBinding {
  /**
   * Declared as RLinearLayout, so bind's cast of the root fails with ClassCastException if the
   * layout's top element is not an RLinearLayout or a subclass.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final Button bntUpdate;

  @NonNull
  public final ImageView closeIv;

  /**
   * Refers to the same RLinearLayout as rootView, because both come from casts of the one root
   * view in bind.
   */
  @NonNull
  public final RLinearLayout mainTab;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateTips;

  @NonNull
  public final TextView tvVersionNumber;

  private DialogVersionUpdateBinding(@NonNull RLinearLayout rootView, @NonNull Button bntUpdate,
      @NonNull ImageView closeIv, @NonNull RLinearLayout mainTab,
      @NonNull TextView tvUpdateContent, @NonNull TextView tvUpdateTips,
      @NonNull TextView tvVersionNumber) {
    this.rootView = rootView;
    this.bntUpdate = bntUpdate;
    this.closeIv = closeIv;
    this.mainTab = mainTab;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateTips = tvUpdateTips;
    this.tvVersionNumber = tvVersionNumber;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the inflated dialog view itself;
    // the manual addView attaches it while keeping that return value.
    View root = inflater.inflate(R.layout.dialog_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bnt_update;
      // Declared as Button, so the view carrying bnt_update must be a Button or a subclass, or
      // this assignment throws ClassCastException.
      Button bntUpdate = ViewBindings.findChildViewById(rootView, id);
      if (bntUpdate == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // No lookup happens here and id is left at R.id.closeIv, which is harmless because this step
      // cannot lead into the missing-view path.
      RLinearLayout mainTab = (RLinearLayout) rootView;

      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_tips;
      TextView tvUpdateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTips == null) {
        break missingId;
      }

      id = R.id.tv_version_number;
      TextView tvVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      return new DialogVersionUpdateBinding((RLinearLayout) rootView, bntUpdate, closeIv, mainTab,
          tvUpdateContent, tvUpdateTips, tvVersionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
