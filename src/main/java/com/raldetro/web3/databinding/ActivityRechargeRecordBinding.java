/*
 * Binds R.layout.activity_recharge_record, a LinearLayout root with an included list layout and a
 * SmartRefreshLayout, both required. Inflation optionally adds the root to a parent, then calls
 * bind. bind resolves the include through IncludeListLayoutBinding and throws a
 * NullPointerException naming the first missing ID.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRechargeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeListLayoutBinding includeList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityRechargeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeListLayoutBinding includeList,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.includeList = includeList;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving inflate the parent but not attaching lets the root's layout_ attributes resolve
    // against that parent's type. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_recharge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeRecordBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name below.
    int id;
    missingId: {
      // The include is checked before smartRefreshLayout, so if both are missing, the message
      // names includeList.
      id = R.id.includeList;
      View includeList = ViewBindings.findChildViewById(rootView, id);
      if (includeList == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view.
      IncludeListLayoutBinding binding_includeList = IncludeListLayoutBinding.bind(includeList);

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups, so a root of another type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new ActivityRechargeRecordBinding((LinearLayout) rootView, binding_includeList,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
