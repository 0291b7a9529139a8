/*
 * Gives typed access to the dialog_skip_protect layout: inflate creates the views, and bind checks
 * the three looked-up children before the constructor stores them. mainTab is not looked up but is
 * the root layout itself, so it and getRoot return the same object.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class DialogSkipProtectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bntProtect;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final LinearLayout mainTab;

  @NonNull
  public final TextView tvSkip;

  private DialogSkipProtectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bntProtect, @NonNull AppCompatCheckBox checkbox,
      @NonNull LinearLayout mainTab, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.bntProtect = bntProtect;
    this.checkbox = checkbox;
    this.mainTab = mainTab;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSkipProtectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkipProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_skip_protect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkipProtectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its id before searching, so after a break id holds the first missing
      // child in this order; with both the checkbox and tv_skip absent, the message names
      // checkbox.
      id = R.id.bnt_protect;
      AppCompatButton bntProtect = ViewBindings.findChildViewById(rootView, id);
      if (bntProtect == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so id is not changed here; a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view message.
      LinearLayout mainTab = (LinearLayout) rootView;

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      return new DialogSkipProtectBinding((LinearLayout) rootView, bntProtect, checkbox, mainTab,
          tvSkip);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message; this
    // point is reached only when one required child was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
