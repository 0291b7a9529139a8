package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

/**
 * Typed references to the views of R.layout.item_chain_list. The root must be a RelativeLayout.
 */
public final class ItemChainListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /** A {@link ImageView}. */
    @NonNull
    public final ImageView chainLogo;

    /** A {@link ImageView}. */
    @NonNull
    public final ImageView selectIv;

    /** A {@link TextView}. */
    @NonNull
    public final TextView tvChainType;

    /** A {@link TextView}. */
    @NonNull
    public final TextView tvSymbol;

    private ItemChainListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chainLogo,
            @NonNull ImageView selectIv, @NonNull TextView tvChainType, @NonNull TextView tvSymbol) {
        this.rootView = rootView;
        this.chainLogo = chainLogo;
        this.selectIv = selectIv;
        this.tvChainType = tvChainType;
        this.tvSymbol = tvSymbol;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@code R.layout.item_chain_list} without a parent.
     *
     * @param inflater  The LayoutInflater object.
     */
    @NonNull
    public static ItemChainListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@code R.layout.item_chain_list}.
     *
     * @param inflater  The LayoutInflater object.
     * @param parent    The parent used for layout params; the view is added to it only if requested.
     * @param attachToParent Whether the inflated view is added to the parent.
     */
    @NonNull
    public static ItemChainListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root that bind() expects.
        // The parent only provides layout params.
        @NonNull View root = inflater.inflate(R.layout.item_chain_list, parent, false);
        // A null parent together with attachToParent=true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the item views which is included in {@code R.layout.item_chain_list}
     * to a new {@link ItemChainListBinding} object.
     */
    @NonNull
    public static ItemChainListBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: the first absent view breaks out, and only its id is reported below.
        missingId: {
            // Lookups search only below rootView, so ids such as chainLogo and selectIv can be
            // reused in other layouts.
            id = R.id.chainLogo;
            @Nullable ImageView chainLogo = ViewBindings.findChildViewById(rootView, id);
            if (chainLogo == null) {
                break missingId;
            }

            id = R.id.selectIv;
            @Nullable ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
            if (selectIv == null) {
                break missingId;
            }

            id = R.id.tv_chain_type;
            @Nullable TextView tvChainType = ViewBindings.findChildViewById(rootView, id);
            if (tvChainType == null) {
                break missingId;
            }

            id = R.id.tv_symbol;
            @Nullable TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvSymbol == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new ItemChainListBinding((RelativeLayout) rootView, chainLogo, selectIv, tvChainType,
                    tvSymbol);
        }
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of the first missing id, not a full list.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
