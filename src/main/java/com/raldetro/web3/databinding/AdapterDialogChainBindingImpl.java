/*
 * Concrete binding for adapter_dialog_chain that copies ChainModel.getChainName into tvChainName.
 * setModel and invalidateAll each set a bit in a shared mask and request a rebind. executeBindings
 * takes and clears the mask under the lock, reads the name if either bit is set, and writes it to
 * the text view. The logo view is located but never written here.
 */
package com.raldetro.web3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldetro.web3.R;

public class AdapterDialogChainBindingImpl extends AdapterDialogChainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the logo is found by id, at slot 2. The root at slot 0 and the name view at slot 1
        // carry binding tags and are found that way, which is why the constructor clears just
        // those two tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ci_chain_logo, 2);
    }

    public AdapterDialogChainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array size, covering indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterDialogChainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.raldetro.web3.view.CircleImageView) bindings[2]
            , (com.ruffian.library.widget.RLinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.rlItem.setTag(null);
        this.tvChainName.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the name view is set even when no model is ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the invalidate bit is enough, because executeBindings only checks
                // whether either of the two bits is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 goes to setModel, matching the id later passed to notifyPropertyChanged.
        // Other ids return false, and a value that is not a ChainModel throws on the cast.
        if (1 == variableId) {
            setModel((com.raldetro.web3.model.ChainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.raldetro.web3.model.ChainModel Model) {
        // Written before the bit is raised, so the scheduled rebind sees this model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the mask under the lock. A model set while the view is being
            // updated raises a new bit and triggers a new rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raldetro.web3.model.ChainModel model = mModel;
        java.lang.String modelChainName = null;

        // Example: a fresh binding holds 0x2, setModel turns it into 0x3, and 0x3 & 0x3 is
        // nonzero, so the name is read. With a null model the text view is given null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.chainName
                    modelChainName = model.getChainName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChainName, modelChainName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
