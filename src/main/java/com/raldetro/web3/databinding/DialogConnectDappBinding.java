/*
 * Inflates or wraps the dialog_connect_dapp layout and exposes its cancel and link buttons, two
 * check boxes, a URL text view and the root as typed final fields. Each inflate overload delegates
 * to bind. bind looks up five child ids in order, reuses the root as mainTab, and throws on the
 * first id not found, so a built binding always has every view.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class DialogConnectDappBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bntCancel;

  @NonNull
  public final AppCompatButton bntLink;

  /**
   * cbRisk and cbTips are both AppCompatCheckBox, so their checked state can be read with
   * isChecked from this binding.
   */
  @NonNull
  public final AppCompatCheckBox cbRisk;

  @NonNull
  public final AppCompatCheckBox cbTips;

  /**
   * Aliases rootView; bind fills it with the cast root, so it is never looked up by id.
   */
  @NonNull
  public final LinearLayout mainTab;

  @NonNull
  public final TextView tvDappUrl;

  /**
   * Arguments follow the field order. bind passes the cast root twice, once as rootView and once
   * as mainTab.
   */
  private DialogConnectDappBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bntCancel, @NonNull AppCompatButton bntLink,
      @NonNull AppCompatCheckBox cbRisk, @NonNull AppCompatCheckBox cbTips,
      @NonNull LinearLayout mainTab, @NonNull TextView tvDappUrl) {
    this.rootView = rootView;
    this.bntCancel = bntCancel;
    this.bntLink = bntLink;
    this.cbRisk = cbRisk;
    this.cbTips = cbTips;
    this.mainTab = mainTab;
    this.tvDappUrl = tvDappUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root keeps no parent-derived layout params.
   */
  @NonNull
  public static DialogConnectDappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectDappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does it, so the view is added to parent
    // at most once.
    View root = inflater.inflate(R.layout.dialog_connect_dapp, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectDappBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup leave early with id naming the missing view,
    // instead of nesting five ifs.
    missingId: {
      id = R.id.bnt_cancel;
      AppCompatButton bntCancel = ViewBindings.findChildViewById(rootView, id);
      if (bntCancel == null) {
        break missingId;
      }

      id = R.id.bnt_link;
      AppCompatButton bntLink = ViewBindings.findChildViewById(rootView, id);
      if (bntLink == null) {
        break missingId;
      }

      id = R.id.cb_risk;
      AppCompatCheckBox cbRisk = ViewBindings.findChildViewById(rootView, id);
      if (cbRisk == null) {
        break missingId;
      }

      id = R.id.cb_tips;
      AppCompatCheckBox cbTips = ViewBindings.findChildViewById(rootView, id);
      if (cbTips == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException before tv_dapp_url
      // is checked.
      LinearLayout mainTab = (LinearLayout) rootView;

      id = R.id.tv_dapp_url;
      TextView tvDappUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvDappUrl == null) {
        break missingId;
      }

      return new DialogConnectDappBinding((LinearLayout) rootView, bntCancel, bntLink, cbRisk,
          cbTips, mainTab, tvDappUrl);
    }
    // Reports only the first absent id. With bnt_cancel present and bnt_link missing, the message
    // names bnt_link and cb_risk is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
