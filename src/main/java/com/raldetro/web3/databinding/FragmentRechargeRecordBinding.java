/*
 * Binds the fragment_recharge_record layout, rooted in a ConsecutiveScrollerLayout, to a holder
 * with one field, the binding of the included list layout. Both inflate methods end in bind, which
 * needs the includeList child. bind reports that id in a NullPointerException when the child
 * cannot be found.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

public final class FragmentRechargeRecordBinding implements ViewBinding {
    @NonNull
    private final ConsecutiveScrollerLayout rootView;
    @NonNull
    public final IncludeListLayoutBinding includeList;

    private FragmentRechargeRecordBinding(@NonNull ConsecutiveScrollerLayout rootView,
            @NonNull IncludeListLayoutBinding includeList) {
        this.rootView = rootView;
        this.includeList = includeList;
    }

    @Override
    @androidx.annotation.NonNull
    public ConsecutiveScrollerLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentRechargeRecordBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentRechargeRecordBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached during inflation because attaching would return the parent; the root is
        // added afterwards only on request, and that path requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_recharge_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentRechargeRecordBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view leaves the block with its id set, which is reported below.
        int id;
        missingId:
        {
            id = R.id.includeList;
            View includeList = ViewBindings.findChildViewById(rootView, id);
            if (includeList == null) {
                // includeList is the sole required child, so it is the only id this method can
                // report.
                break missingId;
            }
            IncludeListLayoutBinding binding_includeList = IncludeListLayoutBinding.bind(includeList);

            // Casts the root; a layout whose root is not a ConsecutiveScrollerLayout fails here
            // with ClassCastException.
            return new FragmentRechargeRecordBinding((ConsecutiveScrollerLayout) rootView,
                    binding_includeList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
