/*
 * Wraps the activity_import_success layout so callers get its button, three text views and the
 * included toolbar as typed fields. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds each required id below that root in a fixed order. It either returns a
 * filled binding or throws, naming the first id it could not find.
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

public final class ActivityImportSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatButton bntEnterWallet;

  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the binding made from the included toolbar view, not the view itself.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvBossId;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvType;

  private ActivityImportSuccessBinding(@NonNull LinearLayout root,
      @NonNull AppCompatButton bntEnterWallet, @NonNull LinearLayout rootView,
      @NonNull IncludeToolbarLayoutBinding toolbar, @NonNull TextView tvBossId,
      @NonNull TextView tvCreateTime, @NonNull TextView tvType) {
    this.root = root;
    this.bntEnterWallet = bntEnterWallet;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvBossId = tvBossId;
    this.tvCreateTime = tvCreateTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityImportSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is left to the addView below, so
    // the root is added at most once.
    View root = inflater.inflate(R.layout.activity_import_success, parent, false);
    // Passing true with a null parent fails at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the view that was missing.
    missingId: {
      id = R.id.bnt_enter_wallet;
      AppCompatButton bntEnterWallet = ViewBindings.findChildViewById(rootView, id);
      if (bntEnterWallet == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only after
      // bnt_enter_wallet was found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_boss_id;
      TextView tvBossId = ViewBindings.findChildViewById(rootView, id);
      if (tvBossId == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ActivityImportSuccessBinding((LinearLayout) rootView, bntEnterWallet, rootView_,
          binding_toolbar, tvBossId, tvCreateTime, tvType);
    }
    // For example, if tv_create_time is absent, the earlier lookups succeed and id still holds
    // R.id.tv_create_time, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
