/*
 * Binds fragment_account_transfer_record, whose root is a SmartRefreshLayout wrapping an included
 * list layout. bind finds the include by id and wraps it in its own IncludeListLayoutBinding. The
 * returned object's rootView and smartRefreshLayout fields refer to the same root view.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAccountTransferRecordBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final IncludeListLayoutBinding includeList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentAccountTransferRecordBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull IncludeListLayoutBinding includeList,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.includeList = includeList;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountTransferRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountTransferRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_transfer_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountTransferRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeList;
      // The include is fetched as a plain View and handed to IncludeListLayoutBinding.bind, so
      // this binding holds the nested binding rather than the included view itself.
      View includeList = ViewBindings.findChildViewById(rootView, id);
      if (includeList == null) {
        break missingId;
      }
      IncludeListLayoutBinding binding_includeList = IncludeListLayoutBinding.bind(includeList);

      // No lookup is done for this field; it is simply the root cast, the same object as rootView.
      // id still holds includeList, and this step cannot be the one reported as missing.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentAccountTransferRecordBinding((SmartRefreshLayout) rootView,
          binding_includeList, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
