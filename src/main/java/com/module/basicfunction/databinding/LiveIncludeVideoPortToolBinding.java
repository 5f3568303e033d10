/*
 * Declares the four ImageView references and the bindable BasePreviewViewModel of a tool layout
 * that the video function overlay binding holds as a nested binding; setViewModel is left to the
 * implementing class.
 */
package com.module.basicfunction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LiveIncludeVideoPortToolBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconOne;
    @NonNull
    public final android.widget.ImageView iconTwo;
    @NonNull
    public final android.widget.ImageView iconThree;
    @NonNull
    public final android.widget.ImageView iconFour;
    @Bindable
    public com.module.basicfunction.BasePreviewViewModel mViewModel;
    public LiveIncludeVideoPortToolBinding(Object _bindingComponent, View _root
        , android.widget.ImageView iconOne
        , android.widget.ImageView iconTwo
        , android.widget.ImageView iconThree
        , android.widget.ImageView iconFour
    ) {
        // The 11 reserves observer slots 0 to 10 for the implementing class's change tracking.
        super(_bindingComponent, _root, 11);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
    }
    public abstract void setViewModel(@Nullable com.module.basicfunction.BasePreviewViewModel viewModel);
}
