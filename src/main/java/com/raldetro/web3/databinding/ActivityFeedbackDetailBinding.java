/*
 * Holds typed references to the views of the feedback detail layout, so callers reach them without
 * repeated id lookups. A caller gets an instance from one of the inflate overloads, which inflate
 * the layout and pass its root to bind, or calls bind directly on a root it already has. bind
 * looks up each required id below the root in a fixed order and either returns a fully populated
 * binding or throws, so a constructed instance never holds a null view. The included toolbar is
 * exposed as its own binding rather than a bare view, and getRoot hands back the outer
 * LinearLayout.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.drake.statelayout.StateLayout;

/**
 * All view fields are public and final and are set once by the private constructor, so an instance
 * can only be obtained through bind or one of the inflate overloads.
 */
public final class ActivityFeedbackDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed root to LinearLayout, so a
   * layout whose top element has another type fails there with a ClassCastException rather than a
   * missing-id error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chainIcon;

  @NonNull
  public final LinearLayout llFeedbackInfo;

  @NonNull
  public final LinearLayout llReplyInfo;

  @NonNull
  public final LinearLayout llTokenInfo;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The thirteen Space fields are ordered by name as text, so space10 to space13 sit between
   * space1 and space2; the constructor parameters and the argument list in bind follow that same
   * order, and swapping two of them would still compile but store the wrong view in a field.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space10;

  @NonNull
  public final Space space11;

  @NonNull
  public final Space space12;

  @NonNull
  public final Space space13;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space space4;

  @NonNull
  public final Space space5;

  @NonNull
  public final Space space6;

  @NonNull
  public final Space space7;

  @NonNull
  public final Space space8;

  @NonNull
  public final Space space9;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Holds the binding of the included toolbar layout, not the View itself; bind finds the view
   * with id toolbar and wraps it with IncludeToolbarLayoutBinding.bind.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final TextView tvContentBlocked;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFeedbackTime;

  @NonNull
  public final TextView tvFeedbackTitle;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplyType;

  @NonNull
  public final TextView tvWalletAddress;

  /**
   * Only called from bind once every lookup has succeeded; it stores its arguments and does no
   * checks of its own.
   */
  private ActivityFeedbackDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView chainIcon,
      @NonNull LinearLayout llFeedbackInfo, @NonNull LinearLayout llReplyInfo,
      @NonNull LinearLayout llTokenInfo, @NonNull RecyclerView recyclerView,
      @NonNull Space space1, @NonNull Space space10, @NonNull Space space11, @NonNull Space space12,
      @NonNull Space space13, @NonNull Space space2, @NonNull Space space3, @NonNull Space space4,
      @NonNull Space space5, @NonNull Space space6, @NonNull Space space7, @NonNull Space space8,
      @NonNull Space space9, @NonNull StateLayout stateLayout,
      @NonNull IncludeToolbarLayoutBinding toolbar, @NonNull TextView tvChainName,
      @NonNull TextView tvContentBlocked, @NonNull TextView tvEmail,
      @NonNull TextView tvFeedbackTime, @NonNull TextView tvFeedbackTitle,
      @NonNull TextView tvReplyContent, @NonNull TextView tvReplyType,
      @NonNull TextView tvWalletAddress) {
    this.rootView = rootView;
    this.chainIcon = chainIcon;
    this.llFeedbackInfo = llFeedbackInfo;
    this.llReplyInfo = llReplyInfo;
    this.llTokenInfo = llTokenInfo;
    this.recyclerView = recyclerView;
    this.space1 = space1;
    this.space10 = space10;
    this.space11 = space11;
    this.space12 = space12;
    this.space13 = space13;
    this.space2 = space2;
    this.space3 = space3;
    this.space4 = space4;
    this.space5 = space5;
    this.space6 = space6;
    this.space7 = space7;
    this.space8 = space8;
    this.space9 = space9;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
    this.tvChainName = tvChainName;
    this.tvContentBlocked = tvContentBlocked;
    this.tvEmail = tvEmail;
    this.tvFeedbackTime = tvFeedbackTime;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyType = tvReplyType;
    this.tvWalletAddress = tvWalletAddress;
  }

  /**
   * Returns the narrower LinearLayout type instead of View, which Java allows for an override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to derive layout parameters from, and nothing is
   * attached, so the caller must add getRoot() to the screen itself.
   */
  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout
    // parameters; attaching is done by addView below, which keeps root as the inflated layout
    // instead of the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_feedback_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be the top of a tree inflated from this layout; every required id has to resolve
   * below it or the call throws.
   */
  @NonNull
  public static ActivityFeedbackDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below with id still holding the id that was not found; on success the return inside
    // the block means the code after it never runs.
    missingId: {
      // Lookups run in this fixed order and the first null stops the rest, so when several views
      // are absent only the earliest in this sequence is named in the exception.
      id = R.id.chainIcon;
      ImageView chainIcon = ViewBindings.findChildViewById(rootView, id);
      if (chainIcon == null) {
        break missingId;
      }

      id = R.id.ll_feedback_info;
      LinearLayout llFeedbackInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackInfo == null) {
        break missingId;
      }

      id = R.id.ll_reply_info;
      LinearLayout llReplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llReplyInfo == null) {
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

      id = R.id.space_1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space_10;
      Space space10 = ViewBindings.findChildViewById(rootView, id);
      if (space10 == null) {
        break missingId;
      }

      id = R.id.space_11;
      Space space11 = ViewBindings.findChildViewById(rootView, id);
      if (space11 == null) {
        break missingId;
      }

      id = R.id.space_12;
      Space space12 = ViewBindings.findChildViewById(rootView, id);
      if (space12 == null) {
        break missingId;
      }

      id = R.id.space_13;
      Space space13 = ViewBindings.findChildViewById(rootView, id);
      if (space13 == null) {
        break missingId;
      }

      id = R.id.space_2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space_3;
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.space_4;
      Space space4 = ViewBindings.findChildViewById(rootView, id);
      if (space4 == null) {
        break missingId;
      }

      id = R.id.space_5;
      Space space5 = ViewBindings.findChildViewById(rootView, id);
      if (space5 == null) {
        break missingId;
      }

      id = R.id.space_6;
      Space space6 = ViewBindings.findChildViewById(rootView, id);
      if (space6 == null) {
        break missingId;
      }

      id = R.id.space_7;
      Space space7 = ViewBindings.findChildViewById(rootView, id);
      if (space7 == null) {
        break missingId;
      }

      id = R.id.space_8;
      Space space8 = ViewBindings.findChildViewById(rootView, id);
      if (space8 == null) {
        break missingId;
      }

      id = R.id.space_9;
      Space space9 = ViewBindings.findChildViewById(rootView, id);
      if (space9 == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the included layout is wrapped in its own binding class
      // just below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before the remaining text views are checked, so it is created
      // even when a later lookup fails and bind throws.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tv_content_blocked;
      TextView tvContentBlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvContentBlocked == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_feedback_time;
      TextView tvFeedbackTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTime == null) {
        break missingId;
      }

      id = R.id.tv_feedback_title;
      TextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_type;
      TextView tvReplyType = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyType == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address;
      TextView tvWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddress == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all lookups, so a wrong root type
      // surfaces as a ClassCastException only once every id has been found.
      return new ActivityFeedbackDetailBinding((LinearLayout) rootView, chainIcon, llFeedbackInfo,
          llReplyInfo, llTokenInfo, recyclerView, space1, space10, space11, space12, space13, space2,
          space3, space4, space5, space6, space7, space8, space9, stateLayout, binding_toolbar,
          tvChainName, tvContentBlocked, tvEmail, tvFeedbackTime, tvFeedbackTitle, tvReplyContent,
          tvReplyType, tvWalletAddress);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message names the view as the layout file does.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with tv_email absent from the layout, bind finds chainIcon through
    // tv_content_blocked, stops at that lookup and this line throws with the resource name of
    // tv_email.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
