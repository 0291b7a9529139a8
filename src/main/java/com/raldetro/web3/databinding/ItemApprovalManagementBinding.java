/*
 * Holds typed references to the views of the item_approval_management layout: a LinearLayout root
 * containing a cancel button, a content container, a token logo image and six text views. Callers
 * can inflate the layout through either inflate overload, and both end in bind. Callers can also
 * pass an already inflated view straight to bind. bind resolves every child by id before the
 * constructor runs, so an instance exists only when all nine children were found. Otherwise bind
 * throws, naming the first id it could not find.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ItemApprovalManagementBinding implements ViewBinding {
    /**
     * The inflated layout root that getRoot returns. It is typed as LinearLayout because bind
     * casts the view it receives to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    /** A {@link Button}. */
    @NonNull
    public final Button bntCancel;

    /** A {@link LinearLayout}. */
    @NonNull
    public final LinearLayout llApprovalContent;

    /** A {@link ImageView}. */
    @NonNull
    public final ImageView tokenLogo;

    /** A {@link TextView}. */
    @NonNull
    public final TextView tvAddress;

    /** A {@link TextView}. */
    @NonNull
    public final TextView tvApprovalContent;

    /** A {@link TextView}. */
    @NonNull
    public final TextView tvApprovalTime;

    /** A {@link TextView}. */
    @NonNull
    public final TextView tvContractAddress;

    /** A {@link TextView}. */
    @NonNull
    public final TextView tvHash;

    /** A {@link TextView}. */
    @NonNull
    public final TextView tvTokenName;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ItemApprovalManagementBinding(@NonNull LinearLayout rootView, @NonNull Button bntCancel,
            @NonNull LinearLayout llApprovalContent, @NonNull ImageView tokenLogo, @NonNull TextView tvAddress,
            @NonNull TextView tvApprovalContent, @NonNull TextView tvApprovalTime,
            @NonNull TextView tvContractAddress, @NonNull TextView tvHash, @NonNull TextView tvTokenName) {
        this.rootView = rootView;
        this.bntCancel = bntCancel;
        this.llApprovalContent = llApprovalContent;
        this.tokenLogo = tokenLogo;
        this.tvAddress = tvAddress;
        this.tvApprovalContent = tvApprovalContent;
        this.tvApprovalTime = tvApprovalTime;
        this.tvContractAddress = tvContractAddress;
        this.tvHash = tvHash;
        this.tvTokenName = tvTokenName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@code R.layout.item_approval_management} without a parent.
     *
     * @param inflater  The LayoutInflater object.
     */
    @NonNull
    public static ItemApprovalManagementBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the view stays detached, and LayoutInflater
        // applies no parent-derived layout params to the root element.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@code R.layout.item_approval_management}.
     *
     * @param inflater  The LayoutInflater object.
     * @param parent    The parent used for layout params; the view is added to it only if requested.
     * @param attachToParent Whether the inflated view is added to the parent.
     */
    @NonNull
    public static ItemApprovalManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot always false and adds the view by hand afterwards. Inflating
        // with true would return the parent rather than the layout root, and bind needs the layout
        // root.
        @NonNull View root = inflater.inflate(R.layout.item_approval_management, parent,
                false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the item views which is included in {@code R.layout.item_approval_management}
     * to a new {@link ItemApprovalManagementBinding} object.
     */
    @NonNull
    public static ItemApprovalManagementBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so after a break the variable id still holds
        // the view that was not found. Lookups stop at the first miss: if tv_address and tv_hash
        // are both absent, only tv_address is reported.
        missingId: {
            id = R.id.bnt_cancel;
            @Nullable Button bntCancel = ViewBindings.findChildViewById(rootView, id);
            if (bntCancel == null) {
                break missingId;
            }

            id = R.id.ll_approval_content;
            @Nullable LinearLayout llApprovalContent = ViewBindings.findChildViewById(rootView, id);
            if (llApprovalContent == null) {
                break missingId;
            }

            id = R.id.tokenLogo;
            @Nullable ImageView tokenLogo = ViewBindings.findChildViewById(rootView, id);
            if (tokenLogo == null) {
                break missingId;
            }

            id = R.id.tv_address;
            @Nullable TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_approval_content;
            @Nullable TextView tvApprovalContent = ViewBindings.findChildViewById(rootView, id);
            if (tvApprovalContent == null) {
                break missingId;
            }

            id = R.id.tv_approval_time;
            @Nullable TextView tvApprovalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvApprovalTime == null) {
                break missingId;
            }

            id = R.id.tv_contract_address;
            @Nullable TextView tvContractAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvContractAddress == null) {
                break missingId;
            }

            id = R.id.tv_hash;
            @Nullable TextView tvHash = ViewBindings.findChildViewById(rootView, id);
            if (tvHash == null) {
                break missingId;
            }

            id = R.id.tv_token_name;
            @Nullable TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
            if (tvTokenName == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; any other root class fails this cast with
            // ClassCastException.
            return new ItemApprovalManagementBinding((LinearLayout) rootView, bntCancel,
                    llApprovalContent, tokenLogo, tvAddress, tvApprovalContent, tvApprovalTime,
                    tvContractAddress, tvHash, tvTokenName);
        }
        // Reached only through a break. Converts the numeric id into its resource name so the
        // message identifies the missing view.
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
