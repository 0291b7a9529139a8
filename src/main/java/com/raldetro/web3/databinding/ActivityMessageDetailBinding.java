/*
 * Binds the activity_message_detail layout: three text views and a toolbar wrapped in its own
 * binding, all under a LinearLayout root. inflate creates the tree, and bind finds each view by id
 * in order. bind returns the binding, or throws naming the first id it could not find.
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

public final class ActivityMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the toolbar, whose views are read through its fields.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSysTitle;

  @NonNull
  public final TextView tvTime;

  private ActivityMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarLayoutBinding toolbar, @NonNull TextView tvContent,
      @NonNull TextView tvSysTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvContent = tvContent;
    this.tvSysTitle = tvSysTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; with attachToParent true the root is added below, so
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The toolbar is looked up first, so a missing toolbar is reported before any missing text
      // view.
      View toolbar;
      id = R.id.toolbar;
      toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sys_title;
      TextView tvSysTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSysTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMessageDetailBinding((LinearLayout) rootView, binding_toolbar, tvContent,
          tvSysTitle, tvTime);
    }
    // Reached only through a break; with only tv_time missing, the three earlier lookups passed
    // and the message names tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
