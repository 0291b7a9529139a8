/*
 * Inflates the dialog_select_token_account layout, whose root is an RLinearLayout, and binds a
 * search field, a close button, a nested list binding, a RecyclerView and a title. inflate creates
 * the root unattached, adds it to the parent when asked, then calls bind. bind checks et_search,
 * ib_close, includedList, tabLayout and tv_title in that order. For the included layout it first
 * checks that the container view exists, then builds an IncludeListLayoutBinding over it, so the
 * nested binding is created before the remaining lookups run.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.ruffian.library.widget.RLinearLayout;

public final class DialogSelectTokenAccountBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibClose;

  /**
   * A nested binding object rather than a view; its root is the view found under includedList.
   */
  @NonNull
  public final IncludeListLayoutBinding includedList;

  @NonNull
  public final RecyclerView tabLayout;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectTokenAccountBinding(@NonNull RLinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageButton ibClose,
      @NonNull IncludeListLayoutBinding includedList, @NonNull RecyclerView tabLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ibClose = ibClose;
    this.includedList = includedList;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTokenAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTokenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_select_token_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTokenAccountBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below carries the current id to the throw after this block.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.includedList;
      // Fetched as a plain View because only its presence is checked here; its inner structure is
      // handled by the nested bind below.
      View includedList = ViewBindings.findChildViewById(rootView, id);
      if (includedList == null) {
        break missingId;
      }
      // Called before tabLayout and tv_title are checked, so any failure inside the nested bind
      // surfaces before those two lookups.
      IncludeListLayoutBinding binding_includedList = IncludeListLayoutBinding.bind(includedList);

      id = R.id.tabLayout;
      RecyclerView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RLinearLayout only after all children, including the nested binding,
      // have been resolved.
      return new DialogSelectTokenAccountBinding((RLinearLayout) rootView, etSearch, ibClose,
          binding_includedList, tabLayout, tvTitle);
    }
    // For example, if ib_close is absent, et_search succeeds and the message names ib_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
