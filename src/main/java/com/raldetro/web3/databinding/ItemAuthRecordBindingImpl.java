/*
 * Binds a SwapRecordInfo model to the item_auth_record views. The two source logos receive image
 * URLs and the time text view receives the transaction time, all through BindAdapter. setModel and
 * invalidateAll only mark dirty bits and request a rebind. executeBindings later takes and clears
 * those bits under the object's lock, then applies the values. A model change therefore reaches
 * the views on the next rebind pass, not at the moment it is set.
 */
package com.raldetro.web3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldetro.web3.R;
import com.raldetro.web3.adapter.BindAdapter;
import com.raldetro.web3.model.SwapRecordInfo;
import com.raldetro.web3.view.CircleImageView;

public class ItemAuthRecordBindingImpl extends ItemAuthRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are located by id rather than by binding tag: toTokenLogo fills slot 4 and
        // tv_status fills slot 5 of the six-slot array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toTokenLogo, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
    }

    public ItemAuthRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six slots, one per bound view. The private constructor then casts
        // each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAuthRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: tvTime comes from slot 3, while toTokenLogo and
        // tvStatus come from the id-mapped slots 4 and 5.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (CircleImageView) bindings[1]
            , (CircleImageView) bindings[2]
            , (CircleImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // Clears the tags on the views held in slots 0 to 3. The two views located by id are left
        // as they are.
        this.clItem.setTag(null);
        this.fromTokenLogo.setTag(null);
        this.ivFromChainLogo.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty, so the first executeBindings pass runs even while the
        // model is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending model bit 0x1 is replaced by 0x2. Both
                // bits lie inside the 0x3 mask, so the next pass still rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a model change or a full invalidation, means the views lag
            // behind the current state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is accepted; any other id leaves the binding unchanged and returns
        // false.
        boolean variableSet = true;
        // 1 is the id of the "model" variable
        if (1 == variableId) {
            setModel((SwapRecordInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable SwapRecordInfo Model) {
        this.mModel = Model;
        synchronized(this) {
            // The OR keeps a pending 0x2 invalidation. notifyPropertyChanged(1) then reports the
            // model property change to listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered; the local field count passed
        // to super is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one synchronized step means a setModel call during
            // a pass sets a fresh bit and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long modelTransactionTime = 0;
        String modelFromChainLogo = null;
        String modelFromTokenLogo = null;
        SwapRecordInfo model = mModel;

        // With a null model the defaults remain: time 0 and both logo URLs null. These defaults
        // are still passed to BindAdapter below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.transactionTime
                    modelTransactionTime = model.getTransactionTime();
                    // read model.fromChainLogo
                    modelFromChainLogo = model.getFromChainLogo();
                    // read model.fromTokenLogo
                    modelFromTokenLogo = model.getFromTokenLogo();
                }
        }
        // Example: after setModel, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so both logos and
        // the time view are updated.
        if ((dirtyFlags & 0x3L) != 0) {
            BindAdapter.imageUrl(this.fromTokenLogo, modelFromTokenLogo);
            BindAdapter.imageUrl(this.ivFromChainLogo, modelFromChainLogo);
            BindAdapter.transactionTime(this.tvTime, modelTransactionTime);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
