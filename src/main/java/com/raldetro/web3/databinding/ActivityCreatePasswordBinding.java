/*
 * Binds the create password layout, which also has a single required PasswordView child, to a
 * typed field. Inflation and binding follow the same path: inflate without attaching, optionally
 * add to the parent, then bind looks the view up. bind either returns the binding or throws naming
 * the id.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.raldetro.web3.view.PasswordView;

public final class ActivityCreatePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PasswordView keyboardView;

  /**
   * Private, so the field is set only by bind after the lookup found the view.
   */
  private ActivityCreatePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordView keyboardView) {
    this.rootView = rootView;
    this.keyboardView = keyboardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params without attaching.
    View root = inflater.inflate(R.layout.activity_create_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.keyboardView;
      PasswordView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      return new ActivityCreatePasswordBinding((LinearLayout) rootView, keyboardView);
    }
    // Only keyboardView can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
