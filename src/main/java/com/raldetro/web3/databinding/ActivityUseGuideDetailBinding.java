/*
 * Binds the activity_use_guide_detail layout, whose only required children are a banner and an
 * included toolbar. inflate creates the tree and hands its root to bind, which finds each child by
 * ID. A missing child ends the call with a NullPointerException naming its resource. Otherwise
 * bind returns a new holder whose getRoot is the top LinearLayout.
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
import com.youth.banner.Banner;

public final class ActivityUseGuideDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  /**
   * Private, so instances come only from bind after both children have been found.
   */
  private ActivityUseGuideDetailBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull IncludeToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseGuideDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseGuideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_use_guide_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseGuideDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // banner is checked before toolbar, so if both are missing the message names banner.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new ActivityUseGuideDetailBinding((LinearLayout) rootView, banner, binding_toolbar);
    }
    // The lookup produces the full name, such as "com.raldetro.web3:id/banner", and this is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
