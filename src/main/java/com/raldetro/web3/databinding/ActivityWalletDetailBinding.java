/*
 * Wraps the activity_wallet_detail layout in a binding that exposes seventeen child views and the
 * included toolbar's binding as final public fields. Both inflate overloads lead to bind, which
 * resolves each id in a fixed order and wraps the toolbar in its own binding. Only after every
 * step succeeds does bind call the private constructor, so a returned object never has an unset
 * field. A missing id aborts the whole bind with an exception naming that id; no partial binding
 * is produced.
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
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityWalletDetailBinding implements ViewBinding {
  /**
   * Root LinearLayout of the layout; bind casts the passed view to this type, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView arrowIv1;

  @NonNull
  public final ImageView arrowIv2;

  /**
   * These three rows are typed RRelativeLayout, so the layout must declare that class or a
   * subclass for each id, or the typed assignment in bind fails.
   */
  @NonNull
  public final RRelativeLayout llBackUp;

  @NonNull
  public final RRelativeLayout llChangeHeader;

  @NonNull
  public final RRelativeLayout llEditId;

  @NonNull
  public final ImageView smallWalletLogo;

  /**
   * A nested binding built from the included toolbar view, not the view itself.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  /**
   * Each field's declared type, RTextView here and TextView for others, must be the layout's class
   * for that id or a superclass of it; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RTextView tvAuth;

  @NonNull
  public final RTextView tvBackupFlag;

  @NonNull
  public final TextView tvBackupTitle;

  @NonNull
  public final RTextView tvDeleteWallet;

  @NonNull
  public final TextView tvEvmAddress;

  @NonNull
  public final RTextView tvRpcNode;

  @NonNull
  public final RTextView tvSetPrompt;

  @NonNull
  public final TextView tvWalletName;

  /**
   * Found under its own id, tv_wallet_name2, so it is a separate view from tvWalletName.
   */
  @NonNull
  public final TextView tvWalletName2;

  @NonNull
  public final ImageView walletLogo;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityWalletDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIv,
      @NonNull ImageView arrowIv1, @NonNull ImageView arrowIv2,
      @NonNull RRelativeLayout llBackUp, @NonNull RRelativeLayout llChangeHeader,
      @NonNull RRelativeLayout llEditId, @NonNull ImageView smallWalletLogo,
      @NonNull IncludeToolbarLayoutBinding toolbar, @NonNull RTextView tvAuth,
      @NonNull RTextView tvBackupFlag, @NonNull TextView tvBackupTitle,
      @NonNull RTextView tvDeleteWallet, @NonNull TextView tvEvmAddress,
      @NonNull RTextView tvRpcNode, @NonNull RTextView tvSetPrompt, @NonNull TextView tvWalletName,
      @NonNull TextView tvWalletName2, @NonNull ImageView walletLogo) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.arrowIv1 = arrowIv1;
    this.arrowIv2 = arrowIv2;
    this.llBackUp = llBackUp;
    this.llChangeHeader = llChangeHeader;
    this.llEditId = llEditId;
    this.smallWalletLogo = smallWalletLogo;
    this.toolbar = toolbar;
    this.tvAuth = tvAuth;
    this.tvBackupFlag = tvBackupFlag;
    this.tvBackupTitle = tvBackupTitle;
    this.tvDeleteWallet = tvDeleteWallet;
    this.tvEvmAddress = tvEvmAddress;
    this.tvRpcNode = tvRpcNode;
    this.tvSetPrompt = tvSetPrompt;
    this.tvWalletName = tvWalletName;
    this.tvWalletName2 = tvWalletName2;
    this.walletLogo = walletLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent without attaching; the root then gets no parent-derived layout
    // params during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned View is the layout root. With true, LayoutInflater
    // would return the parent, and the cast in bind would act on the wrong view.
    View root = inflater.inflate(R.layout.activity_wallet_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletDetailBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    // Lookups run top to bottom, so when several ids are missing only the first one in this order
    // is reported. Reordering the steps changes which id the error names.
    missingId: {
      id = R.id.arrowIv;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment. A view
      // of another class under this id throws ClassCastException instead of taking the missing-id
      // path.
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.arrowIv1;
      ImageView arrowIv1 = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv1 == null) {
        break missingId;
      }

      id = R.id.arrowIv2;
      ImageView arrowIv2 = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv2 == null) {
        break missingId;
      }

      id = R.id.ll_back_up;
      RRelativeLayout llBackUp = ViewBindings.findChildViewById(rootView, id);
      if (llBackUp == null) {
        break missingId;
      }

      id = R.id.ll_change_header;
      RRelativeLayout llChangeHeader = ViewBindings.findChildViewById(rootView, id);
      if (llChangeHeader == null) {
        break missingId;
      }

      id = R.id.ll_edit_id;
      RRelativeLayout llEditId = ViewBindings.findChildViewById(rootView, id);
      if (llEditId == null) {
        break missingId;
      }

      id = R.id.smallWalletLogo;
      ImageView smallWalletLogo = ViewBindings.findChildViewById(rootView, id);
      if (smallWalletLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because its children are resolved by the nested binding on the next
      // step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Because the toolbar is bound here, partway through the sequence, any exception from
      // IncludeToolbarLayoutBinding.bind is raised before the ids after it are checked.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_auth;
      RTextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_backup_flag;
      RTextView tvBackupFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupFlag == null) {
        break missingId;
      }

      id = R.id.tv_backup_title;
      TextView tvBackupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupTitle == null) {
        break missingId;
      }

      id = R.id.tv_delete_wallet;
      RTextView tvDeleteWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteWallet == null) {
        break missingId;
      }

      id = R.id.tv_evm_address;
      TextView tvEvmAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEvmAddress == null) {
        break missingId;
      }

      id = R.id.tv_rpc_node;
      RTextView tvRpcNode = ViewBindings.findChildViewById(rootView, id);
      if (tvRpcNode == null) {
        break missingId;
      }

      id = R.id.tv_set_prompt;
      RTextView tvSetPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPrompt == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name2;
      TextView tvWalletName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName2 == null) {
        break missingId;
      }

      id = R.id.walletLogo;
      ImageView walletLogo = ViewBindings.findChildViewById(rootView, id);
      if (walletLogo == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups and the toolbar bind have succeeded; rootView is
      // cast again to fill the root field.
      return new ActivityWalletDetailBinding((LinearLayout) rootView, arrowIv, arrowIv1, arrowIv2,
          llBackUp, llChangeHeader, llEditId, smallWalletLogo, binding_toolbar, tvAuth, tvBackupFlag,
          tvBackupTitle, tvDeleteWallet, tvEvmAddress, tvRpcNode, tvSetPrompt, tvWalletName,
          tvWalletName2, walletLogo);
    }
    // For example, with arrowIv present but arrowIv1 absent, id holds R.id.arrowIv1 when the block
    // is left, and the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
