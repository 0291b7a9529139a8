/*
 * Keeps references to the views of the activity_import_mnemonic layout: the import button, the
 * etZjc text field and the scanIv image. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up the three views by ID in that order and builds the instance through
 * the private constructor only when all exist. Otherwise it throws a NullPointerException naming
 * the first ID it could not find.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

/**
 * Instances come only from bind, so every public field is non-null.
 */
public final class ActivityImportMnemonicBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatButton bntImport;

    public final EditText etZjc;

    public final ImageView scanIv;

    private ActivityImportMnemonicBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton bntImport, @NonNull EditText etZjc, @NonNull ImageView scanIv) {
        this.rootView = rootView;
        this.bntImport = bntImport;
        this.etZjc = etZjc;
        this.scanIv = scanIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImportMnemonicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to build the root's layout params, and attaching is done afterwards
     * with addView. A null parent with attachToParent true therefore fails at addView.
     */
    @NonNull
    public static ActivityImportMnemonicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_import_mnemonic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout root, or the cast at construction throws
     * ClassCastException. A view of another class under a listed ID also fails at its assignment.
     */
    @NonNull
    public static ActivityImportMnemonicBinding bind(@NonNull View rootView) {
        // Every required view must be present; the first missing ID is reported below.
        int id;
        // Each ID is stored before its lookup, so a break leaves id naming the view just missed.
        // With et_zjc and scanIv both absent, et_zjc is reported.
        missingId: {
            id = R.id.bnt_import;
            AppCompatButton bntImport = ViewBindings.findChildViewById(rootView, id);
            if (bntImport == null) {
                break missingId;
            }

            id = R.id.et_zjc;
            EditText etZjc = ViewBindings.findChildViewById(rootView, id);
            if (etZjc == null) {
                break missingId;
            }

            id = R.id.scanIv;
            ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
            if (scanIv == null) {
                break missingId;
            }

            return new ActivityImportMnemonicBinding((LinearLayout) rootView, bntImport, etZjc,
                    scanIv);
        }
        // Resolves the numeric ID to its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
