/*
 * Binds the approval-management layout, a LinearLayout root with a loading container, a progress
 * bar, a WebView and an included toolbar, to typed fields. inflate creates the tree and passes it
 * to bind. bind looks up the four ids in order and constructs the holder only when every one is
 * present.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ActivityApprovalManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Private and reached only from bind, after each view has been checked, so all fields are
   * non-null.
   */
  private ActivityApprovalManagementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoading, @NonNull ProgressBar progressBar,
      @NonNull IncludeToolbarLayoutBinding toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApprovalManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and adds the view afterwards, because an attaching inflate
   * returns the parent rather than the new root. A true attachToParent with a null parent fails at
   * addView.
   */
  @NonNull
  public static ActivityApprovalManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_approval_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is ll_loading, progress_bar, toolbar, webView; the first absent id stops the lookups and
   * is reported. rootView must be a LinearLayout for the final cast.
   */
  @NonNull
  public static ActivityApprovalManagementBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is bound before webView is checked, so a missing WebView is detected
      // only after the nested toolbar binding has been built.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityApprovalManagementBinding((LinearLayout) rootView, llLoading, progressBar,
          binding_toolbar, webView);
    }
    // getResourceName converts the int id held in id back to its package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
