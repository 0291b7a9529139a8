/*
 * Wraps activity_wallet_home in a binding that holds a Banner, an AppCompatCheckBox, three
 * LinearLayouts and a TextView, all found under a LinearLayout root. Inflation and binding follow
 * one path: inflate builds the view tree, then bind resolves each id. bind either returns a fully
 * populated object or throws, naming the first id it could not find. Unlike the other bindings
 * here that include a toolbar layout, this one's toolbar is an ordinary LinearLayout with no
 * nested binding.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.youth.banner.Banner;

public final class ActivityWalletHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout must use the Banner class, or a subclass of it, for this id; otherwise the typed
   * assignment in bind fails.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final LinearLayout llCreateWallet;

  @NonNull
  public final LinearLayout llImportWallet;

  /**
   * A plain LinearLayout, so its children are not exposed through a nested binding and must be
   * reached through this view.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvLanguage;

  private ActivityWalletHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull AppCompatCheckBox checkbox, @NonNull LinearLayout llCreateWallet,
      @NonNull LinearLayout llImportWallet, @NonNull LinearLayout toolbar,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.banner = banner;
    this.checkbox = checkbox;
    this.llCreateWallet = llCreateWallet;
    this.llImportWallet = llImportWallet;
    this.toolbar = toolbar;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned View is the layout's own root, which bind needs;
    // attaching happens next if requested.
    View root = inflater.inflate(R.layout.activity_wallet_home, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletHomeBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ll_create_wallet;
      LinearLayout llCreateWallet = ViewBindings.findChildViewById(rootView, id);
      if (llCreateWallet == null) {
        break missingId;
      }

      id = R.id.ll_import_wallet;
      LinearLayout llImportWallet = ViewBindings.findChildViewById(rootView, id);
      if (llImportWallet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up directly as a LinearLayout, with no nested bind step like the one used for an
      // included toolbar.
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a root of another class throws
      // ClassCastException only after all six children have been found.
      return new ActivityWalletHomeBinding((LinearLayout) rootView, banner, checkbox, llCreateWallet,
          llImportWallet, toolbar, tvLanguage);
    }
    // For instance, a layout missing tv_language leaves id set to R.id.tv_language, so
    // getResourceName gives that entry's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
