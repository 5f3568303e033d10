/*
 * Implements the remote setting fragment binding. It maps the root, app bar and list into three
 * slots and wraps the app bar view in its own binding. It has no variables, so binding passes only
 * clear the 0x1 flag set by invalidateAll.
 */
package com.module.fenvatec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.module.fenvatec.R;

public class FenvaTecFragmentBindingImpl extends FenvaTecFragmentBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.setting_list, 2);
    }

    public FenvaTecFragmentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FenvaTecFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included app bar view in slot 1 is wrapped with FenvaTecAppbarBinding.bind when
        // present; if mapBindings found no such view, null is passed for appbar.
        super(bindingComponent, root
            , bindings[1] != null ? FenvaTecAppbarBinding.bind((View) bindings[1]) : null
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[2]
            );
        // Clears the tag left on the root layout, whose value was only needed while mapping views.
        this.rootLayout.setTag(null);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
