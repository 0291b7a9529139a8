/*
 * Binds the activity_set_receive_amount layout, a RelativeLayout root with the bntConfirm button,
 * an amount EditText, two containers, the swithIv image, an included toolbar and two text views.
 * bind walks the eight ids in a fixed order and wraps the toolbar in IncludeToolbarLayoutBinding.
 * It returns the instance only when every view was found. The first missing id ends the walk with
 * an exception naming it.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.ruffian.library.widget.RLinearLayout;

public final class ActivitySetReceiveAmountBinding implements ViewBinding {
  /**
   * Unlike most bindings in this package the root is a RelativeLayout, so getRoot and the cast in
   * bind use that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton bntConfirm;

  @NonNull
  public final EditText etFromAmount;

  /**
   * An RLinearLayout from the ruffian widget library, not the framework LinearLayout used for
   * llFromView.
   */
  @NonNull
  public final RLinearLayout llAmount;

  @NonNull
  public final LinearLayout llFromView;

  @NonNull
  public final ImageView swithIv;

  /**
   * Nested binding for the shared toolbar layout, built in bind from the view with id toolbar.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvToAmount;

  private ActivitySetReceiveAmountBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton bntConfirm, @NonNull EditText etFromAmount,
      @NonNull RLinearLayout llAmount, @NonNull LinearLayout llFromView,
      @NonNull ImageView swithIv, @NonNull IncludeToolbarLayoutBinding toolbar,
      @NonNull TextView tvSymbol, @NonNull TextView tvToAmount) {
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.etFromAmount = etFromAmount;
    this.llAmount = llAmount;
    this.llFromView = llFromView;
    this.swithIv = swithIv;
    this.toolbar = toolbar;
    this.tvSymbol = tvSymbol;
    this.tvToAmount = tvToAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetReceiveAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetReceiveAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; attaching is left to the flag check below, and the
    // returned view is always the inflated root.
    View root = inflater.inflate(R.layout.activity_set_receive_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetReceiveAmountBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.bnt_confirm;
      // The lookup result is cast to AppCompatButton on assignment, so the layout element at
      // bnt_confirm must be of that class or a subclass.
      AppCompatButton bntConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bntConfirm == null) {
        break missingId;
      }

      id = R.id.et_from_amount;
      EditText etFromAmount = ViewBindings.findChildViewById(rootView, id);
      if (etFromAmount == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      RLinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.llFromView;
      LinearLayout llFromView = ViewBindings.findChildViewById(rootView, id);
      if (llFromView == null) {
        break missingId;
      }

      id = R.id.swithIv;
      ImageView swithIv = ViewBindings.findChildViewById(rootView, id);
      if (swithIv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so it executes before tv_symbol and
      // tv_to_amount are checked.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_to_amount;
      TextView tvToAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvToAmount == null) {
        break missingId;
      }

      // The cast to RelativeLayout matches getRoot's declared type; a root of any other class
      // throws ClassCastException here.
      return new ActivitySetReceiveAmountBinding((RelativeLayout) rootView, bntConfirm,
          etFromAmount, llAmount, llFromView, swithIv, binding_toolbar, tvSymbol, tvToAmount);
    }
    // Example: with tv_to_amount absent and all else present, every earlier check passes, the last
    // break fires and the message names tv_to_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
