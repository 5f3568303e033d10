/*
 * Binds one NVR channel list item's seven status views to a BasePlayViewModel. Seven LiveData
 * values from the view model (ready, mute, onlineFlag, recording, playing, operatingFlag, online)
 * decide each view's visibility and the background of layoutOffline, and a click on ivStatus
 * starts playback. Setters and LiveData callbacks only OR bits into mDirtyFlags under the instance
 * lock and request a rebind. executeBindings later takes and clears those bits, re-reads only the
 * values whose bits are set, re-registers itself on each LiveData it reads, and writes only the
 * views those bits cover. A missing LiveData or a null value always counts as false.
 */
package com.module.device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.module.device.R;

import app.alert.state.BasePlayViewModel;

import app.listener2.ClickAdapter;

/**
 * Serves as its own ClickAdapter.IndexClickCallback, so clicks routed through mCallback1 come back
 * to onIndexClick.
 */
public class DeviceListNvrChannelItemStatusBindingV26Impl extends DeviceListNvrChannelItemStatusBinding
        implements ClickAdapter.IndexClickCallback {

    // Bits 0x1-0x40 mark the view model's LiveData fields, 0x80 the view model, 0x100 a full rebind.
    public long mDirtyFlags = -1L;
    /**
     * Created once in the constructor with source id 1. It is attached to ivStatus only while a
     * full rebind (bit 0x100) is processed.
     */
    @Nullable
    public final ClickAdapter mCallback1;

    /**
     * mapBindings gathers the seven bound views under root into an array; the private constructor
     * reads each view from a fixed slot.
     */
    public DeviceListNvrChannelItemStatusBindingV26Impl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private DeviceListNvrChannelItemStatusBindingV26Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts tie each view field to one array slot. Changing the layout's bound views means
        // changing these indices together with the count 7 above.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            );
        // Each bound view's tag is reset to null once the view is held in its field.
        this.clRoot.setTag(null);
        this.ivAlarm.setTag(null);
        this.ivStatus.setTag(null);
        this.layoutOnline.setTag(null);
        this.layoutOffline.setTag(null);
        this.lblStatus.setTag(null);
        this.layoutStatus.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must exist before the first binding pass, because that pass runs with bit 0x100 and
        // attaches this callback to ivStatus.
        mCallback1 = new ClickAdapter(this, 1);
        // Replaces the -1 start value with only the full-rebind bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * sourceId is not checked because mCallback1 is the only ClickAdapter this binding creates.
     * mViewModel is copied to a local so the null check and the call see the same object. With no
     * view model the click does nothing.
     */
    @Override
    public final void onIndexClick(int sourceId) {
        BasePlayViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.startPlay();
        }
    }

    /**
     * Marks bit 0x80, which every view mask includes, so the next pass re-reads every LiveData
     * from the new model. notifyPropertyChanged uses the same id that setVariable accepts.
     */
    @Override
    public final void setViewModel(@Nullable BasePlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Reached from onFieldChange for local id 5. Only fieldId 0 marks bit 0x20 and returns true;
     * any other id changes nothing.
     */
    public final boolean onChangeViewModelOperatingFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached from onFieldChange for local id 2. Only fieldId 0 marks bit 0x4.
     */
    public final boolean onChangeViewModelOnlineFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means bits set by callbacks while this pass runs
        // stay in mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BasePlayViewModel viewModel = mViewModel;
        // Bit 0x800, used as the mute-true branch bit when mute is re-read for layoutStatus.
        long muteDirtyFlag = 2048L;
        Boolean operatingValue = null;
        MutableLiveData<Boolean> operatingFlag = null;
        boolean ready;
        LiveData muteLive;
        Boolean muteValue;
        boolean notMuted;
        int offlineVisibility;
        LiveData recordingLive;
        Boolean recordingValue;
        boolean notPlaying;
        LiveData onlineLive;
        Boolean onlineValue;
        boolean online;
        boolean offline;
        int onlineVisibility;
        // Bits above 0x1ff are set only on this local copy. They record which branch a value took,
        // so later steps know whether a dependent LiveData must be read; they never reach
        // mDirtyFlags.
        if ((0x1ffL & dirtyFlags) != 0L) {
            // Ready matters only to layoutStatus, whose mask 0x183 covers ready (0x1), mute (0x2),
            // the view model (0x80) and a full rebind (0x100).
            long readyFlags = dirtyFlags & 0x183L;
            if (readyFlags != 0L) {
                LiveData readyLive;
                if (viewModel != null) {
                    readyLive = viewModel.getReadyLive();
                } else {
                    readyLive = null;
                }
                // Observes readyLive under local id 0, so its changes arrive at onFieldChange case
                // 0. With no view model, null is registered for that id.
                updateLiveDataRegistration(0, readyLive);
                ready = ViewDataBinding.safeUnbox(readyLive != null ? (Boolean) readyLive.getValue() : null);
                if (readyFlags != 0L) {
                    // Bit 0x400 asks for mute to be read further down when ready is true, even if
                    // only ready changed and the mute block was skipped.
                    if (ready) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                ready = false;
            }
            long muteFlags = dirtyFlags & 0x182L;
            if (muteFlags != 0L) {
                if (viewModel != null) {
                    muteLive = viewModel.getMuteLive();
                } else {
                    muteLive = null;
                }
                updateLiveDataRegistration(1, muteLive);
                if (muteLive != null) {
                    muteValue = (Boolean) muteLive.getValue();
                } else {
                    muteValue = null;
                }
                notMuted = !ViewDataBinding.safeUnbox(muteValue);
                if (muteFlags != 0L) {
                    if (notMuted) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // Gives layoutOffline its visibility from mute alone. For example, mute true gives
                // notMuted false and GONE, while false or null gives VISIBLE.
                offlineVisibility = notMuted ? View.VISIBLE : View.GONE;
            } else {
                muteLive = null;
                muteValue = null;
                offlineVisibility = 0;
                notMuted = false;
            }
            // Recording drives only layoutOnline, mask 0x188.
            long recordingFlags = dirtyFlags & 0x188L;
            if (recordingFlags != 0L) {
                if (viewModel != null) {
                    recordingLive = viewModel.getRecordingLive();
                } else {
                    recordingLive = null;
                }
                updateLiveDataRegistration(3, recordingLive);
                if (recordingLive != null) {
                    recordingValue = (Boolean) recordingLive.getValue();
                } else {
                    recordingValue = null;
                }
                boolean recording = ViewDataBinding.safeUnbox(recordingValue);
                if (recordingFlags != 0L) {
                    dirtyFlags |= recording ? 1073741824L : 536870912L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE. layoutOnline shows only when recording is
                // true, and null hides it.
                if (!recording) {
                    onlineVisibility = 8;
                } else {
                    onlineVisibility = 0;
                }
            } else {
                recordingLive = null;
                recordingValue = null;
                onlineVisibility = 0;
            }
            // Playing feeds both ivStatus (mask 0x1dc) and clRoot (mask 0x1b0), so it is read when
            // either view's bits are set.
            if ((dirtyFlags & 0x1fcL) != 0L) {
                LiveData playingLive;
                if (viewModel != null) {
                    playingLive = viewModel.getPlayingFlag();
                } else {
                    playingLive = null;
                }
                updateLiveDataRegistration(4, playingLive);
                notPlaying = !ViewDataBinding.safeUnbox(playingLive != null ? (Boolean) playingLive.getValue() : null);
                if ((dirtyFlags & 0x1dcL) != 0L) {
                    // Bit 0x10000 asks for online to be read later, since ivStatus needs online
                    // only while nothing is playing.
                    if (notPlaying) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x1b0L) != 0L) {
                    // Bit 0x40000 asks for the operating flag later, since clRoot needs it only
                    // while nothing is playing.
                    if (notPlaying) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                notPlaying = false;
            }
            // This block runs only for the alarm views' bits (0x1e4). When only playing or
            // recording changed, online is read later through bit 0x10000 instead.
            if ((dirtyFlags & 0x1e4L) != 0L) {
                if (viewModel != null) {
                    onlineLive = viewModel.getOnlineLive();
                } else {
                    onlineLive = null;
                }
                updateLiveDataRegistration(6, onlineLive);
                if (onlineLive != null) {
                    onlineValue = (Boolean) onlineLive.getValue();
                } else {
                    onlineValue = null;
                }
                online = ViewDataBinding.safeUnbox(onlineValue);
                if ((dirtyFlags & 0x1c4L) != 0L) {
                    // Bit 0x400000 marks online as true, which later triggers reading onlineFlag
                    // for the layoutOffline background.
                    dirtyFlags |= online ? 4194304L : 2097152L;
                }
                offline = !online;
                if ((dirtyFlags & 0x1e4L) != 0L) {
                    // Bit 0x800000000 is set only when online, because the alarm views need
                    // onlineFlag only in that case.
                    if (offline) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
            } else {
                onlineLive = null;
                onlineValue = null;
                online = false;
                offline = false;
            }
        } else {
            muteLive = null;
            recordingLive = null;
            recordingValue = null;
            onlineLive = null;
            muteValue = null;
            onlineValue = null;
            offlineVisibility = 0;
            ready = false;
            notPlaying = false;
            notMuted = false;
            online = false;
            offline = false;
            onlineVisibility = 0;
        }
        // Reached only when ready is true. It re-reads mute so layoutStatus gets the current value
        // even if the mute block was skipped; the earlier value serves as fallback when the
        // LiveData is null.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (viewModel != null) {
                muteLive = viewModel.getMuteLive();
            }
            updateLiveDataRegistration(1, muteLive);
            notMuted = !ViewDataBinding.safeUnbox(muteLive != null ? (Boolean) muteLive.getValue() : muteValue);
            if ((dirtyFlags & 0x182L) != 0L) {
                dirtyFlags |= notMuted ? 4096L : muteDirtyFlag;
            }
        }
        LiveData onlineFlag;
        Boolean onlineFlagValue;
        boolean onlineFlagSet;
        boolean notOnlineFlag;
        // Reads onlineFlag for the alarm views when the device is online.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            if (viewModel != null) {
                onlineFlag = viewModel.onlineFlag;
            } else {
                onlineFlag = null;
            }
            updateLiveDataRegistration(2, onlineFlag);
            if (onlineFlag != null) {
                onlineFlagValue = (Boolean) onlineFlag.getValue();
            } else {
                onlineFlagValue = null;
            }
            onlineFlagSet = ViewDataBinding.safeUnbox(onlineFlagValue);
            notOnlineFlag = !onlineFlagSet;
        } else {
            onlineFlag = null;
            onlineFlagValue = null;
            onlineFlagSet = false;
            notOnlineFlag = false;
        }
        boolean notOperating;
        // Reads the operating flag for clRoot only when nothing is playing.
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (viewModel != null) {
                operatingFlag = viewModel.operatingFlag;
            } else {
                operatingFlag = null;
            }
            updateLiveDataRegistration(5, operatingFlag);
            if (operatingFlag != null) {
                operatingValue = operatingFlag.getValue();
            }
            notOperating = !ViewDataBinding.safeUnbox(operatingValue);
        } else {
            operatingValue = null;
            notOperating = false;
        }
        // Reads online for ivStatus when nothing is playing, keeping any value already read as the
        // fallback.
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (viewModel != null) {
                onlineLive = viewModel.getOnlineLive();
            }
            updateLiveDataRegistration(6, onlineLive);
            online = ViewDataBinding.safeUnbox(onlineLive != null ? (Boolean) onlineLive.getValue() : onlineValue);
            if ((dirtyFlags & 0x1c4L) != 0L) {
                dirtyFlags |= online ? 4194304L : 2097152L;
            }
        }
        // layoutStatus is VISIBLE only when ready is true and mute is false or null. For example,
        // ready true with mute null gives VISIBLE, while ready false forces GONE whatever mute
        // holds.
        long statusFlags = dirtyFlags & 0x183L;
        int statusVisibility;
        if (statusFlags != 0L) {
            if (!ready) {
                notMuted = false;
            }
            if (statusFlags != 0L) {
                dirtyFlags |= notMuted ? 16777216L : 8388608L;
            }
            if (!notMuted) {
                statusVisibility = 8;
            } else {
                statusVisibility = 0;
            }
        } else {
            statusVisibility = 0;
        }
        // Online and not playing, the first two conditions for ivStatus.
        long onlineNotPlayingFlags = dirtyFlags & 0x1dcL;
        boolean onlineNotPlaying;
        if (onlineNotPlayingFlags != 0L) {
            if (notPlaying) {
                onlineNotPlaying = online;
            } else {
                onlineNotPlaying = false;
            }
            if (onlineNotPlayingFlags != 0L) {
                dirtyFlags |= onlineNotPlaying ? 17179869184L : 8589934592L;
            }
        } else {
            onlineNotPlaying = false;
        }
        // clRoot shows only when playing and operating are both false or null. For example,
        // playing true hides it without operating being read.
        long rootFlags = dirtyFlags & 0x1b0L;
        int rootVisibility;
        if (rootFlags != 0L) {
            boolean showRoot;
            if (notPlaying) {
                showRoot = notOperating;
            } else {
                showRoot = false;
            }
            if (rootFlags != 0L) {
                dirtyFlags |= showRoot ? 16384L : 8192L;
            }
            if (!showRoot) {
                rootVisibility = 8;
            } else {
                rootVisibility = 0;
            }
        } else {
            rootVisibility = 0;
        }
        // notOnlineFlag becomes true when offline and otherwise keeps the negated onlineFlag. The
        // result 0x4000000 then asks for the operating flag.
        long offlineOrUnflaggedFlags = dirtyFlags & 0x1e4L;
        if (offlineOrUnflaggedFlags != 0L) {
            if (offline) {
                notOnlineFlag = true;
            }
            if (offlineOrUnflaggedFlags != 0L) {
                dirtyFlags |= notOnlineFlag ? 67108864L : 33554432L;
            }
        } else {
            notOnlineFlag = false;
        }
        // Mask 0x400400000 joins the online-true bit (for the background) and the
        // online-and-not-playing bit (for ivStatus). Either one needs the current onlineFlag.
        if ((dirtyFlags & 0x400400000L) != 0L) {
            if (viewModel != null) {
                onlineFlag = viewModel.onlineFlag;
            }
            updateLiveDataRegistration(2, onlineFlag);
            onlineFlagSet = ViewDataBinding.safeUnbox(onlineFlag != null ? (Boolean) onlineFlag.getValue() : onlineFlagValue);
        }
        // Re-reads operating whenever the alarm views may show. This covers the case where playing
        // was true and the earlier operating read was skipped.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            LiveData operatingLive;
            if (viewModel != null) {
                operatingLive = viewModel.operatingFlag;
            } else {
                operatingLive = operatingFlag;
            }
            updateLiveDataRegistration(5, operatingLive);
            notOperating = !ViewDataBinding.safeUnbox(operatingLive != null ? (Boolean) operatingLive.getValue() : operatingValue);
        }
        // The background is trans_bg only when online and onlineFlag are both true. For example,
        // online true with onlineFlag null gives dev_offline_bg.
        long bgFlags = dirtyFlags & 0x1c4L;
        int offlineBgColor;
        if (bgFlags != 0L) {
            boolean onlineAndFlagged;
            if (online) {
                onlineAndFlagged = onlineFlagSet;
            } else {
                onlineAndFlagged = false;
            }
            if (bgFlags != 0L) {
                dirtyFlags |= onlineAndFlagged ? 268435456L : 134217728L;
            }
            // The color resource is resolved through layoutOffline's context.
            offlineBgColor = ViewDataBinding.getColorFromResource(layoutOffline, onlineAndFlagged ? R.color.trans_bg : R.color.dev_offline_bg);
        } else {
            offlineBgColor = 0;
        }
        // ivAlarm and lblStatus show only when the device is offline or onlineFlag is false or
        // null, and operating is false or null. Online with onlineFlag true always hides them.
        long alarmFlags = dirtyFlags & 0x1e4L;
        int alarmVisibility;
        if (alarmFlags != 0L) {
            if (!notOnlineFlag) {
                notOperating = false;
            }
            if (alarmFlags != 0L) {
                dirtyFlags |= notOperating ? 4294967296L : 2147483648L;
            }
            if (!notOperating) {
                alarmVisibility = 8;
            } else {
                alarmVisibility = 0;
            }
        } else {
            alarmVisibility = 0;
        }
        // onlineFlagSet survives only when online and not playing. The resulting bit 0x4000000000
        // asks for recording to be read.
        long flaggedFlags = dirtyFlags & 0x1dcL;
        if (flaggedFlags != 0L) {
            if (!onlineNotPlaying) {
                onlineFlagSet = false;
            }
            if (flaggedFlags != 0L) {
                dirtyFlags |= onlineFlagSet ? 274877906944L : 137438953472L;
            }
        } else {
            onlineFlagSet = false;
        }
        boolean notRecording;
        if ((dirtyFlags & 0x4000000000L) != 0L) {
            if (viewModel != null) {
                recordingLive = viewModel.getRecordingLive();
            }
            updateLiveDataRegistration(3, recordingLive);
            boolean recording = ViewDataBinding.safeUnbox(recordingLive != null ? (Boolean) recordingLive.getValue() : recordingValue);
            if ((dirtyFlags & 0x188L) != 0L) {
                dirtyFlags |= recording ? 1073741824L : 536870912L;
            }
            notRecording = !recording;
        } else {
            notRecording = false;
        }
        // ivStatus shows only when nothing is playing, online and onlineFlag are true, and
        // recording is false or null. Any one of these failing gives GONE.
        long ivStatusFlags = dirtyFlags & 0x1dcL;
        int ivStatusVisibility;
        if (ivStatusFlags != 0L) {
            if (!onlineFlagSet) {
                notRecording = false;
            }
            if (ivStatusFlags != 0L) {
                dirtyFlags |= notRecording ? 1048576L : 524288L;
            }
            ivStatusVisibility = notRecording ? View.VISIBLE : View.GONE;
        } else {
            ivStatusVisibility = 0;
        }
        // Each view is written only when a bit it depends on is set, using the same mask as its
        // computation. Defaults left in skipped branches are therefore never applied.
        if ((dirtyFlags & 0x1b0L) != 0L) {
            this.clRoot.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x1e4L) != 0L) {
            this.ivAlarm.setVisibility(alarmVisibility);
            this.lblStatus.setVisibility(alarmVisibility);
        }
        // A plain setViewModel does not re-attach the listener, which suffices because
        // onIndexClick reads mViewModel at click time.
        if ((0x100L & dirtyFlags) != 0L) {
            this.ivStatus.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x1dcL) != 0L) {
            this.ivStatus.setVisibility(ivStatusVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            this.layoutOnline.setVisibility(onlineVisibility);
        }
        if ((dirtyFlags & 0x1c4L) != 0L) {
            // The int color is wrapped in a ColorDrawable before being set as background.
            ViewBindingAdapter.setBackground(this.layoutOffline, Converters.convertColorToDrawable(offlineBgColor));
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            this.layoutOffline.setVisibility(offlineVisibility);
        }
        if ((dirtyFlags & 0x183L) != 0L) {
            this.layoutStatus.setVisibility(statusVisibility);
        }
    }

    /**
     * Reached for local id 1. Only fieldId 0 marks bit 0x2, which layoutOffline and layoutStatus
     * depend on.
     */
    public final boolean onChangeViewModelMuteLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local id 6. Only fieldId 0 marks bit 0x40.
     */
    public final boolean onChangeViewModelOnlineLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local id 3. Only fieldId 0 marks bit 0x8.
     */
    public final boolean onChangeViewModelRecordingLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Any set bit counts, including the -1 start value.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local id 4. Only fieldId 0 marks bit 0x10.
     */
    public final boolean onChangeViewModelPlayingFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs. Bit 0x100 is in every view mask, so the next pass recomputes every
     * view and attaches the click listener again.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Local ids match the slots passed to updateLiveDataRegistration. The ready slot is handled
     * inline, and unknown ids return false. A LiveData of another type fails the cast with
     * ClassCastException.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0 : {
                MediatorLiveData readyLive = (MediatorLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                MutableLiveData muteLive = (MutableLiveData) object;
                return onChangeViewModelMuteLive(fieldId);
            }
            case 2 : {
                MutableLiveData onlineFlag = (MutableLiveData) object;
                return onChangeViewModelOnlineFlag(fieldId);
            }
            case 3 : {
                MutableLiveData recordingLive = (MutableLiveData) object;
                return onChangeViewModelRecordingLive(fieldId);
            }
            case 4 : {
                MutableLiveData playingFlag = (MutableLiveData) object;
                return onChangeViewModelPlayingFlag(fieldId);
            }
            case 5 : {
                MutableLiveData operatingFlag = (MutableLiveData) object;
                return onChangeViewModelOperatingFlag(fieldId);
            }
            case 6 : {
                MutableLiveData onlineLive = (MutableLiveData) object;
                return onChangeViewModelOnlineLive(fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Only id 14 is accepted. Any other id returns false and leaves the binding unchanged, while a
     * non-null value of the wrong type throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        if (14 == variableId) {
            setViewModel((BasePlayViewModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
