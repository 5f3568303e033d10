/*
 * Binds the PTZ control layout, where seven views are mapped by id and none is written from data,
 * so the binding only tracks whether a first pass is pending. Its constructor fills the base-class
 * fields from the mapped slots and marks itself dirty with a single bit. executeBindings then just
 * clears that bit without touching any view.
 */
package com.module.basicfunction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

public class FragmentPtzCtrlBindingImpl extends FragmentPtzCtrlBinding  {

    /**
     * Slot 0 is the root layout. Slots 1 to 7 are found by id: the four guidelines first, then the
     * direction control, and the two position images at slots 6 and 7, which feed the base
     * constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.module.basicfunction.R.id.guideline1, 1);
        sViewsWithIds.put(com.module.basicfunction.R.id.guideline2, 2);
        sViewsWithIds.put(com.module.basicfunction.R.id.guideline3, 3);
        sViewsWithIds.put(com.module.basicfunction.R.id.guideline4, 4);
        sViewsWithIds.put(com.module.basicfunction.R.id.ptz_direction_control, 5);
        sViewsWithIds.put(com.module.basicfunction.R.id.iv_go_to_position, 6);
        sViewsWithIds.put(com.module.basicfunction.R.id.iv_set_position, 7);
    }
    public long mDirtyFlags = -1L;

    /**
     * Eight slots, the root plus the seven ids above; null because no layouts are included.
     */
    public FragmentPtzCtrlBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentPtzCtrlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.obrora.uikit.ptzcontrol.DirectionControlView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        Guideline guideline1 = (Guideline) bindings[1];
        Guideline guideline2 = (Guideline) bindings[2];
        Guideline guideline3 = (Guideline) bindings[3];
        Guideline guideline4 = (Guideline) bindings[4];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no view depends on any input; it only keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value; the class has no variable fields to
        // assign.
        return true;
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
}
