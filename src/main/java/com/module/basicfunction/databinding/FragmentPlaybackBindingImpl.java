/*
 * Binds the playback fragment layout to two view models. The playback view model supplies the user
 * note, date, playback note and the loading, file, recording, status and message-tip flags. The
 * activity view model supplies a player state whose status text and show flag drive the rest.
 * Setters and LiveData callbacks only OR bits into mDirtyFlags under the instance lock and request
 * a rebind. executeBindings later takes and clears those bits, rereads only the LiveData whose
 * masks are hit, re-registers observers in the matching slots and writes text and visibility to
 * the views. The three included layouts share this binding's lifecycle owner and invalidation, get
 * the playback view model, and are executed at the end of every pass.
 */
package com.module.basicfunction.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.module.basicfunction.BaseActViewModel;
import com.module.basicfunction.BasePlaybackViewModel;

import app.device.util.ImageBindingAdaptersKt;

import app.device.state2.PlayerState;

public class FragmentPlaybackBindingImpl extends FragmentPlaybackBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots: slot 0 is the root, 1 to 6 are the views written in
        // executeBindings, 7 to 9 are the three included layouts under the root, and 10 and 11 are
        // the two views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The three arrays line up by position: each layout name goes with the slot in the second
        // array and the layout resource in the third, so adding an include means extending all
        // three and the slot count.
        sIncludes.setIncludes(0,
            new String[] {"playback_title_bar_land", "playback_include_video_function", "playback_include_video_land_tool"},
            new int[] {7, 8, 9},
            new int[] {com.module.basicfunction.R.layout.playback_title_bar_land, com.module.basicfunction.R.layout.playback_include_video_function, com.module.basicfunction.R.layout.playback_include_video_land_tool});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.module.basicfunction.R.id.playback_video_fl, 10);
        sViewsWithIds.put(com.module.basicfunction.R.id.fun_content_fl, 11);
    }
    /**
     * Created on the first pass that has a playback view model and kept afterwards; later passes
     * only replace its value field.
     */
    public PlaybackTickListener tickListener;
    /**
     * Pending-change bits: 0x1 to 0x2000 are the fourteen observed slots (slot n is bit 1 << n),
     * 0x4000 is a new activity view model, 0x8000 a new playback view model and 0x10000 a full
     * invalidation; the methods below access it only under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView hintText;

    public FragmentPlaybackBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Collects the views into a twelve-element array by tag and by id before delegating, so
        // every cast in the private constructor depends on the slot numbers set up above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPlaybackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[4]
            , (FrameLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.module.basicfunction.databinding.PlaybackTitleBarLandBinding) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (com.module.basicfunction.databinding.PlaybackIncludeVideoFunctionBinding) bindings[8]
            , (com.module.basicfunction.databinding.PlaybackIncludeVideoLandToolBinding) bindings[9]
            , (android.widget.Chronometer) bindings[5]
            );
        // Tags are cleared once each view has been located in the bindings array.
        this.timeText.setTag(null);
        this.loadingBar.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.hintText = (android.widget.TextView) bindings[6];
        this.hintText.setTag(null);
        this.controlLayout.setTag(null);
        // setContainedBinding links each included binding to this one as its container.
        this.setContainedBinding(this.titleBar);
        this.setContainedBinding(this.videoFunctionCt);
        this.setContainedBinding(this.videoLandToolCt);
        this.chronometer.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first executeBindings pass fill every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10000 alone hits every mask executeBindings applies
                // to its pending bits, so any other pending bit adds nothing.
                mDirtyFlags = 0x10000L;
        }
        titleBar.invalidateAll();
        videoFunctionCt.invalidateAll();
        videoLandToolCt.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first, then each include, so a change that is pending only
            // inside an include still counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (videoFunctionCt.hasPendingBindings()) {
            return true;
        }
        if (videoLandToolCt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // The owner is forwarded so the includes observe their LiveData under the same lifecycle.
        super.setLifecycleOwner(owner);
        titleBar.setLifecycleOwner(owner);
        videoFunctionCt.setLifecycleOwner(owner);
        videoLandToolCt.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 2 and 15 are the values the setters pass to notifyPropertyChanged; any other id
            // returns false, telling the caller this layout has no such variable.
            if (2 == variableId) {
                setActViewModel((com.module.basicfunction.BaseActViewModel) variable);
            }
            else if (15 == variableId) {
                setPlaybackViewModel((com.module.basicfunction.BasePlaybackViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setActViewModel(@Nullable com.module.basicfunction.BaseActViewModel ActViewModel) {
        // The reference is stored before the bit is set, so the pass that follows reads the new
        // model. Bit 0x4000 hits the status-text mask 0x14014, the message-tip/subtitle mask
        // 0x1c01a and the include mask 0x14000, but none of the 0x18… playback masks.
        this.mActViewModel = ActViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setPlaybackViewModel(@Nullable com.module.basicfunction.BasePlaybackViewModel PlaybackViewModel) {
        // Example: bit 0x8000 hits 0x18001, 0x18020, 0x19000, 0x1c01a and the other playback masks
        // but not 0x14014, so a new playback view model rereads all of its own LiveData yet leaves
        // the player status text alone.
        this.mPlaybackViewModel = PlaybackViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration and
        // selects bit 1 << slot. Only fieldId 0 counts as a change, and the return value says
        // whether a rebind is needed. For example, a new loading value arrives as slot 8 and sets
        // 0x100.
        switch (localFieldId) {
            case 0 : {
                // Slot 0 is the user note text LiveData.
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 :
                return onChangeActViewModelPlayerStateShowStatus(fieldId);
            case 2 :
                return onChangeActViewModelPlayerStateStatusText(fieldId);
            case 3 :
                return onChangePlaybackViewModelStateFlag(fieldId);
            case 4 :
                return onChangeActViewModelPlayerState(fieldId);
            case 5 :
                return onChangePlaybackViewModelDateText(fieldId);
            case 6 :
                return onChangePlaybackViewModelPlaybackNote(fieldId);
            case 7 :
                return onChangePlaybackViewModelFileState(fieldId);
            case 8 :
                return onChangePlaybackViewModelLoadingState(fieldId);
            case 9 :
                // Slots 9, 10 and 13 belong to the included bindings. Their bits 0x200, 0x400 and
                // 0x2000 are in no mask executeBindings tests, so such a change updates none of
                // this binding's own views, while the includes are still executed at the end of
                // the pass.
                return onChangeVideoLandToolCt(fieldId);
            case 10 :
                return onChangeTitleBar(fieldId);
            case 11 :
                return onChangePlaybackViewModelPlaybackStatusFlag(fieldId);
            case 12 :
                return onChangePlaybackViewModelRecordingState(fieldId);
            case 13 :
                return onChangeVideoFunctionCt(fieldId);
            default :
                return false;
        }
    }
    /**
     * Every onChange method below works the same way: for fieldId 0 it ORs its slot's bit under
     * the lock and returns true; for any other fieldId it marks nothing and returns false.
     */
    public final boolean onChangeTitleBar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeActViewModelPlayerState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangePlaybackViewModelFileState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangePlaybackViewModelStateFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangePlaybackViewModelLoadingState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangePlaybackViewModelPlaybackStatusFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangePlaybackViewModelRecordingState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeVideoFunctionCt(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeActViewModelPlayerStateStatusText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangePlaybackViewModelDateText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeVideoLandToolCt(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangePlaybackViewModelPlaybackNote(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeActViewModelPlayerStateShowStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared in one locked step, so a change that arrives while the views
        // are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view models are read once into locals, so the whole pass works with one pair of
        // references even if a setter runs meanwhile.
        BaseActViewModel actViewModel = mActViewModel;
        BasePlaybackViewModel playbackViewModel = mPlaybackViewModel;

        // The status text is recomputed on invalidation (0x10000), a new activity view model
        // (0x4000), a new player-state value (0x10) or a new status text (0x4).
        long statusTextFlags = dirtyFlags & 0x14014L;
        String statusText;
        int statusTextVisibility;
        LiveData playerStateData;
        PlayerState playerState;
        if (statusTextFlags != 0L) {
            if (actViewModel != null) {
                playerStateData = actViewModel.getPlayerState();
            } else {
                playerStateData = null;
            }
            // Slot 4 is re-pointed to the current player-state LiveData, or dropped when there is
            // none; slot 2 then does the same for the status text inside that state.
            updateLiveDataRegistration(4, playerStateData);
            if (playerStateData != null) {
                playerState = (PlayerState) playerStateData.getValue();
            } else {
                playerState = null;
            }
            LiveData statusTextData;
            if (playerState != null) {
                statusTextData = playerState.getStatusText();
            } else {
                statusTextData = null;
            }
            updateLiveDataRegistration(2, statusTextData);
            if (statusTextData != null) {
                statusText = (String) statusTextData.getValue();
            } else {
                statusText = null;
            }
            // A null or empty status text hides timeText; any non-empty text makes it visible and
            // shows that text.
            boolean statusTextEmpty = TextUtils.isEmpty(statusText);
            if (statusTextFlags != 0L) {
                dirtyFlags |= statusTextEmpty ? 1048576L : 524288L;
            }
            statusTextVisibility = statusTextEmpty ? View.GONE : View.VISIBLE;
        } else {
            // The 0 here is never written to a view: the timeText setter is guarded by the same
            // mask, and the other zero defaults below are guarded the same way.
            statusTextVisibility = 0;
            statusText = null;
            playerStateData = null;
            playerState = null;
        }

        int fileStateVisibility;
        int playbackStatusVisibility;
        String dateText;
        PlaybackTickListener listener;
        boolean stateFlag;
        String playbackNote;
        int loadingVisibility;
        String userNoteText;
        int recordingVisibility;
        // 0x1d9fb is the union of the playback masks and the message-tip mask, so the whole block
        // is skipped when only the status text (0x4) or include bits are pending.
        if ((dirtyFlags & 0x1d9fbL) != 0L) {
            if ((dirtyFlags & 0x18001L) != 0L) {
                LiveData userNoteTextData;
                if (playbackViewModel != null) {
                    userNoteTextData = playbackViewModel.getUserNoteText();
                } else {
                    userNoteTextData = null;
                }
                updateLiveDataRegistration(0, userNoteTextData);
                if (userNoteTextData != null) {
                    userNoteText = (String) userNoteTextData.getValue();
                } else {
                    userNoteText = null;
                }
            } else {
                userNoteText = null;
            }

            // The message-tip flag feeds the subtitle visibility, so its mask 0x1c01a also covers
            // the activity view model (0x4000), the player state (0x10) and the show flag (0x2).
            long stateFlagFlags = dirtyFlags & 0x1c01aL;
            if (stateFlagFlags != 0L) {
                LiveData stateFlagData;
                if (playbackViewModel != null) {
                    stateFlagData = playbackViewModel.getMessageTipFlag();
                } else {
                    stateFlagData = null;
                }
                updateLiveDataRegistration(3, stateFlagData);
                // safeUnbox turns a missing or null Boolean into false.
                stateFlag = ViewDataBinding.safeUnbox(stateFlagData != null ? (Boolean) stateFlagData.getValue() : null);
                if (stateFlagFlags != 0L) {
                    // The 0x40000000 bit set here is what later lets the show-flag block read the
                    // player state, and it is set only when the flag is true.
                    if (stateFlag) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
            } else {
                stateFlag = false;
            }

            if ((dirtyFlags & 0x18020L) != 0L) {
                LiveData dateTextData;
                if (playbackViewModel != null) {
                    dateTextData = playbackViewModel.getDateText();
                } else {
                    dateTextData = null;
                }
                updateLiveDataRegistration(5, dateTextData);
                if (dateTextData != null) {
                    dateText = (String) dateTextData.getValue();
                } else {
                    dateText = null;
                }
            } else {
                dateText = null;
            }

            if ((dirtyFlags & 0x18040L) != 0L) {
                LiveData playbackNoteData;
                if (playbackViewModel != null) {
                    playbackNoteData = playbackViewModel.getPlaybackNote();
                } else {
                    playbackNoteData = null;
                }
                updateLiveDataRegistration(6, playbackNoteData);
                if (playbackNoteData != null) {
                    playbackNote = (String) playbackNoteData.getValue();
                } else {
                    playbackNote = null;
                }
            } else {
                playbackNote = null;
            }

            long fileStateFlags = dirtyFlags & 0x18080L;
            if (fileStateFlags != 0L) {
                LiveData fileStateData;
                if (playbackViewModel != null) {
                    fileStateData = playbackViewModel.getFileState();
                } else {
                    fileStateData = null;
                }
                updateLiveDataRegistration(7, fileStateData);
                boolean fileState = ViewDataBinding.safeUnbox(fileStateData != null ? (Boolean) fileStateData.getValue() : null);
                if (fileStateFlags != 0L) {
                    dirtyFlags |= fileState ? 16777216L : 8388608L;
                }
                // A true file state shows hintText; false or a null value hides it.
                fileStateVisibility = fileState ? View.VISIBLE : View.GONE;
            } else {
                fileStateVisibility = 0;
            }

            long loadingFlags = dirtyFlags & 0x18100L;
            if (loadingFlags != 0L) {
                LiveData loadingData;
                if (playbackViewModel != null) {
                    loadingData = playbackViewModel.getLoadingState();
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(8, loadingData);
                boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                if (loadingFlags != 0L) {
                    dirtyFlags |= loading ? 262144L : 131072L;
                }
                loadingVisibility = loading ? View.VISIBLE : View.GONE;
            } else {
                loadingVisibility = 0;
            }

            // A listener is handed out only when there is a playback view model; otherwise null
            // goes to the chronometer adapter. The instance is reused, so after swapping view
            // models A then B the chronometer keeps one listener whose value is B.
            if ((dirtyFlags & 0x18000L) != 0L && playbackViewModel != null) {
                listener = tickListener;
                if (listener == null) {
                    listener = new PlaybackTickListener();
                    tickListener = listener;
                }
                listener.value = playbackViewModel;
            } else {
                listener = null;
            }

            long playbackStatusFlags = dirtyFlags & 0x18800L;
            if (playbackStatusFlags != 0L) {
                LiveData playbackStatusData;
                if (playbackViewModel != null) {
                    playbackStatusData = playbackViewModel.getPlaybackStatusFlag();
                } else {
                    playbackStatusData = null;
                }
                updateLiveDataRegistration(11, playbackStatusData);
                boolean playbackStatus = ViewDataBinding.safeUnbox(playbackStatusData != null ? (Boolean) playbackStatusData.getValue() : null);
                if (playbackStatusFlags != 0L) {
                    dirtyFlags |= playbackStatus ? 67108864L : 33554432L;
                }
                playbackStatusVisibility = playbackStatus ? View.VISIBLE : View.GONE;
            } else {
                playbackStatusVisibility = 0;
            }

            long recordingFlags = dirtyFlags & 0x19000L;
            if (recordingFlags != 0L) {
                LiveData recordingData;
                if (playbackViewModel != null) {
                    recordingData = playbackViewModel.getRecordingState();
                } else {
                    recordingData = null;
                }
                updateLiveDataRegistration(12, recordingData);
                boolean recording = ViewDataBinding.safeUnbox(recordingData != null ? (Boolean) recordingData.getValue() : null);
                if (recordingFlags != 0L) {
                    dirtyFlags |= recording ? 268435456L : 134217728L;
                }
                // The chronometer is visible only while the recording state is true.
                recordingVisibility = recording ? View.VISIBLE : View.GONE;
            } else {
                recordingVisibility = 0;
            }
        } else {
            recordingVisibility = 0;
            playbackStatusVisibility = 0;
            fileStateVisibility = 0;
            loadingVisibility = 0;
            userNoteText = null;
            stateFlag = false;
            playbackNote = null;
            dateText = null;
            listener = null;
        }

        // The player's show flag is only read while the state flag is set.
        boolean showStatus;
        // Example: with the message tip true, 0x40000000 was set above, so the show flag is read,
        // and if it is also true subtitleText becomes VISIBLE. With the message tip false this
        // block is skipped, showStatus stays false and subtitleText becomes GONE.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            // playerStateData still holds the value from the status-text block when that block
            // ran; otherwise it is fetched here. Slot 4 is registered again either way.
            if (actViewModel != null) {
                playerStateData = actViewModel.getPlayerState();
            }
            updateLiveDataRegistration(4, playerStateData);
            if (playerStateData != null) {
                playerState = (PlayerState) playerStateData.getValue();
            }
            LiveData showStatusData;
            if (playerState != null) {
                showStatusData = playerState.getShowStatus();
            } else {
                showStatusData = null;
            }
            updateLiveDataRegistration(1, showStatusData);
            showStatus = ViewDataBinding.safeUnbox(showStatusData != null ? (Boolean) showStatusData.getValue() : null);
        } else {
            showStatus = false;
        }

        long subtitleFlags = dirtyFlags & 0x1c01aL;
        int subtitleVisibility;
        if (subtitleFlags != 0L) {
            // The subtitle needs both flags, so showStatus is forced off whenever the message tip
            // is off.
            if (!stateFlag) {
                showStatus = false;
            }
            if (subtitleFlags != 0L) {
                dirtyFlags |= showStatus ? 4194304L : 2097152L;
            }
            subtitleVisibility = showStatus ? View.VISIBLE : View.GONE;
        } else {
            subtitleVisibility = 0;
        }

        // Views are written only after every value is computed, each write guarded by the mask of
        // the inputs it depends on, so one changed LiveData touches only its own views.
        if ((dirtyFlags & 0x14014L) != 0L) {
            this.timeText.setVisibility(statusTextVisibility);
            TextViewBindingAdapter.setText(this.timeText, statusText);
        }
        if ((dirtyFlags & 0x18100L) != 0L) {
            this.loadingBar.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x18001L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, userNoteText);
        }
        // titleText takes its text from the user note (0x18001) but its visibility from the
        // playback status flag (0x18800), so either can change without the other.
        if ((dirtyFlags & 0x18800L) != 0L) {
            this.titleText.setVisibility(playbackStatusVisibility);
        }
        if ((dirtyFlags & 0x1c01aL) != 0L) {
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x18020L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, dateText);
        }
        if ((dirtyFlags & 0x18040L) != 0L) {
            TextViewBindingAdapter.setText(this.hintText, playbackNote);
        }
        if ((dirtyFlags & 0x18080L) != 0L) {
            this.hintText.setVisibility(fileStateVisibility);
        }
        // A new playback view model or an invalidation is pushed into all three includes and
        // re-arms the chronometer listener. Only videoLandToolCt also receives the activity view
        // model, under mask 0x14000.
        if ((dirtyFlags & 0x18000L) != 0L) {
                this.titleBar.setPlaybackViewModel(playbackViewModel);
                this.videoFunctionCt.setPlaybackViewModel(playbackViewModel);
                this.videoLandToolCt.setPlaybackViewModel(playbackViewModel);
            ImageBindingAdaptersKt.setChronometerTick(this.chronometer, listener);
        }
        if ((dirtyFlags & 0x14000L) != 0L) {
                this.videoLandToolCt.setActViewModel(actViewModel);
        }
        if ((dirtyFlags & 0x19000L) != 0L) {
            this.chronometer.setVisibility(recordingVisibility);
        }
        // The includes run on every pass, even when none of this binding's masks matched, so their
        // own pending changes are applied here as well.
        ViewDataBinding.executeBindingsOn(titleBar);
        ViewDataBinding.executeBindingsOn(videoFunctionCt);
        ViewDataBinding.executeBindingsOn(videoLandToolCt);
    }
    // Listener Stub Implementations
    public static final class PlaybackTickListener implements android.widget.Chronometer.OnChronometerTickListener{
        /**
         * Set by executeBindings before the listener reaches the chronometer; each tick is
         * forwarded to this view model together with the ticking chronometer.
         */
        public com.module.basicfunction.BasePlaybackViewModel value;
        @Override
        public final void onChronometerTick(android.widget.Chronometer arg0) {
            this.value.startChronometer(arg0);
        }
    }
}
