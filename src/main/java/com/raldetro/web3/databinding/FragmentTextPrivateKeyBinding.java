/*
 * Binds the fragment_text_private_key layout, rooted in a RelativeLayout, to a holder for two
 * RTextViews, tv_copy and tv_data, and a title TextView. Both inflate methods end in bind. bind
 * looks the three children up in that order, and the first absent one ends the chain with a
 * NullPointerException naming its id.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.ruffian.library.widget.RTextView;

public final class FragmentTextPrivateKeyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * tvCopy and tvData are both RTextView, so their views must be of that class; a plain TextView
     * under either id throws ClassCastException during bind.
     */
    @NonNull
    public final RTextView tvCopy;
    @NonNull
    public final RTextView tvData;
    @NonNull
    public final TextView tvTitle;

    private FragmentTextPrivateKeyBinding(@NonNull RelativeLayout rootView,
            @NonNull RTextView tvCopy, @NonNull RTextView tvData, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCopy = tvCopy;
        this.tvData = tvData;
        this.tvTitle = tvTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentTextPrivateKeyBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no container layout params apply.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentTextPrivateKeyBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root, not the parent, reaches bind; attaching
        // afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_text_private_key, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentTextPrivateKeyBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view leaves the block with its id set, which is reported below.
        int id;
        missingId:
        {
            // If tv_copy and tv_data are present and tv_title is absent, id is R.id.tv_title at
            // the break, and the message ends in id/tv_title.
            id = R.id.tv_copy;
            RTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy != null) {
                id = R.id.tv_data;
                RTextView tvData = ViewBindings.findChildViewById(rootView, id);
                if (tvData != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        // The root must be a RelativeLayout, or this cast throws
                        // ClassCastException.
                        return new FragmentTextPrivateKeyBinding((RelativeLayout) rootView, tvCopy,
                                tvData, tvTitle);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
