/*
 * Binds the general toolbar layout, a FrameLayout root, to nine typed child views: four images, a
 * RelativeLayout title area and four text labels. inflate builds the view tree and passes it to
 * bind, which resolves every child by id. bind either returns a fully populated binding or throws,
 * naming the absent id. getRoot returns the FrameLayout so callers can place it in a container.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class IncludeToolbarLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView chainLogo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView right2Iv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvDerivationName;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSmallTitle;

  @NonNull
  public final TextView tvTitle;

  private IncludeToolbarLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView chainLogo, @NonNull ImageView ivBack, @NonNull ImageView right2Iv,
      @NonNull ImageView rightIv, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvDerivationName, @NonNull TextView tvRight, @NonNull TextView tvSmallTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chainLogo = chainLogo;
    this.ivBack = ivBack;
    this.right2Iv = right2Iv;
    this.rightIv = rightIv;
    this.rlTitle = rlTitle;
    this.tvDerivationName = tvDerivationName;
    this.tvRight = tvRight;
    this.tvSmallTitle = tvSmallTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is inflated without layout params derived from any parent. The
   * returned view is detached, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static IncludeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater never attaches. Attaching with true would make it
    // return the parent instead of the layout root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.include_toolbar_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared throw. id is reassigned before
    // each search, so after a break it holds the first missing id in this order: chainLogo,
    // iv_back, right2Iv, rightIv, rl_title, tv_derivationName, tv_right, tv_small_title, tv_title.
    missingId: {
      id = R.id.chainLogo;
      ImageView chainLogo = ViewBindings.findChildViewById(rootView, id);
      if (chainLogo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.right2Iv;
      ImageView right2Iv = ViewBindings.findChildViewById(rootView, id);
      if (right2Iv == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // The lookup's result type comes from the variable it is assigned to. A view with this id
      // that is not a RelativeLayout therefore fails with ClassCastException, not with the
      // missing-view error.
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_derivationName;
      TextView tvDerivationName = ViewBindings.findChildViewById(rootView, id);
      if (tvDerivationName == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_small_title;
      TextView tvSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, so every public field of the binding
      // is set.
      return new IncludeToolbarLayoutBinding((FrameLayout) rootView, chainLogo, ivBack, right2Iv,
          rightIv, rlTitle, tvDerivationName, tvRight, tvSmallTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable. It runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
