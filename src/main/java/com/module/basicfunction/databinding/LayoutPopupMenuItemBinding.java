/*
 * Declares the three views and the bindable PopupMenuItem of a popup menu row, and leaves setItem
 * to the implementing class. The constructor only stores the views it is given.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.devicesettings.ui.PopupMenuItem;

public abstract class LayoutPopupMenuItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstIconView;
    @NonNull
    public final ImageView secondIconView;
    @NonNull
    public final TextView textView;

    @Bindable
    public PopupMenuItem mItem;

    public LayoutPopupMenuItemBinding(View _root
        , ImageView firstIconView
        , ImageView secondIconView
        , TextView textView
        , Object _bindingComponent
        ) {
        // Six local field slots, one for each LiveData the implementing class observes under ids 0
        // to 5.
        super(_bindingComponent, _root, 6);
        this.firstIconView = firstIconView;
        this.secondIconView = secondIconView;
        this.textView = textView;
    }
    public abstract void setItem(@Nullable PopupMenuItem Item);
}
