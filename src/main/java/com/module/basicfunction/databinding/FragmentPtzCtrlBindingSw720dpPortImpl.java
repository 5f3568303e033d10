/*
 * Binds the PTZ control layout for the sw720dp portrait configuration, in the same way as the
 * sw600dp variant. A slot table locates the direction control, both position buttons and the root,
 * and passes them to the base binding. Only the id-to-slot order differs. There are no variables
 * or observed fields, so rebinding only sets and clears a single dirty bit.
 */
package com.module.basicfunction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.basicfunction.R;
import com.obrora.uikit.ptzcontrol.DirectionControlView;

public class FragmentPtzCtrlBindingSw720dpPortImpl extends FragmentPtzCtrlBinding  {

    /**
     * View id to slot index for mapBindings. Here iv_go_to_position takes slot 6 and
     * iv_set_position slot 7, the reverse of the sw600dp table.
     */
    @Nullable
    public static final SparseIntArray sViewIdMap;
    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.guideline1, 1);
        sViewIdMap.put(R.id.guideline2, 2);
        sViewIdMap.put(R.id.guideline3, 3);
        sViewIdMap.put(R.id.guideline4, 4);
        sViewIdMap.put(R.id.ptz_direction_control, 5);
        sViewIdMap.put(R.id.iv_go_to_position, 6);
        sViewIdMap.put(R.id.iv_set_position, 7);
    }

    public FragmentPtzCtrlBindingSw720dpPortImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 8 slots: the root at index 0, then the seven mapped ids.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewIdMap));
    }

    private FragmentPtzCtrlBindingSw720dpPortImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Indices ascend here because this table already puts the go-to button in slot 6. The base
        // therefore still receives go-to first and set second.
        super(bindingComponent, root
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (DirectionControlView) bindings[5]
            , (ConstraintLayout) bindings[0]
            );
        // Slots 1 to 4 must be Guideline views, or these casts throw ClassCastException.
        Guideline guideline = (Guideline) bindings[1];
        Guideline guideline1 = (Guideline) bindings[2];
        Guideline guideline2 = (Guideline) bindings[3];
        Guideline guideline3 = (Guideline) bindings[4];
        // Clears the tag the binding machinery left on the root layout. setRootTag then stores
        // this binding there instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so hasPendingBindings reports true until executeBindings
        // runs.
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
        // Every variable id is accepted and ignored, because the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no field change can mark anything dirty.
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
