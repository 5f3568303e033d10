/*
 * Holds the progress bar and status text of a live status layout, along with a bindable
 * BasePreviewViewModel; LayoutLiveStatusBindingImpl supplies the binding logic.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.basicfunction.BasePreviewViewModel;

public abstract class LayoutLiveStatusBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView statusText;

    @Bindable
    protected BasePreviewViewModel mViewModel;

    public LayoutLiveStatusBinding(Object _bindingComponent, View _root, ProgressBar progressBar, TextView statusText) {
        // Reserves four observer slots, which LayoutLiveStatusBindingImpl uses as slots 0 to 3 for
        // the title, privacy, enabled and record switch LiveData.
        super(_bindingComponent, _root, 4);
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

    public BasePreviewViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * LayoutLiveStatusBindingImpl implements this by setting dirty bit 16 and requesting a rebind.
     */
    public abstract void setViewModel(@Nullable BasePreviewViewModel viewModel);
}
