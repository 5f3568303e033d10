/*
 * Binds the doorbell playback screen by mapping the inflated layout into twelve slots, wiring
 * three included child bindings, and driving view visibility from two view models. Setters and
 * LiveData change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits under the lock, then recomputes only the views whose masks
 * intersect them. The tab strip, top and bottom frames and playback timer follow Boolean LiveData
 * values, while the included bindings receive the view models directly. The constructor's
 * invalidateAll sets the 0x200 bit that every mask contains, so the first pass updates every view.
 */
package com.client.doorbell.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.client.doorbell.R;
import com.client.doorbell.playback.DoorbellPlaybackViewModel;
import com.google.android.material.tabs.TabLayout;
import com.module.basicfunction.BaseActViewModel;
import com.module.basicfunction.databinding.LayoutPlaybackCtrlBinding;
import com.module.basicfunction.databinding.PlaybackTitleBarDoorbellFullscreenBinding;
import com.module.basicfunction.viewmodel.BaseVideoLineViewModel;

import app.device.util.ImageBindingAdaptersKt;

import app.device.state2.PlayerState;

public class DoorbellPlaybackFragBindingImpl extends DoorbellPlaybackFragBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first rebind that has a non-null playback view model and reused afterwards;
     * later rebinds only replace its value.
     */
    public PlaybackTickListener mTimerTickListener;
    /**
     * Dirty bits: 0x2 toolbar visibility, 0x4 repeating flag, 0x20 not-first-loading, 0x40 player
     * state LiveData, 0x80 video line view model, 0x100 playback view model, 0x200 full
     * invalidation; 0x1, 0x8 and 0x10 come from onFieldChange cases 0, 3 and 4. Starts at -1 (all
     * bits) until the constructor's invalidateAll replaces it with 0x200.
     */
    public long mDirtyFlags = -1;

    static {
        // Slot 0 (the root) includes the playback control layout into slot 8, and slot 1 includes
        // the video layout and fullscreen title bar into slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"layout_playback_ctrl"}, new int[]{8},
                new int[]{com.module.basicfunction.R.layout.layout_playback_ctrl});
        sIncludes.setIncludes(1, new String[]{"playback_video_layout", "playback_title_bar_doorbell_fullscreen"},
                new int[]{6, 7},
                new int[]{R.layout.playback_video_layout,
                        com.module.basicfunction.R.layout.playback_title_bar_doorbell_fullscreen});

        // Views located by resource id rather than by binding tag, stored in slots 9 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_layout, 9);
        sViewsWithIds.put(R.id.fl_bottom_sheet, 10);
        sViewsWithIds.put(R.id.view_divider, 11);
    }

    public DoorbellPlaybackFragBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and returns the twelve-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DoorbellPlaybackFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must agree with sIncludes and sViewsWithIds, e.g. slot 9 is
        // bottom_sheet_layout cast to CoordinatorLayout and slot 10 is fl_bottom_sheet; a view of
        // another type in a slot throws ClassCastException here.
        super(bindingComponent, root, (CoordinatorLayout) bindings[9], (ConstraintLayout) bindings[1],
                (TabLayout) bindings[3], (FrameLayout) bindings[5], (FrameLayout) bindings[10],
                (FrameLayout) bindings[4], (LayoutPlaybackCtrlBinding) bindings[8],
                (PlaybackVideoLayoutBinding) bindings[6], (ConstraintLayout) bindings[0],
                (PlaybackTitleBarDoorbellFullscreenBinding) bindings[7], (Chronometer) bindings[2]);
        // Clears the tags that mapBindings used to locate these views.
        topFrame.setTag(null);
        bottomFrame.setTag(null);
        controlLayout.setTag(null);
        playbackTimer.setTag(null);
        rootLayout.setTag(null);
        tabLayout.setTag(null);
        // Registers the included bindings as children, so their rebind requests go through this
        // binding.
        setContainedBinding(ctrlBinding);
        setContainedBinding(videoLayoutBinding);
        setContainedBinding(titleBarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask executeBindings tests, so a full invalidation recomputes
            // every view; the children are invalidated separately because they keep their own
            // flags.
            mDirtyFlags = 512L;
        }
        videoLayoutBinding.invalidateAll();
        titleBarBinding.invalidateAll();
        ctrlBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked under the lock; the children are then asked in turn, and the
            // first one with pending work answers true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (videoLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        if (ctrlBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13 is the video line view model id and 14 the playback view model id; any other id
        // leaves both unset and returns false.
        if (13 == variableId) {
            setVideoLineViewModel((BaseVideoLineViewModel) variable);
        } else if (14 == variableId) {
            // Bit 0x100 drives the toolbar, loading, tick listener and included-layout blocks of
            // executeBindings.
            this.mViewModel = (DoorbellPlaybackViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setVideoLineViewModel(@Nullable BaseVideoLineViewModel VideoLineViewModel) {
        // Bit 0x80 makes the next pass walk the player state chain again and hand the new model to
        // the control layout.
        this.mVideoLineViewModel = VideoLineViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so their LiveData observers follow this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        videoLayoutBinding.setLifecycleOwner(lifecycleOwner);
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
        ctrlBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration (1, 2, 5 and 6 in
        // executeBindings); each case marks its bit only when fieldId is 0 and returns whether it
        // did, and unknown slots return false.
        switch (localFieldId) {
            case 0: {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1:
                return onChangeViewModelToolBarVisibility(fieldId);
            case 2:
                return onChangeVideoLineViewModelPlayPlayerStateIsStarting(fieldId);
            case 3:
                return onChangeCtrl(fieldId);
            case 4:
                return onChangeVideoLayout(fieldId);
            case 5:
                return onChangeViewModelNotFirstLoading(fieldId);
            case 6:
                return onChangeVideoLineViewModelPlay(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeViewModelToolBarVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 holds the repeating LiveData registered in executeBindings, so this sets bit
     * 0x4 when the repeating flag changes.
     */
    public final boolean onChangeVideoLineViewModelPlayPlayerStateIsStarting(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCtrl(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVideoLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelNotFirstLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6 is the player state LiveData; bit 0x40 makes the next pass read PlayerState
     * again and re-register its repeating LiveData.
     */
    public final boolean onChangeVideoLineViewModelPlay(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock: changes that arrive while views are being updated
            // set fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseVideoLineViewModel videoLineViewModel = mVideoLineViewModel;
        DoorbellPlaybackViewModel viewModel = mViewModel;
        // 0x2c4 = 0x200 | 0x80 | 0x40 | 0x4: full invalidation, new video line model, player state
        // change or repeating change.
        long playStateFlags = dirtyFlags & 0x2c4L;
        int topFrameVisibility;
        int bottomFrameVisibility;
        if (playStateFlags != 0L) {
            BaseActViewModel actViewModel;
            if (videoLineViewModel != null) {
                actViewModel = videoLineViewModel.getActViewModel();
            } else {
                actViewModel = null;
            }
            LiveData playPlayerState;
            if (actViewModel != null) {
                playPlayerState = actViewModel.getPlayerState();
            } else {
                playPlayerState = null;
            }
            // Registering slot 6 with the current LiveData, or with null, moves the observer
            // whenever the act view model or its player state LiveData is replaced.
            updateLiveDataRegistration(6, playPlayerState);
            PlayerState playerState;
            if (playPlayerState != null) {
                playerState = (PlayerState) playPlayerState.getValue();
            } else {
                playerState = null;
            }
            LiveData repeating;
            if (playerState != null) {
                repeating = playerState.getRepeating();
            } else {
                repeating = null;
            }
            updateLiveDataRegistration(2, repeating);
            // A null at any step (video line model, act view model, player state LiveData,
            // PlayerState, repeating LiveData or its value) makes safeUnbox return false.
            boolean isRepeating = ViewDataBinding.safeUnbox(repeating != null ? (Boolean) repeating.getValue() : null);
            if (playStateFlags != 0L) {
                dirtyFlags |= isRepeating ? 131072L : 65536L;
            }
            boolean notRepeating = !isRepeating;
            // One frame is visible at a time: repeating true gives top VISIBLE and bottom GONE,
            // and false, including a missing model, gives the reverse.
            topFrameVisibility = isRepeating ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x2c4L) != 0L) {
                dirtyFlags |= notRepeating ? 8192L : 4096L;
            }
            bottomFrameVisibility = notRepeating ? View.VISIBLE : View.GONE;
        } else {
            // These zeros are never applied, because the frames are only updated under the same
            // 0x2c4 mask.
            bottomFrameVisibility = 0;
            topFrameVisibility = 0;
        }
        PlaybackTickListener tickListener;
        int timerVisibility;
        int tabVisibility;
        // 0x322 is the union of the toolbar mask 0x302 and the loading mask 0x320, so this block
        // runs when either one needs work.
        if ((0x322L & dirtyFlags) != 0L) {
            long toolBarFlags = dirtyFlags & 0x302L;
            if (toolBarFlags != 0L) {
                LiveData viewModelToolBarVisibility;
                if (viewModel != null) {
                    viewModelToolBarVisibility = viewModel.getToolBarVisibility();
                } else {
                    viewModelToolBarVisibility = null;
                }
                updateLiveDataRegistration(1, viewModelToolBarVisibility);
                // A null view model, null LiveData or null value counts as false, which hides the
                // timer.
                boolean showToolBar = ViewDataBinding.safeUnbox(viewModelToolBarVisibility != null
                        ? (Boolean) viewModelToolBarVisibility.getValue() : null);
                if (toolBarFlags != 0L) {
                    dirtyFlags |= showToolBar ? 2048L : 1024L;
                }
                if (!showToolBar) {
                    timerVisibility = View.GONE;
                } else {
                    timerVisibility = View.VISIBLE;
                }
            } else {
                timerVisibility = 0;
            }
            long loadingFlags = dirtyFlags & 0x320L;
            if (loadingFlags != 0L) {
                LiveData viewModelNotFirstLoading;
                if (viewModel != null) {
                    viewModelNotFirstLoading = viewModel.getNotFirstLoading();
                } else {
                    viewModelNotFirstLoading = null;
                }
                updateLiveDataRegistration(5, viewModelNotFirstLoading);
                // The value is negated: with notFirstLoading null or false, firstLoading is true
                // and the tab strip is VISIBLE, and once notFirstLoading becomes true the tab
                // strip goes GONE.
                boolean firstLoading = !ViewDataBinding.safeUnbox(viewModelNotFirstLoading != null
                        ? (Boolean) viewModelNotFirstLoading.getValue() : null);
                if (loadingFlags != 0L) {
                    dirtyFlags |= firstLoading ? 32768L : 16384L;
                }
                tabVisibility = firstLoading ? View.VISIBLE : View.GONE;
            } else {
                tabVisibility = 0;
            }
            // The listener is pointed at the view model only when that model changed or everything
            // is invalid; with a null model the chronometer is given null.
            if ((dirtyFlags & 0x300L) != 0L && viewModel != null) {
                tickListener = mTimerTickListener;
                if (tickListener == null) {
                    tickListener = new PlaybackTickListener();
                    mTimerTickListener = tickListener;
                }
                tickListener.value = viewModel;
            } else {
                tickListener = null;
            }
        } else {
            timerVisibility = 0;
            tabVisibility = 0;
            tickListener = null;
        }

        // Each view is written only when its own mask matched, so a change to one LiveData leaves
        // unrelated views untouched.
        if ((dirtyFlags & 0x320L) != 0L) {
            this.tabLayout.setVisibility(tabVisibility);
        }
        if ((dirtyFlags & 0x2c4L) != 0L) {
            this.topFrame.setVisibility(topFrameVisibility);
            this.bottomFrame.setVisibility(bottomFrameVisibility);
        }
        // 0x280: the control layout follows only the video line view model.
        if ((dirtyFlags & 0x280L) != 0L) {
            this.ctrlBinding.setViewModel(videoLineViewModel);
        }
        // 0x300: the video layout, title bar and chronometer tick follow only the playback view
        // model.
        if ((dirtyFlags & 0x300L) != 0L) {
            this.videoLayoutBinding.setViewModel(viewModel);
            this.titleBarBinding.setPlaybackViewModel(viewModel);
            ImageBindingAdaptersKt.setChronometerTick(this.playbackTimer, tickListener);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            this.playbackTimer.setVisibility(timerVisibility);
        }
        // The children run their pending bindings after this pass, so they see the view models
        // just handed to them.
        executeBindingsOn(videoLayoutBinding);
        executeBindingsOn(titleBarBinding);
        executeBindingsOn(ctrlBinding);
    }

    // Forwards chronometer ticks to the bound playback view model.
    public static final class PlaybackTickListener implements Chronometer.OnChronometerTickListener {
        /**
         * Assigned in executeBindings only when the playback view model is non-null, before the
         * listener reaches the chronometer.
         */
        public DoorbellPlaybackViewModel value;

        @Override
        public final void onChronometerTick(Chronometer arg0) {
            this.value.onTimerTick(arg0);
        }
    }
}
