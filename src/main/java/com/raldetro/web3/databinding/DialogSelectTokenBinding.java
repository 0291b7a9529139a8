/*
 * Inflates the dialog_select_token layout, whose root is an RConstraintLayout, and exposes a
 * search field, a close button, a line view, a StateLayout, two RecyclerViews and a title. inflate
 * creates the root unattached, optionally adds it to the parent, and delegates to bind. bind
 * resolves seven ids in a fixed order: et_search, ib_close, line, page, recyclerview, tabLayout,
 * tv_title. It throws a NullPointerException naming the first one absent, so a binding only exists
 * with every view present.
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
import com.drake.statelayout.StateLayout;
import com.ruffian.library.widget.RConstraintLayout;

public final class DialogSelectTokenBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibClose;

  /**
   * Declared as a plain View, so any view class placed under the line id satisfies it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final StateLayout page;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView tabLayout;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectTokenBinding(@NonNull RConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageButton ibClose, @NonNull View line, @NonNull StateLayout page,
      @NonNull RecyclerView recyclerview, @NonNull RecyclerView tabLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ibClose = ibClose;
    this.line = line;
    this.page = page;
    this.recyclerview = recyclerview;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view while still using parent for layout
    // params. The add is done below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTokenBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being checked, so a break reports exactly the first missing view.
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

      id = R.id.line;
      // Only presence is checked here; with type View there is no class that can mismatch.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.page;
      // The result is converted to StateLayout, so a view of a different class under page fails
      // with ClassCastException rather than the missing-view error.
      StateLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // recyclerview and tabLayout are separate ids, both RecyclerViews, and each must be present.
      RecyclerView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root class is only detected after all seven children
      // are found.
      return new DialogSelectTokenBinding((RConstraintLayout) rootView, etSearch, ibClose, line,
          page, recyclerview, tabLayout, tvTitle);
    }
    // For example, if page is absent, the first three lookups pass and the message names page,
    // while the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
