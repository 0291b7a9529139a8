/*
 * Keeps references to the two required views of the activity_gas_pool_setting layout: the switch
 * and the included toolbar. The inflate overloads inflate the layout and hand its root to bind.
 * bind finds both views by ID, swith first, and builds the instance only when both exist,
 * otherwise it throws naming the first missing ID.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

/**
 * Only bind creates instances, so both public fields are non-null once built.
 */
public final class ActivityGasPoolSettingBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Switch swith;

    public final IncludeToolbarLayoutBinding toolbar;

    private ActivityGasPoolSettingBinding(@NonNull LinearLayout rootView, @NonNull Switch swith,
            @NonNull IncludeToolbarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.swith = swith;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGasPoolSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params during inflation, and attaching happens through addView.
     * A true attachToParent therefore needs a non-null parent.
     */
    @NonNull
    public static ActivityGasPoolSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_gas_pool_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the cast at construction throws ClassCastException. That
     * cast runs only after both lookups succeed.
     */
    @NonNull
    public static ActivityGasPoolSettingBinding bind(@NonNull View rootView) {
        // Every required view must be present; the first missing ID is reported below.
        int id;
        // If swith and toolbar are both absent, swith is reported, since id still holds its value
        // at the break.
        missingId: {
            id = R.id.swith;
            Switch swith = ViewBindings.findChildViewById(rootView, id);
            if (swith == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Wraps the included toolbar root so its inner views are reached through a binding.
            IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

            return new ActivityGasPoolSettingBinding((LinearLayout) rootView, swith,
                    binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
