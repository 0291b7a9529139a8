/*
 * Holds typed references to the views of the activity_exchange_authorizatio_detail layout, whose
 * root is a LinearLayout with eighteen required children: five CircleImageViews, two ImageViews
 * and eleven TextViews. Callers either inflate the layout through one of the inflate overloads,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up every
 * child by id in a fixed order and builds an instance only when all of them are found; otherwise
 * it throws, naming the first id it could not find. All fields are final and set once by the
 * private constructor, so each keeps the view it was bound to for the life of the instance.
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
import com.raldetro.web3.view.CircleImageView;

public final class ActivityExchangeAuthorizatioDetailBinding implements ViewBinding {
    /**
     * The inflated layout itself is kept private and exposed only through getRoot. bind fills it
     * by casting the root it receives to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field below is non-null once constructed, because bind returns an instance
     * only after every lookup has succeeded.
     */
    @NonNull
    public final CircleImageView ciChain;

    @NonNull
    public final CircleImageView fromTokenLogo;

    @NonNull
    public final CircleImageView ivFromChainLogo;

    @NonNull
    public final CircleImageView ivToChainLogo;

    @NonNull
    public final ImageView ivTransition;

    @NonNull
    public final ImageView statusIv;

    @NonNull
    public final CircleImageView toTokenLogo;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvFree;

    @NonNull
    public final TextView tvInfo1;

    @NonNull
    public final TextView tvInfo2;

    @NonNull
    public final TextView tvSendAddress;

    @NonNull
    public final TextView tvSendInfo;

    @NonNull
    public final TextView tvSpot;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvToAddress;

    @NonNull
    public final TextView tvToInfo;

    /**
     * Private, so bind is the only way to build an instance. It stores the views bind has already
     * checked and validates nothing itself.
     */
    private ActivityExchangeAuthorizatioDetailBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ciChain,
            @NonNull CircleImageView fromTokenLogo, @NonNull CircleImageView ivFromChainLogo,
            @NonNull CircleImageView ivToChainLogo, @NonNull ImageView ivTransition, @NonNull ImageView statusIv,
            @NonNull CircleImageView toTokenLogo, @NonNull TextView tvAmount, @NonNull TextView tvFree,
            @NonNull TextView tvInfo1, @NonNull TextView tvInfo2, @NonNull TextView tvSendAddress,
            @NonNull TextView tvSendInfo, @NonNull TextView tvSpot, @NonNull TextView tvStatus,
            @NonNull TextView tvTips, @NonNull TextView tvToAddress, @NonNull TextView tvToInfo) {
        this.rootView = rootView;
        this.ciChain = ciChain;
        this.fromTokenLogo = fromTokenLogo;
        this.ivFromChainLogo = ivFromChainLogo;
        this.ivToChainLogo = ivToChainLogo;
        this.ivTransition = ivTransition;
        this.statusIv = statusIv;
        this.toTokenLogo = toTokenLogo;
        this.tvAmount = tvAmount;
        this.tvFree = tvFree;
        this.tvInfo1 = tvInfo1;
        this.tvInfo2 = tvInfo2;
        this.tvSendAddress = tvSendAddress;
        this.tvSendInfo = tvSendInfo;
        this.tvSpot = tvSpot;
        this.tvStatus = tvStatus;
        this.tvTips = tvTips;
        this.tvToAddress = tvToAddress;
        this.tvToInfo = tvToInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExchangeAuthorizatioDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExchangeAuthorizatioDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_exchange_authorizatio_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExchangeAuthorizatioDetailBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order. For example, if tv_free is missing, ciChain through tvAmount
        // have succeeded, id holds R.id.tv_free, and the nine ids after it are never searched.
        missingId: {
            id = R.id.ci_chain;
            CircleImageView ciChain = ViewBindings.findChildViewById(rootView, id);
            if (ciChain == null) {
                break missingId;
            }

            id = R.id.fromTokenLogo;
            CircleImageView fromTokenLogo = ViewBindings.findChildViewById(rootView, id);
            if (fromTokenLogo == null) {
                break missingId;
            }

            id = R.id.iv_from_chain_logo;
            CircleImageView ivFromChainLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivFromChainLogo == null) {
                break missingId;
            }

            id = R.id.iv_to_chain_logo;
            CircleImageView ivToChainLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivToChainLogo == null) {
                break missingId;
            }

            id = R.id.iv_transition;
            ImageView ivTransition = ViewBindings.findChildViewById(rootView, id);
            if (ivTransition == null) {
                break missingId;
            }

            id = R.id.statusIv;
            ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
            if (statusIv == null) {
                break missingId;
            }

            id = R.id.toTokenLogo;
            CircleImageView toTokenLogo = ViewBindings.findChildViewById(rootView, id);
            if (toTokenLogo == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_free;
            TextView tvFree = ViewBindings.findChildViewById(rootView, id);
            if (tvFree == null) {
                break missingId;
            }

            id = R.id.tv_info_1;
            TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo1 == null) {
                break missingId;
            }

            id = R.id.tv_info_2;
            TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo2 == null) {
                break missingId;
            }

            id = R.id.tv_send_address;
            TextView tvSendAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvSendAddress == null) {
                break missingId;
            }

            id = R.id.tv_send_info;
            TextView tvSendInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvSendInfo == null) {
                break missingId;
            }

            id = R.id.tv_spot;
            TextView tvSpot = ViewBindings.findChildViewById(rootView, id);
            if (tvSpot == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_to_address;
            TextView tvToAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvToAddress == null) {
                break missingId;
            }

            id = R.id.tv_to_info;
            TextView tvToInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvToInfo == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned views. The cast requires the layout
            // root to be a LinearLayout; any other root type fails here with a ClassCastException.
            return new ActivityExchangeAuthorizatioDetailBinding((LinearLayout) rootView, ciChain, fromTokenLogo,
                    ivFromChainLogo, ivToChainLogo, ivTransition, statusIv, toTokenLogo, tvAmount, tvFree, tvInfo1,
                    tvInfo2, tvSendAddress, tvSendInfo, tvSpot, tvStatus, tvTips, tvToAddress, tvToInfo);
        }
        // Turns the numeric id into its full resource name for the message. The
        // NullPointerException signals a layout that lacks a view this binding requires.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
