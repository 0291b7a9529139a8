/*
 * Holds direct references to the views of the about-us activity layout, so callers can reach them
 * without searching by id again. The inflate overloads build the view tree from
 * R.layout.activity_about_us and hand its root to bind. bind finds every required child by id,
 * wraps the included toolbar in its own binding, and passes everything to the private constructor.
 * Binding succeeds or fails as a whole: one missing view raises an exception naming its id, and no
 * partly filled object is ever returned.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding keeps pointing at the views it was created from.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to RelativeLayout only after all child lookups
   * pass, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAppRank;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final LinearLayout llLinkUs;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llServices;

  @NonNull
  public final LinearLayout llVersionUpdate;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final TextView textview1;

  /**
   * A nested binding for the included toolbar layout rather than a raw View; the toolbar's own
   * views are reached through this object.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvVersionNumber;

  @NonNull
  public final TextView tvVersionNumber1;

  @NonNull
  public final TextView tvWeb;

  @NonNull
  public final TextView tvX;

  private ActivityAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llAppRank,
      @NonNull LinearLayout llGuide, @NonNull LinearLayout llLinkUs,
      @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llServices,
      @NonNull LinearLayout llVersionUpdate, @NonNull LinearLayout llWeb,
      @NonNull TextView textview1, @NonNull IncludeToolbarLayoutBinding toolbar,
      @NonNull TextView tvAppName, @NonNull TextView tvEmail, @NonNull TextView tvVersionNumber,
      @NonNull TextView tvVersionNumber1, @NonNull TextView tvWeb, @NonNull TextView tvX) {
    this.rootView = rootView;
    this.llAppRank = llAppRank;
    this.llGuide = llGuide;
    this.llLinkUs = llLinkUs;
    this.llPrivacy = llPrivacy;
    this.llServices = llServices;
    this.llVersionUpdate = llVersionUpdate;
    this.llWeb = llWeb;
    this.textview1 = textview1;
    this.toolbar = toolbar;
    this.tvAppName = tvAppName;
    this.tvEmail = tvEmail;
    this.tvVersionNumber = tvVersionNumber;
    this.tvVersionNumber1 = tvVersionNumber1;
    this.tvWeb = tvWeb;
    this.tvX = tvX;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the layout gets no parent to take layout parameters
    // from and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the returned View is the layout's
    // own root and not the parent; parent still supplies its layout parameters, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only once root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both ll_guide and tv_x were absent, the
      // second check, at ll_guide, would break, and tv_x would never be searched.
      id = R.id.ll_app_rank;
      LinearLayout llAppRank = ViewBindings.findChildViewById(rootView, id);
      if (llAppRank == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.ll_link_us;
      LinearLayout llLinkUs = ViewBindings.findChildViewById(rootView, id);
      if (llLinkUs == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_services;
      LinearLayout llServices = ViewBindings.findChildViewById(rootView, id);
      if (llServices == null) {
        break missingId;
      }

      id = R.id.ll_version_update;
      LinearLayout llVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llVersionUpdate == null) {
        break missingId;
      }

      id = R.id.ll_web;
      LinearLayout llWeb = ViewBindings.findChildViewById(rootView, id);
      if (llWeb == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      // The include is found by the include's id first, so an absent toolbar is reported here
      // under R.id.toolbar and not from inside the nested binding.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the include's root is known to be non-null.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_version_number;
      TextView tvVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      id = R.id.tv_version_number1;
      TextView tvVersionNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_web;
      TextView tvWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvWeb == null) {
        break missingId;
      }

      id = R.id.tv_x;
      TextView tvX = ViewBindings.findChildViewById(rootView, id);
      if (tvX == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed.
      return new ActivityAboutUsBinding((RelativeLayout) rootView, llAppRank, llGuide, llLinkUs,
          llPrivacy, llServices, llVersionUpdate, llWeb, textview1, binding_toolbar, tvAppName,
          tvEmail, tvVersionNumber, tvVersionNumber1, tvWeb, tvX);
    }
    // Only a break reaches this line, so id holds the first view not found; getResourceName gives
    // its package:type/entry name, which makes the message readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
