/*
 * Binds the Land PTZ control layout, where the two position images come with LinearLayouts of
 * their own and there are three guidelines instead of four. Its eight id-mapped views plus the
 * root fill nine slots. The base class receives the direction control and the two images. As in
 * the other variant no view is written from data, so executeBindings only clears the single
 * pending bit.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

public class FragmentPtzCtrlBindingLandImpl extends FragmentPtzCtrlBinding  {

    /**
     * The slot order differs from the other variant: the go-to image is slot 6 and the set image
     * slot 8, with their LinearLayouts at 5 and 7, so the constructor casts must use these
     * numbers.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.module.basicfunction.R.id.guideline1, 1);
        sViewsWithIds.put(com.module.basicfunction.R.id.guideline2, 2);
        sViewsWithIds.put(com.module.basicfunction.R.id.guideline3, 3);
        sViewsWithIds.put(com.module.basicfunction.R.id.ptz_direction_control, 4);
        sViewsWithIds.put(com.module.basicfunction.R.id.ll_go_to_position, 5);
        sViewsWithIds.put(com.module.basicfunction.R.id.iv_go_to_position, 6);
        sViewsWithIds.put(com.module.basicfunction.R.id.ll_set_position, 7);
        sViewsWithIds.put(com.module.basicfunction.R.id.iv_set_position, 8);
    }
    public long mDirtyFlags = -1L;

    public FragmentPtzCtrlBindingLandImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentPtzCtrlBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow the base constructor's order: go-to image, set image, direction
        // control, then root.
        super(bindingComponent, root
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (com.obrora.uikit.ptzcontrol.DirectionControlView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        Guideline guideline1 = (Guideline) bindings[1];
        Guideline guideline2 = (Guideline) bindings[2];
        Guideline guideline3 = (Guideline) bindings[3];
        LinearLayout goToPositionLayout = (LinearLayout) bindings[5];
        LinearLayout setPositionLayout = (LinearLayout) bindings[7];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit marks the first pass as pending; nothing else sets bits, since
                // onFieldChange always returns false.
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
        // Accepts any variable id without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the bit is the whole pass; no view receives a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
