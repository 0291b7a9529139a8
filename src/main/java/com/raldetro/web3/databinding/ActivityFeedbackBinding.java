/*
 * Binds the activity_feedback layout, whose root is a RelativeLayout rather than a LinearLayout,
 * to fifteen typed fields. bind looks up each required view by id in a fixed order; the toolbar is
 * found as a plain View and then wrapped by IncludeToolbarLayoutBinding.bind, so that field is a
 * nested binding, not a view. Lookups resume after the nested bind, and the first absent id in
 * order stops everything with a NullPointerException that names it. inflate builds the view tree
 * and hands it to bind, so both paths share the same checks.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout because bind casts the root to that type, and getRoot returns it with
   * the same type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton bntSubmit;

  @NonNull
  public final REditText etEmail;

  @NonNull
  public final REditText etFeedbackContent;

  @NonNull
  public final RLinearLayout llSelectAccount;

  @NonNull
  public final LinearLayout llTokenInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final ImageView smallChainLogo;

  @NonNull
  public final ImageView tokenLogo;

  /**
   * A binding object rather than a view, built from the view found under R.id.toolbar; the
   * included layout's own views are reached through it.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final RTextView tvSelectAccount;

  @NonNull
  public final RTextView tvSelectType;

  @NonNull
  public final TextView tvWalletAddress;

  @NonNull
  public final TextView tvWebsiteEmail;

  /**
   * Private, so only bind creates instances, and only after every argument was found; toolbar
   * arrives already wrapped as a binding.
   */
  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton bntSubmit, @NonNull REditText etEmail,
      @NonNull REditText etFeedbackContent, @NonNull RLinearLayout llSelectAccount,
      @NonNull LinearLayout llTokenInfo, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlLogo, @NonNull ImageView smallChainLogo,
      @NonNull ImageView tokenLogo, @NonNull IncludeToolbarLayoutBinding toolbar,
      @NonNull TextView tvNumber, @NonNull RTextView tvSelectAccount,
      @NonNull RTextView tvSelectType, @NonNull TextView tvWalletAddress,
      @NonNull TextView tvWebsiteEmail) {
    this.rootView = rootView;
    this.bntSubmit = bntSubmit;
    this.etEmail = etEmail;
    this.etFeedbackContent = etFeedbackContent;
    this.llSelectAccount = llSelectAccount;
    this.llTokenInfo = llTokenInfo;
    this.recyclerView = recyclerView;
    this.rlLogo = rlLogo;
    this.smallChainLogo = smallChainLogo;
    this.tokenLogo = tokenLogo;
    this.toolbar = toolbar;
    this.tvNumber = tvNumber;
    this.tvSelectAccount = tvSelectAccount;
    this.tvSelectType = tvSelectType;
    this.tvWalletAddress = tvWalletAddress;
    this.tvWebsiteEmail = tvWebsiteEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching; the addView below is the only way the root joins
    // parent, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bnt_submit;
      AppCompatButton bntSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bntSubmit == null) {
        break missingId;
      }

      id = R.id.et_email;
      REditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_feedback_content;
      REditText etFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackContent == null) {
        break missingId;
      }

      id = R.id.ll_select_account;
      RLinearLayout llSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAccount == null) {
        break missingId;
      }

      id = R.id.ll_token_info;
      LinearLayout llTokenInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTokenInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_logo;
      RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      id = R.id.smallChainLogo;
      ImageView smallChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (smallChainLogo == null) {
        break missingId;
      }

      id = R.id.tokenLogo;
      ImageView tokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (tokenLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as an untyped View; the null check below covers only the included root, not the
      // views inside it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure raised inside the nested bind surfaces
      // before tv_number and later ids are checked.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      // The shared id variable is overwritten here, so a later break reports the id set at that
      // step rather than toolbar.
      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_select_account;
      RTextView tvSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAccount == null) {
        break missingId;
      }

      id = R.id.tv_select_type;
      RTextView tvSelectType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectType == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address;
      TextView tvWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddress == null) {
        break missingId;
      }

      id = R.id.tv_website_email;
      TextView tvWebsiteEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteEmail == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; the nested toolbar binding is passed in
      // place of the raw toolbar view.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, bntSubmit, etEmail,
          etFeedbackContent, llSelectAccount, llTokenInfo, recyclerView, rlLogo, smallChainLogo,
          tokenLogo, binding_toolbar, tvNumber, tvSelectAccount, tvSelectType, tvWalletAddress,
          tvWebsiteEmail);
    }
    // Getting here means a break fired; if et_email alone is absent, id holds R.id.et_email and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
