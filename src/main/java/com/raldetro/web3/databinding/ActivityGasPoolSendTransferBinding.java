/*
 * Keeps direct references to the views of the activity_gas_pool_send_transfer layout, whose root
 * is a LinearLayout. The inflate overloads inflate the layout and pass its root to bind. bind can
 * also take a tree the caller inflated. bind finds each required child by ID in a fixed order and
 * wraps the toolbar in an IncludeToolbarLayoutBinding. Only after all lookups succeed does it
 * build the instance through the private constructor, so no public field is left null. A missing
 * ID stops binding with a NullPointerException naming it.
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
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Built only by bind through the private constructor. Its fields are final, so each instance stays
 * tied to the one view tree it was bound from.
 */
public final class ActivityGasPoolSendTransferBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, cast to LinearLayout when the instance is built.
     */
    private final LinearLayout rootView;

    public final AppCompatButton bntBlockchainExplorer;

    public final ImageView chainLogo1;

    public final ImageView chainLogo2;

    public final CircularProgressBar gasPoolProgressbar;

    public final LinearLayout llCirProgress;

    public final LinearLayout llDevide;

    public final RelativeLayout rlLogo;

    /**
     * Held as a plain View, so the layout may use any view class under this ID.
     */
    public final View sendLine;

    public final CircularProgressBar sendProgressbar;

    public final ImageView tokenLogo;

    /**
     * A nested binding for the included toolbar, not the toolbar view itself.
     */
    public final IncludeToolbarLayoutBinding toolbar;

    public final TextView tvAmount;

    public final TextView tvChainName;

    public final TextView tvCurrencyAmount;

    public final TextView tvGasFee;

    public final TextView tvGasPoolTxid;

    public final TextView tvReceiveAddress;

    public final TextView tvState;

    public final TextView tvTime;

    public final TextView tvTxid;

    private ActivityGasPoolSendTransferBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton bntBlockchainExplorer, @NonNull ImageView chainLogo1,
            @NonNull ImageView chainLogo2, @NonNull CircularProgressBar gasPoolProgressbar,
            @NonNull LinearLayout llCirProgress, @NonNull LinearLayout llDevide,
            @NonNull RelativeLayout rlLogo, @NonNull View sendLine,
            @NonNull CircularProgressBar sendProgressbar, @NonNull ImageView tokenLogo,
            @NonNull IncludeToolbarLayoutBinding toolbar, @NonNull TextView tvAmount,
            @NonNull TextView tvChainName, @NonNull TextView tvCurrencyAmount,
            @NonNull TextView tvGasFee, @NonNull TextView tvGasPoolTxid,
            @NonNull TextView tvReceiveAddress, @NonNull TextView tvState, @NonNull TextView tvTime,
            @NonNull TextView tvTxid) {
        this.rootView = rootView;
        this.bntBlockchainExplorer = bntBlockchainExplorer;
        this.chainLogo1 = chainLogo1;
        this.chainLogo2 = chainLogo2;
        this.gasPoolProgressbar = gasPoolProgressbar;
        this.llCirProgress = llCirProgress;
        this.llDevide = llDevide;
        this.rlLogo = rlLogo;
        this.sendLine = sendLine;
        this.sendProgressbar = sendProgressbar;
        this.tokenLogo = tokenLogo;
        this.toolbar = toolbar;
        this.tvAmount = tvAmount;
        this.tvChainName = tvChainName;
        this.tvCurrencyAmount = tvCurrencyAmount;
        this.tvGasFee = tvGasFee;
        this.tvGasPoolTxid = tvGasPoolTxid;
        this.tvReceiveAddress = tvReceiveAddress;
        this.tvState = tvState;
        this.tvTime = tvTime;
        this.tvTxid = tvTxid;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use the root as a
     * LinearLayout without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, so the returned root is detached and has no
     * container-specific layout params.
     */
    @NonNull
    public static ActivityGasPoolSendTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only shapes the root's layout params during inflation; attaching is done
     * afterwards with addView. The inflater therefore returns the layout root itself, which bind
     * needs, rather than the parent. Passing attachToParent as true with a null parent fails at
     * addView.
     */
    @NonNull
    public static ActivityGasPoolSendTransferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_gas_pool_send_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout root of this layout. A view found under a listed ID but of
     * another class throws ClassCastException at its assignment, because the lookup result is cast
     * to the declared type.
     */
    @NonNull
    public static ActivityGasPoolSendTransferBinding bind(@NonNull View rootView) {
        // Every required view must be present; the first missing ID is reported below.
        int id;
        // id is written before every lookup, so a break leaves it holding the ID just searched
        // for. Lookups run top to bottom, so with chainLogo2 and tv_txid both absent, chainLogo2
        // is reported and tv_txid is never searched.
        missingId: {
            id = R.id.bnt_blockchain_explorer;
            AppCompatButton bntBlockchainExplorer = ViewBindings.findChildViewById(rootView, id);
            if (bntBlockchainExplorer == null) {
                break missingId;
            }

            id = R.id.chainLogo1;
            ImageView chainLogo1 = ViewBindings.findChildViewById(rootView, id);
            if (chainLogo1 == null) {
                break missingId;
            }

            id = R.id.chainLogo2;
            ImageView chainLogo2 = ViewBindings.findChildViewById(rootView, id);
            if (chainLogo2 == null) {
                break missingId;
            }

            id = R.id.gasPoolProgressbar;
            CircularProgressBar gasPoolProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (gasPoolProgressbar == null) {
                break missingId;
            }

            id = R.id.ll_cir_progress;
            LinearLayout llCirProgress = ViewBindings.findChildViewById(rootView, id);
            if (llCirProgress == null) {
                break missingId;
            }

            id = R.id.ll_devide;
            LinearLayout llDevide = ViewBindings.findChildViewById(rootView, id);
            if (llDevide == null) {
                break missingId;
            }

            id = R.id.rl_logo;
            RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
            if (rlLogo == null) {
                break missingId;
            }

            id = R.id.sendLine;
            View sendLine = ViewBindings.findChildViewById(rootView, id);
            if (sendLine == null) {
                break missingId;
            }

            id = R.id.sendProgressbar;
            CircularProgressBar sendProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (sendProgressbar == null) {
                break missingId;
            }

            id = R.id.tokenLogo;
            ImageView tokenLogo = ViewBindings.findChildViewById(rootView, id);
            if (tokenLogo == null) {
                break missingId;
            }

            // Found as a plain View because it roots an included layout.
            // IncludeToolbarLayoutBinding.bind on the next step binds the views inside it.
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_chain_name;
            TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
            if (tvChainName == null) {
                break missingId;
            }

            id = R.id.tv_currency_amount;
            TextView tvCurrencyAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrencyAmount == null) {
                break missingId;
            }

            id = R.id.tv_gas_fee;
            TextView tvGasFee = ViewBindings.findChildViewById(rootView, id);
            if (tvGasFee == null) {
                break missingId;
            }

            id = R.id.tv_gas_pool_txid;
            TextView tvGasPoolTxid = ViewBindings.findChildViewById(rootView, id);
            if (tvGasPoolTxid == null) {
                break missingId;
            }

            id = R.id.tv_receive_address;
            TextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiveAddress == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_txid;
            TextView tvTxid = ViewBindings.findChildViewById(rootView, id);
            if (tvTxid == null) {
                break missingId;
            }

            // Reached only after all lookups succeed. The root cast happens here, after every
            // lookup, so a missing ID is reported ahead of a wrong root type.
            return new ActivityGasPoolSendTransferBinding((LinearLayout) rootView,
                    bntBlockchainExplorer, chainLogo1, chainLogo2, gasPoolProgressbar, llCirProgress,
                    llDevide, rlLogo, sendLine, sendProgressbar, tokenLogo, binding_toolbar,
                    tvAmount, tvChainName, tvCurrencyAmount, tvGasFee, tvGasPoolTxid,
                    tvReceiveAddress, tvState, tvTime, tvTxid);
        }
        // Resolves the numeric ID to its resource name, so the exception message names the missing
        // view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
