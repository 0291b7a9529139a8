/*
 * Fills the token-account row from an AccountSum, putting the account name in one TextView and the
 * owner address in another. setModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and, if either bit is
 * set, reads model.account and pushes both strings to the views. A null model or account leaves
 * both strings null rather than throwing.
 */
package com.raldetro.web3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldetro.web3.R;

public class AdapterTokenAccountBindingImpl extends AdapterTokenAccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the array that mapBindings fills. tv_balance and
        // tv_balance_value go to slots 3 and 4, which matches the constructor's casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_balance, 3);
        sViewsWithIds.put(R.id.tv_balance_value, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public AdapterTokenAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 and 2 are the two bound text views, and 3 and 4 are the
        // balance views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterTokenAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Setting the tags to null drops the markers mapBindings used to locate these views. The
        // local field count of 0 passed above means no observable fields are tracked.
        this.clItem.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first pass writes the texts even if setModel is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 1 alone already passes the 0x3 check in
                // executeBindings, so a pending model bit does not need to be kept.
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
        // 1 is the variable id of Model
        if (1 == variableId) {
            setModel((com.raldetro.web3.db.model.AccountSum) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.raldetro.web3.db.model.AccountSum Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0 records the model change. OR keeps any pending invalidateAll bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 1 changed before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a setModel racing with this pass sets a
            // fresh bit and triggers another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raldetro.web3.db.model.AccountSum model = mModel;
        java.lang.String modelAccountAccountName = null;
        java.lang.String modelAccountOwnerAddress = null;
        com.raldetro.web3.db.model.Account modelAccount = null;

        // Both checks use mask 0x3, so either a model change or invalidateAll recomputes and
        // rewrites both texts. With neither bit set, the views are not touched.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read Model.account
                    modelAccount = model.getAccount();
                }
                // Example: with a null model, modelAccount stays null, both strings stay null, and
                // both TextViews are given null text.
                if (modelAccount != null) {
                    // read Model.account.accountName
                    modelAccountAccountName = modelAccount.getAccountName();
                    // read Model.account.ownerAddress
                    modelAccountOwnerAddress = modelAccount.getOwnerAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelAccountAccountName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelAccountOwnerAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): null
    flag mapping end*/
}
