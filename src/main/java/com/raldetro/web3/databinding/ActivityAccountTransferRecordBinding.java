/*
 * Binds the activity_account_transfer_record layout, rooted in a LinearLayout, to its account
 * selector, tab strip, logo, account name and pager. Either inflate overload creates the tree and
 * forwards its root to bind. bind checks each id in a fixed order and either builds the instance
 * through the private constructor or throws a NullPointerException naming the first missing id.
 * Every public field is set once and never reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.raldetro.web3.R;
import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RLinearLayout;

public final class ActivityAccountTransferRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RLinearLayout, so the layout's ll_select_account view must be that class or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final RLinearLayout llSelectAccount;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView tokenLogo;

  @NonNull
  public final TextView tvAccountName;

  /**
   * A ViewPager2, typically paired with tabLayout by the caller; this class only holds both
   * references and does not link them.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityAccountTransferRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RLinearLayout llSelectAccount, @NonNull TabLayout tabLayout,
      @NonNull ImageView tokenLogo, @NonNull TextView tvAccountName,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.llSelectAccount = llSelectAccount;
    this.tabLayout = tabLayout;
    this.tokenLogo = tokenLogo;
    this.tvAccountName = tvAccountName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountTransferRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountTransferRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always this layout's own root, even when a
    // parent is passed.
    View root = inflater.inflate(R.layout.activity_account_transfer_record, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountTransferRecordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order is ll_select_account, tabLayout, tokenLogo, tv_account_name, viewPager. If both
    // tabLayout and viewPager are missing, only tabLayout is reported, because the break happens
    // there.
    missingId: {
      id = R.id.ll_select_account;
      RLinearLayout llSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAccount == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tokenLogo;
      ImageView tokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (tokenLogo == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only once every lookup has succeeded.
      return new ActivityAccountTransferRecordBinding((LinearLayout) rootView, llSelectAccount,
          tabLayout, tokenLogo, tvAccountName, viewPager);
    }
    // Converts the failing id into its resource name so the exception message points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
