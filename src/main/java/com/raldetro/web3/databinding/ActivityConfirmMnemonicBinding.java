/*
 * Binds the confirm mnemonic layout, whose root is a RelativeLayout, to a confirm button, two
 * recycler views and an included toolbar wrapped in its own binding. The inflate methods inflate
 * the layout and delegate to bind. bind looks the views up in declared order, builds the nested
 * toolbar binding as soon as the toolbar is found, and throws with the first missing id.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ActivityConfirmMnemonicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton bntConfrim;

  @NonNull
  public final RecyclerView keysRecyclerView;

  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final RecyclerView verifyRecyclerView;

  private ActivityConfirmMnemonicBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton bntConfrim, @NonNull RecyclerView keysRecyclerView,
      @NonNull IncludeToolbarLayoutBinding toolbar, @NonNull RecyclerView verifyRecyclerView) {
    this.rootView = rootView;
    this.bntConfrim = bntConfrim;
    this.keysRecyclerView = keysRecyclerView;
    this.toolbar = toolbar;
    this.verifyRecyclerView = verifyRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmMnemonicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmMnemonicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing. When attachToParent is true, addView does the attaching and
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_confirm_mnemonic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmMnemonicBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.bnt_confrim;
      AppCompatButton bntConfrim = ViewBindings.findChildViewById(rootView, id);
      if (bntConfrim == null) {
        break missingId;
      }

      id = R.id.keysRecyclerView;
      RecyclerView keysRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (keysRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because it is the root of an included layout; its children are bound
      // by the nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before verifyRecyclerView is checked, so if verifyRecyclerView is missing, an
      // already created toolbar binding is dropped. An exception from this nested bind propagates
      // as is.
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      id = R.id.verifyRecyclerView;
      RecyclerView verifyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (verifyRecyclerView == null) {
        break missingId;
      }

      // Cast to RelativeLayout, unlike the LinearLayout roots of the other bindings here.
      return new ActivityConfirmMnemonicBinding((RelativeLayout) rootView, bntConfrim,
          keysRecyclerView, binding_toolbar, verifyRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
