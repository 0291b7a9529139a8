/*
 * Binds the receive-address sharing dialog: fifteen typed views under a LinearLayout root, two of
 * them RLinearLayout containers and one an RTextView. inflate builds dialog_share_receive_qrcode
 * and passes the root to bind. bind resolves fourteen children by id in declaration order and
 * takes mainTab straight from the root. If any child is absent, bind throws before constructing
 * anything, so no half-filled holder can exist.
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogShareReceiveQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RLinearLayout llAmount;

  @NonNull
  public final RLinearLayout llShareView;

  /**
   * Not a child: bind assigns the root view itself here, so writes through mainTab affect the
   * whole dialog root.
   */
  @NonNull
  public final LinearLayout mainTab;

  @NonNull
  public final ImageView qrcodeIv;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAppName;

  /**
   * Typed as RTextView, unlike the other texts, so the matching lookup in bind must use the same
   * type. Otherwise the unchecked cast inside findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final RTextView tvChainName;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFromAmount;

  @NonNull
  public final TextView tvQrcodeTips;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvToAmount;

  private DialogShareReceiveQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull RLinearLayout llAmount,
      @NonNull RLinearLayout llShareView, @NonNull LinearLayout mainTab,
      @NonNull ImageView qrcodeIv, @NonNull TextView tvAddress, @NonNull TextView tvAppName,
      @NonNull RTextView tvChainName, @NonNull TextView tvDialogTitle, @NonNull TextView tvDownload,
      @NonNull TextView tvFromAmount, @NonNull TextView tvQrcodeTips, @NonNull TextView tvShare,
      @NonNull TextView tvSymbol, @NonNull TextView tvToAmount) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.llAmount = llAmount;
    this.llShareView = llShareView;
    this.mainTab = mainTab;
    this.qrcodeIv = qrcodeIv;
    this.tvAddress = tvAddress;
    this.tvAppName = tvAppName;
    this.tvChainName = tvChainName;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDownload = tvDownload;
    this.tvFromAmount = tvFromAmount;
    this.tvQrcodeTips = tvQrcodeTips;
    this.tvShare = tvShare;
    this.tvSymbol = tvSymbol;
    this.tvToAmount = tvToAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareReceiveQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the dialog root with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareReceiveQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the return value is the dialog root. When attachToParent is
    // set, the root is attached on the next line instead.
    View root = inflater.inflate(R.layout.dialog_share_receive_qrcode, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null, so callers must
      // pair the two.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareReceiveQrcodeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Every break exits with id naming the failed lookup. Fourteen lookups run in field order, so
    // the earliest absent view in that order is the one named, even if later ones are missing too.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      RLinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_share_view;
      RLinearLayout llShareView = ViewBindings.findChildViewById(rootView, id);
      if (llShareView == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id still holds R.id.ll_share_view. The cast fails
      // with ClassCastException for a root that is not a LinearLayout.
      LinearLayout mainTab = (LinearLayout) rootView;

      id = R.id.qrcodeIv;
      ImageView qrcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeIv == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      // A view under tv_chain_name that is not an RTextView throws ClassCastException at this
      // assignment rather than producing null.
      RTextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_from_amount;
      TextView tvFromAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAmount == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_tips;
      TextView tvQrcodeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeTips == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_to_amount;
      TextView tvToAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvToAmount == null) {
        break missingId;
      }

      // mainTab and the first argument are the same object, so the holder stores the root twice
      // under two names.
      return new DialogShareReceiveQrcodeBinding((LinearLayout) rootView, closeIv, llAmount,
          llShareView, mainTab, qrcodeIv, tvAddress, tvAppName, tvChainName, tvDialogTitle,
          tvDownload, tvFromAmount, tvQrcodeTips, tvShare, tvSymbol, tvToAmount);
    }
    // Converts the failing numeric id into its resource name for the message. An id unknown to
    // these resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
