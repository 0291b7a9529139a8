/*
 * Holds typed references to the views of the activity_main layout: a LinearLayout root, a fragment
 * container, and a radio group with five tab buttons. The inflate overloads build the view tree
 * from the layout resource and pass it to bind. bind looks up every required child by id and
 * returns a binding holding them all. If any child is missing, it throws an exception naming the
 * first id it could not find. Callers then read the public final fields.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's outermost view; it is kept private and exposed through getRoot to meet the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RadioGroup group;

  /**
   * Not a separate child: bind sets it to the root itself, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout mainTab;

  @NonNull
  public final RadioButton tabDiscover;

  @NonNull
  public final RadioButton tabExchange;

  @NonNull
  public final RadioButton tabHome;

  @NonNull
  public final RadioButton tabMarket;

  @NonNull
  public final RadioButton tabUser;

  /**
   * Private, so instances come only from bind, which has already null-checked every child view.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull RadioGroup group,
      @NonNull LinearLayout mainTab, @NonNull RadioButton tabDiscover,
      @NonNull RadioButton tabExchange, @NonNull RadioButton tabHome,
      @NonNull RadioButton tabMarket, @NonNull RadioButton tabUser) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.group = group;
    this.mainTab = mainTab;
    this.tabDiscover = tabDiscover;
    this.tabExchange = tabExchange;
    this.tabHome = tabHome;
    this.tabMarket = tabMarket;
    this.tabUser = tabUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself; with a non-null parent the
    // root still gets that parent's layout params, and any attaching happens just below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.group;
      RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // This cast throws ClassCastException when bind is given a view that is not a LinearLayout.
      LinearLayout mainTab = (LinearLayout) rootView;

      id = R.id.tab_discover;
      RadioButton tabDiscover = ViewBindings.findChildViewById(rootView, id);
      if (tabDiscover == null) {
        break missingId;
      }

      id = R.id.tab_exchange;
      RadioButton tabExchange = ViewBindings.findChildViewById(rootView, id);
      if (tabExchange == null) {
        break missingId;
      }

      id = R.id.tab_home;
      RadioButton tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_market;
      RadioButton tabMarket = ViewBindings.findChildViewById(rootView, id);
      if (tabMarket == null) {
        break missingId;
      }

      id = R.id.tab_user;
      RadioButton tabUser = ViewBindings.findChildViewById(rootView, id);
      if (tabUser == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, fragmentContainer, group, mainTab,
          tabDiscover, tabExchange, tabHome, tabMarket, tabUser);
    }
    // id is the first id in lookup order that was missing; with tab_discover and tab_user both
    // absent, the message names tab_discover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
