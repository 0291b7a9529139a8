/*
 * Inflates or wraps the dialog_dapp_risk_disclosure layout and exposes its confirm button, close
 * image, toolbar RelativeLayout and RelativeLayout root as typed final fields. The inflate
 * overloads delegate to bind, which finds three children by id in order, reuses the root as
 * mainTab, and throws naming the first id it cannot find.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class DialogDappRiskDisclosureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton bntConfirm;

  @NonNull
  public final ImageView closeIv;

  /**
   * A child found by id, distinct from mainTab, which is the root itself.
   */
  @NonNull
  public final RelativeLayout llToolbar;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final RelativeLayout mainTab;

  private DialogDappRiskDisclosureBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton bntConfirm, @NonNull ImageView closeIv,
      @NonNull RelativeLayout llToolbar, @NonNull RelativeLayout mainTab) {
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.closeIv = closeIv;
    this.llToolbar = llToolbar;
    this.mainTab = mainTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDappRiskDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDappRiskDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; the add below happens only on request, so it
    // cannot be added twice.
    View root = inflater.inflate(R.layout.dialog_dapp_risk_disclosure, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDappRiskDisclosureBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bnt_confirm;
      AppCompatButton bntConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bntConfirm == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      RelativeLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this throws ClassCastException even though all three
      // ids were found.
      RelativeLayout mainTab = (RelativeLayout) rootView;

      return new DialogDappRiskDisclosureBinding((RelativeLayout) rootView, bntConfirm, closeIv,
          llToolbar, mainTab);
    }
    // For example, with bnt_confirm found and closeIv missing, the message names closeIv and
    // ll_toolbar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
