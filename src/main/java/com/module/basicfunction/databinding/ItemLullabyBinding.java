/*
 * Abstract binding for a lullaby row. It keeps final references to five image views and a label,
 * plus two bindable variables: the row's menu item state and a lullabies view model. Both setters
 * are implemented by the concrete binding.
 */
package com.module.basicfunction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One lullaby row: its label and the play, setting, edit and delete buttons.
 */
public abstract class ItemLullabyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView playButton;
    @NonNull
    public final android.widget.ImageView deleteButton;
    @NonNull
    public final android.widget.ImageView editButton;
    @NonNull
    public final android.widget.ImageView settingButton;
    @NonNull
    public final android.widget.ImageView expandedView;
    @NonNull
    public final android.widget.TextView labelView;
    @Bindable
    public menu.MenuItemState mItem;
    @Bindable
    public com.module.basicfunction.lullaby.LullabiesViewModel mViewModel;
    public ItemLullabyBinding(Object _bindingComponent, View _root
        , android.widget.ImageView playButton
        , android.widget.ImageView deleteButton
        , android.widget.ImageView editButton
        , android.widget.ImageView settingButton
        , android.widget.ImageView expandedView
        , android.widget.TextView labelView
    ) {
        // Reserves four observable field slots for the subclass's registrations.
        super(_bindingComponent, _root, 4);
        this.playButton = playButton;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.settingButton = settingButton;
        this.expandedView = expandedView;
        this.labelView = labelView;
    }
    /**
     * Both setters accept null, per their annotations.
     */
    public abstract void setItem(@Nullable menu.MenuItemState item);
    public abstract void setViewModel(@Nullable com.module.basicfunction.lullaby.LullabiesViewModel viewModel);
}
