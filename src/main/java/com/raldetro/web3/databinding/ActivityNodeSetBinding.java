/*
 * Binds the activity_node_set layout: an image view, a network text view, and two nested bindings
 * for a list and a toolbar. inflate builds the tree from the resource, and bind resolves the views
 * by id in order. bind returns the binding, or throws naming the first id it could not find.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ActivityNodeSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chainTypeIv;

  @NonNull
  public final IncludeListLayoutBinding includeList;

  /**
   * Same object as the root; bind sets it from the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvNetwork;

  private ActivityNodeSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView chainTypeIv,
      @NonNull IncludeListLayoutBinding includeList, @NonNull LinearLayout main,
      @NonNull IncludeToolbarLayoutBinding toolbar, @NonNull TextView tvNetwork) {
    this.rootView = rootView;
    this.chainTypeIv = chainTypeIv;
    this.includeList = includeList;
    this.main = main;
    this.toolbar = toolbar;
    this.tvNetwork = tvNetwork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNodeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNodeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; a true attachToParent adds the root through addView
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_node_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNodeSetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.chainTypeIv;
      ImageView chainTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (chainTypeIv == null) {
        break missingId;
      }

      // The view under this id is wrapped by IncludeListLayoutBinding.bind before the next lookup
      // runs.
      View includeList;
      id = R.id.includeList;
      includeList = ViewBindings.findChildViewById(rootView, id);
      if (includeList == null) {
        break missingId;
      }
      IncludeListLayoutBinding binding_includeList = IncludeListLayoutBinding.bind(includeList);

      // This cast throws ClassCastException if bind gets any view other than a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      View toolbar;
      id = R.id.toolbar;
      toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped the same way as the list view above.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_network;
      TextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      return new ActivityNodeSetBinding((LinearLayout) rootView, chainTypeIv, binding_includeList,
          main, binding_toolbar, tvNetwork);
    }
    // id still holds the failing lookup; with only tv_network missing, every earlier lookup
    // succeeded and the message names tv_network.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
