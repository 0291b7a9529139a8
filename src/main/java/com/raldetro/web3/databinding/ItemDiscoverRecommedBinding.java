/*
 * Binds the item_discover_recommed layout, a LinearLayout root holding ivProjectLogo and
 * tvProjectName. inflate creates the tree and bind resolves both views, failing with the name of
 * the first one it cannot find.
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
import com.ruffian.library.widget.RImageView;

public final class ItemDiscoverRecommedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView ivProjectLogo;

  @NonNull
  public final TextView tvProjectName;

  private ItemDiscoverRecommedBinding(@NonNull LinearLayout rootView,
      @NonNull RImageView ivProjectLogo, @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.ivProjectLogo = ivProjectLogo;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverRecommedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverRecommedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by addView below rather than by the inflater; a true flag with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.item_discover_recommed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverRecommedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With two lookups, a break at the first leaves id as R.id.iv_project_logo, and a break at the
    // second leaves R.id.tv_project_name; that id's name is what the exception reports.
    missingId: {
      id = R.id.iv_project_logo;
      // The view with this id must be an RImageView here, while ItemDiscoverPopularBinding needs
      // only an ImageView for the same id; a plainer view class fails with ClassCastException.
      RImageView ivProjectLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectLogo == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemDiscoverRecommedBinding((LinearLayout) rootView, ivProjectLogo, tvProjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
