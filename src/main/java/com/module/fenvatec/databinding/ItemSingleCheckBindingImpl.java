/*
 * Renders a CheckItem into the check row and keeps the icon's selected state in step with the
 * item's LiveData<Boolean>. Three dirty bits split the work: 0x2 for a new item, 0x1 for a change
 * to that LiveData, and 0x4 for a full invalidate. A new item or an invalidate refreshes
 * everything and re-registers the LiveData observer. A LiveData change alone, arriving through
 * onFieldChange, refreshes just the icon and leaves the label texts untouched.
 */
package com.module.fenvatec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.list.items.CheckItem;

public class ItemSingleCheckBindingImpl extends ItemSingleCheckBinding  {

    public ItemSingleCheckBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // All four views, the root at index 0 included, are located without an id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemSingleCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone satisfies both the 0x7 and 0x6 masks, so the first pass sets the
                // icon and both texts.
                mDirtyFlags = 0x4L;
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
            this.mItem = (CheckItem) variable;
            synchronized(this) {
                // A new item sets 0x2, which falls under both masks, so the texts refresh and the
                // LiveData registration is redone.
                mDirtyFlags |= 0x2L;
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
            case 0 :
                return onChangeItemLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemLiveData, int fieldId) {
        // Returning true after marking bit 0x1 makes the base class schedule a rebind, which then
        // refreshes only the icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> ItemLiveData = null;
        int ItemVisibilitySubLabel = 0;
        java.lang.String ItemSubLabel = null;
        boolean ItemLiveDataGetValueBoolean1 = false;
        java.lang.Boolean ItemLiveDataGetValue = null;
        CheckItem Item = mItem;
        java.lang.String ItemLabel = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Label reads run only for a new item or an invalidate; a LiveData-only change keeps
            // the texts as they were.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (Item != null) {
                        // read Item.subLabel
                        ItemSubLabel = Item.getSubLabel();
                        // read Item.visibilitySubLabel
                        ItemVisibilitySubLabel = Item.getVisibilitySubLabel();
                        // read Item.label
                        ItemLabel = Item.getLabel();
                    }
            }


                if (Item != null) {
                    // read Item.liveData
                    ItemLiveData = Item.liveData;
                }
            // Moves observation to the current item's LiveData, or drops it when the item or its
            // LiveData is null; observing LiveData through a binding needs a lifecycle owner set
            // on it.
            updateLiveDataRegistration(0, ItemLiveData);


            // safeUnbox turns a null LiveData or a null value into false; for example, TRUE gives
            // a selected icon and null gives an unselected one.
            if (ItemLiveData != null) {
                // read Item.liveData.getValue()
                ItemLiveDataGetValue = ItemLiveData.getValue();
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Item.liveData.getValue())
                ItemLiveDataGetValueBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(ItemLiveDataGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.icon.setSelected(ItemLiveDataGetValueBoolean1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, ItemSubLabel);
            // Visibility is whatever integer getVisibilitySubLabel returns, passed to
            // setVisibility as is.
            this.subtitle.setVisibility(ItemVisibilitySubLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ItemLabel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.liveData
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
