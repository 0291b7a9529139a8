/*
 * Inflates the activity_notice_setting layout and finds its required child views once, so callers
 * reach them through final fields instead of repeated lookups. Both inflate overloads end in bind.
 * bind finds each id in turn, wraps the included toolbar in its own binding and passes everything
 * to the private constructor. A missing view stops binding with an exception that names its id.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ActivityNoticeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSwitch1;

  @NonNull
  public final ImageView ivSwitch2;

  @NonNull
  public final LinearLayout llCache;

  @NonNull
  public final LinearLayout llNotice;

  /**
   * Holds the nested binding for the included toolbar rather than the raw toolbar view, so the
   * toolbar's own views are reached through this object.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  private ActivityNoticeSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSwitch1,
      @NonNull ImageView ivSwitch2, @NonNull LinearLayout llCache, @NonNull LinearLayout llNotice,
      @NonNull IncludeToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.ivSwitch1 = ivSwitch1;
    this.ivSwitch2 = ivSwitch2;
    this.llCache = llCache;
    this.llNotice = llNotice;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view. Attaching is done just below instead, so attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_notice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeSettingBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id looked up last, so after a break it names the first view that was not found.
    // No later lookups run once one fails.
    missingId: {
      id = R.id.iv_switch1;
      ImageView ivSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch1 == null) {
        break missingId;
      }

      id = R.id.iv_switch2;
      ImageView ivSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch2 == null) {
        break missingId;
      }

      id = R.id.ll_cache;
      LinearLayout llCache = ViewBindings.findChildViewById(rootView, id);
      if (llCache == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      // The cast requires the supplied root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityNoticeSettingBinding((LinearLayout) rootView, ivSwitch1, ivSwitch2,
          llCache, llNotice, binding_toolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example one ending in id/ll_cache when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
