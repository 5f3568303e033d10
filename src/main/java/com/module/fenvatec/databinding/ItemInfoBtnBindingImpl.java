/*
 * Binds an InfoBtnItem to the info button row. The constructor finds the icon, title and container
 * through mapBindings and marks everything dirty. setVariable stores the item, sets its own dirty
 * bit and asks for a rebind, and executeBindings then writes the item's label into the title. The
 * dirty flags are the one piece of state shared by the setter, the pending check and the binding
 * pass, and every read or write of them is synchronized on the binding.
 */
package com.module.fenvatec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.module.fenvatec.BR;
import com.module.fenvatec.R;

import app.list.items.InfoBtnItem;

public class ItemInfoBtnBindingImpl extends ItemInfoBtnBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the icon, title and container are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.container, 3);
    }

    public ItemInfoBtnBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills a four-slot array using the numbers in sViewsWithIds, so bindings[1],
        // [2] and [3] below are the icon, title and container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemInfoBtnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[3],
            bindingComponent);
        setRootTag(root);
        // The constructor invalidates everything, so the first binding pass writes the title even
        // before any item is set, leaving it empty.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means all; setVariable uses 0x1 for the item. executeBindings treats any
            // nonzero value alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /** Only the item variable is accepted; it is stored in mItem and rebinds the title. */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // A null item is accepted, so clearing the item also rebinds and empties the title; any
        // other id or type returns false and leaves mItem unchanged.
        if (variableId == BR.item && (variable instanceof InfoBtnItem || variable == null)) {
            mItem = (InfoBtnItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    /** The title shows the item's label; a null item leaves it empty. */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock before the view is touched, so a
            // setVariable during the pass sets a fresh bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        if (dirtyFlags != 0) {
            InfoBtnItem item = mItem;
            TextViewBindingAdapter.setText(title, item != null ? item.getLabel() : null);
        }
    }

    /**
     * Any nonzero value means a binding pass is pending; the constructor's invalidateAll replaces
     * this starting value with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
