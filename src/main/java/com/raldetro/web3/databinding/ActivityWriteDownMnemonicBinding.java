/*
 * Wraps activity_write_down_mnemonic in a binding whose root is a RelativeLayout and which exposes
 * an AppCompatButton and a RecyclerView. Both inflate overloads end in bind, which finds
 * bnt_verify_backup and then recyclerView. When both exist it builds the binding; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ActivityWriteDownMnemonicBinding implements ViewBinding {
  /**
   * A RelativeLayout, unlike the LinearLayout roots of the other bindings here; getRoot returns
   * this narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton bntVerifyBackup;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityWriteDownMnemonicBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton bntVerifyBackup, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bntVerifyBackup = bntVerifyBackup;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteDownMnemonicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteDownMnemonicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_write_down_mnemonic, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteDownMnemonicBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.bnt_verify_backup;
      AppCompatButton bntVerifyBackup = ViewBindings.findChildViewById(rootView, id);
      if (bntVerifyBackup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout's top element is of
      // another class.
      return new ActivityWriteDownMnemonicBinding((RelativeLayout) rootView, bntVerifyBackup,
          recyclerView);
    }
    // For example, with bnt_verify_backup absent, the block is left before recyclerView is looked
    // up, so only bnt_verify_backup is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
