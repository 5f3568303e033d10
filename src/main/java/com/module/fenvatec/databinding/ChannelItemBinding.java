/*
 * Abstract data-binding base for a channel list row, with a label TextView, an icon ImageView and
 * the bindable FilterItem, whose setter the concrete binding implements.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.list.items.FilterItem;

public abstract class ChannelItemBinding extends ViewDataBinding {
    @Bindable
    protected FilterItem mItem;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView icon;

    public ChannelItemBinding(View root, ImageView icon, TextView label, Object componentToBind) {
        // Reserves no observed-field slots; the item is not observed, so the row updates only
        // through setItem or invalidateAll.
        super(componentToBind, root, 0);
        this.label = label;
        this.icon = icon;
    }

    public FilterItem getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable FilterItem item);
}
