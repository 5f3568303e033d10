/*
 * Copies a FilterItem into its row of views. setItem stores the item, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then writes the item's icon, name and selection into the
 * label and icon. mDirtyFlags records pending work under a lock, and invalidateAll sets bit 0x2 to
 * force a full pass. A selected item shows the icon and colors its label with the theme color.
 * Otherwise the icon is GONE and the label takes the skin's toolbar text color, resolved from the
 * theme.
 */
package com.module.basicfunction.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.devicesettings.ui.FilterItem;

import com.module.basicfunction.R;

import util.ThemeResources;

public class FilterItemBindingImpl extends FilterItemBinding  {

    public FilterItemBindingImpl(@NonNull View _root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills three slots by binding index: 0 is the root layout, 1 the icon and 2
        // the label. The include and ID arrays are both null, so every view is found through its
        // layout tag.
        this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 3, null, null));
    }

    private FilterItemBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        super(_root
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , bindingComponent
        );
        // Drops the layout tags that mapBindings used to find the bound views.
        this.label.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.icon.setTag(null);
        setRootTag(_root);
        // Schedules a first bind, so the views are filled in even if setItem is never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x2 alone satisfies every later 0x3 test, so all
                // four view updates run.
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
        // 8 is the variable id of item. Any other id leaves the binding untouched and returns
        // false.
        if (8 == variableId) {
            setItem((FilterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable FilterItem Item) {
        // Only the dirty bit is written under the lock; the field itself is assigned outside it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field of the item is observed, so changes inside a FilterItem never dirty this
        // binding. Only a new setItem call does.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setItem that arrives during the bind sets fresh
            // bits and requests another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int iconVisible = 0;
        Drawable itemIcon = null;
        int valueFromTheme = 0;
        String itemLabel = null;
        int labelColor = 0;
        FilterItem item = mItem;
        boolean trItem = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, trItem stays false and the icon and name stay null. The row
                // then renders as unselected, with no drawable and no text.
                if (item != null) {
                    // read item.selected
                    trItem = item.isSelected();
                    // read item.icon
                    itemIcon = item.getItemIcon();
                    // read item.name
                    itemLabel = item.getItemName();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(trItem) {
                        // 0x8/0x20 and 0x4/0x10 mark which ternary branches are needed. Only 0x10
                        // is tested later, to gate the theme lookup.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.selected ? View.VISIBLE : View.GONE
            iconVisible = ((trItem) ? (View.VISIBLE) : (View.GONE));
        }
        // The skin color is resolved only for an unselected item. When the item is selected,
        // valueFromTheme stays 0 and the ternary below ignores it.
        if ((dirtyFlags & 0x10L) != 0) {

                // read app.skin.toolbar.text.color
                valueFromTheme = ThemeResources.INSTANCE.resolveColor(getRoot().getContext(), R.attr.app_skin_toolbar_text_color);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // selected items use the theme color, others the toolbar text color of the skin
                labelColor = ((trItem) ? (ViewDataBinding.getColorFromResource(this.label, R.color.theme_color)) : (valueFromTheme));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setDrawableLeft(this.label, itemIcon);
            TextViewBindingAdapter.setText(this.label, itemLabel);
            this.label.setTextColor(labelColor);
            this.icon.setVisibility(iconVisible);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
