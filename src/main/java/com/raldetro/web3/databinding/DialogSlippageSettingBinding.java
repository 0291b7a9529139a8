/*
 * Wraps the dialog_slippage_setting layout so its confirm button, value input and tips text can be
 * used as typed fields. The static inflate methods produce the view tree and route it through
 * bind, which returns a binding only when every required child is found and otherwise throws a
 * NullPointerException naming the absent id.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class DialogSlippageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bntConfirm;

  @NonNull
  public final EditText etValue;

  /**
   * Points at the same LinearLayout as the root, since bind fills it from a cast of the root view.
   */
  @NonNull
  public final LinearLayout mainTab;

  @NonNull
  public final TextView tvSlippageTips;

  private DialogSlippageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bntConfirm, @NonNull EditText etValue,
      @NonNull LinearLayout mainTab, @NonNull TextView tvSlippageTips) {
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.etValue = etValue;
    this.mainTab = mainTab;
    this.tvSlippageTips = tvSlippageTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSlippageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to build layout parameters against, so LayoutInflater
    // drops the layout_ attributes on the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSlippageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_slippage_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSlippageSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bnt_confirm;
      AppCompatButton bntConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bntConfirm == null) {
        break missingId;
      }

      id = R.id.et_value;
      // The result type comes from the variable, so a view with this id that is not an EditText
      // fails with a ClassCastException on this assignment rather than being treated as missing.
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      LinearLayout mainTab = (LinearLayout) rootView;

      id = R.id.tv_slippage_tips;
      TextView tvSlippageTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSlippageTips == null) {
        break missingId;
      }

      return new DialogSlippageSettingBinding((LinearLayout) rootView, bntConfirm, etValue,
          mainTab, tvSlippageTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
