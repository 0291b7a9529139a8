package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

/**
 * Holds the two title views of R.layout.item_choose_chain. Both are guaranteed non-null once
 * constructed.
 */
public final class ItemChooseChainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /** A {@link TextView}. */
    @NonNull
    public final TextView tvSubTitle;

    /** A {@link TextView}. */
    @NonNull
    public final TextView tvTitle;

    private ItemChooseChainBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvSubTitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@code R.layout.item_choose_chain} without a parent.
     *
     * @param inflater  The LayoutInflater object.
     */
    @NonNull
    public static ItemChooseChainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@code R.layout.item_choose_chain}.
     *
     * @param inflater  The LayoutInflater object.
     * @param parent    The parent used for layout params; the view is added to it only if requested.
     * @param attachToParent Whether the inflated view is added to the parent.
     */
    @NonNull
    public static ItemChooseChainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot=false makes inflate return the layout root, not the parent, and bind()
        // relies on that.
        @NonNull View root = inflater.inflate(R.layout.item_choose_chain, parent, false);
        // Passing true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the item views which is included in {@code R.layout.item_choose_chain}
     * to a new {@link ItemChooseChainBinding} object.
     */
    @NonNull
    public static ItemChooseChainBinding bind(@NonNull View rootView) {
        int id;
        // Exits on the first failed lookup. Because tv_sub_title is checked first, it is reported
        // even if both views are missing.
        missingId: {
            id = R.id.tv_sub_title;
            @Nullable TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            @Nullable TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, otherwise this cast throws.
            return new ItemChooseChainBinding((RelativeLayout) rootView, tvSubTitle, tvTitle);
        }
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        // Uses NullPointerException with the id's resource name, so a bad layout fails immediately
        // at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
