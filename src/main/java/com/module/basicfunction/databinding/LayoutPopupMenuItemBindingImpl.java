/*
 * Binds a PopupMenuItem's LiveData fields to a popup menu row: the visibility and image of two
 * icons, plus the text and its color. setItem, or a change in any observed LiveData, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes the bits under the lock,
 * re-reads and re-registers only the LiveData whose masks they hit, and writes only those views.
 * Local field ids 0 to 5 stand for firstVisible, textColor, secondVisible, firstIcon, secondIcon
 * and text, and each id owns bit 1 << id.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import util.ThemeResources;

import app.devicesettings.ui.PopupMenuItem;

import app.playback2.ImageBindings;

public class LayoutPopupMenuItemBindingImpl extends LayoutPopupMenuItemBinding  {

    /**
     * mapBindings fills four slots: 0 is the root ConstraintLayout, 1 is secondIconView, 2 is
     * textView and 3 is firstIconView, matching the casts below.
     */
    public LayoutPopupMenuItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private LayoutPopupMenuItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , bindingComponent
            );
        // Each view's tag is cleared once it has served to find the view, and setRootTag attaches
        // this binding to the root.
        this.firstIconView.setTag(null);
        this.secondIconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Bit 0x80 is in every mask tested by executeBindings, so the first pass writes every
        // view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The bits are assigned rather than ORed because 0x80 alone already covers every
                // binding.
                mDirtyFlags = 0x80L;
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

    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, the id that setItem notifies with, is accepted. Any other id returns
        // false and changes nothing.
        if (4 == variableId) {
            setItem((PopupMenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable PopupMenuItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x40 is also in every mask, so a new item, or null, re-reads every field. A null
            // item leaves every LiveData null, which gives hidden icons, icon values of 0, null
            // text and a color resource of 0.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n maps to bit 1 << n. For example, id 5 (text) maps to 0x20, whose only mask,
        // 0xe0, rewrites just the text. A fieldId other than 0 returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeItemTextColor(fieldId);
            case 2 :
                return onChangeItemSecondVisible(fieldId);
            case 3 :
                return onChangeItemFirstIcon(fieldId);
            case 4 :
                return onChangeItemSecondIcon(fieldId);
            case 5 :
                return onChangeItemText(fieldId);
        }
        return false;
    }
    public final boolean onChangeItemTextColor(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemSecondVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemFirstIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemSecondIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared together under the lock, so a change made while the
            // views are being written is kept for the next pass.
            mDirtyFlags = 0;
        }
        int itemSecondVisibleViewVISIBLEViewGONE = 0;
        int itemTextColorValue = 0;
        PopupMenuItem item = mItem;
        int itemFirstIconValue = 0;
        int itemFirstVisibleViewVISIBLEViewGONE = 0;
        String itemTextGetValue = null;
        int itemSecondIconValue = 0;

        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 is firstVisible (0x1) plus the item bit and the full-invalidate bit, and it
            // feeds only the first icon's visibility.
            if ((dirtyFlags & 0xc1L) != 0) {
                    LiveData itemFirstVisible = null;
                    if (item != null) {
                        // read Item.firstVisible
                        itemFirstVisible = item.firstVisible;
                    }

                    // Registering under id 0 routes a later firstVisible change to case 0 of
                    // onFieldChange. A null LiveData drops any earlier observer.
                    updateLiveDataRegistration(0, itemFirstVisible);

                    // A null item, LiveData or value unboxes to false, so the icon becomes GONE.
                    boolean firstVisibleValue = ViewDataBinding.safeUnbox(itemFirstVisible != null ? (Boolean) itemFirstVisible.getValue() : null);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(firstVisibleValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    itemFirstVisibleViewVISIBLEViewGONE = ((firstVisibleValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    LiveData itemTextColor = null;
                    if (item != null) {
                        // read Item.textColor
                        itemTextColor = item.textColor;
                    }

                    updateLiveDataRegistration(1, itemTextColor);

                    // The LiveData is read as a color resource id. A null unboxes to 0, which is
                    // passed to getColor unchanged.
                    int textColorRes = ViewDataBinding.safeUnbox(itemTextColor != null ? (Integer) itemTextColor.getValue() : null);
                    // resolve the color resource to a color value
                    itemTextColorValue = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), textColorRes);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    LiveData itemSecondVisible = null;
                    if (item != null) {
                        // read Item.secondVisible
                        itemSecondVisible = item.secondVisible;
                    }

                    updateLiveDataRegistration(2, itemSecondVisible);

                    boolean secondVisibleValue = ViewDataBinding.safeUnbox(itemSecondVisible != null ? (Boolean) itemSecondVisible.getValue() : null);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(secondVisibleValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    itemSecondVisibleViewVISIBLEViewGONE = ((secondVisibleValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    LiveData itemFirstIcon = null;
                    if (item != null) {
                        // read Item.firstIcon
                        itemFirstIcon = item.firstIcon;
                    }

                    updateLiveDataRegistration(3, itemFirstIcon);

                    // Icon resource values go to ImageBindings.setImageSrc exactly as read, with 0
                    // when the item, LiveData or value is null.
                    itemFirstIconValue = ViewDataBinding.safeUnbox(itemFirstIcon != null ? (Integer) itemFirstIcon.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    LiveData itemSecondIcon = null;
                    if (item != null) {
                        // read Item.secondIcon
                        itemSecondIcon = item.secondIcon;
                    }

                    updateLiveDataRegistration(4, itemSecondIcon);

                    itemSecondIconValue = ViewDataBinding.safeUnbox(itemSecondIcon != null ? (Integer) itemSecondIcon.getValue() : null);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    LiveData itemText = null;
                    if (item != null) {
                        // read Item.text
                        itemText = item.text;
                    }

                    updateLiveDataRegistration(5, itemText);

                    if (itemText != null) {
                        // read Item.text.getValue()
                        itemTextGetValue = (String) itemText.getValue();
                    }
            }
        }

        // Each view is written only when its own mask was hit. For example, a secondIcon change
        // (0x10) reaches only setImageSrc on secondIconView.
        if ((dirtyFlags & 0xc1L) != 0) {
                this.firstIconView.setVisibility(itemFirstVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                ImageBindings.setImageSrc(this.firstIconView, itemFirstIconValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                this.secondIconView.setVisibility(itemSecondVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                ImageBindings.setImageSrc(this.secondIconView, itemSecondIconValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
                TextViewBindingAdapter.setText(this.textView, itemTextGetValue);
        }
        // setTextColor receives the color int resolved above, not the resource id.
        if ((dirtyFlags & 0xc2L) != 0) {
                this.textView.setTextColor(itemTextColorValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
