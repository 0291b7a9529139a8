/*
 * Binds the fragment_token_list layout, whose root is a SmartRefreshLayout, to typed fields,
 * including a nested IncludeListLayoutBinding for the included list section. inflate builds the
 * layout and passes its root to bind, which resolves each child by id and throws naming the first
 * one missing. The root is exposed both through getRoot() and through the smartRefreshLayout
 * field, and both refer to the same object.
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
import com.drake.statelayout.StateLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTokenListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final IncludeListLayoutBinding includeList;

  @NonNull
  public final RLinearLayout llAddToken;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  private FragmentTokenListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull IncludeListLayoutBinding includeList, @NonNull RLinearLayout llAddToken,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.includeList = includeList;
    this.llAddToken = llAddToken;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTokenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTokenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root. Any attaching happens
    // through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_token_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTokenListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.includeList;
      View includeList = ViewBindings.findChildViewById(rootView, id);
      if (includeList == null) {
        break missingId;
      }
      // The included view is passed to IncludeListLayoutBinding.bind, which checks its own
      // children. A failure there surfaces as that binding's exception before ll_add_token or
      // stateLayout are looked up.
      IncludeListLayoutBinding binding_includeList = IncludeListLayoutBinding.bind(includeList);

      id = R.id.ll_add_token;
      RLinearLayout llAddToken = ViewBindings.findChildViewById(rootView, id);
      if (llAddToken == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is the SmartRefreshLayout. id is not
      // updated, and this line can only fail with ClassCastException, never through the missing-id
      // path.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      return new FragmentTokenListBinding((SmartRefreshLayout) rootView, binding_includeList,
          llAddToken, smartRefreshLayout, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
