/*
 * Binds a ScheduleTabItem to a tab label. setItem and the item's selected LiveData set bits in
 * mDirtyFlags. executeBindings takes those bits, re-reads the item, picks the normal or select
 * color through ThemeResources, and applies text, selected state and color to the label. The
 * selected LiveData is registered as local field 0, so its changes come back through
 * onFieldChange.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.fenvatec.callbacks.ScheduleTabItem;

import util.ThemeResources;

public class TabItemBindingImpl extends TabItemBinding  {

    /**
     * Bits: 0x1 selected LiveData changed, 0x2 item set, 0x4 full invalidation; 0x8 and 0x10 are
     * only set on the local copy to choose which color to resolve.
     */
    public long mDirtyFlags = -1L;

    public TabItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Two slots, root at 0 and label at 1, with no extra id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private TabItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
            return false;
        }
    }

    @Override
    @SuppressWarnings("MagicConstant")
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setItem((ScheduleTabItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable ScheduleTabItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 is in both the label-text mask 0x6 and the color mask 0x7.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemSelected((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSelected(MutableLiveData<Boolean> ItemSelected, int fieldId) {
        // A LiveData value change arrives as field 0. Returning true makes the base class schedule
        // a rebind with 0x1, which updates color and selected state but not the text.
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
        int itemGetNormalColorContextJavaLangObjectNullResolveColorItemGetNormalColor = 0;
        int itemGetSelectColorContextJavaLangObjectNullResolveColorItemGetSelectColor = 0;
        int labelTextColor = 0;
        LiveData<Boolean> itemSelected = null;
        ScheduleTabItem item = mItem;
        String itemLabel = null;
        boolean appUtilBindingAdapterBindSelectedItemSelectedGetValue = false;

        if ((dirtyFlags & 0x7L) != 0) {

                // The label is re-read only when the item was replaced or everything was
                // invalidated, not when only the selected value changed.
                if ((dirtyFlags & 0x6L) != 0 && item != null) {
                    itemLabel = item.getLabel();
                }

                if (item != null) {
                    itemSelected = item.getSelected();
                }
                // Registering moves the observer to the current item's LiveData, or drops it when
                // the item or its LiveData is null.
                updateLiveDataRegistration(0, itemSelected);

                // A null item, LiveData or value unboxes to false, so the label is then drawn as
                // unselected.
                appUtilBindingAdapterBindSelectedItemSelectedGetValue = ViewDataBinding.safeUnbox(itemSelected != null ? itemSelected.getValue() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                if(appUtilBindingAdapterBindSelectedItemSelectedGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // Only the needed color is resolved: selected sets 0x10 and resolves getSelectColor,
        // unselected sets 0x8 and resolves getNormalColor. With a null item, the value 0 is passed
        // to resolveColor.
        if ((dirtyFlags & 0x8L) != 0) {
            int itemGetNormalColor = (item != null) ? item.getNormalColor() : 0;
            itemGetNormalColorContextJavaLangObjectNullResolveColorItemGetNormalColor = ThemeResources.INSTANCE.resolveColor(getRoot().getContext(), itemGetNormalColor);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            int itemGetSelectColor = (item != null) ? item.getSelectColor() : 0;
            itemGetSelectColorContextJavaLangObjectNullResolveColorItemGetSelectColor = ThemeResources.INSTANCE.resolveColor(getRoot().getContext(), itemGetSelectColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            labelTextColor = appUtilBindingAdapterBindSelectedItemSelectedGetValue
                    ? itemGetSelectColorContextJavaLangObjectNullResolveColorItemGetSelectColor
                    : itemGetNormalColorContextJavaLangObjectNullResolveColorItemGetNormalColor;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The text adapter compares with the current text and skips unchanged values.
            TextViewBindingAdapter.setText(this.label, itemLabel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: an item with selected true and select color S sets 0x10, so the label is
            // marked selected and colored with the resolved S.
            this.label.setSelected(appUtilBindingAdapterBindSelectedItemSelectedGetValue);
            this.label.setTextColor(labelTextColor);
        }
    }
}
