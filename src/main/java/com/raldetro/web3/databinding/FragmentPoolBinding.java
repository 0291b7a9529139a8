/*
 * Binds the fragment_pool layout, whose root is a SmartRefreshLayout, to a holder with the
 * included list binding and a charge TextView. Both inflate methods end in bind, which requires
 * the includeList and tv_charge children. When either is absent, bind throws a
 * NullPointerException naming the first one that is missing.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPoolBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;
    @NonNull
    public final IncludeListLayoutBinding includeList;
    /**
     * This is the root view itself, not a separate child, so it is identical to getRoot.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final TextView tvCharge;

    private FragmentPoolBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull IncludeListLayoutBinding includeList,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvCharge) {
        this.rootView = rootView;
        this.includeList = includeList;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvCharge = tvCharge;
    }

    @Override
    @androidx.annotation.NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentPoolBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentPoolBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the layout root rather than the parent; a true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_pool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentPoolBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view leaves the block with its id set, which is reported below.
        int id;
        missingId:
        {
            id = R.id.includeList;
            View includeList = ViewBindings.findChildViewById(rootView, id);
            if (includeList != null) {
                IncludeListLayoutBinding binding_includeList = IncludeListLayoutBinding.bind(includeList);
                // No lookup is made here, and id still holds R.id.includeList until the next line
                // overwrites it. The cast throws ClassCastException for any other root type.
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;
                id = R.id.tv_charge;
                TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
                if (tvCharge != null) {
                    // includeList is bound before tv_charge is checked, but a missing tv_charge is
                    // still reported under its own id, because id was reassigned before its
                    // lookup.
                    return new FragmentPoolBinding((SmartRefreshLayout) rootView, binding_includeList,
                            smartRefreshLayout, tvCharge);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
