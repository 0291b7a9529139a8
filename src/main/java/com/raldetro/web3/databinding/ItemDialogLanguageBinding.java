/*
 * Binds the item_dialog_language layout, a LinearLayout root with one TextView, tvLang. inflate
 * builds the tree and bind looks up that single view, failing if it is absent.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ItemDialogLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLang;

  private ItemDialogLanguageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLang) {
    this.rootView = rootView;
    this.tvLang = tvLang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters to the inflater; attaching is done by addView, which
    // fails when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogLanguageBinding bind(@NonNull View rootView) {
    // One required view needs no labeled block; a missing tv_lang throws NullPointerException
    // naming R.id.tv_lang immediately.
    int id = R.id.tv_lang;
    TextView tvLang = ViewBindings.findChildViewById(rootView, id);
    if (tvLang == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root of any type other than LinearLayout raises ClassCastException here.
    return new ItemDialogLanguageBinding((LinearLayout) rootView, tvLang);
  }
}
