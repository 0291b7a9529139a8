/*
 * Holds direct references to the views of the token manager layout: two clickable rows, their
 * texts and an included toolbar. inflate creates the view tree and passes its root to bind. bind
 * looks up each required child by id in a fixed order, and stops at the first one that is absent.
 * It returns a complete instance only when every lookup succeeds. The field main is the root
 * itself and is not a looked-up child.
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
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;

public final class ActivityTokenManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RConstraintLayout llPublishToken;

  @NonNull
  public final RLinearLayout llSubmitToken;

  /**
   * Same object as rootView and as the value of getRoot(), taken from the cast of the root rather
   * than from a lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvSubmitToken;

  @NonNull
  public final TextView tvToken;

  private ActivityTokenManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RConstraintLayout llPublishToken, @NonNull RLinearLayout llSubmitToken,
      @NonNull LinearLayout main, @NonNull IncludeToolbarLayoutBinding toolbar,
      @NonNull TextView tvSubmitToken, @NonNull TextView tvToken) {
    this.rootView = rootView;
    this.llPublishToken = llPublishToken;
    this.llSubmitToken = llSubmitToken;
    this.main = main;
    this.toolbar = toolbar;
    this.tvSubmitToken = tvSubmitToken;
    this.tvToken = tvToken;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTokenManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTokenManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, so that the inflated root,
    // not the parent, is handed to bind.
    View root = inflater.inflate(R.layout.activity_token_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTokenManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that a break leaves id pointing at the missing
      // view. For example, if ll_submit_token is absent, the lookup stops there and later views
      // are never searched.
      id = R.id.ll_publish_token;
      RConstraintLayout llPublishToken = ViewBindings.findChildViewById(rootView, id);
      if (llPublishToken == null) {
        break missingId;
      }

      id = R.id.ll_submit_token;
      RLinearLayout llSubmitToken = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitToken == null) {
        break missingId;
      }

      // No null check is needed because the root exists. The cast throws a ClassCastException if
      // the root is not a LinearLayout, and it only runs after both row lookups succeed.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included layout is checked by its own bind, which can throw for views missing inside
      // the toolbar.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_submit_token;
      TextView tvSubmitToken = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitToken == null) {
        break missingId;
      }

      id = R.id.tv_token;
      TextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      return new ActivityTokenManagerBinding((LinearLayout) rootView, llPublishToken, llSubmitToken,
          main, binding_toolbar, tvSubmitToken, tvToken);
    }
    // getResourceName returns the full package:type/entry form, so a missing tv_token yields a
    // message ending in id/tv_token.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
