/*
 * Inflates the dialog_select_gallery layout and exposes a cancel button and two TextViews, with
 * mainTab being the LinearLayout root itself. inflate produces the root unattached, optionally
 * adds it to the parent, and defers to bind. bind checks bnt_cancel, tv_album and tv_camera in
 * that order and throws a NullPointerException naming the first one that is missing.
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

public final class DialogSelectGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bntCancel;

  @NonNull
  public final LinearLayout mainTab;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCamera;

  private DialogSelectGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bntCancel, @NonNull LinearLayout mainTab, @NonNull TextView tvAlbum,
      @NonNull TextView tvCamera) {
    this.rootView = rootView;
    this.bntCancel = bntCancel;
    this.mainTab = mainTab;
    this.tvAlbum = tvAlbum;
    this.tvCamera = tvCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it by the explicit call below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves this labelled block via break, carrying the current id to the
    // throw after it.
    missingId: {
      id = R.id.bnt_cancel;
      AppCompatButton bntCancel = ViewBindings.findChildViewById(rootView, id);
      if (bntCancel == null) {
        break missingId;
      }

      // The root view is reused as mainTab rather than found by id, so it must be a LinearLayout
      // or this cast throws ClassCastException.
      LinearLayout mainTab = (LinearLayout) rootView;

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      // The same root is cast again for rootView, so getRoot() and mainTab return the same object.
      return new DialogSelectGalleryBinding((LinearLayout) rootView, bntCancel, mainTab, tvAlbum,
          tvCamera);
    }
    // For example, if tv_camera is absent, bnt_cancel and tv_album succeed and the message names
    // tv_camera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
