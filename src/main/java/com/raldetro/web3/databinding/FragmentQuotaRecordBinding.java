/*
 * Binds the fragment_quota_record layout, whose root is a ConsecutiveScrollerLayout, to a holder
 * exposing only the included list binding. bind requires the includeList child. When the child is
 * absent, that id is reported in a NullPointerException; otherwise the included view is wrapped in
 * its own binding.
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

public final class FragmentQuotaRecordBinding implements ViewBinding {
    @NonNull
    private final ConsecutiveScrollerLayout rootView;
    @NonNull
    public final IncludeListLayoutBinding includeList;

    private FragmentQuotaRecordBinding(@NonNull ConsecutiveScrollerLayout rootView,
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
    public static FragmentQuotaRecordBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentQuotaRecordBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind receives the layout root; the manual addView that
        // follows needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_quota_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentQuotaRecordBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view leaves the block with its id set, which is reported below.
        int id;
        missingId:
        {
            id = R.id.includeList;
            View includeList = ViewBindings.findChildViewById(rootView, id);
            if (includeList == null) {
                // The only lookup, so any failure message names includeList.
                break missingId;
            }
            IncludeListLayoutBinding binding_includeList = IncludeListLayoutBinding.bind(includeList);

            // The cast assumes a ConsecutiveScrollerLayout root; another root type throws
            // ClassCastException.
            return new FragmentQuotaRecordBinding((ConsecutiveScrollerLayout) rootView,
                    binding_includeList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
