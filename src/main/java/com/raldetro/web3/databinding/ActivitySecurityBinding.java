/*
 * Wraps the activity_security layout in an object whose final fields hold seven required child
 * views plus the LinearLayout root. Callers either use inflate, which builds the view tree and
 * then runs bind, or call bind on an existing tree. bind looks up each id in a fixed order and
 * either returns an instance with every view field set or throws.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ActivitySecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llApprovals;

  @NonNull
  public final LinearLayout llTransferPwd;

  @NonNull
  public final LinearLayout llWallterPwd;

  @NonNull
  public final TextView tvLockType;

  @NonNull
  public final TextView tvTransHint;

  /**
   * Private, so instances come only from bind after every view has been found; it stores the
   * references without further checks.
   */
  private ActivitySecurityBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout llApprovals, @NonNull LinearLayout llTransferPwd,
      @NonNull LinearLayout llWallterPwd, @NonNull TextView tvLockType,
      @NonNull TextView tvTransHint) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.llApprovals = llApprovals;
    this.llTransferPwd = llTransferPwd;
    this.llWallterPwd = llWallterPwd;
    this.tvLockType = tvLockType;
    this.tvTransHint = tvTransHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but false for attaching, so LayoutInflater can derive layout params from
    // parent while attaching waits for the flag below.
    View root = inflater.inflate(R.layout.activity_security, parent, false);
    // addView is reached only when attachToParent is true, so parent may be null only when that
    // flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a required id throws only once its root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Ids are checked in declaration order, so when several are missing the message names the
    // first: with both line2 and tv_trans_hint absent, the exception reports line2.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_approvals;
      LinearLayout llApprovals = ViewBindings.findChildViewById(rootView, id);
      if (llApprovals == null) {
        break missingId;
      }

      id = R.id.ll_transfer_pwd;
      LinearLayout llTransferPwd = ViewBindings.findChildViewById(rootView, id);
      if (llTransferPwd == null) {
        break missingId;
      }

      id = R.id.ll_wallter_pwd;
      LinearLayout llWallterPwd = ViewBindings.findChildViewById(rootView, id);
      if (llWallterPwd == null) {
        break missingId;
      }

      id = R.id.tv_lock_type;
      TextView tvLockType = ViewBindings.findChildViewById(rootView, id);
      if (tvLockType == null) {
        break missingId;
      }

      id = R.id.tv_trans_hint;
      TextView tvTransHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTransHint == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other root type throws
      // ClassCastException here, after all ids were found.
      return new ActivitySecurityBinding((LinearLayout) rootView, line1, line2, llApprovals,
          llTransferPwd, llWallterPwd, tvLockType, tvTransHint);
    }
    // Only a break reaches this point, so id holds the lookup that returned null; getResourceName
    // turns that number back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
