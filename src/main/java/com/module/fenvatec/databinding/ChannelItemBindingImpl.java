/*
 * Renders one FilterItem as a channel row, setting the label's text, color and alpha and the
 * visibility of the icon. setItem or invalidateAll marks mDirtyFlags and requests a rebind.
 * executeBindings then reads the item's selected, pinned and name values once and writes all four
 * view properties together. A change inside an item shows only after setItem is called again.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.module.fenvatec.R;

import app.list.items.FilterItem;

import util.ThemeResources;

public class ChannelItemBindingImpl extends ChannelItemBinding
{
    /**
     * Bit 0x1 is a new item and 0x2 a full invalidation; higher bits are set during
     * executeBindings to record which branches were taken.
     */
    public long mDirtyFlags;

    public ChannelItemBindingImpl(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
    }

    private ChannelItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(root, (ImageView)bindings[1], (TextView)bindings[2], (Object)bindingComponent);
        this.mDirtyFlags = -1;
        this.label.setTag((Object) null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.icon.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No LiveData or observable fields are registered, so every field change is reported as
        // none.
        return false;
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Variable id 8 is the item; any other id returns false.
        if (8 == n) {
            this.setItem((FilterItem)o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public final void setItem(@Nullable final FilterItem item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final FilterItem item = this.mItem;
        final long changedFlags = dirtyFlags & 0x3L;
        int textColor = 0;
        boolean isSelected;
        String itemName;
        int iconVisibility;
        float alpha;
        if (changedFlags != 0L) {
            boolean isPinned;
            if (item != null) {
                // A null item renders as unselected and unpinned, with null text.
                isSelected = item.isSelected();
                isPinned = item.isPinned();
                itemName = item.getItemName();
            }
            else {
                isPinned = false;
                itemName = null;
                isSelected = false;
            }
            if (changedFlags != 0L) {
                if (isSelected) {
                    // Bit 0x40 marks the not-selected branch, and only that bit makes the theme
                    // attribute get resolved below.
                    dirtyFlags = dirtyFlags | 0x8L | 0x80L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x4L | 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= isPinned ? 0x20L : 0x10L;
            }
            iconVisibility = isSelected ? View.VISIBLE : View.GONE;
            // Pinned rows fade the label to half opacity: pinned gives 0.5, and otherwise it is
            // 1.0.
            alpha = isPinned ? 0.5f : 1.0f;
        }
        else {
            alpha = 0.0f;
            iconVisibility = 0;
            itemName = null;
            isSelected = false;
        }
        int resolveColor;
        // Selected rows skip the theme lookup and use the theme_color resource instead.
        if ((dirtyFlags & 0x40L) != 0L) {
            final int app_skin_toolbar_text_color = R.attr.app_skin_toolbar_text_color;
            resolveColor = ThemeResources.INSTANCE.resolveColor(this.getRoot().getContext(), app_skin_toolbar_text_color);
        }
        else {
            resolveColor = 0;
        }
        final long bindFlags = dirtyFlags & 0x3L;
        if (bindFlags != 0L) {
            // For example, a selected and pinned item gives theme_color text, a visible icon and
            // alpha 0.5. An unselected item that is not pinned gives the toolbar text color from
            // the theme, a GONE icon and alpha 1.0.
            textColor = isSelected ? ViewDataBinding.getColorFromResource(this.label, R.color.theme_color) : resolveColor;
        }
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(this.label, itemName);
            this.label.setTextColor(textColor);
            this.icon.setVisibility(iconVisibility);
            // setAlpha is available only from API level 11, so the call is guarded by a runtime
            // check.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.label.setAlpha(alpha);
            }
        }
    }
}
