/*
 * Abstract data-binding base for the sort-device item layout, with no view fields and no observed
 * fields.
 */
package com.module.device.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutSortDeviceItemBinding extends ViewDataBinding {


    public LayoutSortDeviceItemBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }
}
