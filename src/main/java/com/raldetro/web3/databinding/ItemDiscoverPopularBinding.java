/*
 * Binds the item_discover_popular layout: inflate builds the RelativeLayout tree and bind finds
 * ivProjectLogo, tvIntro and tvName by id, storing them in final fields for callers to fill.
 * iv_project_logo is also looked up by ItemDiscoverRecommedBinding, where it is bound as an
 * RImageView instead of a plain ImageView.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ItemDiscoverPopularBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProjectLogo;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  private ItemDiscoverPopularBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProjectLogo, @NonNull TextView tvIntro, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivProjectLogo = ivProjectLogo;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverPopularBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only on request, and throws if parent is
    // null at that point.
    View root = inflater.inflate(R.layout.item_discover_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverPopularBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in order and stop at the first null: if iv_project_logo is present but tv_intro
    // is not, the message names R.id.tv_intro and tv_name is left unchecked.
    missingId: {
      id = R.id.iv_project_logo;
      // The found view is cast to ImageView when assigned, so a view with this id of an unrelated
      // class throws ClassCastException rather than yielding null.
      ImageView ivProjectLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectLogo == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout raises ClassCastException here, after all lookups have
      // passed.
      return new ItemDiscoverPopularBinding((RelativeLayout) rootView, ivProjectLogo, tvIntro,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
