/*
 * Inflates the dialog_select_kgf layout and binds a LinearLayout root, exposed both through
 * getRoot() and as mainTab, plus one RecyclerView. inflate creates the root unattached, optionally
 * adds it to the parent, and calls bind. bind fails with a NullPointerException only when the
 * recyclerView id is missing.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class DialogSelectKgfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainTab;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogSelectKgfBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainTab,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.mainTab = mainTab;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectKgfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectKgfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_kgf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectKgfBinding bind(@NonNull View rootView) {
    int id;
    // Only one child is looked up, so recyclerView is the only id that can reach the throw.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before the id check.
      LinearLayout mainTab = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView and mainTab are the same object.
      return new DialogSelectKgfBinding((LinearLayout) rootView, mainTab, recyclerView);
    }
    // id is always assigned here, because the only break follows the recyclerView assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
