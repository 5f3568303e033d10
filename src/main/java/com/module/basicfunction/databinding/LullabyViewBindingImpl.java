/*
 * Binds lullaby_view: it exposes the RecyclerView and stores a LullabiesViewModel that no binding
 * expression reads. The constructor locates the views and runs invalidateAll. executeBindings then
 * only clears the dirty flags, because no view takes a value from the model.
 */
package com.module.basicfunction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.module.basicfunction.R;
import com.module.basicfunction.lullaby.LullabiesViewModel;

public class LullabyViewBindingImpl extends LullabyViewBinding  {

    /**
     * lullaby_recycler fills slot 1 and slot 0 is the root, so the array has two slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lullaby_recycler, 1);
    }

    public LullabyViewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private LullabyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // null goes to the image view parameter because no slot here maps to an image view.
        super(bindingComponent, root
            , null
            , (RecyclerView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit this class sets. hasPendingBindings stays true until the
                // first executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 14 is accepted; any other id returns false.
            if (14 == variableId) {
                setLullabiesViewModel((LullabiesViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setLullabiesViewModel(@Nullable LullabiesViewModel LullabiesViewModel) {
        // The model is only stored. No dirty bit or rebind request follows, and no view reads it.
        this.mLullabiesViewModel = LullabiesViewModel;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered in this class, so no slot can report a change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
