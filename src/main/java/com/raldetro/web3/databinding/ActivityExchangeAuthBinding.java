/*
 * Provides typed access to the views of R.layout.activity_exchange_auth: three ImageViews, an
 * AppCompatButton, an EditText, seven TextViews and an included toolbar. The inflate overloads
 * create the tree and call bind. bind resolves thirteen children beneath the root in a fixed
 * order, turns the toolbar include into an IncludeToolbarLayoutBinding and passes everything to
 * the private constructor. Because construction happens only at the end of bind, a caller never
 * receives a partly filled binding: either every field is set or an exception is thrown.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ActivityExchangeAuthBinding implements ViewBinding {
  /**
   * rootView is private and reached through getRoot(), which narrows the ViewBinding return type
   * to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appLogoIv;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView authIv;

  @NonNull
  public final AppCompatButton bntConfirm;

  @NonNull
  public final EditText etAuthNumber;

  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAuthTips;

  @NonNull
  public final TextView tvAuthTo;

  @NonNull
  public final TextView tvAuthToken;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvUnlimited;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument against null.
   */
  private ActivityExchangeAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appLogoIv, @NonNull ImageView arrowIv, @NonNull ImageView authIv,
      @NonNull AppCompatButton bntConfirm, @NonNull EditText etAuthNumber,
      @NonNull IncludeToolbarLayoutBinding toolbar, @NonNull TextView tvAppName,
      @NonNull TextView tvAuthTips, @NonNull TextView tvAuthTo, @NonNull TextView tvAuthToken,
      @NonNull TextView tvBalance, @NonNull TextView tvMax, @NonNull TextView tvUnlimited) {
    this.rootView = rootView;
    this.appLogoIv = appLogoIv;
    this.arrowIv = arrowIv;
    this.authIv = authIv;
    this.bntConfirm = bntConfirm;
    this.etAuthNumber = etAuthNumber;
    this.toolbar = toolbar;
    this.tvAppName = tvAppName;
    this.tvAuthTips = tvAuthTips;
    this.tvAuthTo = tvAuthTo;
    this.tvAuthToken = tvAuthToken;
    this.tvBalance = tvBalance;
    this.tvMax = tvMax;
    this.tvUnlimited = tvUnlimited;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always created detached; when attachToParent is true it is added with addView
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_exchange_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups run in this order, and the first null breaks out with id unchanged. For
    // example, if tv_balance is absent, the ten lookups before it succeed, id is R.id.tv_balance
    // at the break, and the message names that resource.
    missingId: {
      id = R.id.appLogoIv;
      ImageView appLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (appLogoIv == null) {
        break missingId;
      }

      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.authIv;
      ImageView authIv = ViewBindings.findChildViewById(rootView, id);
      if (authIv == null) {
        break missingId;
      }

      id = R.id.bnt_confirm;
      AppCompatButton bntConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bntConfirm == null) {
        break missingId;
      }

      id = R.id.et_auth_number;
      EditText etAuthNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAuthNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include gets its own binding, and the outer binding stores that object rather
      // than the raw View.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_auth_tips;
      TextView tvAuthTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthTips == null) {
        break missingId;
      }

      id = R.id.tv_auth_to;
      TextView tvAuthTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthTo == null) {
        break missingId;
      }

      id = R.id.tv_auth_token;
      TextView tvAuthToken = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthToken == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_unlimited;
      TextView tvUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimited == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; other root types throw
      // ClassCastException.
      return new ActivityExchangeAuthBinding((RelativeLayout) rootView, appLogoIv, arrowIv, authIv,
          bntConfirm, etAuthNumber, binding_toolbar, tvAppName, tvAuthTips, tvAuthTo, tvAuthToken,
          tvBalance, tvMax, tvUnlimited);
    }
    // A missing view is reported as a NullPointerException rather than returned as null, which
    // keeps the @NonNull promise on every field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
