/*
 * Builds the holder for the item_dapp_list layout: inflate creates the tree and bind checks five
 * ids in turn, collectIv, iv_Logo, ll_tags, tv_intro and tv_name, before storing them with the
 * RelativeLayout root. The holder's fields are final and set once by the private constructor, so
 * the only ways to obtain one are through inflate or bind, and both either return a fully bound
 * holder or throw.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ItemDappListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  private ItemDappListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView collectIv,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llTags, @NonNull TextView tvIntro,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.collectIv = collectIv;
    this.ivLogo = ivLogo;
    this.llTags = llTags;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDappListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDappListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters here; the root is added to it by the
    // next step only if attachToParent is true, and a null parent with a true flag throws there.
    View root = inflater.inflate(R.layout.item_dapp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDappListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The search order decides which id is reported when several are absent; for example, with
    // both ll_tags and tv_name missing, the loop breaks at ll_tags and the message names
    // R.id.ll_tags.
    missingId: {
      id = R.id.collectIv;
      ImageView collectIv = ViewBindings.findChildViewById(rootView, id);
      if (collectIv == null) {
        break missingId;
      }

      id = R.id.iv_Logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      // ViewBindings returns the found view cast to the declared type at this assignment, so a
      // view with this id that is not a LinearLayout raises ClassCastException rather than
      // returning null.
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails here with ClassCastException.
      return new ItemDappListBinding((RelativeLayout) rootView, collectIv, ivLogo, llTags, tvIntro,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
