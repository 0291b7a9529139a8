/*
 * Binds the dialog_sign_in_success layout to a typed holder: either inflate method builds the view
 * tree and passes it to bind, which finds the one required text view and wraps it together with
 * the root. Callers then reach the text view through the public field and show the root via
 * getRoot.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.ruffian.library.widget.RLinearLayout;

public final class DialogSignInSuccessBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView tvSignAmount;

  private DialogSignInSuccessBinding(@NonNull RLinearLayout rootView,
      @NonNull TextView tvSignAmount) {
    this.rootView = rootView;
    this.tvSignAmount = tvSignAmount;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while telling the inflater not to attach lets the root take layout
    // parameters from it; attaching is done by hand below, and a null parent with attachToParent
    // true fails with a NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_sign_in_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_sign_amount;
      TextView tvSignAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignAmount == null) {
        break missingId;
      }

      return new DialogSignInSuccessBinding((RLinearLayout) rootView, tvSignAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
