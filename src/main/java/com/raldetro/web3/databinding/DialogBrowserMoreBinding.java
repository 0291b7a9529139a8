/*
 * Binds the dialog_browser_more layout: a LinearLayout root holding seven cv_ text views, dapp
 * name and url texts, logo and share images, a close text and a view_hidden view. bind walks these
 * ids one by one in alphabetical field order. On the first one findChildViewById cannot locate, it
 * breaks out and throws a NullPointerException with that view's resource name. The binding is
 * built only when all thirteen lookups succeed. mainTab is not looked up; it is the root itself.
 * The inflate overloads inflate unattached, add the view to the parent on request, and delegate to
 * bind.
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

import com.raldetro.web3.R;

public final class DialogBrowserMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cvCheck;

  @NonNull
  public final TextView cvClear;

  @NonNull
  public final TextView cvCollection;

  @NonNull
  public final TextView cvCopy;

  @NonNull
  public final TextView cvRefresh;

  @NonNull
  public final TextView cvSet;

  @NonNull
  public final TextView cvSwitch;

  @NonNull
  public final TextView dappName;

  @NonNull
  public final TextView dappUrl;

  @NonNull
  public final ImageView ivDappLogo;

  @NonNull
  public final ImageView ivShare;

  /**
   * Alias of the root view. Fourteen views are exposed, but only thirteen come from id lookups.
   */
  @NonNull
  public final LinearLayout mainTab;

  @NonNull
  public final TextView tvClose;

  /**
   * Held as a plain View, so a view of any type with this id satisfies the lookup. Type-specific
   * methods need a cast.
   */
  @NonNull
  public final View viewHidden;

  /**
   * Private, so instances exist only through bind, which checks each looked-up child for null
   * first.
   */
  private DialogBrowserMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView cvCheck,
      @NonNull TextView cvClear, @NonNull TextView cvCollection, @NonNull TextView cvCopy,
      @NonNull TextView cvRefresh, @NonNull TextView cvSet, @NonNull TextView cvSwitch,
      @NonNull TextView dappName, @NonNull TextView dappUrl, @NonNull ImageView ivDappLogo,
      @NonNull ImageView ivShare, @NonNull LinearLayout mainTab, @NonNull TextView tvClose,
      @NonNull View viewHidden) {
    this.rootView = rootView;
    this.cvCheck = cvCheck;
    this.cvClear = cvClear;
    this.cvCollection = cvCollection;
    this.cvCopy = cvCopy;
    this.cvRefresh = cvRefresh;
    this.cvSet = cvSet;
    this.cvSwitch = cvSwitch;
    this.dappName = dappName;
    this.dappUrl = dappUrl;
    this.ivDappLogo = ivDappLogo;
    this.ivShare = ivShare;
    this.mainTab = mainTab;
    this.tvClose = tvClose;
    this.viewHidden = viewHidden;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrowserMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the result is detached, and its root layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrowserMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because an attached inflate returns the parent. The
    // child is added by hand below, so bind always sees the new root.
    View root = inflater.inflate(R.layout.dialog_browser_more, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrowserMoreBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, so these views need not be direct
      // children of the LinearLayout.
      id = R.id.cv_check;
      TextView cvCheck = ViewBindings.findChildViewById(rootView, id);
      if (cvCheck == null) {
        break missingId;
      }

      id = R.id.cv_clear;
      TextView cvClear = ViewBindings.findChildViewById(rootView, id);
      if (cvClear == null) {
        break missingId;
      }

      id = R.id.cv_collection;
      TextView cvCollection = ViewBindings.findChildViewById(rootView, id);
      if (cvCollection == null) {
        break missingId;
      }

      id = R.id.cv_copy;
      TextView cvCopy = ViewBindings.findChildViewById(rootView, id);
      if (cvCopy == null) {
        break missingId;
      }

      id = R.id.cv_refresh;
      TextView cvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cvRefresh == null) {
        break missingId;
      }

      id = R.id.cv_set;
      TextView cvSet = ViewBindings.findChildViewById(rootView, id);
      if (cvSet == null) {
        break missingId;
      }

      id = R.id.cv_switch;
      TextView cvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cvSwitch == null) {
        break missingId;
      }

      id = R.id.dapp_name;
      TextView dappName = ViewBindings.findChildViewById(rootView, id);
      if (dappName == null) {
        break missingId;
      }

      id = R.id.dapp_url;
      TextView dappUrl = ViewBindings.findChildViewById(rootView, id);
      if (dappUrl == null) {
        break missingId;
      }

      id = R.id.iv_dapp_logo;
      ImageView ivDappLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDappLogo == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The root stands in for mainTab. A layout whose top view is not a LinearLayout fails here
      // with ClassCastException, after the first eleven lookups have already passed.
      LinearLayout mainTab = (LinearLayout) rootView;

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // view_hidden is checked last. A missing one is reported only after all twelve earlier
      // lookups passed.
      id = R.id.view_hidden;
      View viewHidden = ViewBindings.findChildViewById(rootView, id);
      if (viewHidden == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object as mainTab.
      return new DialogBrowserMoreBinding((LinearLayout) rootView, cvCheck, cvClear, cvCollection,
          cvCopy, cvRefresh, cvSet, cvSwitch, dappName, dappUrl, ivDappLogo, ivShare, mainTab,
          tvClose, viewHidden);
    }
    // id holds the last id tried, which is the one that was missing, for example
    // "com.raldetro.web3:id/cv_copy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
