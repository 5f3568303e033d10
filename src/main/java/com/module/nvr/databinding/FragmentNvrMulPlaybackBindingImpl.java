/*
 * Binds a multi-channel playback fragment layout to three view models. A frame is shown or hidden
 * from the player state reached through the video-line view model, and a tab bar is shown or
 * hidden from the playback view model's hide flag. Both the playback and base view models are
 * passed into an included playback layout. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings later reads and clears those bits and updates
 * only the views whose inputs changed. The included layout shares this binding's lifecycle owner
 * and is invalidated and executed together with it.
 */
package com.module.nvr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.module.basicfunction.BaseActViewModel;
import com.module.basicfunction.viewmodel.BaseVideoLineViewModel;
import com.module.nvr.R;
import com.module.nvr.playback.NvrPlaybackViewModel;

import app.device.state2.PlayerState;

public class FragmentNvrMulPlaybackBindingImpl extends FragmentNvrMulPlaybackBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots in all: the include declared under the root view (index 0) is stored
        // at slot 4, and the app bar, bottom layout and video line frame ids map to slots 3, 5 and
        // 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"nvr_mul_playback_layout"},
            new int[] {4},
            new int[] {R.layout.nvr_mul_playback_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_appbar, 3);
        sViewsWithIds.put(R.id.bottom_layout, 5);
        sViewsWithIds.put(R.id.videoline_frame, 6);
    }

    public FragmentNvrMulPlaybackBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree once and returns the views in slot order, which the
        // private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNvrMulPlaybackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] infos) {
        // Slot 3 becomes an app bar binding only when that view was found; slots 5 and 6 are
        // mapped but not handed to the superclass.
        super(bindingComponent, root, 
            (com.google.android.material.tabs.TabLayout) infos[1]
            , (android.widget.FrameLayout) infos[2]
            , (infos[3] != null) ? com.module.nvr.databinding.NvrAppBarBinding.bind((android.view.View) infos[3]) : null
            , (com.module.nvr.databinding.NvrMulPlaybackLayoutBinding) infos[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) infos[0]
            );
        // Clearing the tags removes the binding markers the layout put on the bound views; the
        // root gets its binding tag from setRootTag.
        this.tabLayout.setTag(null);
        this.frameLayout.setTag(null);
        setContainedBinding(this.playbackLayout);
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit, and narrows the flags to the
        // full-rebind bit so that the first executeBindings sets every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every branch mask in executeBindings (0x99, 0xc4, 0xc0, 0xa0),
                // so each view is set again.
                mDirtyFlags = 0x80L;
        }
        // The included layout keeps its own dirty flags, so it must be invalidated separately.
        playbackLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included layout counts as pending here, since executeBindings runs
        // it.
        if (playbackLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unrecognised ids leave all state unchanged and return false.
        if (13 == variableId) {
            setVideoLineViewModel((com.module.basicfunction.viewmodel.BaseVideoLineViewModel) variable);
        }
        else if (1 == variableId) {
            setBaseViewModel((com.module.basicfunction.BaseActViewModel) variable);
        }
        else if (14 == variableId) {
            // Stored directly rather than through a setter, but with the same effect: bit 0x40, a
            // property notification and a rebind request.
            this.mPlaybackViewModel = (com.module.nvr.playback.NvrPlaybackViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVideoLineViewModel(@Nullable com.module.basicfunction.viewmodel.BaseVideoLineViewModel VideoLineViewModel) {
        // Bit 0x10 makes executeBindings recompute frame visibility through this model's player
        // state.
        this.mVideoLineViewModel = VideoLineViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public final void setBaseViewModel(@Nullable com.module.basicfunction.BaseActViewModel BaseViewModel) {
        // Bit 0x20 only affects the base view model passed to the included layout.
        this.mBaseViewModel = BaseViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes its LiveData with the same owner.
        playbackLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots given to updateLiveDataRegistration: 0 frame visibility, 2
        // hide tabs, 3 player state. Only fieldId 0, a change of the whole value, marks anything
        // dirty, and returning true asks for a rebind.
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
                return onChangeLayoutBinding(fieldId);
            case 2 :
                return onChangeHideTabs(fieldId);
            case 3 :
                return onChangePlayerState(fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePlayerState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHideTabs(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives mid-run sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseVideoLineViewModel videoLineViewModel = mVideoLineViewModel;
        BaseActViewModel baseViewModel = mBaseViewModel;
        NvrPlaybackViewModel playbackViewModel = mPlaybackViewModel;
        int frameLayoutVisibility = 0;
        int tabLayoutVisibility = 0;

        // 0x99 means a full rebind, or a change to the video-line model, the player state or the
        // frame visibility. The chain from the video-line model through the act view model and
        // player state to the frame-visible LiveData can break at any null link, which leaves the
        // later links null.
        if ((dirtyFlags & 0x99L) != 0) {
            BaseActViewModel videoLineActViewModel = null;
            LiveData<PlayerState> playerStateData = null;
            PlayerState playerState = null;
            LiveData<Boolean> frameVisibleData = null;

            if (videoLineViewModel != null) {
                videoLineActViewModel = videoLineViewModel.getActViewModel();
            }
            if (videoLineActViewModel != null) {
                playerStateData = videoLineActViewModel.getPlayerState();
            }
            // Registering on every pass moves the observer to whatever LiveData the chain now
            // yields, or drops it when that is null.
            updateLiveDataRegistration(3, playerStateData);

            if (playerStateData != null) {
                playerState = playerStateData.getValue();
            }
            if (playerState != null) {
                frameVisibleData = playerState.getFrameVisible();
            }
            updateLiveDataRegistration(0, frameVisibleData);

            // safeUnbox turns a null value into false, so a broken chain or an unset LiveData
            // hides the frame (GONE); true gives VISIBLE.
            boolean frameVisible = ViewDataBinding.safeUnbox(frameVisibleData != null ? frameVisibleData.getValue() : null);
            if(frameVisible) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
                frameLayoutVisibility = frameVisible ? View.VISIBLE : View.GONE;
        }

        // 0xc4 means a full rebind, a new playback view model or a changed hide-tabs value.
        if ((dirtyFlags & 0xc4L) != 0) {
            LiveData<Boolean> hideTabsData = null;

                if (playbackViewModel != null) {
                    hideTabsData = playbackViewModel.getHideTabs();
                }
            updateLiveDataRegistration(2, hideTabsData);

            // The value is negated after unboxing, so a null or false hide flag shows the tabs and
            // true gives GONE.
            boolean showTabs = !ViewDataBinding.safeUnbox(hideTabsData != null ? hideTabsData.getValue() : null);
            if(showTabs) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
                tabLayoutVisibility = showTabs ? View.VISIBLE : View.GONE;
        }
        // The zero defaults above equal View.VISIBLE but never reach a view, because each view is
        // set under the same mask its value was computed under.
        if ((dirtyFlags & 0xc4L) != 0) {
            this.tabLayout.setVisibility(tabLayoutVisibility);
        }
        if ((dirtyFlags & 0x99L) != 0) {
            this.frameLayout.setVisibility(frameLayoutVisibility);
        }
        // Each model is passed on only after a full rebind or a change of that model (0xc0 for the
        // playback model, 0xa0 for the base model).
        if ((dirtyFlags & 0xc0L) != 0) {
            this.playbackLayout.setViewModel(playbackViewModel);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.playbackLayout.setBaseViewModel(baseViewModel);
        }
        // Runs last so that the included layout binds with the models just passed to it.
        executeBindingsOn(playbackLayout);
    }

    // Bits 0x1-0x8: observed LiveData and the included layout; 0x10-0x40: variables; 0x80: full rebind.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
