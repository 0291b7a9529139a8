/*
 * Holds typed references to the views of R.layout.activity_custom_desc: an AppCompatButton, an
 * ImageView, a RecyclerView, a TextView and an included toolbar. inflate creates the tree and
 * defers to bind, which looks up each child under the root in a fixed order and binds the toolbar
 * include through IncludeToolbarLayoutBinding. The object is built only when every lookup
 * succeeds. The fields are final and set once, so a binding always points at the tree it was built
 * from.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ActivityCustomDescBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton bntConfirm;

  @NonNull
  public final ImageView descIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvDescTitle;

  private ActivityCustomDescBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton bntConfirm, @NonNull ImageView descIcon,
      @NonNull RecyclerView recyclerView, @NonNull IncludeToolbarLayoutBinding toolbar,
      @NonNull TextView tvDescTitle) {
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.descIcon = descIcon;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvDescTitle = tvDescTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomDescBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the returned root is not attached anywhere and the caller
    // must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomDescBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below it, so the
    // constructor call is reached only when all five lookups have found a view.
    missingId: {
      id = R.id.bnt_confirm;
      AppCompatButton bntConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bntConfirm == null) {
        break missingId;
      }

      id = R.id.descIcon;
      ImageView descIcon = ViewBindings.findChildViewById(rootView, id);
      if (descIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is the root of an included layout, so its children are resolved by a
      // second binding, and any exception from that call propagates out of this method.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_desc_title;
      TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new ActivityCustomDescBinding((RelativeLayout) rootView, bntConfirm, descIcon,
          recyclerView, binding_toolbar, tvDescTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
