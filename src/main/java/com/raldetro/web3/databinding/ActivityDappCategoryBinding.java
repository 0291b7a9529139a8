/*
 * Collects the views of R.layout.activity_dapp_category into one object: an EditText, an
 * ImageView, a TextView, a SmartRefreshLayout and an included list. Both inflate forms build the
 * tree and pass it to bind. bind walks the ids in order and wraps the included list in
 * IncludeListLayoutBinding. It either returns a fully populated binding or throws, naming the
 * first id it could not find.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDappCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final IncludeListLayoutBinding includedList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  private ActivityDappCategoryBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull IncludeListLayoutBinding includedList, @NonNull ImageView ivBack,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.includedList = includedList;
    this.ivBack = ivBack;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDappCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDappCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The flag is applied by the explicit
    // addView below, so bind always receives the inflated root rather than the parent, which the
    // inflater would return when attaching.
    View root = inflater.inflate(R.layout.activity_dapp_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDappCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // includedList is fetched as a plain View because it is the root of an included layout, and
      // its children are typed by IncludeListLayoutBinding once the null check passes.
      id = R.id.includedList;
      View includedList = ViewBindings.findChildViewById(rootView, id);
      if (includedList == null) {
        break missingId;
      }
      IncludeListLayoutBinding binding_includedList = IncludeListLayoutBinding.bind(includedList);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityDappCategoryBinding((LinearLayout) rootView, etSearch,
          binding_includedList, ivBack, smartRefreshLayout, tvTitle);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // resource name, so a missing search field gives a message ending in id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
