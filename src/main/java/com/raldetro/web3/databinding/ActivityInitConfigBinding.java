/*
 * Wraps the activity_init_config layout, whose RelativeLayout root holds one required text view.
 * The inflate overloads build the tree and pass its root to bind. bind checks the root type and
 * looks up tv_init_tips, then returns a binding or throws with that id's name.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ActivityInitConfigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Same object as root, because bind hands the root view in for both.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvInitTips;

  private ActivityInitConfigBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout rootView, @NonNull TextView tvInitTips) {
    this.root = root;
    this.rootView = rootView;
    this.tvInitTips = tvInitTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityInitConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens only through the addView
    // below.
    View root = inflater.inflate(R.layout.activity_init_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when tv_init_tips is present.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_init_tips;
      TextView tvInitTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInitTips == null) {
        break missingId;
      }

      return new ActivityInitConfigBinding((RelativeLayout) rootView, rootView_, tvInitTips);
    }
    // tv_init_tips is the only lookup that can break out, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
