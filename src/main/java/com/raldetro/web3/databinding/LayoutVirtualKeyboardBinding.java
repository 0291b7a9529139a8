/*
 * Binds the layout_virtual_keyboard layout, whose root is itself a GridView, so gvKeybord and
 * getRoot return the same view. inflate builds the tree and passes the root to bind, which casts
 * it without any child lookup.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldetro.web3.R;

public final class LayoutVirtualKeyboardBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView gvKeybord;

  private LayoutVirtualKeyboardBinding(@NonNull GridView rootView, @NonNull GridView gvKeybord) {
    this.rootView = rootView;
    this.gvKeybord = gvKeybord;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVirtualKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVirtualKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached below rather than by inflate, so bind always gets the grid itself and not the
    // parent.
    View root = inflater.inflate(R.layout.layout_virtual_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVirtualKeyboardBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null root would produce a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup: the root is the grid, and a root of any other type throws ClassCastException
    // here.
    GridView gvKeybord = (GridView) rootView;

    return new LayoutVirtualKeyboardBinding((GridView) rootView, gvKeybord);
  }
}
