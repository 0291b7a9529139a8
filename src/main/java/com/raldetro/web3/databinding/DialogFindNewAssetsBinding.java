/*
 * Binds the find new assets dialog layout to typed references for its cancel and import buttons,
 * bottom container, RecyclerView and title text. The inflate overloads inflate the layout and pass
 * its root to bind, which finds the five views by id in that order and either builds the binding
 * or throws, naming the first missing one. Nothing is stored beyond these final references.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class DialogFindNewAssetsBinding implements ViewBinding {
  /**
   * The layout's top view, held privately and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton bntCancel;

  @NonNull
  public final AppCompatButton bntImport;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogFindNewAssetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton bntCancel, @NonNull AppCompatButton bntImport,
      @NonNull LinearLayout bottomView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.bntCancel = bntCancel;
    this.bntImport = bntImport;
    this.bottomView = bottomView;
    this.recyclerView = recyclerView;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindNewAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes yield no layout params, and the view is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindNewAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, which bind needs. Attaching is
    // done afterwards by addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_find_new_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindNewAssetsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out to the throw below, so the constructor is reached only when all
    // five views exist.
    missingId: {
      id = R.id.bnt_cancel;
      AppCompatButton bntCancel = ViewBindings.findChildViewById(rootView, id);
      if (bntCancel == null) {
        break missingId;
      }

      id = R.id.bnt_import;
      AppCompatButton bntImport = ViewBindings.findChildViewById(rootView, id);
      if (bntImport == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The feedback question type layout uses the same id name. Lookups are confined to this
      // rootView's descendants, so the two do not collide.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout or a subclass of it.
      return new DialogFindNewAssetsBinding((ConstraintLayout) rootView, bntCancel, bntImport,
          bottomView, recyclerView, tvDialogTitle);
    }
    // For example, if bnt_cancel and bnt_import exist but bottomView does not, id is
    // R.id.bottomView here, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
