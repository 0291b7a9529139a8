/*
 * Binds fragment_market, a LinearLayout root with a HorizontalScrollView, a RadioGroup, five
 * RadioButtons, a search RTextView and a ViewPager. bind looks up these nine descendants in
 * declaration order and constructs the object only if all exist. inflate offers a standalone entry
 * point and a parent-aware one. Selection handling, paging and any link between buttons and pages
 * are not set up here; the class only stores the references.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.raldetro.web3.R;
import com.ruffian.library.widget.RTextView;

public final class FragmentMarketBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hview;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rbCollection;

  @NonNull
  public final RTextView tvSearch;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private FragmentMarketBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hview, @NonNull RadioGroup radioGroup, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3, @NonNull RadioButton rb4,
      @NonNull RadioButton rbCollection, @NonNull RTextView tvSearch,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.hview = hview;
    this.radioGroup = radioGroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rbCollection = rbCollection;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; parent only gives layout params, and attachToParent true with a
   * null parent throws at addView.
   */
  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so a break leaves the failing id behind. If rb3 and tv_search were
   * both absent, the break at rb3 fires first and the message names rb3; tv_search is never looked
   * up.
   */
  @NonNull
  public static FragmentMarketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hview;
      HorizontalScrollView hview = ViewBindings.findChildViewById(rootView, id);
      if (hview == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb1;
      // A view with id rb1 that is not a RadioButton fails with ClassCastException at this
      // assignment instead of reaching the missing-id path.
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb4;
      RadioButton rb4 = ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb_collection;
      RadioButton rbCollection = ViewBindings.findChildViewById(rootView, id);
      if (rbCollection == null) {
        break missingId;
      }

      id = R.id.tv_search;
      RTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All nine references are non-null here.
      return new FragmentMarketBinding((LinearLayout) rootView, hview, radioGroup, rb1, rb2, rb3,
          rb4, rbCollection, tvSearch, viewPager);
    }
    // Converts the failing numeric id to its package:id/name form for the message, for example
    // ending in id/rb_collection when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
