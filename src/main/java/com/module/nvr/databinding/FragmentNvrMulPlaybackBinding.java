/*
 * Declares the binding for the NVR multi-view playback fragment layout. It holds that layout's
 * typed views and its two nested bindings (app bar and playback layout), plus three bindable
 * view-model fields. A concrete subclass supplies the setters and the binding logic.
 */
package com.module.nvr.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.module.basicfunction.BaseActViewModel;
import com.module.basicfunction.viewmodel.BaseVideoLineViewModel;
import com.module.nvr.playback.NvrPlaybackViewModel;

public abstract class FragmentNvrMulPlaybackBinding extends ViewDataBinding {

    /**
     * The three m-prefixed fields are read by the subclass during binding; abstract setters are
     * declared here only for the base and video-line models.
     */
    @Bindable
    public NvrPlaybackViewModel mPlaybackViewModel;
    @Bindable
    public BaseActViewModel mBaseViewModel;
    @Bindable
    public BaseVideoLineViewModel mVideoLineViewModel;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final NvrAppBarBinding appBar;
    @NonNull
    public final NvrMulPlaybackLayoutBinding playbackLayout;
    @NonNull
    public final ConstraintLayout constraintLayout;


    public FragmentNvrMulPlaybackBinding(Object _bindingComponent, View _root,
                                            TabLayout tabLayout, FrameLayout frameLayout,
                                            NvrAppBarBinding appBar, NvrMulPlaybackLayoutBinding playbackLayout,
                                            ConstraintLayout constraintLayout) {

        // The 4 is the number of local observable slots the base class allocates for the subclass
        // to register LiveData or observables in.
        super(_bindingComponent, _root, 4);
        this.tabLayout = tabLayout;
        this.frameLayout = frameLayout;
        this.appBar = appBar;
        this.playbackLayout = playbackLayout;
        this.constraintLayout = constraintLayout;
    }


    public abstract void setBaseViewModel(@Nullable BaseActViewModel viewModel);

    public abstract void setVideoLineViewModel(@Nullable BaseVideoLineViewModel viewModel);

}
