/*
 * Binds the activity_splash layout, a FrameLayout root with one TextView, fullscreenContent. With
 * a single required view, bind needs no labeled block. It looks up the one id and throws naming it
 * if absent; otherwise it returns a binding whose getRoot is the FrameLayout.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView fullscreenContent;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull TextView fullscreenContent) {
    this.rootView = rootView;
    this.fullscreenContent = fullscreenContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The whole check is one lookup, so the exception can only ever name fullscreen_content.
    int id = R.id.fullscreen_content;
    TextView fullscreenContent = ViewBindings.findChildViewById(rootView, id);
    if (fullscreenContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast to FrameLayout ties the layout's root element to that class; another root type
    // throws ClassCastException.
    return new ActivitySplashBinding((FrameLayout) rootView, fullscreenContent);
  }
}
