/*
 * Renders a RecyclerRoundItem into the row: the label strings go into the two text views,
 * supportEdit sets the left icon's visibility, and selected drives both the select icon's state
 * and the card background drawable. setVariable stores the item, sets dirty bit 0x1 and schedules
 * a rebind, while invalidateAll sets bit 0x2. executeBindings swaps the bits out under the lock
 * and applies every view update when either bit is present. Nothing inside the item is observed,
 * so changes to it show only after it is set again or all bindings are invalidated.
 */
package com.module.fenvatec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.module.fenvatec.R;

import app.list.items.RecyclerRoundItem;

public class ItemRoundRectBindingImpl extends ItemRoundRectBinding  {

    public ItemRoundRectBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // All six views, the root LinearLayout included at index 0, are located without an id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private ItemRoundRectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears each tag that mapBindings used to locate the view, before setRootTag ties the
        // root to this binding.
        this.leftIcon.setTag(null);
        this.selectIcon.setTag(null);
        this.content.setTag(null);
        this.card.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Starts with only bit 0x2 set, so the first pass fills every view even if no item is set.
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
            this.mItem = (RecyclerRoundItem) variable;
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
        java.lang.String itemLabel = null;
        RecyclerRoundItem item = mItem;
        java.lang.String itemSubLabel = null;
        int itemSupportEditViewGONEViewVISIBLE = 0;
        boolean itemSelected = false;
        android.graphics.drawable.Drawable cardAndroidDrawablesShapeItemRoundSelectCardAndroidDrawablesShapeItemRoundUnselect = null;
        boolean itemSupportEdit = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all four values keep their defaults: both labels are null and
                // supportEdit and selected are false, so the left icon is GONE and the card gets
                // the unselected drawable.
                if (item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                    // read item.supportEdit
                    itemSupportEdit = item.isSupportEdit();
                    // read item.subLabel
                    itemSubLabel = item.getSubLabel();
                    // read item.selected
                    itemSelected = item.getSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= itemSupportEdit ? 0x8L : 0x4L;
            }


                // read item.supportEdit ? View.VISIBLE : View.GONE
                itemSupportEditViewGONEViewVISIBLE = ((itemSupportEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read item.selected ? @drawable/shape_item_round_select : @drawable/shape_item_round_unselect
                cardAndroidDrawablesShapeItemRoundSelectCardAndroidDrawablesShapeItemRoundUnselect = ((itemSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(card.getContext(), R.drawable.shape_item_round_select)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(card.getContext(), R.drawable.shape_item_round_unselect)));
        }
        // Every update runs under the same mask, so a new item refreshes all five views at once;
        // for example, selected true with supportEdit false marks selectIcon selected, gives the
        // card the select drawable and hides leftIcon.
        if ((dirtyFlags & 0x3L) != 0) {

            this.leftIcon.setVisibility(itemSupportEditViewGONEViewVISIBLE);
            this.selectIcon.setSelected(itemSelected);
            // The background drawable was resolved with AppCompatResources from the card's own
            // context during this same pass.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.card, cardAndroidDrawablesShapeItemRoundSelectCardAndroidDrawablesShapeItemRoundUnselect);
            // The title receives subLabel and the subtitle receives label, in that cross order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemSubLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemLabel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.isSupportEdit() is false
        flag 3 (0x8L): item.isSupportEdit() is true
        flag 4 (0x10L): item.getSelected() is false
        flag 5 (0x20L): item.getSelected() is true
    flag mapping end*/
}
