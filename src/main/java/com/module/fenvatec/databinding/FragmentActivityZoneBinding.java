/*
 * Declares the data-binding holder for a screen with three clickable images, a content layout, a
 * video frame and three included sub-bindings, plus a bindable view-model slot. The 4 passed to
 * the base constructor reserves four observed local fields, which match the ids 0 to 3 handled in
 * FragmentActivityZoneBindingImpl.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.fenvatec.alertdetection.motiondetection.activityzone.ActivityZoneViewModel;

public abstract class FragmentActivityZoneBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ActivityZoneFunDescBinding funDesc;
    @NonNull
    public final ActivityZoneLandToolsBinding landTools;
    @NonNull
    public final ImageView startImage;
    @NonNull
    public final ImageView endImage;
    @NonNull
    public final ImageView middleImage;
    @NonNull
    public final ActivityZoneTopBarBinding topBar;
    @NonNull
    public final FrameLayout videoFrame;

    @Bindable
    public ActivityZoneViewModel mViewModel;

    /**
     * btn0, btn2 and btn1 become the start, end and middle images, and landAvailPlayBack becomes
     * contentLayout. The subclass relies on this argument order when it passes slots 2, 4 and 3.
     */
    public FragmentActivityZoneBinding(Object _bindingComponent, View _root,
                                       ImageView btn0, ImageView btn2, ImageView btn1, ActivityZoneLandToolsBinding landAvailControl, ConstraintLayout landAvailPlayBack, ActivityZoneTopBarBinding layoutTopBar,
                                       ActivityZoneFunDescBinding layoutFunDesc, FrameLayout videoFl) {
        super(_bindingComponent, _root, 4);
        this.startImage = btn0;
        this.endImage = btn2;
        this.middleImage = btn1;
        this.landTools = landAvailControl;
        this.contentLayout = landAvailPlayBack;
        this.topBar = layoutTopBar;
        this.funDesc = layoutFunDesc;
        this.videoFrame = videoFl;
    }

    public abstract void setViewModel(@Nullable ActivityZoneViewModel viewModel);

}
