/*
 * Shows a RecyclerListItem's label as the section title and hides the title when the label is null
 * or empty; the nested RecyclerView is only located, never bound. setVariable stores the item,
 * sets bit 0x1 and schedules a rebind, and invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the lock, then updates the title when either bit is present. Nothing
 * inside the item is observed, so an edited label shows only after the item is set again or all
 * bindings are invalidated.
 */
package com.module.fenvatec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.module.fenvatec.R;

import app.list.items.RecyclerListItem;

public class ItemSettingListBindingImpl extends ItemSettingListBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is mapped by id, to bindings index 2; the title (index 1) and the
        // root (index 0) are located without one.
        sViewsWithIds.put(R.id.list_rv, 2);
    }

    public ItemSettingListBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemSettingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the tags used to locate these views before setRootTag links the root to this
        // binding.
        this.title.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Starting from bit 0x2 alone lets the first pass fill the title even if no setting is
        // ever provided, in which case the title is hidden.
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
        // Only id 4 is stored; notifyPropertyChanged informs listeners on this binding, and
        // requestRebind defers the view work to executeBindings.
        if (4 == variableId) {
            this.mSetting = (RecyclerListItem) variable;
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
        java.lang.String settingLabel = null;
        RecyclerListItem setting = mSetting;
        int settingLabelVisibility = 0;
        boolean settingLabel1 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // For example, label "Wi-Fi" gives VISIBLE with that text, while label "" or a
                // null setting gives GONE.
                if (setting != null) {
                    // read setting.label
                    settingLabel = setting.getLabel();
                }


                // read TextUtils.isEmpty(setting.label)
                settingLabel1 = android.text.TextUtils.isEmpty(settingLabel);
            if((dirtyFlags & 0x3L) != 0) {
                if(settingLabel1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(setting.label) ? View.GONE : View.VISIBLE
                settingLabelVisibility = ((settingLabel1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, settingLabel);
            this.title.setVisibility(settingLabelVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): setting
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(setting.getLabel()) is false
        flag 3 (0x8L): TextUtils.isEmpty(setting.getLabel()) is true
    flag mapping end*/
}
