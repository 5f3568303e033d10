/*
 * Maps the schedule footer: the root layout becomes the footer field, and the select-all and
 * clear-all text views are also located by id. There is no variable, so setVariable reports
 * success for any id, and executeBindings only clears the 0x1 bit set by invalidateAll.
 */
package com.module.fenvatec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.module.fenvatec.R;

public class ItemScheduleFootBindingImpl extends ItemScheduleFootBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_all_btn, 1);
        // Both buttons are found by id, at bindings indices 1 and 2, alongside the root at index
        // 0.
        sViewsWithIds.put(R.id.clear_all_btn, 2);
    }

    public ItemScheduleFootBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemScheduleFootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The casts also check that both ids resolve to TextView instances; a different view type
        // would throw ClassCastException here.
        android.widget.TextView clearAllBtn = (android.widget.TextView) bindings[2];
        android.widget.TextView selectAllBtn = (android.widget.TextView) bindings[1];
        this.footer.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so the binding reports pending work until the first pass runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
