/*
 * Binds the fragment_mseeage_center layout, whose root is itself a SmartRefreshLayout, to a holder
 * that carries the included list binding. Both inflate methods end in bind. bind looks up only the
 * includeList child and throws a NullPointerException naming that id when the child is absent.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMseeageCenterBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;
    @NonNull
    public final IncludeListLayoutBinding includeList;
    /**
     * This is the same object as the root, not a separate child, so this field and getRoot return
     * one view.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    private FragmentMseeageCenterBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull IncludeListLayoutBinding includeList,
            @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.includeList = includeList;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @androidx.annotation.NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentMseeageCenterBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentMseeageCenterBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand so that bind receives the layout root and not the
        // parent; attachToParent with a null parent throws on addView.
        View root = inflater.inflate(R.layout.fragment_mseeage_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentMseeageCenterBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view leaves the block with its id set, which is reported below.
        int id;
        missingId:
        {
            id = R.id.includeList;
            View includeList = ViewBindings.findChildViewById(rootView, id);
            if (includeList == null) {
                // includeList is the only id looked up, so every failure reported by this method
                // names it.
                break missingId;
            }
            IncludeListLayoutBinding binding_includeList = IncludeListLayoutBinding.bind(includeList);

            // No lookup is made because the root is the refresh layout. A layout whose root is not
            // a SmartRefreshLayout fails here with ClassCastException.
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

            return new FragmentMseeageCenterBinding((SmartRefreshLayout) rootView,
                    binding_includeList, smartRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
