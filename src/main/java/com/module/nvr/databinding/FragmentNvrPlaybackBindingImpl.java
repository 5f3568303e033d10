/*
 * Binds the single-channel playback fragment. The player state of the act view model drives the
 * seek bar's progress and visibility and a frame's visibility, while the playback view model
 * drives tab visibility and which thumb drawable the seek bar shows. Both models are also passed
 * into an included playback layout. Setters and LiveData callbacks only set bits in mDirtyFlags.
 * executeBindings snapshots those bits, recomputes only the values whose inputs changed, registers
 * observers on the LiveData it reads, and then binds the included layout.
 */
package com.module.nvr.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.module.basicfunction.BaseActViewModel;
import com.module.basicfunction.viewmodel.BaseVideoLineViewModel;
import com.module.nvr.R;
import com.module.nvr.playback.NvrPlaybackViewModel;

import app.device.state2.PlayerState;

public class FragmentNvrPlaybackBindingImpl extends FragmentNvrPlaybackBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: root 0, tabs 1, seek bar 2, frame 3, app bar 4, the included layout 5
        // (declared under the root), bottom layout 6 and video line frame 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"nvr_playback_layout"},
            new int[] {5},
            new int[] {R.layout.nvr_playback_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_appbar, 4);
        sViewsWithIds.put(R.id.bottom_layout, 6);
        sViewsWithIds.put(R.id.videoline_frame, 7);
    }

    public FragmentNvrPlaybackBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentNvrPlaybackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] infos) {
        // Slot 4 becomes an app bar binding only if that view was found; slots 6 and 7 are mapped
        // but not stored.
        super(bindingComponent, root, 
            (com.google.android.material.tabs.TabLayout) infos[1]
            , (android.widget.FrameLayout) infos[3]
            , (infos[4] != null) ? com.module.nvr.databinding.NvrAppBarBinding.bind((android.view.View) infos[4]) : null
            , (com.module.nvr.databinding.NvrPlaybackLayoutBinding) infos[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) infos[0]
            , (com.obrora.uikit.gestureseekbar.GestureSeekBar) infos[2]
            );
        this.tabLayout.setTag(null);
        this.frameLayout.setTag(null);
        setContainedBinding(this.playbackLayoutBinding);
        this.rootLayout.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);
        // Reduces the all-ones initial flags to 0x800 so that the first pass sets every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x800 appears in every view mask of executeBindings, which forces a full pass.
                mDirtyFlags = 0x800L;
        }
        // The included layout has its own flags and is invalidated separately.
        playbackLayoutBinding.invalidateAll();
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
        if (playbackLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 is accepted and reported as set, yet its setter keeps nothing.
        if (13 == variableId) {
            setVideoLineViewModel((com.module.basicfunction.viewmodel.BaseVideoLineViewModel) variable);
        }
        else if (1 == variableId) {
            setActViewModel((com.module.basicfunction.BaseActViewModel) variable);
        }
        else if (14 == variableId) {
            setPlaybackViewModel((com.module.nvr.playback.NvrPlaybackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setActViewModel(@Nullable com.module.basicfunction.BaseActViewModel ActViewModel) {
        this.mActViewModel = ActViewModel;
        synchronized(this) {
            // 0x200 recomputes everything read from the player state and passes the base model to
            // the included layout again.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setPlaybackViewModel(@Nullable com.module.nvr.playback.NvrPlaybackViewModel PlaybackViewModel) {
        this.mPlaybackViewModel = PlaybackViewModel;
        synchronized(this) {
            // 0x400 recomputes tab visibility and the thumb, and passes the playback model to the
            // included layout again.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    // The layout does not bind the video line view model.
    @Override
    public final void setVideoLineViewModel(@Nullable BaseVideoLineViewModel VideoLineViewModel) {
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes its LiveData with the same owner.
        playbackLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1<<n, and only for fieldId 0: slot 0 is progress, 1 frame visible, 3
        // hide tabs, 4 thumb highlighted, 5 player state, 6 thumb pressed and 7 controls visible;
        // for example, slot 6 sets 0x40.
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
                return onChangeFrameVisible(fieldId);
            case 2 :
                return onChangeLayoutBinding(fieldId);
            case 3 :
                return onChangeHideTabs(fieldId);
            case 4 :
                return onChangeThumbHighlighted(fieldId);
            case 5 :
                return onChangePlayerState(fieldId);
            case 6 :
                return onChangeThumbPressed(fieldId);
            case 7 :
                return onChangeSeekBarVisible(fieldId);
            default :
                return false;
        }
    }
    public final boolean onChangePlayerState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSeekBarVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFrameVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThumbHighlighted(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHideTabs(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThumbPressed(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock so that changes arriving mid-run set fresh bits
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseActViewModel actViewModel = this.mActViewModel;
        NvrPlaybackViewModel playbackViewModel = this.mPlaybackViewModel;
        Drawable seekBarThumb = null;
        int seekBarProgress;
        int frameLayoutVisibility;
        int seekBarVisibility;

        // 0xaa3 groups everything read from the player state: a full rebind, or a change to the
        // act model, the player state LiveData, the controls, the frame or the progress. The
        // player state is looked up once and shared by the three sub-branches.
        if ((dirtyFlags & 0xaa3L) != 0) {
            LiveData<PlayerState> playerStateData = null;
            PlayerState playerState = null;

                if (actViewModel != null) {
                    playerStateData = actViewModel.getPlayerState();
                }
            updateLiveDataRegistration(5, playerStateData);

            if (playerStateData != null) {
                playerState = playerStateData.getValue();
            }

            // 0xa21 recomputes progress; a null link in the chain or a null value gives 0.
            if ((dirtyFlags & 0xa21L) != 0) {
                LiveData<Integer> progressData = null;
                if (playerState != null) {
                    progressData = playerState.getProgress();
                }
                updateLiveDataRegistration(0, progressData);
                seekBarProgress = ViewDataBinding.safeUnbox(progressData != null ? progressData.getValue() : null);
            }
            else {
                seekBarProgress = 0;
            }

            // 0xa22 recomputes frame visibility; a null or false value gives GONE.
            if ((dirtyFlags & 0xa22L) != 0) {
                LiveData<Boolean> frameVisibleData = null;
                if (playerState != null) {
                    frameVisibleData = playerState.getFrameVisible();
                }
                updateLiveDataRegistration(1, frameVisibleData);
                boolean frameVisible = ViewDataBinding.safeUnbox(frameVisibleData != null ? frameVisibleData.getValue() : null);
                if(frameVisible) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                    frameLayoutVisibility = frameVisible ? View.VISIBLE : View.GONE;
            }
            else {
                frameLayoutVisibility = 0;
            }

            // 0xaa0 recomputes seek bar visibility from the controls-visible LiveData, where null
            // counts as hidden.
            if ((dirtyFlags & 0xaa0L) != 0) {
                LiveData<Boolean> seekBarVisibleData = null;
                if (playerState != null) {
                    seekBarVisibleData = playerState.getControlsVisible();
                }
                updateLiveDataRegistration(7, seekBarVisibleData);
                boolean seekBarVisible = ViewDataBinding.safeUnbox(seekBarVisibleData != null ? seekBarVisibleData.getValue() : null);
                if(seekBarVisible) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                    seekBarVisibility = seekBarVisible ? View.VISIBLE : View.GONE;
            }
            else {
                seekBarVisibility = 0;
            }
        }
        else {
            // These are placeholders only: no view is set from them, since each setter below uses
            // the mask of its own branch.
            seekBarVisibility = 0;
            seekBarProgress = 0;
            frameLayoutVisibility = 0;
        }

        int tabLayoutVisibility;
        boolean thumbPressed;
        // 0xc58 means a full rebind, or a change to the playback model, thumb pressed, thumb
        // highlighted or hide tabs.
        if ((dirtyFlags & 0xc58L) != 0) {
            if ((dirtyFlags & 0xc08L) != 0) {
                LiveData<Boolean> hideTabsData = null;
                    if (playbackViewModel != null) {
                        hideTabsData = playbackViewModel.getHideTabs();
                    }
                updateLiveDataRegistration(3, hideTabsData);
                boolean hideTabs = ViewDataBinding.safeUnbox(hideTabsData != null ? hideTabsData.getValue() : null);
                if(hideTabs) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                    // Inverted: true hides the tabs (GONE), while false or null shows them.
                    tabLayoutVisibility = hideTabs ? View.GONE : View.VISIBLE;
            }
            else {
                tabLayoutVisibility = 0;
            }
            // 0xc50 covers every input of the thumb drawable.
            if ((dirtyFlags & 0xc50L) != 0) {
                LiveData<Boolean> thumbPressedData = null;
                    if (playbackViewModel != null) {
                        thumbPressedData = playbackViewModel.getThumbPressed();
                    }
                updateLiveDataRegistration(6, thumbPressedData);
                thumbPressed = ViewDataBinding.safeUnbox(thumbPressedData != null ? thumbPressedData.getValue() : null);
                if(thumbPressed) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        // This bit lives only in the local copy and is the test the next block
                        // uses; it is set only when the pressed value was false or null.
                        dirtyFlags |= 0x10000L;
                }
            }
            else {
                thumbPressed = false;
            }
        }
        else {
            thumbPressed = false;
            tabLayoutVisibility = 0;
        }

        // Only read when the pressed state did not already decide the thumb.
        boolean thumbHighlighted;
        // When this is skipped, slot 4 is not re-registered and keeps the LiveData it last
        // observed.
        if ((dirtyFlags & 0x10000L) != 0) {
            LiveData<Boolean> thumbHighlightedData = null;
                if (playbackViewModel != null) {
                    thumbHighlightedData = playbackViewModel.getThumbHighlighted();
                }
            updateLiveDataRegistration(4, thumbHighlightedData);
            thumbHighlighted = ViewDataBinding.safeUnbox(thumbHighlightedData != null ? thumbHighlightedData.getValue() : null);
        }
        else {
            thumbHighlighted = false;
        }
        if ((dirtyFlags & 0xc50L) != 0) {
                // Pressed takes precedence. For example, pressed false with highlighted true gives
                // ic_seekbar_thumb, and pressed false with highlighted null gives
                // ic_seekbar_thumb_s.
                if (thumbPressed) {
                    thumbHighlighted = true;
                }
            if(thumbHighlighted) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
                // A drawable is loaded from the seek bar's context on each pass through this
                // branch.
                seekBarThumb = AppCompatResources.getDrawable(seekBar.getContext(),
                        thumbHighlighted ? R.drawable.ic_seekbar_thumb : R.drawable.ic_seekbar_thumb_s);
        }
        // Each view is set under the mask its value was computed under, so the placeholder zeros
        // never reach a view.
        if ((dirtyFlags & 0xc08L) != 0) {
            this.tabLayout.setVisibility(tabLayoutVisibility);
        }
        if ((dirtyFlags & 0xa22L) != 0) {
            this.frameLayout.setVisibility(frameLayoutVisibility);
        }
        // The included layout gets a model only after a full rebind or a change of that model
        // (0x400 or 0x200).
        if ((dirtyFlags & 0xc00L) != 0) {
            this.playbackLayoutBinding.setViewModel(playbackViewModel);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            this.playbackLayoutBinding.setBaseViewModel(actViewModel);
        }
        if ((dirtyFlags & 0xc50L) != 0) {
            this.seekBar.setThumb(seekBarThumb);
        }
        if ((dirtyFlags & 0xaa0L) != 0) {
            this.seekBar.setVisibility(seekBarVisibility);
        }
        if ((dirtyFlags & 0xa21L) != 0) {
                // Goes through the data binding adapter rather than calling the seek bar directly.
                SeekBarBindingAdapter.setProgress(this.seekBar, seekBarProgress);
        }
        // Runs last so that the included layout binds with the models just passed to it.
        executeBindingsOn(playbackLayoutBinding);
    }

    // Bits 0x1-0x80: observed LiveData and the included layout; 0x200, 0x400: variables; 0x800: full rebind.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
