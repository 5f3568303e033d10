/*
 * Binds the sort-device item layout through the data binding library. The constructor maps the
 * layout into a four-slot array, with the root in slot 0 and the icon, name and drag views in
 * slots 1 to 3 as set by the static id table. It then marks everything dirty. executeBindings only
 * clears the flag, since there are no expressions to apply.
 */
package com.module.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.device.R;

public class LayoutSortDeviceItemBindingImpl extends LayoutSortDeviceItemBinding {

    @Nullable
    public static final SparseIntArray viewIdToIndex;

    /**
     * Starts with every bit set, so a new binding counts as having pending bindings.
     */
    public long dirtyFlags = -1l;

    public LayoutSortDeviceItemBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        super(view, component);
        final Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, viewIdToIndex);
        final TextView itemDeviceName = (TextView) bindings[2] ;
        final ImageView ivDrag = (ImageView) bindings[3] ;
        final ImageView ivIcon = (ImageView) bindings[1] ;

        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.iv_icon, 1);
        viewIdToIndex.put(R.id.item_device_name, 2);
        viewIdToIndex.put(R.id.iv_drag, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0l;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int flag, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variable, @Nullable Object value) {
        return true;
    }
}
