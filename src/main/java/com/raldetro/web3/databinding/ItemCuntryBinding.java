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
 * Typed references to the views of R.layout.item_cuntry. The root must be a RelativeLayout.
 */
public final class ItemCuntryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /** A {@link ImageView}. */
    @NonNull
    public final ImageView ivCountry;

    /** A {@link View}. */
    @NonNull
    public final View line;

    /** A {@link ImageView}. */
    @NonNull
    public final ImageView selectIv;

    /** A {@link TextView}. */
    @NonNull
    public final TextView tvCurrency;

    private ItemCuntryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCountry,
            @NonNull View line, @NonNull ImageView selectIv, @NonNull TextView tvCurrency) {
        this.rootView = rootView;
        this.ivCountry = ivCountry;
        this.line = line;
        this.selectIv = selectIv;
        this.tvCurrency = tvCurrency;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@code R.layout.item_cuntry} without a parent.
     *
     * @param inflater  The LayoutInflater object.
     */
    @NonNull
    public static ItemCuntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@code R.layout.item_cuntry}.
     *
     * @param inflater  The LayoutInflater object.
     * @param parent    The parent used for layout params; the view is added to it only if requested.
     * @param attachToParent Whether the inflated view is added to the parent.
     */
    @NonNull
    public static ItemCuntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot=false returns the layout root that bind() needs. The parent only
        // contributes layout params.
        @NonNull View root = inflater.inflate(R.layout.item_cuntry, parent, false);
        // A null parent with attachToParent=true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the item views which is included in {@code R.layout.item_cuntry}
     * to a new {@link ItemCuntryBinding} object.
     */
    @NonNull
    public static ItemCuntryBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: the first missing view breaks out, and only its id appears in the
        // exception.
        missingId: {
            id = R.id.iv_country;
            @Nullable ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
            if (ivCountry == null) {
                break missingId;
            }

            // Typed as plain View, so any view type with id line satisfies this check.
            id = R.id.line;
            @Nullable View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.selectIv;
            @Nullable ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
            if (selectIv == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            @Nullable TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new ItemCuntryBinding((RelativeLayout) rootView, ivCountry, line, selectIv,
                    tvCurrency);
        }
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        // Fails at bind time rather than returning null, so callers never get a binding with
        // absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
