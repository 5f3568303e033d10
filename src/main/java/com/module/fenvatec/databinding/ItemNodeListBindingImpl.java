/*
 * Fills the node list row from its RecyclerNodeCheckItem: the label goes into the text view, and
 * the view is hidden when the label is empty, while the RecyclerView is only located and never
 * bound. Setting the node through setVariable marks dirty bit 0x1 and schedules a rebind, and
 * invalidateAll marks bit 0x2. executeBindings later takes and clears the bits under the lock,
 * then updates the views when either bit is set. Field changes inside the node are not observed,
 * so a new label only shows after the node is set again or all bindings are invalidated.
 */
package com.module.fenvatec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.module.fenvatec.R;

import app.list.items.RecyclerNodeCheckItem;

public class ItemNodeListBindingImpl extends ItemNodeListBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is looked up by id, into bindings index 2; the root (index 0) and
        // the text view (index 1) are mapped without an id.
        sViewsWithIds.put(R.id.list_rv, 2);
    }

    public ItemNodeListBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemNodeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the tags used to locate these views, then setRootTag ties the root to this
        // binding.
        this.text.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first executeBindings fills the views even when no node
        // is ever set.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            this.mNode = (RecyclerNodeCheckItem) variable;
            synchronized(this) {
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
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nodeLabel = null;
        RecyclerNodeCheckItem node = mNode;
        int nodeNodeVisibility = 0;
        boolean nodeNodeLabel1 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null node leaves the label null, and TextUtils.isEmpty treats null and ""
                // alike, so either hides the text; for example, label "Room" gives VISIBLE and ""
                // gives GONE.
                if (node != null) {
                    // read node.label
                    nodeLabel = node.getLabel();
                }


                // read TextUtils.isEmpty(node.label)
                nodeNodeLabel1 = android.text.TextUtils.isEmpty(nodeLabel);
            if((dirtyFlags & 0x3L) != 0) {
                if(nodeNodeLabel1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(node.label) ? View.GONE : View.VISIBLE
                nodeNodeVisibility = ((nodeNodeLabel1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, nodeLabel);
            this.text.setVisibility(nodeNodeVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): node
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(node.getLabel()) is false
        flag 3 (0x8L): TextUtils.isEmpty(node.getLabel()) is true
    flag mapping end*/
}
