/*
 * Binds fragment_discover: a LinearLayout root containing a Banner, an ImageView, a
 * SlidingScaleTabLayout, an RTextView and a ViewPager. bind looks up five children by id in field
 * order and throws a NullPointerException naming the first one not found. llRoot needs no lookup
 * because it is the root itself.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.raldetro.web3.R;
import com.raldetro.web3.view.SlidingScaleTabLayout;
import com.ruffian.library.widget.RTextView;
import com.youth.banner.Banner;

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivScan;

  /**
   * llRoot and the private rootView refer to the same LinearLayout, so getRoot() and llRoot return
   * the same object.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final RTextView tvSearch;

  @NonNull
  public final ViewPager viewPager;

  private FragmentDiscoverBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivScan, @NonNull LinearLayout llRoot,
      @NonNull SlidingScaleTabLayout tabLayout, @NonNull RTextView tvSearch,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivScan = ivScan;
    this.llRoot = llRoot;
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so only layout parameters come from parent. Attaching is the separate
    // step below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      // Taking the root instead of searching for it leaves id at R.id.iv_scan. Nothing between
      // here and the next reassignment can break out, so that stale value is never reported.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tabLayout;
      SlidingScaleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      RTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // tabLayout and viewPager are separate lookups, and this code does not link them to each
      // other.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again here. Both casts are to LinearLayout, so the same object fills the
      // first and fourth arguments.
      return new FragmentDiscoverBinding((LinearLayout) rootView, banner, ivScan, llRoot, tabLayout,
          tvSearch, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
