/*
 * Inflates or wraps the dialog_edit_nonce layout and exposes its cancel text view, confirm button,
 * nonce input, tips text and root as typed final fields. Its cancel and input views are RTextView
 * and REditText types. The inflate overloads delegate to bind, which checks four child ids in
 * order, reuses the root as mainTab, and throws on the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class DialogEditNonceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RTextView, not a button class, matching the view bind finds under bnt_cancel.
   */
  @NonNull
  public final RTextView bntCancel;

  @NonNull
  public final AppCompatButton bntConfrim;

  /**
   * An REditText under et_nonce, where the nonce input is read.
   */
  @NonNull
  public final REditText etNonce;

  @NonNull
  public final LinearLayout mainTab;

  @NonNull
  public final TextView tvNonceTips;

  /**
   * Private, so that an instance is built only through bind after every lookup succeeds.
   */
  private DialogEditNonceBinding(@NonNull LinearLayout rootView, @NonNull RTextView bntCancel,
      @NonNull AppCompatButton bntConfrim, @NonNull REditText etNonce,
      @NonNull LinearLayout mainTab, @NonNull TextView tvNonceTips) {
    this.rootView = rootView;
    this.bntCancel = bntCancel;
    this.bntConfrim = bntConfrim;
    this.etNonce = etNonce;
    this.mainTab = mainTab;
    this.tvNonceTips = tvNonceTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNonceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNonceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; attaching happens below only when requested, so
    // it cannot happen twice.
    View root = inflater.inflate(R.layout.dialog_edit_nonce, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditNonceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each null result jumps to the throw with id naming the failed lookup.
    missingId: {
      id = R.id.bnt_cancel;
      RTextView bntCancel = ViewBindings.findChildViewById(rootView, id);
      if (bntCancel == null) {
        break missingId;
      }

      id = R.id.bnt_confrim;
      AppCompatButton bntConfrim = ViewBindings.findChildViewById(rootView, id);
      if (bntConfrim == null) {
        break missingId;
      }

      id = R.id.et_nonce;
      REditText etNonce = ViewBindings.findChildViewById(rootView, id);
      if (etNonce == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this throws ClassCastException before tv_nonce_tips is
      // checked.
      LinearLayout mainTab = (LinearLayout) rootView;

      id = R.id.tv_nonce_tips;
      TextView tvNonceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNonceTips == null) {
        break missingId;
      }

      return new DialogEditNonceBinding((LinearLayout) rootView, bntCancel, bntConfrim, etNonce,
          mainTab, tvNonceTips);
    }
    // With bnt_cancel found and bnt_confrim missing, the message names bnt_confrim and the later
    // ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
