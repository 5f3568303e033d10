/*
 * Binds a footer layout holding a button row and two material buttons. It declares no variables or
 * observed fields, so its binding pass does nothing beyond clearing the pending flag.
 */
package com.module.fenvatec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.module.fenvatec.R;

public class FenvaTecFootBindingImpl extends FenvaTecFootBinding  {

    /**
     * Ids for slots 1 to 3; slot 0 is the root, which gives the four slots mapBindings is asked
     * for.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.button_lyt, 1);
        sViewsWithIds.put(R.id.restart_btn, 2);
        sViewsWithIds.put(R.id.delete_btn, 3);
    }

    public FenvaTecFootBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FenvaTecFootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the view mapped from delete_btn and slot 2 the one from restart_btn, passed in
        // that order; the button row in slot 1 gets no field.
        super(bindingComponent, root
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only clears the single 0x1 bit that invalidateAll sets.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
