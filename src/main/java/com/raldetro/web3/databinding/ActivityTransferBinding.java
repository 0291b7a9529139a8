/*
 * Binds the transfer screen's layout to typed view references. inflate builds the view tree from
 * R.layout.activity_transfer and hands it to bind. bind looks up every required child by its id
 * and passes them all to the private constructor, which stores each in a final field. The lookups
 * run in a fixed order, and the first id that finds no view stops the process with a
 * NullPointerException naming that id's resource, so a caller never receives a partly filled
 * binding.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.ruffian.library.widget.RLinearLayout;

/**
 * a {@link ViewBinding} for {@code activity_transfer.xml}.
 */
public final class ActivityTransferBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind fills it by
   * casting the view it receives to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton bntConfirm;

  @NonNull
  public final ImageView chainIcon;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RLinearLayout llSelectSymbol;

  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final ImageView selectAddressIv;

  @NonNull
  public final ImageView tokenLogo;

  /**
   * Holds the nested binding for the included toolbar layout, built from the view found under
   * R.id.toolbar rather than a raw view.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final TextView tvSymbol0;

  @NonNull
  public final TextView tvSymbol1;

  @NonNull
  public final TextView tvSymbol2;

  @NonNull
  public final TextView tvUsdAmount;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument; the
   * argument order must match the call at the end of bind, and swapping two views of the same type
   * there would still compile.
   */
  private ActivityTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton bntConfirm, @NonNull ImageView chainIcon,
      @NonNull EditText etAddress, @NonNull EditText etAmount, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llAmount, @NonNull LinearLayout llContainer,
      @NonNull RLinearLayout llSelectSymbol, @NonNull RelativeLayout rlLogo,
      @NonNull ImageView selectAddressIv, @NonNull ImageView tokenLogo,
      @NonNull IncludeToolbarLayoutBinding toolbar, @NonNull TextView tvAll,
      @NonNull TextView tvBalance, @NonNull TextView tvChainName, @NonNull TextView tvSymbol0,
      @NonNull TextView tvSymbol1, @NonNull TextView tvSymbol2, @NonNull TextView tvUsdAmount) {
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.chainIcon = chainIcon;
    this.etAddress = etAddress;
    this.etAmount = etAmount;
    this.llAddress = llAddress;
    this.llAmount = llAmount;
    this.llContainer = llContainer;
    this.llSelectSymbol = llSelectSymbol;
    this.rlLogo = rlLogo;
    this.selectAddressIv = selectAddressIv;
    this.tokenLogo = tokenLogo;
    this.toolbar = toolbar;
    this.tvAll = tvAll;
    this.tvBalance = tvBalance;
    this.tvChainName = tvChainName;
    this.tvSymbol0 = tvSymbol0;
    this.tvSymbol1 = tvSymbol1;
    this.tvSymbol2 = tvSymbol2;
    this.tvUsdAmount = tvUsdAmount;
  }

  /**
   * Returns the same root object on every call, as the ViewBinding contract expects.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root gets no layout parameters
   * from a container.
   */
  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the view by hand afterwards; passing the
   * parent still lets the inflater build layout parameters for it. A true attachToParent needs a
   * non-null parent, since addView is then called on it.
   */
  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left early it still holds the id that
    // failed; for example, if et_amount is absent, id equals R.id.et_amount and that is the name
    // reported.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below; when every
    // lookup succeeds, the method returns from inside it.
    missingId: {
      id = R.id.bnt_confirm;
      AppCompatButton bntConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bntConfirm == null) {
        break missingId;
      }

      id = R.id.chainIcon;
      ImageView chainIcon = ViewBindings.findChildViewById(rootView, id);
      if (chainIcon == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_select_symbol;
      RLinearLayout llSelectSymbol = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSymbol == null) {
        break missingId;
      }

      id = R.id.rl_logo;
      RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      id = R.id.selectAddressIv;
      ImageView selectAddressIv = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressIv == null) {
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
      // The toolbar view is wrapped by the included layout's own bind, so the toolbar field
      // exposes that layout's binding instead of a bare View.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_chainName;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tv_symbol0;
      TextView tvSymbol0 = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol0 == null) {
        break missingId;
      }

      id = R.id.tv_symbol1;
      TextView tvSymbol1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol1 == null) {
        break missingId;
      }

      id = R.id.tv_symbol2;
      TextView tvSymbol2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol2 == null) {
        break missingId;
      }

      id = R.id.tv_usd_amount;
      TextView tvUsdAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdAmount == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type fails
      // here with a ClassCastException rather than a missing-id error.
      return new ActivityTransferBinding((RelativeLayout) rootView, bntConfirm, chainIcon,
          etAddress, etAmount, llAddress, llAmount, llContainer, llSelectSymbol, rlLogo,
          selectAddressIv, tokenLogo, binding_toolbar, tvAll, tvBalance, tvChainName, tvSymbol0,
          tvSymbol1, tvSymbol2, tvUsdAmount);
    }
    // Turns the numeric id into its resource name, in the package:type/entry form, so the error
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
