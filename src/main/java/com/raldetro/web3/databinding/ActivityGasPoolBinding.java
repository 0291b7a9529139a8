/*
 * Keeps direct references to the views of the activity_gas_pool layout so callers skip repeated
 * lookups. Callers either use an inflate overload, which ends in bind, or pass an already inflated
 * tree to bind. bind finds each required child by ID in a fixed order, wraps the toolbar child in
 * its own IncludeToolbarLayoutBinding, and then builds the instance through the private
 * constructor. Every public field is therefore set once and is non-null. The first missing view
 * stops binding with an exception that names its ID.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityGasPoolBinding implements ViewBinding {
    private final SmartRefreshLayout rootView;

    public final AppCompatButton bntRecharge;

    public final AppCompatButton bntWithdraw;

    public final ConsecutiveScrollerLayout consecutiveScrollerLayout;

    public final LinearLayout llWithdraw;

    /**
     * Not looked up by ID, because bind takes the root itself, so this field and getRoot return
     * one object.
     */
    public final SmartRefreshLayout smartRefreshLayout;

    public final TabLayout tabLayout;

    /**
     * A nested binding for the included toolbar rather than a view, so the toolbar's inner views
     * are reached through it.
     */
    public final IncludeToolbarLayoutBinding toolbar;

    public final RTextView tvAll;

    public final TextView tvCulConsumptionAmount;

    public final TextView tvCulUseNumber;

    public final TextView tvGasPoolBalance;

    public final TextView tvPointsAmount;

    public final TextView tvRechargeAmount;

    public final TextView tvSupportChainNumber;

    public final ConsecutiveViewPager2 viewPager;

    private ActivityGasPoolBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull AppCompatButton bntRecharge, @NonNull AppCompatButton bntWithdraw,
            @NonNull ConsecutiveScrollerLayout consecutiveScrollerLayout,
            @NonNull LinearLayout llWithdraw, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull TabLayout tabLayout, @NonNull IncludeToolbarLayoutBinding toolbar,
            @NonNull RTextView tvAll, @NonNull TextView tvCulConsumptionAmount,
            @NonNull TextView tvCulUseNumber, @NonNull TextView tvGasPoolBalance,
            @NonNull TextView tvPointsAmount, @NonNull TextView tvRechargeAmount,
            @NonNull TextView tvSupportChainNumber, @NonNull ConsecutiveViewPager2 viewPager) {
        this.rootView = rootView;
        this.bntRecharge = bntRecharge;
        this.bntWithdraw = bntWithdraw;
        this.consecutiveScrollerLayout = consecutiveScrollerLayout;
        this.llWithdraw = llWithdraw;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvAll = tvAll;
        this.tvCulConsumptionAmount = tvCulConsumptionAmount;
        this.tvCulUseNumber = tvCulUseNumber;
        this.tvGasPoolBalance = tvGasPoolBalance;
        this.tvPointsAmount = tvPointsAmount;
        this.tvRechargeAmount = tvRechargeAmount;
        this.tvSupportChainNumber = tvSupportChainNumber;
        this.viewPager = viewPager;
    }

    /**
     * Narrows ViewBinding's View return type to SmartRefreshLayout, so callers can use the refresh
     * layout without a cast.
     */
    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attaching, so the root comes back detached, with no layout params
     * taken from a container.
     */
    @NonNull
    public static ActivityGasPoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Any parent given only lets the inflater build the root's layout params for that container.
     * Attaching is left to addView, so the inflater returns the layout's own root, which is what
     * bind expects. When attachToParent is true, parent must be non-null, because addView is
     * called on it.
     */
    @NonNull
    public static ActivityGasPoolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_gas_pool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the SmartRefreshLayout at the top of this layout, or the cast below throws
     * ClassCastException. A view found under a listed ID but of another class also fails with
     * ClassCastException at its assignment.
     */
    @NonNull
    public static ActivityGasPoolBinding bind(@NonNull View rootView) {
        // Every required view must be present; the first missing ID is reported below.
        int id;
        // id is set before each lookup, so after a break it still holds the ID that was not found.
        // Because the order is fixed, the first gap wins: if tv_all and viewPager are both absent,
        // tv_all is reported and viewPager is never searched.
        missingId: {
            id = R.id.bnt_recharge;
            AppCompatButton bntRecharge = ViewBindings.findChildViewById(rootView, id);
            if (bntRecharge == null) {
                break missingId;
            }

            id = R.id.bnt_withdraw;
            AppCompatButton bntWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (bntWithdraw == null) {
                break missingId;
            }

            id = R.id.consecutiveScrollerLayout;
            ConsecutiveScrollerLayout consecutiveScrollerLayout = ViewBindings.findChildViewById(rootView, id);
            if (consecutiveScrollerLayout == null) {
                break missingId;
            }

            id = R.id.ll_withdraw;
            LinearLayout llWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (llWithdraw == null) {
                break missingId;
            }

            // The root cast runs here, before tabLayout is searched. A wrong root type therefore
            // throws even when later IDs are absent too.
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // Found as a plain View because it roots an included layout, whose own views are bound
            // on the next step.
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

            id = R.id.tv_all;
            RTextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_cul_consumption_amount;
            TextView tvCulConsumptionAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCulConsumptionAmount == null) {
                break missingId;
            }

            id = R.id.tv_cul_use_number;
            TextView tvCulUseNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCulUseNumber == null) {
                break missingId;
            }

            id = R.id.tv_gas_pool_balance;
            TextView tvGasPoolBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvGasPoolBalance == null) {
                break missingId;
            }

            id = R.id.tv_points_amount;
            TextView tvPointsAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPointsAmount == null) {
                break missingId;
            }

            id = R.id.tv_recharge_amount;
            TextView tvRechargeAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeAmount == null) {
                break missingId;
            }

            id = R.id.tv_support_chain_number;
            TextView tvSupportChainNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSupportChainNumber == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ConsecutiveViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityGasPoolBinding((SmartRefreshLayout) rootView, bntRecharge,
                    bntWithdraw, consecutiveScrollerLayout, llWithdraw, smartRefreshLayout,
                    tabLayout, binding_toolbar, tvAll, tvCulConsumptionAmount, tvCulUseNumber,
                    tvGasPoolBalance, tvPointsAmount, tvRechargeAmount, tvSupportChainNumber,
                    viewPager);
        }
        // getResourceName turns the numeric ID into its resource name, so the message shows a
        // readable ID rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
