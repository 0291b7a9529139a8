/*
 * Holds typed references to the views of the activity_submit_token layout, so callers reach them
 * through fields instead of repeated id lookups. Both inflate overloads build the view tree and
 * pass its root to bind, which resolves every reference. bind returns a binding only when each
 * child id is found, and otherwise throws an error that names the first missing id. The root and
 * the children are kept in final fields, so one instance stays tied to the one tree it was bound
 * to. The included toolbar is exposed through its own nested binding rather than as a raw view.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

/**
 * Instances come only from bind, because the constructor is private, so no binding exists with any
 * of its child references unresolved.
 */
public final class ActivitySubmitTokenBinding implements ViewBinding {
  /**
   * This is the LinearLayout that bind received, the top of the tree that every public field
   * points into; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatButton, so the view under bnt_submit must be that class or a subclass for
   * bind's assignment to succeed.
   */
  @NonNull
  public final AppCompatButton bntSubmit;

  @NonNull
  public final ImageView chainLogo1;

  @NonNull
  public final ImageView chainLogo2;

  /**
   * Typed as plain View, so bind accepts any view class that has the creator_line id.
   */
  @NonNull
  public final View creatorLine;

  @NonNull
  public final LinearLayout llAccuracy;

  @NonNull
  public final LinearLayout llContractAddress;

  @NonNull
  public final LinearLayout llContractCreator;

  @NonNull
  public final LinearLayout llContractId;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llDoc;

  @NonNull
  public final LinearLayout llIntroduce1;

  @NonNull
  public final LinearLayout llIntroduce2;

  @NonNull
  public final LinearLayout llIntroduce3;

  @NonNull
  public final LinearLayout llIntroduce4;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llNetwork;

  @NonNull
  public final LinearLayout llShortName;

  @NonNull
  public final LinearLayout llTelegram;

  @NonNull
  public final LinearLayout llTotalNumber;

  @NonNull
  public final LinearLayout llTwitter;

  @NonNull
  public final LinearLayout llWebsite;

  @NonNull
  public final ImageView tokenLogo;

  /**
   * The toolbar is held as a binding made from the view under R.id.toolbar, not as that view
   * itself, so code uses this field to reach what that binding exposes.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvContractCreator;

  @NonNull
  public final TextView tvContractId;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDoc;

  @NonNull
  public final TextView tvIntroduce1;

  @NonNull
  public final TextView tvIntroduce2;

  @NonNull
  public final TextView tvIntroduce3;

  @NonNull
  public final TextView tvIntroduce4;

  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final TextView tvOfficialWebsite;

  @NonNull
  public final TextView tvShortName;

  @NonNull
  public final TextView tvTelegram;

  @NonNull
  public final TextView tvTotalNumber;

  @NonNull
  public final TextView tvTwitter;

  @NonNull
  public final TextView tvWalletAddress;

  /**
   * Stores the references exactly as bind passes them and checks nothing itself, so the non-null
   * promise on each field rests on bind having rejected missing views first.
   */
  private ActivitySubmitTokenBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bntSubmit, @NonNull ImageView chainLogo1,
      @NonNull ImageView chainLogo2, @NonNull View creatorLine, @NonNull LinearLayout llAccuracy,
      @NonNull LinearLayout llContractAddress, @NonNull LinearLayout llContractCreator,
      @NonNull LinearLayout llContractId, @NonNull LinearLayout llCount,
      @NonNull LinearLayout llDoc, @NonNull LinearLayout llIntroduce1,
      @NonNull LinearLayout llIntroduce2, @NonNull LinearLayout llIntroduce3,
      @NonNull LinearLayout llIntroduce4, @NonNull LinearLayout llLogo,
      @NonNull LinearLayout llNetwork, @NonNull LinearLayout llShortName,
      @NonNull LinearLayout llTelegram, @NonNull LinearLayout llTotalNumber,
      @NonNull LinearLayout llTwitter, @NonNull LinearLayout llWebsite,
      @NonNull ImageView tokenLogo, @NonNull IncludeToolbarLayoutBinding toolbar,
      @NonNull TextView tvAccuracy, @NonNull TextView tvContractCreator,
      @NonNull TextView tvContractId, @NonNull TextView tvCount, @NonNull TextView tvDoc,
      @NonNull TextView tvIntroduce1, @NonNull TextView tvIntroduce2, @NonNull TextView tvIntroduce3,
      @NonNull TextView tvIntroduce4, @NonNull TextView tvNetwork,
      @NonNull TextView tvOfficialWebsite, @NonNull TextView tvShortName,
      @NonNull TextView tvTelegram, @NonNull TextView tvTotalNumber, @NonNull TextView tvTwitter,
      @NonNull TextView tvWalletAddress) {
    this.rootView = rootView;
    this.bntSubmit = bntSubmit;
    this.chainLogo1 = chainLogo1;
    this.chainLogo2 = chainLogo2;
    this.creatorLine = creatorLine;
    this.llAccuracy = llAccuracy;
    this.llContractAddress = llContractAddress;
    this.llContractCreator = llContractCreator;
    this.llContractId = llContractId;
    this.llCount = llCount;
    this.llDoc = llDoc;
    this.llIntroduce1 = llIntroduce1;
    this.llIntroduce2 = llIntroduce2;
    this.llIntroduce3 = llIntroduce3;
    this.llIntroduce4 = llIntroduce4;
    this.llLogo = llLogo;
    this.llNetwork = llNetwork;
    this.llShortName = llShortName;
    this.llTelegram = llTelegram;
    this.llTotalNumber = llTotalNumber;
    this.llTwitter = llTwitter;
    this.llWebsite = llWebsite;
    this.tokenLogo = tokenLogo;
    this.toolbar = toolbar;
    this.tvAccuracy = tvAccuracy;
    this.tvContractCreator = tvContractCreator;
    this.tvContractId = tvContractId;
    this.tvCount = tvCount;
    this.tvDoc = tvDoc;
    this.tvIntroduce1 = tvIntroduce1;
    this.tvIntroduce2 = tvIntroduce2;
    this.tvIntroduce3 = tvIntroduce3;
    this.tvIntroduce4 = tvIntroduce4;
    this.tvNetwork = tvNetwork;
    this.tvOfficialWebsite = tvOfficialWebsite;
    this.tvShortName = tvShortName;
    this.tvTelegram = tvTelegram;
    this.tvTotalNumber = tvTotalNumber;
    this.tvTwitter = tvTwitter;
    this.tvWalletAddress = tvWalletAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was given to bind, so the tree the caller shows is the one these
    // fields refer to.
    return rootView;
  }

  @NonNull
  public static ActivitySubmitTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater gives the root no layout parameters from a container and
    // attaches it nowhere, so the caller must add getRoot to a window or view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that the inflater can build layout parameters for the root.
    // Attaching is always false here, so that adding the root stays under the attachToParent check
    // below.
    View root = inflater.inflate(R.layout.activity_submit_token, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly and
    // puts the root after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root is attached, so if a view is missing the exception is thrown
    // while the root is already a child of parent.
    return bind(root);
  }

  /**
   * Looks up each child by id in a fixed order and builds the binding only when all are found. The
   * lookups don't depend on each other, so their order decides only which id is reported when
   * several are missing. For example, with both bnt_submit and tv_wallet_address absent, the error
   * names bnt_submit, because its check runs first.
   */
  @NonNull
  public static ActivitySubmitTokenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labeled block gives every failure one exit. A null check breaks out of it, skipping the
    // return, and control reaches the error code after the block with id still holding the id that
    // failed.
    missingId: {
      id = R.id.bnt_submit;
      // findChildViewById searches below the root view, so the root's own id is never matched. The
      // result is cast to the local's type at the assignment, so a view with the right id but an
      // unrelated class fails with ClassCastException rather than the missing-view error.
      AppCompatButton bntSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bntSubmit == null) {
        break missingId;
      }

      id = R.id.chainLogo1;
      ImageView chainLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (chainLogo1 == null) {
        break missingId;
      }

      id = R.id.chainLogo2;
      ImageView chainLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (chainLogo2 == null) {
        break missingId;
      }

      id = R.id.creator_line;
      View creatorLine = ViewBindings.findChildViewById(rootView, id);
      if (creatorLine == null) {
        break missingId;
      }

      id = R.id.ll_accuracy;
      LinearLayout llAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (llAccuracy == null) {
        break missingId;
      }

      id = R.id.ll_contract_address;
      LinearLayout llContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (llContractAddress == null) {
        break missingId;
      }

      id = R.id.ll_contract_creator;
      LinearLayout llContractCreator = ViewBindings.findChildViewById(rootView, id);
      if (llContractCreator == null) {
        break missingId;
      }

      id = R.id.ll_contract_id;
      LinearLayout llContractId = ViewBindings.findChildViewById(rootView, id);
      if (llContractId == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_doc;
      LinearLayout llDoc = ViewBindings.findChildViewById(rootView, id);
      if (llDoc == null) {
        break missingId;
      }

      id = R.id.ll_introduce1;
      LinearLayout llIntroduce1 = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduce1 == null) {
        break missingId;
      }

      id = R.id.ll_introduce2;
      LinearLayout llIntroduce2 = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduce2 == null) {
        break missingId;
      }

      id = R.id.ll_introduce3;
      LinearLayout llIntroduce3 = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduce3 == null) {
        break missingId;
      }

      id = R.id.ll_introduce4;
      LinearLayout llIntroduce4 = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduce4 == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.ll_network;
      LinearLayout llNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNetwork == null) {
        break missingId;
      }

      id = R.id.ll_short_name;
      LinearLayout llShortName = ViewBindings.findChildViewById(rootView, id);
      if (llShortName == null) {
        break missingId;
      }

      id = R.id.ll_telegram;
      LinearLayout llTelegram = ViewBindings.findChildViewById(rootView, id);
      if (llTelegram == null) {
        break missingId;
      }

      id = R.id.ll_total_number;
      LinearLayout llTotalNumber = ViewBindings.findChildViewById(rootView, id);
      if (llTotalNumber == null) {
        break missingId;
      }

      id = R.id.ll_twitter;
      LinearLayout llTwitter = ViewBindings.findChildViewById(rootView, id);
      if (llTwitter == null) {
        break missingId;
      }

      id = R.id.ll_website;
      LinearLayout llWebsite = ViewBindings.findChildViewById(rootView, id);
      if (llWebsite == null) {
        break missingId;
      }

      id = R.id.tokenLogo;
      ImageView tokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (tokenLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the view's presence is checked here, so plain View is enough. The view is then passed
      // to IncludeToolbarLayoutBinding.bind, and its result, not the raw view, is what the toolbar
      // field holds.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This call runs in the middle of the sequence, so anything it raises comes before the
      // checks for the tv_ ids below.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_accuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_contract_creator;
      TextView tvContractCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvContractCreator == null) {
        break missingId;
      }

      id = R.id.tv_contract_id;
      TextView tvContractId = ViewBindings.findChildViewById(rootView, id);
      if (tvContractId == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_doc;
      TextView tvDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvDoc == null) {
        break missingId;
      }

      id = R.id.tv_introduce1;
      TextView tvIntroduce1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce1 == null) {
        break missingId;
      }

      id = R.id.tv_introduce2;
      TextView tvIntroduce2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce2 == null) {
        break missingId;
      }

      id = R.id.tv_introduce3;
      TextView tvIntroduce3 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce3 == null) {
        break missingId;
      }

      id = R.id.tv_introduce4;
      TextView tvIntroduce4 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce4 == null) {
        break missingId;
      }

      id = R.id.tv_network;
      TextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.tv_official_website;
      TextView tvOfficialWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialWebsite == null) {
        break missingId;
      }

      id = R.id.tv_short_name;
      TextView tvShortName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortName == null) {
        break missingId;
      }

      id = R.id.tv_telegram;
      TextView tvTelegram = ViewBindings.findChildViewById(rootView, id);
      if (tvTelegram == null) {
        break missingId;
      }

      id = R.id.tv_total_number;
      TextView tvTotalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      id = R.id.tv_twitter;
      TextView tvTwitter = ViewBindings.findChildViewById(rootView, id);
      if (tvTwitter == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address;
      TextView tvWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddress == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast needs the root to be a
      // LinearLayout, and a root of another type fails here only after all the children were
      // found. The arguments must follow the constructor's parameter order: many neighbours share
      // a type, so a swapped pair would still compile but point fields at the wrong views.
      return new ActivitySubmitTokenBinding((LinearLayout) rootView, bntSubmit, chainLogo1,
          chainLogo2, creatorLine, llAccuracy, llContractAddress, llContractCreator, llContractId,
          llCount, llDoc, llIntroduce1, llIntroduce2, llIntroduce3, llIntroduce4, llLogo, llNetwork,
          llShortName, llTelegram, llTotalNumber, llTwitter, llWebsite, tokenLogo, binding_toolbar,
          tvAccuracy, tvContractCreator, tvContractId, tvCount, tvDoc, tvIntroduce1, tvIntroduce2,
          tvIntroduce3, tvIntroduce4, tvNetwork, tvOfficialWebsite, tvShortName, tvTelegram,
          tvTotalNumber, tvTwitter, tvWalletAddress);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing button is
    // reported as "com.raldetro.web3:id/bnt_submit".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, so when it is restored, the next bind can report the
    // next missing id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
