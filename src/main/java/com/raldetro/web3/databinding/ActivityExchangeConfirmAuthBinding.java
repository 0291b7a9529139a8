/*
 * Holds typed references to the views of the activity_exchange_confirm_auth layout, whose root is
 * a RelativeLayout, plus a nested binding for an included toolbar. Both inflate overloads end in
 * bind, which can also be called directly on an already inflated root. bind searches for each of
 * nineteen required views by id in a fixed order, wrapping the toolbar view in
 * IncludeToolbarLayoutBinding along the way. It constructs an instance only if every view is
 * present and otherwise reports the first absent id in a NullPointerException. The fields are
 * final and assigned once by the private constructor.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

public final class ActivityExchangeConfirmAuthBinding implements ViewBinding {
    /**
     * The inflated layout root, returned by getRoot. bind obtains it by casting the root it
     * receives to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView appLogoIv;

    @NonNull
    public final ImageView arrowIv;

    @NonNull
    public final ImageView authIv;

    /**
     * bntRefuse and bntSure are looked up as AppCompatButton, so the matching views in the layout
     * must be of that class or a subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final AppCompatButton bntRefuse;

    @NonNull
    public final AppCompatButton bntSure;

    @NonNull
    public final LinearLayout bottomView;

    @NonNull
    public final ImageView chainIcon;

    /**
     * Not a view but the binding object for the included toolbar layout, built in bind from the
     * view whose id is toolbar. Toolbar contents are reached through this object rather than
     * through a view field here.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding toolbar;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvAuthAddress;

    @NonNull
    public final TextView tvAuthNumber;

    @NonNull
    public final TextView tvAuthTo;

    @NonNull
    public final TextView tvAuthToken;

    @NonNull
    public final TextView tvCallData;

    @NonNull
    public final TextView tvChainName;

    @NonNull
    public final TextView tvContractAddress;

    @NonNull
    public final TextView tvGasFee;

    @NonNull
    public final TextView tvTokenName;

    @NonNull
    public final TextView tvWalletAddress;

    /**
     * Private, so bind is the only way to create an instance. Every argument has already passed a
     * null check there.
     */
    private ActivityExchangeConfirmAuthBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appLogoIv,
            @NonNull ImageView arrowIv, @NonNull ImageView authIv, @NonNull AppCompatButton bntRefuse,
            @NonNull AppCompatButton bntSure, @NonNull LinearLayout bottomView, @NonNull ImageView chainIcon,
            @NonNull IncludeToolbarLayoutBinding toolbar, @NonNull TextView tvAppName, @NonNull TextView tvAuthAddress,
            @NonNull TextView tvAuthNumber, @NonNull TextView tvAuthTo, @NonNull TextView tvAuthToken,
            @NonNull TextView tvCallData, @NonNull TextView tvChainName, @NonNull TextView tvContractAddress,
            @NonNull TextView tvGasFee, @NonNull TextView tvTokenName, @NonNull TextView tvWalletAddress) {
        this.rootView = rootView;
        this.appLogoIv = appLogoIv;
        this.arrowIv = arrowIv;
        this.authIv = authIv;
        this.bntRefuse = bntRefuse;
        this.bntSure = bntSure;
        this.bottomView = bottomView;
        this.chainIcon = chainIcon;
        this.toolbar = toolbar;
        this.tvAppName = tvAppName;
        this.tvAuthAddress = tvAuthAddress;
        this.tvAuthNumber = tvAuthNumber;
        this.tvAuthTo = tvAuthTo;
        this.tvAuthToken = tvAuthToken;
        this.tvCallData = tvCallData;
        this.tvChainName = tvChainName;
        this.tvContractAddress = tvContractAddress;
        this.tvGasFee = tvGasFee;
        this.tvTokenName = tvTokenName;
        this.tvWalletAddress = tvWalletAddress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExchangeConfirmAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExchangeConfirmAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_exchange_confirm_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExchangeConfirmAuthBinding bind(@NonNull View rootView) {
        int id;
        // For example, if tv_gas_fee is absent, the sixteen earlier lookups, toolbar among them,
        // have succeeded. id then equals R.id.tv_gas_fee, and tv_token_name and tv_wallet_address
        // are never checked.
        missingId: {
            id = R.id.appLogoIv;
            ImageView appLogoIv = ViewBindings.findChildViewById(rootView, id);
            if (appLogoIv == null) {
                break missingId;
            }

            id = R.id.arrowIv;
            ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
            if (arrowIv == null) {
                break missingId;
            }

            id = R.id.authIv;
            ImageView authIv = ViewBindings.findChildViewById(rootView, id);
            if (authIv == null) {
                break missingId;
            }

            id = R.id.bnt_refuse;
            AppCompatButton bntRefuse = ViewBindings.findChildViewById(rootView, id);
            if (bntRefuse == null) {
                break missingId;
            }

            id = R.id.bnt_sure;
            AppCompatButton bntSure = ViewBindings.findChildViewById(rootView, id);
            if (bntSure == null) {
                break missingId;
            }

            id = R.id.bottomView;
            LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.chainIcon;
            ImageView chainIcon = ViewBindings.findChildViewById(rootView, id);
            if (chainIcon == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The toolbar is fetched as a plain View because it is the root of an included layout.
            // Its null check must come before the bind call below, which is handed this view
            // directly.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The nested binding is created here, before the text views are looked up. Whatever
            // IncludeToolbarLayoutBinding.bind does with the toolbar view therefore happens even
            // if a later lookup fails and this binding is discarded.
            IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

            id = R.id.tv_app_name;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_auth_address;
            TextView tvAuthAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthAddress == null) {
                break missingId;
            }

            id = R.id.tv_auth_number;
            TextView tvAuthNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthNumber == null) {
                break missingId;
            }

            id = R.id.tv_auth_to;
            TextView tvAuthTo = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthTo == null) {
                break missingId;
            }

            id = R.id.tv_auth_token;
            TextView tvAuthToken = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthToken == null) {
                break missingId;
            }

            id = R.id.tv_call_data;
            TextView tvCallData = ViewBindings.findChildViewById(rootView, id);
            if (tvCallData == null) {
                break missingId;
            }

            id = R.id.tv_chain_name;
            TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
            if (tvChainName == null) {
                break missingId;
            }

            id = R.id.tv_contract_address;
            TextView tvContractAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvContractAddress == null) {
                break missingId;
            }

            id = R.id.tv_gas_fee;
            TextView tvGasFee = ViewBindings.findChildViewById(rootView, id);
            if (tvGasFee == null) {
                break missingId;
            }

            id = R.id.tv_token_name;
            TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
            if (tvTokenName == null) {
                break missingId;
            }

            id = R.id.tv_wallet_address;
            TextView tvWalletAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletAddress == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups succeeded. The cast requires the layout root
            // to be a RelativeLayout; any other type fails here with a ClassCastException.
            return new ActivityExchangeConfirmAuthBinding((RelativeLayout) rootView, appLogoIv, arrowIv, authIv,
                    bntRefuse, bntSure, bottomView, chainIcon, binding_toolbar, tvAppName, tvAuthAddress, tvAuthNumber,
                    tvAuthTo, tvAuthToken, tvCallData, tvChainName, tvContractAddress, tvGasFee, tvTokenName,
                    tvWalletAddress);
        }
        // Converts the numeric id into its full resource name so the exception message identifies
        // which required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
