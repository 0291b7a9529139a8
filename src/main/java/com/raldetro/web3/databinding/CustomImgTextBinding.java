/*
 * Binds the custom_img_text layout, a LinearLayout root holding one ImageView and one TextView.
 * The inflate overloads inflate without attaching, optionally add the result to the parent, and
 * defer to bind. bind looks up both children by id and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class CustomImgTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customPicIv;

  @NonNull
  public final TextView customTextTv;

  private CustomImgTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView customPicIv,
      @NonNull TextView customTextTv) {
    this.rootView = rootView;
    this.customPicIv = customPicIv;
    this.customTextTv = customTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; adding happens below. So a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_img_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImgTextBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.custom_pic_iv;
      ImageView customPicIv = ViewBindings.findChildViewById(rootView, id);
      if (customPicIv == null) {
        break missingId;
      }

      id = R.id.custom_text_tv;
      TextView customTextTv = ViewBindings.findChildViewById(rootView, id);
      if (customTextTv == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a LinearLayout; any other type throws
      // ClassCastException.
      return new CustomImgTextBinding((LinearLayout) rootView, customPicIv, customTextTv);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
