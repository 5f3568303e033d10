/*
 * Declares the view references and view-model slot of a video function overlay. It holds a root
 * ConstraintLayout, two nested tool bindings (landToolBinding and portToolBinding) and two switch
 * buttons, with a bindable BasePreviewViewModel that the implementing class stores through
 * setViewModel.
 */
package com.module.basicfunction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LiveIncludeVideoFunctionBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Nested bindings for the included layouts keep their own views and dirty state; the
     * implementation forwards its view model, lifecycle owner and rebinds to them.
     */
    @NonNull
    public final com.module.basicfunction.databinding.LiveIncludeVideoLandToolBinding landToolBinding;
    @NonNull
    public final com.module.basicfunction.databinding.LiveIncludeVideoPortToolBinding portToolBinding;
    @NonNull
    public final android.widget.ImageView btnSwitchA;
    @NonNull
    public final android.widget.ImageView btnSwitchB;
    @Bindable
    public com.module.basicfunction.BasePreviewViewModel mViewModel;
    public LiveIncludeVideoFunctionBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.module.basicfunction.databinding.LiveIncludeVideoLandToolBinding landToolBinding
        , com.module.basicfunction.databinding.LiveIncludeVideoPortToolBinding portToolBinding
        , android.widget.ImageView btnSwitchA
        , android.widget.ImageView btnSwitchB
    ) {
        // The 7 reserves observer slots 0 to 6: the implementation uses them for five view-model
        // LiveData values and for change notices from the two nested bindings.
        super(_bindingComponent, _root, 7);
        this.rootLayout = rootLayout;
        this.landToolBinding = landToolBinding;
        this.portToolBinding = portToolBinding;
        this.btnSwitchA = btnSwitchA;
        this.btnSwitchB = btnSwitchB;
    }
    public abstract void setViewModel(@Nullable com.module.basicfunction.BasePreviewViewModel viewModel);
}
