/*
 * Binds the transfer_gas_btc_view layout, which exposes no child views, so the object carries only
 * its LinearLayout root. inflate creates the root and optionally attaches it, then bind wraps it.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldetro.web3.R;

public final class TransferGasBtcViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TransferGasBtcViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferGasBtcViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferGasBtcViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transfer_gas_btc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferGasBtcViewBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this explicit check is what rejects a null root, reporting the
    // parameter name rather than a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TransferGasBtcViewBinding((LinearLayout) rootView);
  }
}
