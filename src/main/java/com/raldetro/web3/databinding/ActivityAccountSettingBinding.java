/*
 * Binds the activity_account_setting layout, whose root must be a LinearLayout, to five typed
 * child views. Either inflate overload builds the tree and passes its root to bind. bind looks up
 * each id in turn and either returns a filled instance or throws a NullPointerException naming the
 * first id not found.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityAccountSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final RelativeLayout rlPrivateKey;

  @NonNull
  public final TextView tvAccountName;

  /**
   * Typed as RTextView, so the view with id tv_other must be of that class; otherwise the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RTextView tvOther;

  private ActivityAccountSettingBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llDelete, @NonNull RelativeLayout rlPrivateKey,
      @NonNull TextView tvAccountName, @NonNull RTextView tvOther) {
    this.rootView = rootView;
    this.line = line;
    this.llDelete = llDelete;
    this.rlPrivateKey = rlPrivateKey;
    this.tvAccountName = tvAccountName;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller receives an unattached root and must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from returning the parent; attachment is done by hand below so bind
    // always gets this layout's root.
    View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order is line, ll_delete, rl_private_key, tv_account_name, tv_other; the first null
    // in that order is the id reported.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.rl_private_key;
      RelativeLayout rlPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivateKey == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_other;
      RTextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a wrong root type surfaces
      // as ClassCastException rather than the missing-view error.
      return new ActivityAccountSettingBinding((LinearLayout) rootView, line, llDelete,
          rlPrivateKey, tvAccountName, tvOther);
    }
    // getResourceName gives the readable resource name for the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
