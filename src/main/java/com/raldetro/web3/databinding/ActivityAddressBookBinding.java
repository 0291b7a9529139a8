/*
 * Binds the address-book layout, a LinearLayout root with an add button, an included list, a
 * refresh container and an included toolbar, to typed fields. inflate builds the tree and passes
 * it to bind. bind resolves the four ids in order, wraps both includes in nested bindings and
 * creates the holder only when every view is found.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAddressBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final IncludeListLayoutBinding includeList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final IncludeLeftToolbarLayoutBinding toolbar;

  /**
   * Only bind calls this, after each view has passed its null check, so no field can be null.
   */
  private ActivityAddressBookBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAdd, @NonNull IncludeListLayoutBinding includeList,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull IncludeLeftToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.includeList = includeList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the view by hand, because an attaching inflate returns the parent
   * instead of the new view. If attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_add, includeList, smartRefreshLayout and toolbar in that order; the first one
   * missing is the only one reported. The final cast requires a LinearLayout root.
   */
  @NonNull
  public static ActivityAddressBookBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.btn_add;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.includeList;
      View includeList = ViewBindings.findChildViewById(rootView, id);
      if (includeList == null) {
        break missingId;
      }
      // The list include becomes a nested binding here, before the refresh container is looked up.
      IncludeListLayoutBinding binding_includeList = IncludeListLayoutBinding.bind(includeList);

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This screen binds its toolbar include with IncludeLeftToolbarLayoutBinding, not
      // IncludeToolbarLayoutBinding.
      IncludeLeftToolbarLayoutBinding binding_toolbar = IncludeLeftToolbarLayoutBinding.bind(toolbar);

      return new ActivityAddressBookBinding((LinearLayout) rootView, btnAdd, binding_includeList,
          smartRefreshLayout, binding_toolbar);
    }
    // Worked case: if smartRefreshLayout is absent, id still holds R.id.smartRefreshLayout, and
    // its resource name of the form package:id/smartRefreshLayout ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
