/*
 * Gives typed access to the two required children of R.layout.activity_quota_record: an included
 * list layout, wrapped in IncludeListLayoutBinding, and a SmartRefreshLayout. Both inflate
 * overloads end in bind, which checks the include first and the refresh layout second. It throws a
 * NullPointerException naming the first ID it cannot find.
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

public final class ActivityQuotaRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeListLayoutBinding includeList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityQuotaRecordBinding(@NonNull LinearLayout rootView,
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
  public static ActivityQuotaRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it. It is
   * handed to inflate only so the root gets layout params matching the parent.
   */
  @NonNull
  public static ActivityQuotaRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quota_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuotaRecordBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.includeList;
      // Found as a plain View and passed to IncludeListLayoutBinding.bind, so the inner list views
      // are reached through the includeList field.
      View includeList = ViewBindings.findChildViewById(rootView, id);
      if (includeList == null) {
        break missingId;
      }
      IncludeListLayoutBinding binding_includeList = IncludeListLayoutBinding.bind(includeList);

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type fails this cast with ClassCastException,
      // even after both lookups succeed.
      return new ActivityQuotaRecordBinding((LinearLayout) rootView, binding_includeList,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
