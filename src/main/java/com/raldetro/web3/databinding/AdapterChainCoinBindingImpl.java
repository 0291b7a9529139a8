/*
 * Implements the chain-coin row binding. It resolves the layout's views into an array and keeps a
 * bit mask of pending changes. On each rebind it pulls icon, chain icon, chain index, balances and
 * short name from the TokenContract model into the views. setModel and invalidateAll each set a
 * bit and request a rebind. The framework later calls executeBindings, which snapshots and clears
 * the mask under the lock and then writes the views outside it, sending images through BindAdapter
 * and text through TextViewBindingAdapter.setText.
 */
package com.raldetro.web3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldetro.web3.R;

public class AdapterChainCoinBindingImpl extends AdapterChainCoinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 0 to 5 are not listed,
        // so those views are located through the layout's binding tags, and the constructor clears
        // those tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_coin_address, 6);
        sViewsWithIds.put(R.id.rl_account, 7);
        sViewsWithIds.put(R.id.rv_account, 8);
        sViewsWithIds.put(R.id.iv_down, 9);
        sViewsWithIds.put(R.id.tv_coin_account, 10);
    }
    /**
     * Second image view, bound to the chain icon. The base class has no public field for it, so it
     * is kept here from slot 2.
     */
    @NonNull
    private final com.raldetro.web3.view.CircleImageView ciChainLogo;

    public AdapterChainCoinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the array size, one slot for each index from 0 to 10 used in the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdapterChainCoinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.raldetro.web3.view.CircleImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (com.ruffian.library.widget.RFrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.ruffian.library.widget.RTextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags on the views that were found by tag, so the layout's tag values
        // do not stay on them.
        this.ciLogo.setTag(null);
        this.clItem.setTag(null);
        this.ciChainLogo = (com.raldetro.web3.view.CircleImageView) bindings[2];
        this.ciChainLogo.setTag(null);
        this.tvCoinBalance.setTag(null);
        this.tvCoinBalanceValue.setTag(null);
        this.tvCoinName.setTag(null);
        // Records this binding on the root view so that a later bind call on the same view can
        // find it.
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings fills every view even if setModel
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the mask. The invalidate bit alone is enough, because
                // executeBindings tests both bits together with 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings has not
            // run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is recognised and routed to setModel. Any other id returns false,
        // telling the caller nothing was set. A value of another type makes the cast throw
        // ClassCastException.
        if (1 == variableId) {
            setModel((com.raldetro.web3.model.TokenContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.raldetro.web3.model.TokenContract Model) {
        // The field is written before the bit is raised, so the rebind requested below reads the
        // new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on the binding that the model property changed, then requests a
        // rebind. Setting the same model again still rebinds.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change notification is ignored and reported
        // as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the mask in one locked step. A change made while the views are being
        // written then raises a fresh bit and causes another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raldetro.web3.model.TokenContract model = mModel;
        java.lang.String modelUsdBalance = null;
        java.lang.String modelCurrencyShortName = null;
        java.lang.String dollarSignModelUsdBalance = null;
        java.lang.String modelAvailableBalance2 = null;
        int modelChainIndex = 0;
        java.lang.String modelIcon = null;
        java.lang.String modelChainIcon = null;

        // Example: after construction the mask is 0x2, and setModel makes it 0x3. Either bit
        // passes the 0x3 test, so the model values are read. With a null model the locals keep
        // their defaults: null strings and chain index 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.currencyShortName
                    modelCurrencyShortName = model.getCurrencyShortName();
                    // read model.icon
                    modelIcon = model.getIcon();
                    // read model.usdBalance
                    modelUsdBalance = model.getUsdBalance();
                    // read model.chainIcon
                    modelChainIcon = model.getChainIcon();
                    // read model.chainIndex
                    modelChainIndex = model.getChainIndex();
                    // read model.availableBalance2
                    modelAvailableBalance2 = model.getAvailableBalance2();
                }


                // read ("$") + (model.usdBalance)
                dollarSignModelUsdBalance = "$" + modelUsdBalance;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.raldetro.web3.adapter.BindAdapter.imageUrl(this.ciLogo, modelIcon);
            // The chain logo receives both the chain index and the chain icon string, and
            // BindAdapter.imageChain decides how to use them.
            com.raldetro.web3.adapter.BindAdapter.imageChain(this.ciChainLogo, modelChainIndex, modelChainIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoinBalance, modelAvailableBalance2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoinBalanceValue, dollarSignModelUsdBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoinName, modelCurrencyShortName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
