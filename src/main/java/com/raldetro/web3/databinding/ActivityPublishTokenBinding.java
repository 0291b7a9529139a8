/*
 * Holds direct, typed references to every required view in R.layout.activity_publish_token, so
 * callers need no findViewById calls. Both inflate overloads end in bind, which looks up each
 * child by ID in a fixed order, wraps the included toolbar in its own binding, and passes
 * everything to the private constructor. The search stops at the first absent view and throws a
 * NullPointerException naming that view's resource ID, so a returned binding never has a null
 * field.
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
 * The constructor is private, so instances exist only through bind. Every public field is final
 * and set once, which keeps a binding tied to the view tree it was built from.
 */
public final class ActivityPublishTokenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bntCreate;

  /**
   * chainLogo1 to chainLogo3 are three separate required ImageView fields, each checked on its own
   * in bind.
   */
  @NonNull
  public final ImageView chainLogo1;

  @NonNull
  public final ImageView chainLogo2;

  @NonNull
  public final ImageView chainLogo3;

  @NonNull
  public final LinearLayout llAccuracy;

  @NonNull
  public final LinearLayout llContractCreator;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llDoc;

  @NonNull
  public final LinearLayout llFullName;

  @NonNull
  public final LinearLayout llIntroduceCn;

  @NonNull
  public final LinearLayout llIntroduceEn;

  @NonNull
  public final LinearLayout llIntroduceEs;

  @NonNull
  public final LinearLayout llIntroduceJa;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llNetwork;

  @NonNull
  public final LinearLayout llOwnerAddress;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for a
   * child with this name.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShortName;

  @NonNull
  public final LinearLayout llTelegram;

  @NonNull
  public final LinearLayout llTotalNumber;

  @NonNull
  public final LinearLayout llTwitter;

  @NonNull
  public final LinearLayout llWalletAddress;

  @NonNull
  public final LinearLayout llWebsite;

  @NonNull
  public final ImageView tokenLogo;

  /**
   * Nested binding for the included toolbar layout. The toolbar's own child views are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvContractCreator;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDoc;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvIntroduceCn;

  @NonNull
  public final TextView tvIntroduceEn;

  @NonNull
  public final TextView tvIntroduceEs;

  @NonNull
  public final TextView tvIntroduceJa;

  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final TextView tvOfficialWebsite;

  @NonNull
  public final TextView tvOpenSourceType;

  @NonNull
  public final TextView tvOwnerAddress;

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
   * Many parameters share a type, so the call in bind must list its arguments in exactly this
   * order. Swapping two TextView arguments would still compile but would attach each field to the
   * wrong view.
   */
  private ActivityPublishTokenBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bntCreate, @NonNull ImageView chainLogo1,
      @NonNull ImageView chainLogo2, @NonNull ImageView chainLogo3,
      @NonNull LinearLayout llAccuracy, @NonNull LinearLayout llContractCreator,
      @NonNull LinearLayout llCount, @NonNull LinearLayout llDoc, @NonNull LinearLayout llFullName,
      @NonNull LinearLayout llIntroduceCn, @NonNull LinearLayout llIntroduceEn,
      @NonNull LinearLayout llIntroduceEs, @NonNull LinearLayout llIntroduceJa,
      @NonNull LinearLayout llLogo, @NonNull LinearLayout llNetwork,
      @NonNull LinearLayout llOwnerAddress, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llShortName, @NonNull LinearLayout llTelegram,
      @NonNull LinearLayout llTotalNumber, @NonNull LinearLayout llTwitter,
      @NonNull LinearLayout llWalletAddress, @NonNull LinearLayout llWebsite,
      @NonNull ImageView tokenLogo, @NonNull IncludeToolbarLayoutBinding toolbar,
      @NonNull TextView tvAccuracy, @NonNull TextView tvContractCreator, @NonNull TextView tvCount,
      @NonNull TextView tvDoc, @NonNull TextView tvFullName, @NonNull TextView tvIntroduceCn,
      @NonNull TextView tvIntroduceEn, @NonNull TextView tvIntroduceEs,
      @NonNull TextView tvIntroduceJa, @NonNull TextView tvNetwork,
      @NonNull TextView tvOfficialWebsite, @NonNull TextView tvOpenSourceType,
      @NonNull TextView tvOwnerAddress, @NonNull TextView tvShortName, @NonNull TextView tvTelegram,
      @NonNull TextView tvTotalNumber, @NonNull TextView tvTwitter,
      @NonNull TextView tvWalletAddress) {
    // Only stores references and changes no view, so building a binding has no visible effect on
    // the layout.
    this.rootView = rootView;
    this.bntCreate = bntCreate;
    this.chainLogo1 = chainLogo1;
    this.chainLogo2 = chainLogo2;
    this.chainLogo3 = chainLogo3;
    this.llAccuracy = llAccuracy;
    this.llContractCreator = llContractCreator;
    this.llCount = llCount;
    this.llDoc = llDoc;
    this.llFullName = llFullName;
    this.llIntroduceCn = llIntroduceCn;
    this.llIntroduceEn = llIntroduceEn;
    this.llIntroduceEs = llIntroduceEs;
    this.llIntroduceJa = llIntroduceJa;
    this.llLogo = llLogo;
    this.llNetwork = llNetwork;
    this.llOwnerAddress = llOwnerAddress;
    this.llRoot = llRoot;
    this.llShortName = llShortName;
    this.llTelegram = llTelegram;
    this.llTotalNumber = llTotalNumber;
    this.llTwitter = llTwitter;
    this.llWalletAddress = llWalletAddress;
    this.llWebsite = llWebsite;
    this.tokenLogo = tokenLogo;
    this.toolbar = toolbar;
    this.tvAccuracy = tvAccuracy;
    this.tvContractCreator = tvContractCreator;
    this.tvCount = tvCount;
    this.tvDoc = tvDoc;
    this.tvFullName = tvFullName;
    this.tvIntroduceCn = tvIntroduceCn;
    this.tvIntroduceEn = tvIntroduceEn;
    this.tvIntroduceEs = tvIntroduceEs;
    this.tvIntroduceJa = tvIntroduceJa;
    this.tvNetwork = tvNetwork;
    this.tvOfficialWebsite = tvOfficialWebsite;
    this.tvOpenSourceType = tvOpenSourceType;
    this.tvOwnerAddress = tvOwnerAddress;
    this.tvShortName = tvShortName;
    this.tvTelegram = tvTelegram;
    this.tvTotalNumber = tvTotalNumber;
    this.tvTwitter = tvTwitter;
    this.tvWalletAddress = tvWalletAddress;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, matching the cast that bind applies to
   * the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build layout params from, so the root's
   * layout_ attributes take effect only once the view is added somewhere.
   */
  @NonNull
  public static ActivityPublishTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityPublishTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets LayoutInflater build layout params for the root's
    // layout_ attributes from the parent's type, without adding the view yet.
    View root = inflater.inflate(R.layout.activity_publish_token, parent, false);
    // The view is added here rather than through inflate's own attach flag so that root keeps
    // pointing at the inflated layout. With attach set to true, inflate would return the parent
    // instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups search the same tree the caller now holds.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains every ID below. The root itself must be a LinearLayout,
   * or the llRoot cast throws ClassCastException.
   */
  @NonNull
  public static ActivityPublishTokenBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name below.
    int id;
    // The labelled block turns every failed lookup into a jump to the error path that follows it.
    // Only a full pass through all the checks reaches the return inside.
    missingId: {
      // Lookups run in a fixed order, and the first absent one ends the search. For example, if
      // both bnt_create and tv_network are missing, only bnt_create is reported.
      id = R.id.bnt_create;
      // findChildViewById searches the views beneath rootView and returns null when the ID is
      // absent. The assignment target fixes the expected type, so a view with this ID but a
      // different class fails with ClassCastException rather than null.
      AppCompatButton bntCreate = ViewBindings.findChildViewById(rootView, id);
      if (bntCreate == null) {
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

      id = R.id.chainLogo3;
      ImageView chainLogo3 = ViewBindings.findChildViewById(rootView, id);
      if (chainLogo3 == null) {
        break missingId;
      }

      id = R.id.ll_accuracy;
      LinearLayout llAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (llAccuracy == null) {
        break missingId;
      }

      id = R.id.ll_contract_creator;
      LinearLayout llContractCreator = ViewBindings.findChildViewById(rootView, id);
      if (llContractCreator == null) {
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

      id = R.id.ll_full_name;
      LinearLayout llFullName = ViewBindings.findChildViewById(rootView, id);
      if (llFullName == null) {
        break missingId;
      }

      id = R.id.ll_introduce_cn;
      LinearLayout llIntroduceCn = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduceCn == null) {
        break missingId;
      }

      id = R.id.ll_introduce_en;
      LinearLayout llIntroduceEn = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduceEn == null) {
        break missingId;
      }

      id = R.id.ll_introduce_es;
      LinearLayout llIntroduceEs = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduceEs == null) {
        break missingId;
      }

      id = R.id.ll_introduce_ja;
      LinearLayout llIntroduceJa = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduceJa == null) {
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

      id = R.id.ll_owner_address;
      LinearLayout llOwnerAddress = ViewBindings.findChildViewById(rootView, id);
      if (llOwnerAddress == null) {
        break missingId;
      }

      // Needs no lookup or null check because the root is used directly. A root that is not a
      // LinearLayout fails here with ClassCastException, before any later ID is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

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

      id = R.id.ll_wallet_address;
      LinearLayout llWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (llWalletAddress == null) {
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
      // The include is fetched as a plain View, because its concrete type belongs to the included
      // layout, not to this one.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so IncludeToolbarLayoutBinding.bind always
      // receives a real view.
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

      id = R.id.tv_full_name;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_introduce_cn;
      TextView tvIntroduceCn = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceCn == null) {
        break missingId;
      }

      id = R.id.tv_introduce_en;
      TextView tvIntroduceEn = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceEn == null) {
        break missingId;
      }

      id = R.id.tv_introduce_es;
      TextView tvIntroduceEs = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceEs == null) {
        break missingId;
      }

      id = R.id.tv_introduce_ja;
      TextView tvIntroduceJa = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceJa == null) {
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

      id = R.id.tv_open_source_type;
      TextView tvOpenSourceType = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenSourceType == null) {
        break missingId;
      }

      id = R.id.tv_owner_address;
      TextView tvOwnerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerAddress == null) {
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

      // Reached only when every lookup succeeded, so all arguments are non-null. rootView is cast
      // again here and is also passed as llRoot, so those two fields hold the same view.
      return new ActivityPublishTokenBinding((LinearLayout) rootView, bntCreate, chainLogo1,
          chainLogo2, chainLogo3, llAccuracy, llContractCreator, llCount, llDoc, llFullName,
          llIntroduceCn, llIntroduceEn, llIntroduceEs, llIntroduceJa, llLogo, llNetwork,
          llOwnerAddress, llRoot, llShortName, llTelegram, llTotalNumber, llTwitter,
          llWalletAddress, llWebsite, tokenLogo, binding_toolbar, tvAccuracy, tvContractCreator,
          tvCount, tvDoc, tvFullName, tvIntroduceCn, tvIntroduceEn, tvIntroduceEs, tvIntroduceJa,
          tvNetwork, tvOfficialWebsite, tvOpenSourceType, tvOwnerAddress, tvShortName, tvTelegram,
          tvTotalNumber, tvTwitter, tvWalletAddress);
    }
    // id still holds the ID of the lookup that failed. getResourceName turns it into a
    // package:type/entry name, for example one ending in id/tv_network when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding. The
    // message carries the resource name resolved on the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
