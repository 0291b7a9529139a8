/*
 * Inflates or wraps the dialog_edit_wallet layout and exposes its close image, toolbar,
 * SwipeRecyclerView list and save text view as typed final fields over a LinearLayout root. Unlike
 * the other dialog bindings it has no mainTab alias. The inflate overloads delegate to bind, which
 * finds all four children in order before casting the root, and throws naming the first id it
 * cannot find.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class DialogEditWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * An RRelativeLayout under ll_toolbar, a child distinct from the root.
   */
  @NonNull
  public final RRelativeLayout llToolbar;

  /**
   * A SwipeRecyclerView list found under the recyclerview id; this binding does not set its
   * adapter or items.
   */
  @NonNull
  public final SwipeRecyclerView recyclerview;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so that bind, which verifies every view first, is the only way to create one.
   */
  private DialogEditWalletBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull RRelativeLayout llToolbar, @NonNull SwipeRecyclerView recyclerview,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.llToolbar = llToolbar;
    this.recyclerview = recyclerview;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does, so the view is added to parent at
    // most once.
    View root = inflater.inflate(R.layout.dialog_edit_wallet, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      RRelativeLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      SwipeRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast only after all four lookups. A non-LinearLayout root with every id
      // present throws ClassCastException here, while a missing id takes precedence.
      return new DialogEditWalletBinding((LinearLayout) rootView, closeIv, llToolbar, recyclerview,
          tvSave);
    }
    // With closeIv found and ll_toolbar absent, the message names ll_toolbar and the remaining ids
    // are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
