/*
 * Binds a landscape playback toolbar layout to a ChannelPlaybackPresenter. It observes twenty
 * LiveData values from the presenter and from the player state of its view model, and turns them
 * into icons, enabled and selected flags, visibilities and a time text. It also routes twelve
 * click listeners back to presenter actions. Every change becomes a bit in mDirtyFlags, set under
 * the object's lock by setToolModel, invalidateAll or onFieldChange, and a rebind then runs
 * executeBindings. That pass takes and clears the bits, reads only the values whose bits are set,
 * and writes only to the views that depend on them. Clicks reach onIndexClick by ClickAdapter id,
 * and each action does nothing while no presenter is set.
 */
package com.module.nvr.databinding;

import app.device.util.ImageBindingAdaptersKt;
import app.listener2.ClickAdapter;
import app.playback4.CloudPlaybackPlayer;
import app.playback4.RecordSession;
import sellevia.EventBus;
import com.blankj.utilcode.util.FileUtils;
import playback.ChannelPlaybackPresenter;
import player.BasePlayer;
import app.playback.PlayFunctionManager;
import app.record.RecordEventData;
import app.device.state2.PlayerState;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.module.basicfunction.BaseActViewModel;
import com.module.nvr.R;

import java.util.HashMap;

/**
 * Implements IndexClickCallback so all twelve ClickAdapter listeners share one onIndexClick
 * method, told apart by the integer id each adapter was built with.
 */
public class MulPlaybackIncludeVideoLandToolBindingImpl extends MulPlaybackIncludeVideoLandToolBinding implements ClickAdapter.IndexClickCallback {

    /**
     * These views are found by resource id rather than by binding tag. The two guidelines fill
     * slots 17 and 18 of the array that mapBindings builds, and they are not passed to the
     * superclass.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 17);
        sViewsWithIds.put(R.id.guideline_land, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final com.obrora.uikit.pressed.PressedImageView mboundView15;
    @NonNull
    public final android.widget.TextView mboundView16;
    // click callbacks
    @Nullable
    public final ClickAdapter mCallback10;
    @Nullable
    public final ClickAdapter mCallback11;
    @Nullable
    public final ClickAdapter mCallback4;
    @Nullable
    public final ClickAdapter mCallback8;
    @Nullable
    public final ClickAdapter mCallback3;
    @Nullable
    public final ClickAdapter mCallback9;
    @Nullable
    public final ClickAdapter mCallback2;
    @Nullable
    public final ClickAdapter mCallback6;
    @Nullable
    public final ClickAdapter mCallback1;
    @Nullable
    public final ClickAdapter mCallback7;
    @Nullable
    public final ClickAdapter mCallback12;
    @Nullable
    public final ClickAdapter mCallback5;

    public MulPlaybackIncludeVideoLandToolBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree and fills a 19-entry array: slots 0 to 16 hold the
        // tagged bound views, and slots 17 and 18 hold the guidelines listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private MulPlaybackIncludeVideoLandToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes fourteen views in its own parameter order, so each array index must
        // match the view field at that position. Swapping two indexes that hold the same view type
        // would bind the wrong view without any error.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.obrora.uikit.pressed.PressedImageView) bindings[10]
            , (com.obrora.uikit.pressed.PressedImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (com.obrora.uikit.pressed.PressedImageView) bindings[8]
            , (com.obrora.uikit.pressed.PressedImageView) bindings[5]
            , (com.obrora.uikit.pressed.PressedImageView) bindings[13]
            , (com.obrora.uikit.pressed.PressedImageView) bindings[3]
            , (com.obrora.uikit.pressed.PressedImageView) bindings[11]
            , (com.obrora.uikit.pressed.PressedImageView) bindings[4]
            , (com.obrora.uikit.pressed.PressedImageView) bindings[12]
            , (com.obrora.uikit.pressed.PressedImageView) bindings[2]
            , (com.obrora.uikit.pressed.PressedImageView) bindings[7]
            );
        // Once mapBindings has found the views, their binding tags are no longer needed, so each
        // tag is cleared.
        this.controlsLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.lockButton.setTag(null);
        this.snapButton.setTag(null);
        this.landBarLayout.setTag(null);
        this.zoomButton.setTag(null);
        this.recordButton.setTag(null);
        this.stopButton.setTag(null);
        this.playButton.setTag(null);
        this.fullScreenButton.setTag(null);
        this.rotateButton.setTag(null);
        this.soundButton.setTag(null);
        this.captureButton.setTag(null);
        this.nextButton.setTag(null);
        // The root layout, the timeline image and the time text stay in this class. They are
        // driven by the muted and interactive pair, the timeline icon and the current time.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (com.obrora.uikit.pressed.PressedImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        // Links this binding to its root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback10 = new ClickAdapter(this, 10);
        // The number passed to each ClickAdapter selects the matching case in onIndexClick, and
        // each field name ends in that same number. Renumbering an adapter therefore means
        // changing both places.
        mCallback11 = new ClickAdapter(this, 11);
        mCallback4 = new ClickAdapter(this, 4);
        mCallback8 = new ClickAdapter(this, 8);
        mCallback3 = new ClickAdapter(this, 3);
        mCallback9 = new ClickAdapter(this, 9);
        mCallback2 = new ClickAdapter(this, 2);
        mCallback6 = new ClickAdapter(this, 6);
        mCallback1 = new ClickAdapter(this, 1);
        mCallback7 = new ClickAdapter(this, 7);
        mCallback12 = new ClickAdapter(this, 12);
        mCallback5 = new ClickAdapter(this, 5);
        // Each ClickAdapter carries the id that onCallback switches on. The listeners reach the
        // views only in the pass that has bit 0x200000 set, which this call schedules.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns only the full-refresh bit rather than OR-ing it in. Every read and view
                // write in executeBindings tests a mask that contains 0x200000, so this one bit
                // drives a complete pass and also covers any bits it overwrote.
                mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit means a pass is still pending. The read takes the same lock that every
        // writer of mDirtyFlags uses.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is recognised, the same id that setToolModel reports through
        // notifyPropertyChanged. A value of another type throws ClassCastException at the cast.
        // Any other id leaves the binding unchanged and returns false.
        if (14 == variableId) {
            setToolModel((ChannelPlaybackPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setToolModel(@Nullable ChannelPlaybackPresenter ToolModel) {
        // The field is written before the bit is raised, so the pass that clears 0x100000 reads
        // this presenter. Null is allowed and makes every presenter-derived value fall back to 0,
        // false or null.
        this.mToolModel = ToolModel;
        synchronized(this) {
            // Bit 0x100000 is in every read mask of executeBindings, so a new presenter causes
            // every LiveData to be fetched again and re-registered against the new instances.
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when an observed LiveData changes. localFieldId is the slot given to
        // updateLiveDataRegistration, and slot n owns dirty bit 1<<n, so slot 0 gives 0x1 and slot
        // 19 gives 0x80000. Only fieldId 0 counts as a change, and returning true requests a
        // rebind.
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the download state icon, which becomes the lock button's image.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onSoundIconChanged(fieldId);
            case 2 :
                return onPlayIconChanged(fieldId);
            case 3 :
                return onProgressVisibleChanged(fieldId);
            case 4 :
                return onCaptureIconChanged(fieldId);
            case 5 :
                return onMutedChanged(fieldId);
            case 6 :
                return onFrameIconChanged(fieldId);
            case 7 :
                return onPausedChanged(fieldId);
            case 8 :
                return onPlayEnabledChanged(fieldId);
            case 9 :
                return onTimelineIconChanged(fieldId);
            case 10 :
                return onBufferingChanged(fieldId);
            case 11 :
                return onRecordIconChangedAlt(fieldId);
            case 12 :
                return onVisibleChanged(fieldId);
            case 13 :
                return onSoundSelectedChanged(fieldId);
            case 14 :
                return onRecordingChanged(fieldId);
            case 15 :
                return onConnectedChanged(fieldId);
            case 16 :
                return onSpeedIconChanged(fieldId);
            case 17 :
                return onPlaybackTimeChanged(fieldId);
            case 18 :
                return onPlayerStateChanged(fieldId);
            case 19 :
                return onInteractiveChanged(fieldId);
        }
        return false;
    }
    /**
     * Slot 1 holds the sound icon, used as the image of the capture and next buttons. Every
     * handler below follows this pattern, raising the single bit for its own slot.
     */
    public final boolean onSoundIconChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPlayIconChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onProgressVisibleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCaptureIconChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds muted. Its bit 0x20 appears only in the root-visibility mask 0x380020.
     */
    public final boolean onMutedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFrameIconChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds paused. Its bit 0x80 is in the capture and next buttons' mask 0x341480 and in
     * the outer player-state gate.
     */
    public final boolean onPausedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPlayEnabledChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTimelineIconChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 holds the connected LiveData of the current PlayerState, not a presenter value. A
     * connection change raises 0x400, which re-evaluates every enabled state that depends on being
     * online.
     */
    public final boolean onBufferingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRecordIconChangedAlt(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 holds the PlayerState playing LiveData. Its bit 0x1000 feeds the masks of the six
     * tool buttons and of the capture, next and snap buttons.
     */
    public final boolean onVisibleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSoundSelectedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRecordingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 holds the PlayerState recording LiveData. Its bit 0x8000 appears only in the outer
     * gate and in the snap button's mask 0x349400.
     */
    public final boolean onConnectedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSpeedIconChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPlaybackTimeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 holds the player-state LiveData itself. A new PlayerState means its connected,
     * playing and recording LiveData must all be fetched and registered again.
     */
    public final boolean onPlayerStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 holds interactive, which decides whether muted is read at all and therefore whether
     * the root layout can be visible.
     */
    public final boolean onInteractiveChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on each rebind. It works on a local copy of the bits, so a change that arrives mid-pass
     * sets fresh bits and gets its own pass. Local bits above 0x200000 never reach the field. They
     * record which way a computed boolean went, and later reads test them to decide whether a
     * dependent value is needed.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing happen under one lock, so no bit raised by another thread is
            // lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one presenter, even if setToolModel runs
        // meanwhile.
        ChannelPlaybackPresenter toolModel = mToolModel;
        int progressVisibility;
        int progressGoneVisibility;
        int timelineIconValue;
        boolean interactiveValue;
        int captureIconValue;
        int frameIconValue;
        boolean recordingValue;
        String playbackTimeValue;
        PlayerState currentState;
        int downloadIconValue;
        int recordIconValue;
        boolean onlineEnabled;
        int speedIconValue;
        boolean online;
        boolean playEnabledValue;
        int playIconValue;
        boolean soundSelectedValue;
        int soundIconValue;
        // 0x3fffff covers the twenty slot bits (0xfffff) plus the presenter and full-refresh bits.
        // With none of them set, every value takes the default in the else branch.
        if ((dirtyFlags & 0x3fffffL) != 0) {
            // Each block tests its own slot bit together with 0x300000, so a new presenter or a
            // full refresh re-reads that value as well.
            if ((dirtyFlags & 0x300001L) != 0) {
                LiveData downloadIcon = toolModel != null ? toolModel.getDownloadStateIcon() : null;
                // Registration moves this slot's observer to the current LiveData, or drops it
                // when the LiveData is null, so later changes come back through onFieldChange slot
                // 0.
                updateLiveDataRegistration(0, downloadIcon);
                // safeUnbox turns a missing LiveData or a null value into 0, so the icon resource
                // stays 0 until the presenter publishes one.
                downloadIconValue = ViewDataBinding.safeUnbox(downloadIcon != null ? (Integer) downloadIcon.getValue() : null);
            } else {
                downloadIconValue = 0;
            }
            if ((dirtyFlags & 0x300002L) != 0) {
                LiveData soundIcon = toolModel != null ? toolModel.getSoundIcon() : null;
                updateLiveDataRegistration(1, soundIcon);
                soundIconValue = ViewDataBinding.safeUnbox(soundIcon != null ? (Integer) soundIcon.getValue() : null);
            } else {
                soundIconValue = 0;
            }
            if ((dirtyFlags & 0x300004L) != 0) {
                LiveData playIcon = toolModel != null ? toolModel.getPlayIcon() : null;
                updateLiveDataRegistration(2, playIcon);
                playIconValue = ViewDataBinding.safeUnbox(playIcon != null ? (Integer) playIcon.getValue() : null);
            } else {
                playIconValue = 0;
            }
            long progressFlags = dirtyFlags & 0x300008L;
            if (progressFlags != 0) {
                LiveData progressVisible = toolModel != null ? toolModel.getProgressVisible() : null;
                updateLiveDataRegistration(3, progressVisible);
                boolean progressShown = ViewDataBinding.safeUnbox(progressVisible != null ? (Boolean) progressVisible.getValue() : null);
                if (progressFlags != 0) {
                    if (progressShown) {
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                // The two layouts get opposite visibilities: progress shown gives controls VISIBLE
                // and bottom GONE, and progress hidden gives controls GONE and bottom VISIBLE.
                progressVisibility = progressShown ? View.VISIBLE : View.GONE;
                progressGoneVisibility = progressShown ? View.GONE : View.VISIBLE;
            } else {
                progressVisibility = 0;
                progressGoneVisibility = 0;
            }
            // Outer gate for everything derived from the player state. Mask 0x349480 joins the
            // player-state, connected, playing, recording and paused slots with the presenter and
            // full-refresh bits.
            if ((dirtyFlags & 0x349480L) != 0) {
                BaseActViewModel viewModel = toolModel != null ? toolModel.getViewModel() : null;
                // The PlayerState comes from the presenter's view model. A null presenter, view
                // model, LiveData or value leaves currentState null and online false.
                LiveData playerState = viewModel != null ? viewModel.getPlayerState() : null;
                updateLiveDataRegistration(18, playerState);
                currentState = playerState != null ? (PlayerState) playerState.getValue() : null;
                LiveData onlineData = currentState != null ? currentState.getConnected() : null;
                // Registered after slot 18 so that when a new PlayerState arrives, the observer
                // moves to that state's connected LiveData.
                updateLiveDataRegistration(10, onlineData);
                online = ViewDataBinding.safeUnbox(onlineData != null ? (Boolean) onlineData.getValue() : null);
                if ((dirtyFlags & 0x340400L) != 0) {
                    dirtyFlags |= online ? 0x2000000L : 0x1000000L;
                }
                // Bit 0x80000000000 records that the device is online, and it alone allows playing
                // to be read further down.
                if ((dirtyFlags & 0x349480L) != 0) {
                    if (online) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                // lock and sound buttons follow the online state only when their flags are dirty
                onlineEnabled = (dirtyFlags & 0x340400L) != 0 && online;
            } else {
                // Outside the gate the state-derived values keep null or false, and every later
                // check that depends on them takes its false branch.
                currentState = null;
                onlineEnabled = false;
                online = false;
            }
            if ((dirtyFlags & 0x300010L) != 0) {
                LiveData captureIcon = toolModel != null ? toolModel.getPhotoStateIcon() : null;
                updateLiveDataRegistration(4, captureIcon);
                captureIconValue = ViewDataBinding.safeUnbox(captureIcon != null ? (Integer) captureIcon.getValue() : null);
            } else {
                captureIconValue = 0;
            }
            if ((dirtyFlags & 0x300040L) != 0) {
                LiveData frameIcon = toolModel != null ? toolModel.getFrameIcon() : null;
                updateLiveDataRegistration(6, frameIcon);
                frameIconValue = ViewDataBinding.safeUnbox(frameIcon != null ? (Integer) frameIcon.getValue() : null);
            } else {
                frameIconValue = 0;
            }
            if ((dirtyFlags & 0x300100L) != 0) {
                LiveData playEnabled = toolModel != null ? toolModel.getPlayEnabled() : null;
                updateLiveDataRegistration(8, playEnabled);
                playEnabledValue = ViewDataBinding.safeUnbox(playEnabled != null ? (Boolean) playEnabled.getValue() : null);
            } else {
                playEnabledValue = false;
            }
            if ((dirtyFlags & 0x300200L) != 0) {
                LiveData timelineIcon = toolModel != null ? toolModel.getTimelineIcon() : null;
                updateLiveDataRegistration(9, timelineIcon);
                timelineIconValue = ViewDataBinding.safeUnbox(timelineIcon != null ? (Integer) timelineIcon.getValue() : null);
            } else {
                timelineIconValue = 0;
            }
            if ((dirtyFlags & 0x300800L) != 0) {
                LiveData recordIcon = toolModel != null ? toolModel.getRecordStateIcon() : null;
                updateLiveDataRegistration(11, recordIcon);
                recordIconValue = ViewDataBinding.safeUnbox(recordIcon != null ? (Integer) recordIcon.getValue() : null);
            } else {
                recordIconValue = 0;
            }
            if ((dirtyFlags & 0x302000L) != 0) {
                LiveData soundSelected = toolModel != null ? toolModel.getSoundSelected() : null;
                updateLiveDataRegistration(13, soundSelected);
                soundSelectedValue = ViewDataBinding.safeUnbox(soundSelected != null ? (Boolean) soundSelected.getValue() : null);
            } else {
                soundSelectedValue = false;
            }
            if ((dirtyFlags & 0x304000L) != 0) {
                LiveData recording = toolModel != null ? toolModel.getRecordState() : null;
                updateLiveDataRegistration(14, recording);
                recordingValue = ViewDataBinding.safeUnbox(recording != null ? (Boolean) recording.getValue() : null);
            } else {
                recordingValue = false;
            }
            if ((dirtyFlags & 0x310000L) != 0) {
                LiveData speedIcon = toolModel != null ? toolModel.getSpeedIcon() : null;
                updateLiveDataRegistration(16, speedIcon);
                speedIconValue = ViewDataBinding.safeUnbox(speedIcon != null ? (Integer) speedIcon.getValue() : null);
            } else {
                speedIconValue = 0;
            }
            if ((dirtyFlags & 0x320000L) != 0) {
                LiveData playbackTime = toolModel != null ? toolModel.getCurrentTime() : null;
                updateLiveDataRegistration(17, playbackTime);
                playbackTimeValue = playbackTime != null ? (String) playbackTime.getValue() : null;
            } else {
                playbackTimeValue = null;
            }
            // interactive shares mask 0x380020 with the root visibility. The bit 0x80000000 set
            // here when it is true is the only path by which muted gets read.
            long interactiveFlags = dirtyFlags & 0x380020L;
            if (interactiveFlags != 0) {
                LiveData interactive = toolModel != null ? toolModel.getInteractive() : null;
                updateLiveDataRegistration(19, interactive);
                interactiveValue = ViewDataBinding.safeUnbox(interactive != null ? (Boolean) interactive.getValue() : null);
                if (interactiveFlags != 0) {
                    if (interactiveValue) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            } else {
                interactiveValue = false;
            }
        } else {
            interactiveValue = false;
            recordingValue = false;
            recordIconValue = 0;
            speedIconValue = 0;
            frameIconValue = 0;
            onlineEnabled = false;
            progressVisibility = 0;
            progressGoneVisibility = 0;
            playEnabledValue = false;
            downloadIconValue = 0;
            playIconValue = 0;
            captureIconValue = 0;
            playbackTimeValue = null;
            timelineIconValue = 0;
            soundIconValue = 0;
            currentState = null;
            soundSelectedValue = false;
            online = false;
        }
        // muted is only read while the toolbar is interactive
        boolean mutedValue;
        if ((dirtyFlags & 0x80000000L) != 0) {
            LiveData muted = toolModel != null ? toolModel.getMuted() : null;
            updateLiveDataRegistration(5, muted);
            mutedValue = ViewDataBinding.safeUnbox(muted != null ? (Boolean) muted.getValue() : null);
        } else {
            mutedValue = false;
        }
        // playing is only read while the device is online
        boolean playingValue;
        // When this bit is clear, playingValue stays false and the PlayerState playing observer in
        // slot 12 is not refreshed in this pass.
        if ((dirtyFlags & 0x80000000000L) != 0) {
            LiveData playing = currentState != null ? currentState.getPlaying() : null;
            updateLiveDataRegistration(12, playing);
            playingValue = ViewDataBinding.safeUnbox(playing != null ? (Boolean) playing.getValue() : null);
        } else {
            playingValue = false;
        }
        // Root visibility is VISIBLE only when interactive and muted are both true. For example,
        // interactive true with muted false gives GONE, and interactive false gives GONE whatever
        // muted holds.
        long rootFlags = dirtyFlags & 0x380020L;
        int rootVisibility;
        if (rootFlags != 0) {
            if (!interactiveValue) {
                mutedValue = false;
            }
            if (rootFlags != 0) {
                dirtyFlags |= mutedValue ? 0x200000000L : 0x100000000L;
            }
            rootVisibility = mutedValue ? View.VISIBLE : View.GONE;
        } else {
            rootVisibility = 0;
        }
        boolean toolsEnabled;
        if ((dirtyFlags & 0x349480L) != 0) {
            // Being offline overrides playing. With online false, playingValue becomes false, and
            // every button that needs playback is then disabled.
            if (!online) {
                playingValue = false;
            }
            // Bit 0x800000 is set only while playing, and it is what allows paused to be read
            // below.
            if ((dirtyFlags & 0x341480L) != 0) {
                if (playingValue) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x341400L) != 0) {
                dirtyFlags |= playingValue ? 0x8000000L : 0x4000000L;
            }
            // Bit 0x2000000000 likewise allows the PlayerState recording value to be read, and
            // only while playing.
            if ((dirtyFlags & 0x349400L) != 0) {
                if (playingValue) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
            // toolsEnabled equals online and playing, computed only in passes whose mask touches
            // the six tool buttons.
            toolsEnabled = (dirtyFlags & 0x341400L) != 0 && playingValue;
        } else {
            playingValue = false;
            toolsEnabled = false;
        }
        boolean notPaused;
        if ((dirtyFlags & 0x800000L) != 0) {
            LiveData paused = toolModel != null ? toolModel.isPaused() : null;
            updateLiveDataRegistration(7, paused);
            // Inverted on read, so paused true gives notPaused false. A missing LiveData unboxes
            // to false, which gives notPaused true.
            notPaused = !ViewDataBinding.safeUnbox(paused != null ? (Boolean) paused.getValue() : null);
        } else {
            notPaused = false;
        }
        boolean notLocked;
        if ((dirtyFlags & 0x2000000000L) != 0) {
            LiveData recordLocked = currentState != null ? currentState.getRecording() : null;
            updateLiveDataRegistration(15, recordLocked);
            // Inverted on read: a PlayerState recording value of true makes notLocked false, which
            // disables the snap button.
            notLocked = !ViewDataBinding.safeUnbox(recordLocked != null ? (Boolean) recordLocked.getValue() : null);
        } else {
            notLocked = false;
        }
        long pausedFlags = dirtyFlags & 0x341480L;
        if (pausedFlags != 0) {
            // Capture and next are enabled only when the device is online, playing and not paused.
            // With online and playing both true and paused true, the result is false. With online
            // false, the result is false whatever paused holds.
            if (!playingValue) {
                notPaused = false;
            }
            if (pausedFlags != 0) {
                dirtyFlags |= notPaused ? 0x8000000000L : 0x4000000000L;
            }
        } else {
            notPaused = false;
        }
        long lockedFlags = dirtyFlags & 0x349400L;
        if (lockedFlags != 0) {
            // Snap is enabled only when the device is online, playing and not recording according
            // to the PlayerState. With recording true while playing, the result is false.
            if (!playingValue) {
                notLocked = false;
            }
            if (lockedFlags != 0) {
                dirtyFlags |= notLocked ? 0x20000000L : 0x10000000L;
            }
        } else {
            notLocked = false;
        }
        // Each write below tests the same mask as the value it uses, so a view is touched only
        // when one of its inputs, the presenter or a full refresh changed.
        if ((dirtyFlags & 0x300008L) != 0) {
            this.controlsLayout.setVisibility(progressVisibility);
            this.bottomLayout.setVisibility(progressGoneVisibility);
        }
        if ((dirtyFlags & 0x340400L) != 0) {
            this.lockButton.setEnabled(onlineEnabled);
            this.soundButton.setEnabled(onlineEnabled);
        }
        // Listeners are attached only during a full refresh. onIndexClick reads the current
        // presenter when a click happens, so swapping presenters needs no reattachment.
        if ((dirtyFlags & 0x200000L) != 0) {
            this.lockButton.setOnClickListener(mCallback8);
            this.snapButton.setOnClickListener(mCallback7);
            this.landBarLayout.setOnClickListener(mCallback12);
            this.zoomButton.setOnClickListener(mCallback6);
            this.recordButton.setOnClickListener(mCallback4);
            this.stopButton.setOnClickListener(mCallback11);
            this.playButton.setOnClickListener(mCallback2);
            this.fullScreenButton.setOnClickListener(mCallback9);
            this.rotateButton.setOnClickListener(mCallback3);
            this.soundButton.setOnClickListener(mCallback10);
            this.captureButton.setOnClickListener(mCallback1);
            this.nextButton.setOnClickListener(mCallback5);
        }
        // Images follow these LiveData: lock uses the download state icon, snap the record state
        // icon, zoom the photo state icon, record and stop the speed icon, play and full screen
        // the frame icon, rotate and sound the play icon, and capture and next the sound icon.
        if ((dirtyFlags & 0x300001L) != 0) {
            ImageBindingAdaptersKt.setSrc(this.lockButton, downloadIconValue);
        }
        if ((dirtyFlags & 0x349400L) != 0) {
            this.snapButton.setEnabled(notLocked);
        }
        if ((dirtyFlags & 0x304000L) != 0) {
            this.snapButton.setSelected(recordingValue);
        }
        if ((dirtyFlags & 0x300800L) != 0) {
            ImageBindingAdaptersKt.setSrc(this.snapButton, recordIconValue);
        }
        // All six buttons take toolsEnabled, which is true only when the device is online and
        // playing.
        if ((dirtyFlags & 0x341400L) != 0) {
            this.zoomButton.setEnabled(toolsEnabled);
            this.recordButton.setEnabled(toolsEnabled);
            this.stopButton.setEnabled(toolsEnabled);
            this.playButton.setEnabled(toolsEnabled);
            this.fullScreenButton.setEnabled(toolsEnabled);
            this.rotateButton.setEnabled(toolsEnabled);
        }
        if ((dirtyFlags & 0x300010L) != 0) {
            ImageBindingAdaptersKt.setSrc(this.zoomButton, captureIconValue);
        }
        if ((dirtyFlags & 0x310000L) != 0) {
            ImageBindingAdaptersKt.setSrc(this.recordButton, speedIconValue);
            ImageBindingAdaptersKt.setSrc(this.stopButton, speedIconValue);
        }
        if ((dirtyFlags & 0x300040L) != 0) {
            ImageBindingAdaptersKt.setSrc(this.playButton, frameIconValue);
            ImageBindingAdaptersKt.setSrc(this.fullScreenButton, frameIconValue);
        }
        if ((dirtyFlags & 0x300100L) != 0) {
            this.rotateButton.setSelected(playEnabledValue);
            this.soundButton.setSelected(playEnabledValue);
        }
        if ((dirtyFlags & 0x300004L) != 0) {
            ImageBindingAdaptersKt.setSrc(this.rotateButton, playIconValue);
            ImageBindingAdaptersKt.setSrc(this.soundButton, playIconValue);
        }
        if ((dirtyFlags & 0x341480L) != 0) {
            this.captureButton.setEnabled(notPaused);
            this.nextButton.setEnabled(notPaused);
        }
        if ((dirtyFlags & 0x302000L) != 0) {
            this.captureButton.setSelected(soundSelectedValue);
            this.nextButton.setSelected(soundSelectedValue);
        }
        if ((dirtyFlags & 0x300002L) != 0) {
            ImageBindingAdaptersKt.setSrc(this.captureButton, soundIconValue);
            ImageBindingAdaptersKt.setSrc(this.nextButton, soundIconValue);
        }
        // The whole toolbar root is hidden unless interactive and muted are both true.
        if ((dirtyFlags & 0x380020L) != 0) {
            this.mboundView0.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x300200L) != 0) {
            ImageBindingAdaptersKt.setSrc(this.mboundView15, timelineIconValue);
        }
        if ((dirtyFlags & 0x320000L) != 0) {
            // A null current time, from a missing presenter or LiveData, reaches the text view as
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, playbackTimeValue);
        }
    }

    /**
     * Dispatches a click by the id of the ClickAdapter that fired. Every case copies mToolModel
     * into a local and does nothing when it is null, so clicks before setToolModel, or after it is
     * set to null, are dropped.
     */
    @Override
    public final void onIndexClick(int callbackId) {
        switch(callbackId) {
            // Id 2 is wired to the play button. Id 9, from the full-screen button, makes the same
            // backTenSeconds call.
            case 2: {
                // localize variables for thread safety
                // toolModel
                ChannelPlaybackPresenter toolModel = mToolModel;
                // toolModel != null
                boolean toolModelJavaLangObjectNull = false;



                toolModelJavaLangObjectNull = (toolModel) != (null);
                if (toolModelJavaLangObjectNull) {


                    // invoke: toolModel.backTenSeconds()
                    toolModel.backTenSeconds();
                }
                break;
            }
            // Id 6 is wired to the zoom button. The short-circuit && evaluates canOperate only
            // when a presenter is present.
            case 6: {
                // localize variables for thread safety
                // toolModel
                ChannelPlaybackPresenter toolModel = mToolModel;
                // toolModel != null
                boolean toolModelJavaLangObjectNull = false;



                toolModelJavaLangObjectNull = (toolModel) != (null);
                // The zoom button takes a snapshot, gated by canOperate. onToolAction runs first;
                // with no open stream the snapshot is skipped and no toast is shown.
                if (toolModelJavaLangObjectNull && toolModel.canOperate()) {
                    toolModel.onToolAction();
                    toolModel.captureSnapshot();
                }
                break;
            }
            // Ids 4 (record button) and 11 (stop button) both call updateSpeedUi.
            case 4: {
                // localize variables for thread safety
                // toolModel
                ChannelPlaybackPresenter toolModel = mToolModel;
                // toolModel != null
                boolean toolModelJavaLangObjectNull = false;



                toolModelJavaLangObjectNull = (toolModel) != (null);
                if (toolModelJavaLangObjectNull) {


                    // invoke: toolModel.updateSpeedUi()
                    toolModel.updateSpeedUi();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // toolModel
                ChannelPlaybackPresenter toolModel = mToolModel;
                // toolModel != null
                boolean toolModelJavaLangObjectNull = false;



                toolModelJavaLangObjectNull = (toolModel) != (null);
                // Id 12 comes from landBarLayout. The view model must be an NvrViewModel or the
                // cast throws ClassCastException, and LiveData.setValue must run on the main
                // thread.
                if (toolModelJavaLangObjectNull) {


                    ((com.module.nvr.NvrViewModel) toolModel.getViewModel()).menuVisible().setValue(Boolean.TRUE);
                }
                break;
            }
            // Ids 1 (capture button) and 5 (next button) both call toggleSound.
            case 1: {
                // localize variables for thread safety
                // toolModel
                ChannelPlaybackPresenter toolModel = mToolModel;
                // toolModel != null
                boolean toolModelJavaLangObjectNull = false;



                toolModelJavaLangObjectNull = (toolModel) != (null);
                if (toolModelJavaLangObjectNull) {


                    // invoke: toolModel.toggleSound()
                    toolModel.toggleSound();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // toolModel
                ChannelPlaybackPresenter toolModel = mToolModel;
                // toolModel != null
                boolean toolModelJavaLangObjectNull = false;



                // Id 8 comes from the lock button. It marks the channel enabled in the view
                // model's map, which is keyed by channel name, and then stops the player only if
                // it is playing.
                toolModelJavaLangObjectNull = (toolModel) != (null);
                if (toolModelJavaLangObjectNull) {
                    // The channel name must be a key in this map. A missing key makes get return
                    // null, and the chained call then throws NullPointerException.
                    HashMap<String, PlayerState> stateMap = toolModel.getViewModel().getChannelsByKey();
                    stateMap.get(toolModel.getChannelName()).getEnabled().setValue(Boolean.TRUE);
                    BasePlayer player = toolModel.getPlayer();
                    // Only a playing player is stopped, and its channel's playing flag is cleared
                    // with it. A press on an idle channel only marks the channel enabled again.
                    if (player.getPlaying()) {
                        player.stop();
                        stateMap.get(toolModel.getChannelName()).getPlaying().setValue(Boolean.FALSE);
                    }
                }
                break;
            }
            // Ids 10 (sound button) and 3 (rotate button) both call togglePause with false.
            case 10: {
                // localize variables for thread safety
                // toolModel
                ChannelPlaybackPresenter toolModel = mToolModel;
                // toolModel != null
                boolean toolModelJavaLangObjectNull = false;



                toolModelJavaLangObjectNull = (toolModel) != (null);
                if (toolModelJavaLangObjectNull) {


                    // invoke: toolModel.togglePause(false)
                    toolModel.togglePause(false);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // toolModel
                ChannelPlaybackPresenter toolModel = mToolModel;
                // toolModel != null
                boolean toolModelJavaLangObjectNull = false;



                toolModelJavaLangObjectNull = (toolModel) != (null);
                if (toolModelJavaLangObjectNull) {


                    // invoke: toolModel.updateSpeedUi()
                    toolModel.updateSpeedUi();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // toolModel
                ChannelPlaybackPresenter toolModel = mToolModel;
                // toolModel != null
                boolean toolModelJavaLangObjectNull = false;



                toolModelJavaLangObjectNull = (toolModel) != (null);
                if (toolModelJavaLangObjectNull) {


                    // invoke: toolModel.togglePause(false)
                    toolModel.togglePause(false);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // toolModel
                ChannelPlaybackPresenter toolModel = mToolModel;
                // toolModel != null
                boolean toolModelJavaLangObjectNull = false;



                toolModelJavaLangObjectNull = (toolModel) != (null);
                if (toolModelJavaLangObjectNull) {


                    // invoke: toolModel.backTenSeconds()
                    toolModel.backTenSeconds();
                }
                break;
            }
            // Id 7 comes from the snap button. As in the zoom case, it requires canOperate and
            // calls onToolAction before toggleRecord.
            case 7: {
                // localize variables for thread safety
                // toolModel
                ChannelPlaybackPresenter toolModel = mToolModel;
                // toolModel != null
                boolean toolModelJavaLangObjectNull = false;



                toolModelJavaLangObjectNull = (toolModel) != (null);
                if (toolModelJavaLangObjectNull && toolModel.canOperate()) {
                    toolModel.onToolAction();
                    toolModel.toggleRecord();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // toolModel
                ChannelPlaybackPresenter toolModel = mToolModel;
                // toolModel != null
                boolean toolModelJavaLangObjectNull = false;



                toolModelJavaLangObjectNull = (toolModel) != (null);
                if (toolModelJavaLangObjectNull) {


                    // invoke: toolModel.toggleSound()
                    toolModel.toggleSound();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
