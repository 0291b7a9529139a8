/*
 * Binds the activity_setting layout: a LinearLayout root with five LinearLayout rows, three
 * TextViews and an included toolbar. inflate builds the tree and bind fills the binding. bind
 * checks the nine ids in declaration order and turns the toolbar view into an
 * IncludeToolbarLayoutBinding. It throws on the first id with no matching view, so callers get
 * either every reference or none.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five ll fields and three tv fields are final, so a binding keeps pointing at the views it
   * was built from for its whole life.
   */
  @NonNull
  public final LinearLayout llCache;

  @NonNull
  public final LinearLayout llCurrency;

  @NonNull
  public final LinearLayout llLanguageSet;

  @NonNull
  public final LinearLayout llNoteSet;

  @NonNull
  public final LinearLayout llNotice;

  /**
   * Same nested toolbar binding type as the receive-amount screen, created from the view with id
   * toolbar.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvLang;

  /**
   * Takes ten references in the order bind supplies them; most parameters share the LinearLayout
   * or TextView type, so a reordered argument list would still compile while assigning views to
   * the wrong fields.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCache,
      @NonNull LinearLayout llCurrency, @NonNull LinearLayout llLanguageSet,
      @NonNull LinearLayout llNoteSet, @NonNull LinearLayout llNotice,
      @NonNull IncludeToolbarLayoutBinding toolbar, @NonNull TextView tvCache,
      @NonNull TextView tvCurrency, @NonNull TextView tvLang) {
    this.rootView = rootView;
    this.llCache = llCache;
    this.llCurrency = llCurrency;
    this.llLanguageSet = llLanguageSet;
    this.llNoteSet = llNoteSet;
    this.llNotice = llNotice;
    this.toolbar = toolbar;
    this.tvCache = tvCache;
    this.tvCurrency = tvCurrency;
    this.tvLang = tvLang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, even though attaching is deferred to the
    // flag check.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the binding for the inflated root, not for parent, whatever attachToParent is.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_cache;
      LinearLayout llCache = ViewBindings.findChildViewById(rootView, id);
      if (llCache == null) {
        break missingId;
      }

      id = R.id.ll_currency;
      LinearLayout llCurrency = ViewBindings.findChildViewById(rootView, id);
      if (llCurrency == null) {
        break missingId;
      }

      id = R.id.ll_language_set;
      LinearLayout llLanguageSet = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageSet == null) {
        break missingId;
      }

      id = R.id.ll_note_set;
      LinearLayout llNoteSet = ViewBindings.findChildViewById(rootView, id);
      if (llNoteSet == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind happens before tv_cache is checked, so the toolbar section is processed
      // even if a later TextView turns out to be missing.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_lang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      // Every lookup succeeded; only the LinearLayout cast on rootView can still fail before the
      // instance exists.
      return new ActivitySettingBinding((LinearLayout) rootView, llCache, llCurrency, llLanguageSet,
          llNoteSet, llNotice, binding_toolbar, tvCache, tvCurrency, tvLang);
    }
    // Example: a layout missing both ll_notice and tv_lang leaves the block at ll_notice, so
    // tv_lang is never looked up and only ll_notice is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
