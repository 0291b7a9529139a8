/*
 * Binds an address book entry whose CardView root contains a chain logo, a trailing icon, a remark
 * label, and an address shown in a TagTextView from an external widget library. The inflate
 * overloads create the card and pass it to bind. bind requires all four children and otherwise
 * throws with the name of the first one absent.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.view.text.view.TagTextView;

public final class ItemAddressBookBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView chainLogo;

  @NonNull
  public final ImageView ivright;

  /**
   * A TagTextView rather than a plain TextView; a view with this id of another type makes bind
   * fail with ClassCastException.
   */
  @NonNull
  public final TagTextView tvAddress;

  @NonNull
  public final TextView tvRemark;

  private ItemAddressBookBinding(@NonNull CardView rootView, @NonNull ImageView chainLogo,
      @NonNull ImageView ivright, @NonNull TagTextView tvAddress, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.chainLogo = chainLogo;
    this.ivright = ivright;
    this.tvAddress = tvAddress;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the card itself. A non-null parent only supplies
    // layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.item_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run chainLogo, ivright, tv_address, tv_remark. A null at any step breaks out with id
    // still set to that step's id, and the later ids are not searched.
    missingId: {
      id = R.id.chainLogo;
      ImageView chainLogo = ViewBindings.findChildViewById(rootView, id);
      if (chainLogo == null) {
        break missingId;
      }

      id = R.id.ivright;
      ImageView ivright = ViewBindings.findChildViewById(rootView, id);
      if (ivright == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TagTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // The CardView cast assumes the layout's root is a CardView; it is reached only once all
      // four children were found.
      return new ItemAddressBookBinding((CardView) rootView, chainLogo, ivright, tvAddress,
          tvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
