/*
 * Binds the item_note_set layout, whose root is a ruffian RConstraintLayout holding a progress
 * bar, a selection icon, IP and port texts, a text_port label, a tv_second_time text and an RView.
 * The inflate overloads create the tree without letting the inflater attach it and pass the root
 * to bind. bind resolves the seven children in the order progress, selectIv, text_port, tv_ip,
 * tv_port, tv_second_time, view. It stops at the first absent child and reports it by resource
 * name, and casts the root only when all are present.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RView;

public final class ItemNoteSetBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView selectIv;

  /**
   * text_port and tv_port are separate IDs, so both TextViews must be present for bind to succeed.
   */
  @NonNull
  public final TextView textPort;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvPort;

  @NonNull
  public final TextView tvSecondTime;

  /**
   * Named view, which reads like the View type in code; it is the RView found under the ID view.
   */
  @NonNull
  public final RView view;

  private ItemNoteSetBinding(@NonNull RConstraintLayout rootView, @NonNull ProgressBar progress,
      @NonNull ImageView selectIv, @NonNull TextView textPort, @NonNull TextView tvIp,
      @NonNull TextView tvPort, @NonNull TextView tvSecondTime, @NonNull RView view) {
    this.rootView = rootView;
    this.progress = progress;
    this.selectIv = selectIv;
    this.textPort = textPort;
    this.tvIp = tvIp;
    this.tvPort = tvPort;
    this.tvSecondTime = tvSecondTime;
    this.view = view;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no parent for layout parameters and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the value returned here is always the RConstraintLayout root
    // that bind casts.
    View root = inflater.inflate(R.layout.item_note_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteSetBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup below assigns to its declared type, so a view of the wrong class under one of
    // these IDs fails with ClassCastException, not the missing-view error.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.text_port;
      TextView textPort = ViewBindings.findChildViewById(rootView, id);
      if (textPort == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_port;
      TextView tvPort = ViewBindings.findChildViewById(rootView, id);
      if (tvPort == null) {
        break missingId;
      }

      id = R.id.tv_second_time;
      TextView tvSecondTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTime == null) {
        break missingId;
      }

      id = R.id.view;
      RView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast to RConstraintLayout happens only here, after all seven lookups.
      return new ItemNoteSetBinding((RConstraintLayout) rootView, progress, selectIv, textPort,
          tvIp, tvPort, tvSecondTime, view);
    }
    // For example, a missing tv_ip gives a message naming tv_ip after progress, selectIv and
    // text_port were found; tv_port and the IDs after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
