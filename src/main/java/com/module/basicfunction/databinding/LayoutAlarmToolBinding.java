/*
 * Holds the four views of an alarm tool layout (two images, a container and a label) as public
 * final fields, along with a bindable BasePreviewViewModel reference. Subclasses supply
 * setViewModel, and getViewModel returns whatever is currently stored in mViewModel.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.basicfunction.BasePreviewViewModel;

public abstract class LayoutAlarmToolBinding extends ViewDataBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView label;

    /**
     * The Bindable annotation lets property-change notifications refer to this field; it starts as
     * null.
     */
    @Bindable
    protected BasePreviewViewModel mViewModel;

    public LayoutAlarmToolBinding(Object _bindingComponent, View _root, ImageView firstImage, ImageView secondImage, LinearLayout container, TextView label) {
        // ViewDataBinding reserves ten observer slots for this binding, so a subclass may register
        // observables in slots 0 to 9.
        super(_bindingComponent, _root, 10);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.container = container;
        this.label = label;
    }

    public BasePreviewViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable BasePreviewViewModel viewModel);
}
