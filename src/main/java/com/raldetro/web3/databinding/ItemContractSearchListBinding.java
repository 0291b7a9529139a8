/*
 * Holds typed references to the views of the item_contract_search_list layout: a LinearLayout root
 * with two image views and four text views. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and builds the object only when all six exist. A missing child
 * stops the search and raises NullPointerException carrying that child's resource name.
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

public final class ItemContractSearchListBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the view it receives to that class; getRoot returns
     * it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    /** A {@link ImageView}. */
    @NonNull
    public final ImageView selectIv;

    /** A {@link ImageView}. */
    @NonNull
    public final ImageView tokenLogo;

    /** A {@link TextView}. */
    @NonNull
    public final TextView tvChainName;

    /** A {@link TextView}. */
    @NonNull
    public final TextView tvContractAddress;

    /** A {@link TextView}. */
    @NonNull
    public final TextView tvDecimals;

    /** A {@link TextView}. */
    @NonNull
    public final TextView tvTokenName;

    /**
     * Private, so every instance comes from bind after each view has been checked for null.
     */
    private ItemContractSearchListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView selectIv, @NonNull ImageView tokenLogo, @NonNull TextView tvChainName,
            @NonNull TextView tvContractAddress, @NonNull TextView tvDecimals,
            @NonNull TextView tvTokenName) {
        this.rootView = rootView;
        this.selectIv = selectIv;
        this.tokenLogo = tokenLogo;
        this.tvChainName = tvChainName;
        this.tvContractAddress = tvContractAddress;
        this.tvDecimals = tvDecimals;
        this.tvTokenName = tvTokenName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@code R.layout.item_contract_search_list} without a parent.
     *
     * @param inflater  The LayoutInflater object.
     */
    @NonNull
    public static ItemContractSearchListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached, and LayoutInflater applies no
        // parent-derived layout params to the root element from XML.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@code R.layout.item_contract_search_list}.
     *
     * @param inflater  The LayoutInflater object.
     * @param parent    The parent used for layout params; the view is added to it only if requested.
     * @param attachToParent Whether the inflated view is added to the parent.
     */
    @NonNull
    public static ItemContractSearchListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because inflating with true would return
        // parent instead of the layout root, and bind needs the layout root.
        @NonNull View root = inflater.inflate(R.layout.item_contract_search_list, parent, false);
        // A true attachToParent with a null parent fails at addView with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the item views which is included in {@code R.layout.item_contract_search_list}
     * to a new {@link ItemContractSearchListBinding} object.
     */
    @NonNull
    public static ItemContractSearchListBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after it can read which id failed.
        int id;
        missingId: {
            // Lookups run in field order and the first null breaks out. If selectIv and
            // tv_decimals are both absent, only selectIv is named in the exception.
            id = R.id.selectIv;
            @Nullable ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
            if (selectIv == null) {
                break missingId;
            }

            id = R.id.tokenLogo;
            @Nullable ImageView tokenLogo = ViewBindings.findChildViewById(rootView, id);
            if (tokenLogo == null) {
                break missingId;
            }

            id = R.id.tv_chain_name;
            @Nullable TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
            if (tvChainName == null) {
                break missingId;
            }

            id = R.id.tv_contract_address;
            @Nullable TextView tvContractAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvContractAddress == null) {
                break missingId;
            }

            id = R.id.tv_decimals;
            @Nullable TextView tvDecimals = ViewBindings.findChildViewById(rootView, id);
            if (tvDecimals == null) {
                break missingId;
            }

            id = R.id.tv_token_name;
            @Nullable TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
            if (tvTokenName == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a LinearLayout; any other root class throws
            // ClassCastException.
            return new ItemContractSearchListBinding((LinearLayout) rootView, selectIv, tokenLogo,
                    tvChainName, tvContractAddress, tvDecimals, tvTokenName);
        }
        // getResourceName turns the numeric id into a package:type/name string for the exception
        // message.
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
