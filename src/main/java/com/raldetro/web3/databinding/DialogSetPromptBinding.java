/*
 * Binds the prompt-editing dialog, a LinearLayout root holding a save Button, an REditText and a
 * cancel TextView. inflate builds dialog_set_prompt and calls bind, which resolves three children
 * by id and reuses the root itself as mainTab.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.ruffian.library.widget.REditText;

public final class DialogSetPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntSave;

  @NonNull
  public final REditText etContent;

  /**
   * The same object as rootView, so getRoot() and mainTab can be used interchangeably.
   */
  @NonNull
  public final LinearLayout mainTab;

  @NonNull
  public final TextView tvCancel;

  private DialogSetPromptBinding(@NonNull LinearLayout rootView, @NonNull Button bntSave,
      @NonNull REditText etContent, @NonNull LinearLayout mainTab, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.bntSave = bntSave;
    this.etContent = etContent;
    this.mainTab = mainTab;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by hand so that the value passed to bind is always the dialog root.
    View root = inflater.inflate(R.layout.dialog_set_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPromptBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break leaves id at the lookup that failed; the code after the block turns it into the
    // exception message.
    missingId: {
      id = R.id.bnt_save;
      Button bntSave = ViewBindings.findChildViewById(rootView, id);
      if (bntSave == null) {
        break missingId;
      }

      id = R.id.et_content;
      REditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // Not a lookup, so id is not changed and no null check is needed. A root that is not a
      // LinearLayout throws ClassCastException at this point, after bnt_save and et_content have
      // already been found.
      LinearLayout mainTab = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogSetPromptBinding((LinearLayout) rootView, bntSave, etContent, mainTab,
          tvCancel);
    }
    // Reached only through a break. getResourceName formats the id for the message and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
