/*
 * Binds the fragment_new_discover layout, rooted in a LinearLayout, into a holder for its banner,
 * scan icon, search box, two tab layouts, three recycler views, pager, and its refresh and state
 * containers. Both inflate methods lead to bind, which fetches thirteen children by id in a fixed
 * order and also stores the root itself under llRoot. The holder is built only after every lookup
 * succeeds. The first absent id instead ends the chain and is reported in a NullPointerException,
 * so no field of a returned holder is null. Callers read the public fields directly; the holder
 * has no other methods besides getRoot and the factories.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.raldetro.web3.view.AutoHeightViewPager;
import com.raldetro.web3.view.SlidingScaleTabLayout;
import com.drake.statelayout.StateLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentNewDiscoverBinding implements ViewBinding {
    /**
     * This field is private and exposed through getRoot; llRoot holds the same object.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Banner banner;
    @NonNull
    public final ImageView ivScan;
    @NonNull
    public final LinearLayout llContainer;
    /**
     * Not found by id: it is the root view itself, so it equals getRoot and shares its
     * LinearLayout type.
     */
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final RecyclerView recommedRecyclerView;
    @NonNull
    public final RecyclerView rvTop1;
    @NonNull
    public final RecyclerView rvTop2;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final StateLayout stateLayout;
    /**
     * The two tab layouts are of different classes: tablayout2 is the app's SlidingScaleTabLayout,
     * and tablelayout is a SegmentTabLayout. Each has its own id.
     */
    @NonNull
    public final SlidingScaleTabLayout tablayout2;
    @NonNull
    public final SegmentTabLayout tablelayout;
    @NonNull
    public final TextView tvLookAll;
    @NonNull
    public final RTextView tvSearch;
    @NonNull
    public final AutoHeightViewPager viewPager;

    private FragmentNewDiscoverBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
            @NonNull ImageView ivScan, @NonNull LinearLayout llContainer,
            @NonNull LinearLayout llRoot, @NonNull RecyclerView recommedRecyclerView,
            @NonNull RecyclerView rvTop1, @NonNull RecyclerView rvTop2,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateLayout stateLayout,
            @NonNull SlidingScaleTabLayout tablayout2, @NonNull SegmentTabLayout tablelayout,
            @NonNull TextView tvLookAll, @NonNull RTextView tvSearch,
            @NonNull AutoHeightViewPager viewPager) {
        this.rootView = rootView;
        this.banner = banner;
        this.ivScan = ivScan;
        this.llContainer = llContainer;
        this.llRoot = llRoot;
        this.recommedRecyclerView = recommedRecyclerView;
        this.rvTop1 = rvTop1;
        this.rvTop2 = rvTop2;
        this.smartRefreshLayout = smartRefreshLayout;
        this.stateLayout = stateLayout;
        this.tablayout2 = tablayout2;
        this.tablelayout = tablelayout;
        this.tvLookAll = tvLookAll;
        this.tvSearch = tvSearch;
        this.viewPager = viewPager;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentNewDiscoverBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentNewDiscoverBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is unattached because inflating with attach set would return the parent
        // instead of the layout root. The root is then added by hand only on request, and
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_new_discover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentNewDiscoverBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view leaves the block with its id set, which is reported below.
        int id;
        missingId:
        {
            // Lookups run banner, iv_scan, ll_container, recommedRecyclerView, rv_top1, rv_top2,
            // smartRefreshLayout, stateLayout, tablayout2, tablelayout, tv_look_all, tv_search,
            // viewPager; each sets id first, so id names whichever lookup is under way.
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner != null) {
                id = R.id.iv_scan;
                ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
                if (ivScan != null) {
                    id = R.id.ll_container;
                    LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
                    if (llContainer != null) {
                        // This step needs no lookup and leaves id unchanged, since the root cannot
                        // be missing. The cast fails with ClassCastException if the layout root is
                        // not a LinearLayout.
                        LinearLayout llRoot = (LinearLayout) rootView;

                        id = R.id.recommedRecyclerView;
                        RecyclerView recommedRecyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (recommedRecyclerView != null) {
                            id = R.id.rv_top1;
                            RecyclerView rvTop1 = ViewBindings.findChildViewById(rootView, id);
                            if (rvTop1 != null) {
                                id = R.id.rv_top2;
                                RecyclerView rvTop2 = ViewBindings.findChildViewById(rootView, id);
                                if (rvTop2 != null) {
                                    id = R.id.smartRefreshLayout;
                                    SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (smartRefreshLayout != null) {
                                        id = R.id.stateLayout;
                                        StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (stateLayout != null) {
                                            id = R.id.tablayout2;
                                            // findChildViewById casts its result to the declared
                                            // type, so a view with this id but of another class
                                            // throws ClassCastException here, not the missing-view
                                            // exception.
                                            SlidingScaleTabLayout tablayout2 = ViewBindings.findChildViewById(rootView, id);
                                            if (tablayout2 != null) {
                                                id = R.id.tablelayout;
                                                SegmentTabLayout tablelayout = ViewBindings.findChildViewById(rootView, id);
                                                if (tablelayout != null) {
                                                    id = R.id.tv_look_all;
                                                    TextView tvLookAll = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvLookAll != null) {
                                                        id = R.id.tv_search;
                                                        RTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvSearch != null) {
                                                            id = R.id.viewPager;
                                                            AutoHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                                                            if (viewPager != null) {
                                                                // The root is passed twice, once as the root and
                                                                // once as llRoot, so both refer to one LinearLayout.
                                                                return new FragmentNewDiscoverBinding(
                                                                        (LinearLayout) rootView,
                                                                        banner,
                                                                        ivScan,
                                                                        llContainer,
                                                                        llRoot,
                                                                        recommedRecyclerView,
                                                                        rvTop1,
                                                                        rvTop2,
                                                                        smartRefreshLayout,
                                                                        stateLayout,
                                                                        tablayout2,
                                                                        tablelayout,
                                                                        tvLookAll,
                                                                        tvSearch,
                                                                        viewPager);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This is reached when any nested check fails. For example, with banner and iv_scan
            // present and ll_container absent, id holds R.id.ll_container at this point.
            break missingId;
        }
        // The message carries the full resource name, so the example above ends in
        // id/ll_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
