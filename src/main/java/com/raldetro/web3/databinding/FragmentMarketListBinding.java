/*
 * Binds the views of the fragment_market_list layout, whose root is a LinearLayout, into one
 * holder with final fields. Callers either inflate the layout through an inflate method or pass an
 * already inflated root to bind. Both inflate methods end in bind, which looks up each required
 * child by id and builds the holder only when all six lookups succeed. A missing child stops the
 * chain with a NullPointerException naming that id, so a returned holder has no null field.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.drake.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMarketListBinding implements ViewBinding {
    /**
     * The root is private and reachable only through getRoot, which the ViewBinding interface
     * requires.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Holds the binding of the included list layout, built from the child with id includeList, not
     * the raw view.
     */
    @NonNull
    public final IncludeListLayoutBinding includeList;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final StateLayout stateLayout;
    @NonNull
    public final TextView tv24hTvl;
    @NonNull
    public final TextView tvCharge;
    @NonNull
    public final TextView tvPrice;

    private FragmentMarketListBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeListLayoutBinding includeList,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateLayout stateLayout,
            @NonNull TextView tv24hTvl, @NonNull TextView tvCharge, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.includeList = includeList;
        this.smartRefreshLayout = smartRefreshLayout;
        this.stateLayout = stateLayout;
        this.tv24hTvl = tv24hTvl;
        this.tvCharge = tvCharge;
        this.tvPrice = tvPrice;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentMarketListBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentMarketListBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation here is always unattached, and the root is added by hand afterwards, because
        // inflating with attach set returns the parent rather than the layout root that bind
        // needs. Passing the parent still lets layout params be built for the root. With
        // attachToParent true the parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_market_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentMarketListBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view leaves the block with its id set, which is reported below.
        int id;
        missingId:
        {
            // Ids are checked in a fixed order, and the first absent one ends the chain; if
            // includeList and tv_price are both absent, only includeList is reported.
            id = R.id.includeList;
            View includeList = ViewBindings.findChildViewById(rootView, id);
            if (includeList != null) {
                IncludeListLayoutBinding binding_includeList = IncludeListLayoutBinding.bind(includeList);
                id = R.id.smartRefreshLayout;
                SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                if (smartRefreshLayout != null) {
                    id = R.id.stateLayout;
                    StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
                    if (stateLayout != null) {
                        id = R.id.tv_24h_tvl;
                        TextView tv24hTvl = ViewBindings.findChildViewById(rootView, id);
                        if (tv24hTvl != null) {
                            id = R.id.tv_charge;
                            TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
                            if (tvCharge != null) {
                                id = R.id.tv_price;
                                TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
                                if (tvPrice != null) {
                                    // The cast assumes the layout root is a LinearLayout; any
                                    // other root type throws ClassCastException here.
                                    return new FragmentMarketListBinding((LinearLayout) rootView,
                                            binding_includeList,
                                            smartRefreshLayout,
                                            stateLayout,
                                            tv24hTvl,
                                            tvCharge,
                                            tvPrice);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName returns the full package:type/entry name, so a missing tv_charge gives a
        // message ending in id/tv_charge.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
