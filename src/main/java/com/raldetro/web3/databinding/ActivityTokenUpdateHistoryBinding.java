/*
 * Holds direct references to every view of the token update history layout. The layout includes a
 * submit button, chain and token logos, and paired row containers and text views for contract
 * creator, owner, doc, introductions, website, Telegram and Twitter. It also has two included
 * layouts, the toolbar and top, each held as its own binding. inflate creates the tree and passes
 * the root to bind. bind looks up each required child in a fixed order and stops at the first
 * absent one. It either returns an instance with every field set or throws, naming that id. The
 * fields are final, so an instance always refers to the same views.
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

public final class ActivityTokenUpdateHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which keeps LinearLayout as its declared return
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.bnt_submit; the field name follows that id as written.
   */
  @NonNull
  public final AppCompatButton bntSubmit;

  @NonNull
  public final ImageView chainLogo1;

  @NonNull
  public final ImageView chainLogo2;

  /**
   * Each row appears twice: as an ll container field and as a separate tv text field. Each is a
   * required view, so a layout that drops either one makes bind throw.
   */
  @NonNull
  public final LinearLayout llContractCreator;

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
  public final LinearLayout llOwner;

  @NonNull
  public final LinearLayout llTelegram;

  @NonNull
  public final LinearLayout llTwitter;

  @NonNull
  public final LinearLayout llWebsite;

  @NonNull
  public final ImageView tokenLogo;

  /**
   * Holds the binding of the included toolbar layout, not a view, so its children are reached
   * through its own fields.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  /**
   * Holds the binding of the included layout with id top, built by ItemTokenSubHistoryBinding.bind
   * from the view found under that id.
   */
  @NonNull
  public final ItemTokenSubHistoryBinding top;

  @NonNull
  public final TextView tvContractCreator;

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
  public final TextView tvOfficialWebsite;

  @NonNull
  public final TextView tvOpenSourceType;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvTelegram;

  @NonNull
  public final TextView tvTwitter;

  /**
   * The constructor is private, so bind is the only way to create an instance. The non-null
   * annotations therefore rest on the null checks made there before this is called.
   */
  private ActivityTokenUpdateHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bntSubmit, @NonNull ImageView chainLogo1,
      @NonNull ImageView chainLogo2, @NonNull LinearLayout llContractCreator,
      @NonNull LinearLayout llDoc, @NonNull LinearLayout llIntroduce1,
      @NonNull LinearLayout llIntroduce2, @NonNull LinearLayout llIntroduce3,
      @NonNull LinearLayout llIntroduce4, @NonNull LinearLayout llLogo,
      @NonNull LinearLayout llOwner, @NonNull LinearLayout llTelegram, @NonNull LinearLayout llTwitter,
      @NonNull LinearLayout llWebsite, @NonNull ImageView tokenLogo,
      @NonNull IncludeToolbarLayoutBinding toolbar, @NonNull ItemTokenSubHistoryBinding top,
      @NonNull TextView tvContractCreator, @NonNull TextView tvDoc, @NonNull TextView tvIntroduce1,
      @NonNull TextView tvIntroduce2, @NonNull TextView tvIntroduce3, @NonNull TextView tvIntroduce4,
      @NonNull TextView tvOfficialWebsite, @NonNull TextView tvOpenSourceType,
      @NonNull TextView tvOwner, @NonNull TextView tvTelegram, @NonNull TextView tvTwitter) {
    this.rootView = rootView;
    this.bntSubmit = bntSubmit;
    this.chainLogo1 = chainLogo1;
    this.chainLogo2 = chainLogo2;
    this.llContractCreator = llContractCreator;
    this.llDoc = llDoc;
    this.llIntroduce1 = llIntroduce1;
    this.llIntroduce2 = llIntroduce2;
    this.llIntroduce3 = llIntroduce3;
    this.llIntroduce4 = llIntroduce4;
    this.llLogo = llLogo;
    this.llOwner = llOwner;
    this.llTelegram = llTelegram;
    this.llTwitter = llTwitter;
    this.llWebsite = llWebsite;
    this.tokenLogo = tokenLogo;
    this.toolbar = toolbar;
    this.top = top;
    this.tvContractCreator = tvContractCreator;
    this.tvDoc = tvDoc;
    this.tvIntroduce1 = tvIntroduce1;
    this.tvIntroduce2 = tvIntroduce2;
    this.tvIntroduce3 = tvIntroduce3;
    this.tvIntroduce4 = tvIntroduce4;
    this.tvOfficialWebsite = tvOfficialWebsite;
    this.tvOpenSourceType = tvOpenSourceType;
    this.tvOwner = tvOwner;
    this.tvTelegram = tvTelegram;
    this.tvTwitter = tvTwitter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was inflated or passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityTokenUpdateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root's layout attributes then have no parent to build layout
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTokenUpdateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Inflating with attach set to
    // true would return the parent instead of the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_token_update_history, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than in the inflater call, so the root is still the value
      // passed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTokenUpdateHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is assigned before every lookup, so whenever a break happens it names the view just
      // searched for. If bnt_submit and tv_twitter are both absent, only bnt_submit is reported,
      // because nothing after the first miss is looked up.
      id = R.id.bnt_submit;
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

      id = R.id.ll_contract_creator;
      LinearLayout llContractCreator = ViewBindings.findChildViewById(rootView, id);
      if (llContractCreator == null) {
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

      id = R.id.ll_owner;
      LinearLayout llOwner = ViewBindings.findChildViewById(rootView, id);
      if (llOwner == null) {
        break missingId;
      }

      id = R.id.ll_telegram;
      LinearLayout llTelegram = ViewBindings.findChildViewById(rootView, id);
      if (llTelegram == null) {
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
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is first found as a plain View, then bound by its own binding class. That bind
      // can throw for views missing inside the included toolbar layout, and its error then names
      // an id from that layout rather than from this one.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The same two-step pattern as the toolbar: a missing top view breaks out with id set to
      // top. A top view that lacks its own required children fails inside
      // ItemTokenSubHistoryBinding.bind instead.
      ItemTokenSubHistoryBinding binding_top = ItemTokenSubHistoryBinding.bind(top);

      id = R.id.tv_contract_creator;
      TextView tvContractCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvContractCreator == null) {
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

      id = R.id.tv_owner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tv_telegram;
      TextView tvTelegram = ViewBindings.findChildViewById(rootView, id);
      if (tvTelegram == null) {
        break missingId;
      }

      id = R.id.tv_twitter;
      TextView tvTwitter = ViewBindings.findChildViewById(rootView, id);
      if (tvTwitter == null) {
        break missingId;
      }

      // The cast of the root runs only after all lookups succeed. A root that is not a
      // LinearLayout throws a ClassCastException here, even though every child was found.
      return new ActivityTokenUpdateHistoryBinding((LinearLayout) rootView, bntSubmit, chainLogo1,
          chainLogo2, llContractCreator, llDoc, llIntroduce1, llIntroduce2, llIntroduce3,
          llIntroduce4, llLogo, llOwner, llTelegram, llTwitter, llWebsite, tokenLogo, binding_toolbar,
          binding_top, tvContractCreator, tvDoc, tvIntroduce1, tvIntroduce2, tvIntroduce3, tvIntroduce4,
          tvOfficialWebsite, tvOpenSourceType, tvOwner, tvTelegram, tvTwitter);
    }
    // getResourceName gives the full package:type/entry form. A missing ll_owner therefore
    // produces a NullPointerException whose message ends in id/ll_owner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
