/*
 * Binds the search toolbar layout to typed fields: a LinearLayout root holding a text field, a
 * delete icon, a back icon and a cancel label. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order. It builds the object only when all four children exist, and
 * getRoot then hands back that same root. Every field is final, so a binding never changes after
 * construction.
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

public final class IncludeSearchToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCancel;

  private IncludeSearchToolbarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteIv, @NonNull EditText etSearch, @NonNull ImageView ivBack,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent, which is what bind needs. Attaching, when asked, is done once through addView.
    View root = inflater.inflate(R.layout.include_search_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchToolbarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if deleteIv and et_search are found but iv_back is not, the message names
    // iv_back and tv_cancel is never searched.
    missingId: {
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; any other type throws ClassCastException here,
      // after all four children were found.
      return new IncludeSearchToolbarLayoutBinding((LinearLayout) rootView, deleteIv, etSearch,
          ivBack, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
