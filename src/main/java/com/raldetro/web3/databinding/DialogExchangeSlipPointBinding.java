/*
 * Binds the slip point dialog layout to typed references for its eight child views, including a
 * MoneyView input and a SegmentTabLayout tab strip. Both inflate overloads end in bind, which
 * finds the views by id in a fixed order and either builds the binding or throws, naming the first
 * one missing. All fields are final and set once by the private constructor.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.raldetro.web3.view.MoneyView;
import com.flyco.tablayout.SegmentTabLayout;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;

public final class DialogExchangeSlipPointBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind takes it from its argument rather than by id, and getRoot
   * returns it.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final AppCompatButton bntConfirm;

  @NonNull
  public final MoneyView edPoint;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final RLinearLayout rlPoint;

  @NonNull
  public final SegmentTabLayout tablelayout;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogExchangeSlipPointBinding(@NonNull RConstraintLayout rootView,
      @NonNull AppCompatButton bntConfirm, @NonNull MoneyView edPoint,
      @NonNull ImageButton ibClose, @NonNull RLinearLayout rlPoint,
      @NonNull SegmentTabLayout tablelayout, @NonNull TextView tvErrorTips, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.edPoint = edPoint;
    this.ibClose = ibClose;
    this.rlPoint = rlPoint;
    this.tablelayout = tablelayout;
    this.tvErrorTips = tvErrorTips;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeSlipPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into layout params, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeSlipPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view, which bind needs. The optional
    // addView below then attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_exchange_slip_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeSlipPointBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A null from any lookup exits this block straight to the throw, so the constructor runs only
    // when all eight views exist.
    missingId: {
      id = R.id.bnt_confirm;
      AppCompatButton bntConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bntConfirm == null) {
        break missingId;
      }

      id = R.id.ed_point;
      // The view at ed_point must be a MoneyView or a subclass of it. Any other class fails at
      // this assignment with ClassCastException, not with the missing-view message.
      MoneyView edPoint = ViewBindings.findChildViewById(rootView, id);
      if (edPoint == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.rl_point;
      RLinearLayout rlPoint = ViewBindings.findChildViewById(rootView, id);
      if (rlPoint == null) {
        break missingId;
      }

      id = R.id.tablelayout;
      SegmentTabLayout tablelayout = ViewBindings.findChildViewById(rootView, id);
      if (tablelayout == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be an RConstraintLayout.
      return new DialogExchangeSlipPointBinding((RConstraintLayout) rootView, bntConfirm, edPoint,
          ibClose, rlPoint, tablelayout, tvErrorTips, tvTips, tvTitle);
    }
    // id holds the id of the lookup that failed. For example, it is R.id.tablelayout when the four
    // earlier views were found, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
