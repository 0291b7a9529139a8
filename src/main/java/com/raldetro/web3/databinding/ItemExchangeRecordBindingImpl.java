/*
 * Concrete binding for item_exchange_record that copies fields of a SwapRecordInfo model into its
 * views. The constructor collects the views into a twelve-slot array, clears the tags used to find
 * them, and calls invalidateAll so that a first pass is scheduled. setModel and invalidateAll each
 * set a bit in mDirtyFlags under this object's lock and request a rebind. executeBindings later
 * takes and clears those bits, and if either is set it pushes the model's logos, symbols and time
 * into eight views. The arrow, state and amount views are only referenced here; this class never
 * sets them.
 */
package com.raldetro.web3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raldetro.web3.R;

public class ItemExchangeRecordBindingImpl extends ItemExchangeRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expressions are found by id, not by tag. Each id is paired
        // with its slot in the bindings array; for example, tv_amount fills slot 11, which the
        // constructor passes on as tvAmount.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_arrow, 9);
        sViewsWithIds.put(R.id.tv_state, 10);
        sViewsWithIds.put(R.id.tv_amount, 11);
    }

    public ItemExchangeRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a twelve-element array: slots 0 to 8 are found from view tags, and
        // slots 9 to 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemExchangeRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are watched, which is why
        // onFieldChange always returns false. Each slot is cast to the type the superclass
        // expects; slot 0 becomes clItem and slot 8 becomes ciChain.
        super(bindingComponent, root, 0
            , (com.raldetro.web3.view.CircleImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.raldetro.web3.view.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (com.raldetro.web3.view.CircleImageView) bindings[4]
            , (com.raldetro.web3.view.CircleImageView) bindings[2]
            , (com.raldetro.web3.view.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Only the views taken from tags are cleared; ivArrow, tvState and tvAmount, found by id,
        // are left as they are.
        this.ciChain.setTag(null);
        this.clItem.setTag(null);
        this.fromTokenLogo.setTag(null);
        this.ivFromChainLogo.setTag(null);
        this.ivToChainLogo.setTag(null);
        this.toTokenLogo.setTag(null);
        this.tvFrom.setTag(null);
        this.tvTime.setTag(null);
        this.tvTo.setTag(null);
        // Records this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this call replaces that
        // with 0x2, so the first pass binds every view even when no model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is an assignment, not an OR, so a pending model bit is dropped. 0x2 alone still
        // falls inside the 0x3 mask, so executeBindings still rebinds everything.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted; setModel reports the same id to notifyPropertyChanged. Any other
        // id returns false and leaves the binding unchanged. A variable that is not a
        // SwapRecordInfo throws ClassCastException in the cast.
        if (1 == variableId) {
            setModel((com.raldetro.web3.model.SwapRecordInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.raldetro.web3.model.SwapRecordInfo Model) {
        // The model is stored before its bit is set, so any pass that sees the bit also reads this
        // model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that the model changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered there is nothing to react to, so no field change
        // ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock. A setModel that arrives during this
        // pass therefore sets its bit again and gets a further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long modelTransactionTime = 0;
        java.lang.String modelToChainLogo = null;
        java.lang.String modelFromTokenSymbol = null;
        java.lang.String modelFromChainLogo = null;
        java.lang.String modelToTokenLogo = null;
        java.lang.String modelToTokenSymbol = null;
        // Read once into a local, so every view in this pass sees the same model.
        com.raldetro.web3.model.SwapRecordInfo model = mModel;
        java.lang.String modelDexLogo = null;
        java.lang.String modelFromTokenLogo = null;

        // 0x3 covers the model bit 0x1 and the invalidate bit 0x2. After invalidateAll, 0x2 & 0x3
        // = 0x2, which is non-zero; when no bit is set, nothing is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the locals keep their defaults, so the views below receive
                // null strings and a time of 0.
                if (model != null) {
                    // read model.transactionTime
                    modelTransactionTime = model.getTransactionTime();
                    // read model.toChainLogo
                    modelToChainLogo = model.getToChainLogo();
                    // read model.fromTokenSymbol
                    modelFromTokenSymbol = model.getFromTokenSymbol();
                    // read model.fromChainLogo
                    modelFromChainLogo = model.getFromChainLogo();
                    // read model.toTokenLogo
                    modelToTokenLogo = model.getToTokenLogo();
                    // read model.toTokenSymbol
                    modelToTokenSymbol = model.getToTokenSymbol();
                    // read model.dexLogo
                    modelDexLogo = model.getDexLogo();
                    // read model.fromTokenLogo
                    modelFromTokenLogo = model.getFromTokenLogo();
                }
        }
        // Same mask as above: when no bit was set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            // Image views get their URLs through BindAdapter.imageUrl, the two token symbols go
            // through TextViewBindingAdapter.setText, and the time goes to
            // BindAdapter.transactionTime as a long.
            com.raldetro.web3.adapter.BindAdapter.imageUrl(this.ciChain, modelDexLogo);
            com.raldetro.web3.adapter.BindAdapter.imageUrl(this.fromTokenLogo, modelFromTokenLogo);
            com.raldetro.web3.adapter.BindAdapter.imageUrl(this.ivFromChainLogo, modelFromChainLogo);
            com.raldetro.web3.adapter.BindAdapter.imageUrl(this.ivToChainLogo, modelToChainLogo);
            com.raldetro.web3.adapter.BindAdapter.imageUrl(this.toTokenLogo, modelToTokenLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFrom, modelFromTokenSymbol);
            com.raldetro.web3.adapter.BindAdapter.transactionTime(this.tvTime, modelTransactionTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTo, modelToTokenSymbol);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
