/*
 * Binds the fragment_qr_private_key layout, rooted in a RelativeLayout, to a holder for a QR
 * ImageView, an RTextView with id tv_complete and a title TextView. Both inflate methods end in
 * bind. bind looks up qrcodeIv, tv_complete and tv_title in that order and throws a
 * NullPointerException naming the first absent id. Otherwise it returns a holder with all three
 * fields set.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.ruffian.library.widget.RTextView;

public final class FragmentQrPrivateKeyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * This is the view found by id qrcodeIv; the holder only keeps the reference and sets no image
     * on it.
     */
    @NonNull
    public final ImageView qrcodeIv;
    @NonNull
    public final RTextView tvComplete;
    @NonNull
    public final TextView tvTitle;

    private FragmentQrPrivateKeyBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView qrcodeIv, @NonNull RTextView tvComplete, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.qrcodeIv = qrcodeIv;
        this.tvComplete = tvComplete;
        this.tvTitle = tvTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentQrPrivateKeyBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentQrPrivateKeyBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is unattached so the returned view is the layout root and not the parent; the
        // root is added by hand only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_qr_private_key, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentQrPrivateKeyBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view leaves the block with its id set, which is reported below.
        int id;
        missingId:
        {
            // If qrcodeIv is present and tv_complete is absent, id holds R.id.tv_complete at the
            // break, and the message names tv_complete.
            id = R.id.qrcodeIv;
            ImageView qrcodeIv = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeIv != null) {
                id = R.id.tv_complete;
                RTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
                if (tvComplete != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        // The cast requires a RelativeLayout root; another root type throws
                        // ClassCastException.
                        return new FragmentQrPrivateKeyBinding((RelativeLayout) rootView, qrcodeIv,
                                tvComplete, tvTitle);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
