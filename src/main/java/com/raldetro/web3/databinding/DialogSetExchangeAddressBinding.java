/*
 * Wraps the exchange-address dialog, whose root is an RConstraintLayout, in a holder of seven
 * typed child views. inflate builds dialog_set_exchange_address and passes its root to bind. bind
 * looks up each child by id and either returns the filled holder or throws an exception that names
 * the absent view.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;

public final class DialogSetExchangeAddressBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final AppCompatButton bntConfirm;

  @NonNull
  public final EditText edAddress;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageButton ibGroup;

  @NonNull
  public final RLinearLayout rlAddress;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogSetExchangeAddressBinding(@NonNull RConstraintLayout rootView,
      @NonNull AppCompatButton bntConfirm, @NonNull EditText edAddress,
      @NonNull ImageButton ibClose, @NonNull ImageButton ibGroup, @NonNull RLinearLayout rlAddress,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.edAddress = edAddress;
    this.ibClose = ibClose;
    this.ibGroup = ibGroup;
    this.rlAddress = rlAddress;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetExchangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params; the caller must add it to a container
    // or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetExchangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when a parent is given. The parent is used only for layout
    // params, so inflate returns the dialog root that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.dialog_set_exchange_address, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is invoked on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetExchangeAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the first view that was
    // not found. The fixed order bnt_confirm, ed_address, ib_close, ib_group, rl_address, tv_tips,
    // tv_title decides which view is reported.
    missingId: {
      id = R.id.bnt_confirm;
      AppCompatButton bntConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bntConfirm == null) {
        break missingId;
      }

      id = R.id.ed_address;
      EditText edAddress = ViewBindings.findChildViewById(rootView, id);
      if (edAddress == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ib_group;
      ImageButton ibGroup = ViewBindings.findChildViewById(rootView, id);
      if (ibGroup == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RLinearLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind is given a view that is not an
      // RConstraintLayout.
      return new DialogSetExchangeAddressBinding((RConstraintLayout) rootView, bntConfirm, edAddress,
          ibClose, ibGroup, rlAddress, tvTips, tvTitle);
    }
    // The resource name replaces the bare integer in the exception text. An id that these
    // resources do not know raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
