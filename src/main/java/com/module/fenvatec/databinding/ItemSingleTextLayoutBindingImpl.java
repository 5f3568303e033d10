/*
 * Binds a single-text settings row by holding a title, a subtitle and an icon view; each rebind
 * clears both texts and shows the icon only while an item is bound. setVariable and invalidateAll
 * record what changed as bits in mDirtyFlags and schedule a rebind. executeBindings later takes
 * and clears those bits under the instance lock and then updates the views. onFieldChange handles
 * no fields, so only replacing the item or invalidating everything leads to view updates.
 */
package com.module.fenvatec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.module.fenvatec.R;

import personcenter.setting.SettingSingleTextNode;

public class ItemSingleTextLayoutBindingImpl extends ItemSingleTextLayoutBinding  {

    /**
     * Views that have ids but no binding expressions go to slots 4 and 5 of the six-slot array
     * that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider_top, 4);
        sViewsWithIds.put(R.id.arrow, 5);
    }

    public ItemSingleTextLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemSingleTextLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The tags are cleared once mapBindings has used them to locate the views.
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set every dirty bit, and it narrows the flags
        // to 0x2 so the first pass is a full refresh.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as a pending update, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false, so the caller can tell this
        // layout has no such variable.
        if (4 == variableId) {
            // The item decides only whether the icon is shown; no other values are read from it.
            SettingSingleTextNode item = (SettingSingleTextNode) variable;
            synchronized(this) {
                mBoundItem = item;
                // Bit 0x1 marks a replaced item; for example, setVariable(4, null) makes the next
                // pass hide the icon with View.GONE.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so changes that arrive during the
            // pass set fresh bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit in 0x3 means a rebind. On a rebind, both texts are cleared to null and the
        // icon is shown only when an item is set.
        long itemDirtyFlags = dirtyFlags & 0x3L;
        int itemViewVisibility;

        if (mBoundItem == null) {
            if (itemDirtyFlags != 0) {
                    dirtyFlags |= 0x4L;
            }
            itemViewVisibility = View.GONE;
        }
        else {
            itemViewVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, null);
            this.icon.setVisibility(itemViewVisibility);
        }
    }
    /**
     * The bits are 0x1 for a replaced item and 0x2 for full invalidation, and the field starts
     * with all bits set.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    private SettingSingleTextNode mBoundItem;
}
