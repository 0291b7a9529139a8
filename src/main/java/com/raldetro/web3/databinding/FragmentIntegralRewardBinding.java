/*
 * Binds fragment_integral_reward: a LinearLayout root with six required descendants, among them a
 * SlidingScaleTabLayout and a ViewPager. inflate creates the tree, and bind checks each id in
 * turn, building the object only when all six are present. The first absent id produces a
 * NullPointerException carrying its resource name. No adapters or listeners are wired here; the
 * class only holds the references.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.raldetro.web3.R;
import com.raldetro.web3.view.SlidingScaleTabLayout;
import com.ruffian.library.widget.RTextView;

public final class FragmentIntegralRewardBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the incoming view to LinearLayout, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIntegralDetail;

  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final TextView tvIntegralRule;

  @NonNull
  public final RTextView tvSignIn;

  @NonNull
  public final TextView tvTotalIntegralAmount;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, reached only from bind after every view has passed its null check.
   */
  private FragmentIntegralRewardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIntegralDetail, @NonNull SlidingScaleTabLayout tabLayout,
      @NonNull TextView tvIntegralRule, @NonNull RTextView tvSignIn,
      @NonNull TextView tvTotalIntegralAmount, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llIntegralDetail = llIntegralDetail;
    this.tabLayout = tabLayout;
    this.tvIntegralRule = tvIntegralRule;
    this.tvSignIn = tvSignIn;
    this.tvTotalIntegralAmount = tvTotalIntegralAmount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntegralRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; parent only shapes layout params, and attachToParent true needs a
   * non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentIntegralRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_integral_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from ll_integral_detail down to viewPager. If both tv_sign_in and viewPager were
   * absent, only tv_sign_in would be reported, because the first break ends the block.
   */
  @NonNull
  public static FragmentIntegralRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_integral_detail;
      LinearLayout llIntegralDetail = ViewBindings.findChildViewById(rootView, id);
      if (llIntegralDetail == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // A view with this id that is not a SlidingScaleTabLayout throws ClassCastException at this
      // assignment rather than being treated as missing.
      SlidingScaleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_integral_rule;
      TextView tvIntegralRule = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralRule == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      RTextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_total_integral_amount;
      TextView tvTotalIntegralAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIntegralAmount == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentIntegralRewardBinding((LinearLayout) rootView, llIntegralDetail, tabLayout,
          tvIntegralRule, tvSignIn, tvTotalIntegralAmount, viewPager);
    }
    // id still holds the value from the lookup that failed, since each step sets it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
