/*
 * Declares the views and bindable NvrItem of an NVR grid item: a root ConstraintLayout, two
 * TextViews and a ShapeableImageView. A concrete subclass supplies setViewModel and the binding
 * logic.
 */
package com.module.device.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.alert.state.NvrItem;

public abstract class DeviceListNvrGridItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final TextView itemTvName;
    @NonNull
    public final TextView itemTvStatus;
    @NonNull
    public final ShapeableImageView itemImageCover;
    @Bindable
    public NvrItem mViewModel;

    public DeviceListNvrGridItemBinding(Object bindingComponent, View root, ConstraintLayout clRoot,
        TextView itemTvName, TextView itemTvStatus,
        ShapeableImageView itemImageCover) {
        // 4 is the number of observed slots the subclass uses, local ids 0 to 3.
        super(bindingComponent, root, 4);
        this.clRoot = clRoot;
        this.itemTvName = itemTvName;
        this.itemTvStatus = itemTvStatus;
        this.itemImageCover = itemImageCover;
    }

    public abstract void setViewModel(@Nullable NvrItem viewModel);
}
