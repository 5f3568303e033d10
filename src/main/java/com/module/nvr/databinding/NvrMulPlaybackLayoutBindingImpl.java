/*
 * Concrete binding for the multi-channel playback layout. The constructor maps the inflated views
 * into five slots, and invalidateAll then schedules a first pass. setViewModel and LiveData
 * changes set bits in mDirtyFlags. executeBindings consumes those bits to push the view model into
 * the title bar, install a tick listener on the timer and show the timer only while recording. The
 * included title bar binding is invalidated, checked for pending work and executed together with
 * this one.
 */
package com.module.nvr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.device.util.ImageBindingAdaptersKt;

public class NvrMulPlaybackLayoutBindingImpl extends NvrMulPlaybackLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots in total. The playback_title_bar_land layout included under
        // the root (slot 0) takes slot 2, and the two id-mapped views below take slots 3 and 4,
        // matching the indexes the private constructor reads.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"playback_title_bar_land"},
            new int[] {2},
            new int[] {com.module.basicfunction.R.layout.playback_title_bar_land});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.module.nvr.R.id.playback_video_fl, 3);
        sViewsWithIds.put(com.module.nvr.R.id.video_pager, 4);
    }

    // Forwards chronometer ticks to the bound view model.
    public static final class ChronoTickListener implements android.widget.Chronometer.OnChronometerTickListener {
        /**
         * This is set in executeBindings before the listener reaches the timer and replaced on
         * later passes, so ticks go to the view model from the latest pass that had one.
         */
        public com.module.nvr.playback.NvrPlaybackViewModel value;

        @Override
        public final void onChronometerTick(android.widget.Chronometer arg0) {
            this.value.startChronometer(arg0);
        }
    }
    /**
     * Created once on first use and reused on every later pass instead of allocating a new
     * listener.
     */
    public ChronoTickListener mUiViewModelStartChronometerAndroidWidgetChronometer;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x10, and
     * each executeBindings pass reads and clears it.
     */
    public long mDirtyFlags = -1L;

    public NvrMulPlaybackLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree and returns the five-slot array, filling it from
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NvrMulPlaybackLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order: 0 root, 1 timer, 2 title bar, 3 video container, 4 pager.
        // The superclass parameters take them in a different order.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.module.basicfunction.databinding.PlaybackTitleBarLandBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.Chronometer) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views. setContainedBinding then
        // registers the title bar as a child of this binding.
        this.rootLayout.setTag(null);
        setContainedBinding(this.titleBar);
        this.timer.setTag(null);
        setRootTag(root);
        // This comes last so that the first rebind finds every field already assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not OR-ed in. Both masks in executeBindings include 0x10,
                // so the next pass redoes every binding.
                mDirtyFlags = 0x10L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit set or the included title bar still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only these two ids are accepted. Any other id returns false, so the caller can tell the
        // variable does not belong to this layout.
        if (14 == variableId) {
            setViewModel((com.module.nvr.playback.NvrPlaybackViewModel) variable);
        }
        else if (1 == variableId) {
            setBaseViewModel((com.module.basicfunction.BaseActViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.module.nvr.playback.NvrPlaybackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls in both masks, 0x18 and 0x1a, so a new view model refreshes the title bar,
            // the tick listener and the timer visibility. notifyPropertyChanged uses the same id
            // that setVariable maps to this setter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public final void setBaseViewModel(@Nullable com.module.basicfunction.BaseActViewModel baseViewModel) {

    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar gets the same owner, so the LiveData it observes follows the same
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 1 is the recording-state LiveData registered in executeBindings, and its
        // changes set 0x2.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelRecordingState(fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the library that this change needs a rebind.
     */
    public final boolean onChangeViewModelRecordingState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelGetValueVISIBLEViewGONE = 0;
        LiveData<java.lang.Boolean> viewModelRecordingState = null;
        com.module.nvr.playback.NvrPlaybackViewModel viewModel = mViewModel;
        ChronoTickListener methodInvokeCom_module_nvr_playbackNvrPlaybackViewModelStartChronometerAndroidWidgetChronometer = null;
        java.lang.Boolean viewModelRecordingStateGetValue = null;
        boolean viewModelRecordingStateGetValueSafeUnbox = false;

        // 0x1a = 0x10 | 0x8 | 0x2, meaning a full invalidate, a new view model or a
        // recording-state change. For example, a LiveData update sets only 0x2, so this block and
        // the visibility update run while both 0x18 blocks are skipped.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getRecordingState()
                    viewModelRecordingState = viewModel.getRecordingState();
                }
                // Local field 1 is re-registered on every such pass, so the binding observes the
                // current view model's LiveData. With a null view model, null is registered
                // instead.
                updateLiveDataRegistration(1, viewModelRecordingState);


                if (viewModelRecordingState != null) {
                    // read viewModel.getRecordingState().getValue()
                    viewModelRecordingStateGetValue = viewModelRecordingState.getValue();
                }


                // a missing value counts as false
                viewModelRecordingStateGetValueSafeUnbox = safeUnbox(viewModelRecordingStateGetValue);
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelRecordingStateGetValueSafeUnbox) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // the timer is only shown while the value is true
                ViewModelGetValueVISIBLEViewGONE = ((viewModelRecordingStateGetValueSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x18 = 0x10 | 0x8, so only a full invalidate or a new view model re-wires the listener
        // and the title bar.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel::startChronometer
                    if (mUiViewModelStartChronometerAndroidWidgetChronometer == null) {
                        mUiViewModelStartChronometerAndroidWidgetChronometer = new ChronoTickListener();
                    }
                    methodInvokeCom_module_nvr_playbackNvrPlaybackViewModelStartChronometerAndroidWidgetChronometer = mUiViewModelStartChronometerAndroidWidgetChronometer;
                    methodInvokeCom_module_nvr_playbackNvrPlaybackViewModelStartChronometerAndroidWidgetChronometer.value = viewModel;
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.titleBar.setPlaybackViewModel(viewModel);
            // With no view model the listener variable is still null at this point, and null is
            // what the adapter receives.
            ImageBindingAdaptersKt.setChronometerTick(this.timer, methodInvokeCom_module_nvr_playbackNvrPlaybackViewModelStartChronometerAndroidWidgetChronometer);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.timer.setVisibility(ViewModelGetValueVISIBLEViewGONE);
        }
        // Runs the included title bar's own pending bindings after this binding's.
        executeBindingsOn(titleBar);
    }
}
