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
 * Typed references to the views of R.layout.item_collection. The root must be a RelativeLayout.
 */
public final class ItemCollectionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /** A {@link ImageView}. */
    @NonNull
    public final ImageView collectIv;

    /** A {@link ImageView}. */
    @NonNull
    public final ImageView ivLogo;

    /** A {@link TextView}. */
    @NonNull
    public final TextView tvIntro;

    /** A {@link TextView}. */
    @NonNull
    public final TextView tvName;

    private ItemCollectionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView collectIv,
            @NonNull ImageView ivLogo, @NonNull TextView tvIntro, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.collectIv = collectIv;
        this.ivLogo = ivLogo;
        this.tvIntro = tvIntro;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@code R.layout.item_collection} without a parent.
     *
     * @param inflater  The LayoutInflater object.
     */
    @NonNull
    public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@code R.layout.item_collection}.
     *
     * @param inflater  The LayoutInflater object.
     * @param parent    The parent used for layout params; the view is added to it only if requested.
     * @param attachToParent Whether the inflated view is added to the parent.
     */
    @NonNull
    public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. Attaching happens below, so the returned
        // view is the layout root that bind() needs.
        @NonNull View root = inflater.inflate(R.layout.item_collection, parent, false);
        // A null parent with attachToParent=true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the item views which is included in {@code R.layout.item_collection}
     * to a new {@link ItemCollectionBinding} object.
     */
    @NonNull
    public static ItemCollectionBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: the first missing view breaks out, and its id is the one named in the
        // error.
        missingId: {
            id = R.id.collectIv;
            @Nullable ImageView collectIv = ViewBindings.findChildViewById(rootView, id);
            if (collectIv == null) {
                break missingId;
            }

            // The id is iv_Logo with a capital L, while the field is ivLogo. Renaming the id in
            // the layout requires changing this reference too.
            id = R.id.iv_Logo;
            @Nullable ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_intro;
            @Nullable TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvIntro == null) {
                break missingId;
            }

            id = R.id.tv_name;
            @Nullable TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new ItemCollectionBinding((RelativeLayout) rootView, collectIv, ivLogo, tvIntro,
                    tvName);
        }
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, not every missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
