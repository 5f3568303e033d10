/*
 * Binds one NVR channel item's status overlay to a BasePlayViewModel. Seven Boolean LiveData
 * values from the view model set the visibility of seven views and the background colour of the
 * mute layout, and a click on the status image is passed back to the view model. Changes arrive
 * through onFieldChange or setViewModel, which set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, reads only the LiveData that the dirty bits
 * and earlier branch results require, and writes only the views whose inputs changed. Once the
 * constructor has run, the field holds no bits above 0x100; those bits exist only inside one
 * executeBindings call, to record which side of each condition was taken.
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
import androidx.lifecycle.MutableLiveData;

import com.module.device.R;

import app.alert.state.BasePlayViewModel;

import app.listener2.ClickAdapter;

/**
 * Implements IndexClickCallback so the ClickAdapter built in the constructor can route the status
 * image click into onIndexClick; the view fields and mViewModel are inherited.
 */
public class DeviceListNvrChannelItemStatusBindingImpl extends DeviceListNvrChannelItemStatusBinding implements ClickAdapter.IndexClickCallback {

    // dirty flags: bits 0-6 follow the observed LiveData fields, bit 7 the view model, bit 8 a full rebind
    public long mDirtyFlags = -1L;
    /**
     * Created once in the constructor and attached to statusIv only on a full rebind (bit 0x100),
     * so the same listener instance is kept across view model changes.
     */
    @Nullable
    public final ClickAdapter mCallback1;

    public DeviceListNvrChannelItemStatusBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects the seven views into the array that the private constructor reads
        // at indexes 0 to 6; the two null arguments map no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    /**
     * Each cast must match the view stored at that index, in the order the superclass constructor
     * expects; for example, index 0 becomes rootLayout and index 1 becomes statusMuteLayout.
     */
    private DeviceListNvrChannelItemStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate each view.
        this.rootLayout.setTag(null);
        this.statusIcon.setTag(null);
        this.statusIv.setTag(null);
        this.statusLayout.setTag(null);
        this.statusMuteLayout.setTag(null);
        this.statusTv.setTag(null);
        this.toolsLayout.setTag(null);
        // Marks the root view as belonging to this binding so the binding can later be looked up
        // from the view.
        setRootTag(root);
        // The callback must exist before the first executeBindings runs, because that pass
        // attaches it to statusIv.
        mCallback1 = new ClickAdapter(this, 1);
        // Replaces the initial -1L with only the full-rebind bit so the first pass recomputes
        // every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x100 is part of every view mask in executeBindings,
                // so it already covers any earlier bits.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero bit means a rebind is still owed; the read uses the same lock as the setters
        // and executeBindings.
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
        // Only variable id 14 is handled, and it goes through setViewModel's cast, so an object of
        // another type throws ClassCastException while null is accepted; every other id returns
        // false to tell the caller the variable was not set.
        if (14 == variableId) {
            setViewModel((BasePlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable BasePlayViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the pass that requestRebind
        // schedules reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // After notifying listeners of variable 14, a rebind is scheduled; bit 0x80 is in every
        // view mask, so every view except the click listener is recomputed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings, and id n
        // sets dirty bit 1 << n: 0 toolsVisible, 1 muteLive, 2 onlineFlag, 3 recordingLive, 4
        // playingFlag, 5 operatingFlag, 6 onlineLive; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                // Only fieldId 0, the whole-value change that a LiveData reports, marks the bit,
                // and returning true makes the framework request a rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelMuteLive(fieldId);
            case 2 :
                return onChangeViewModelOnlineFlag(fieldId);
            case 3 :
                return onChangeViewModelRecordingLive(fieldId);
            case 4 :
                return onChangeViewModelPlayingFlag(fieldId);
            case 5 :
                return onChangeViewModelOperatingFlag(fieldId);
            case 6 :
                return onChangeViewModelOnlineLive(fieldId);
        }
        return false;
    }
    /**
     * Each handler below works like case 0: it sets its own bit only for fieldId 0 and reports
     * whether anything changed.
     */
    public final boolean onChangeViewModelMuteLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOnlineFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRecordingLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPlayingFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOperatingFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOnlineLive(int fieldId) {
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
        long dirtyFlags;
        // Takes and clears the bits in one locked step, so a change that arrives while views are
        // being written sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model is read once for the whole pass. With a null view model every value reads
        // as false, which shows statusMuteLayout, rootLayout, statusIcon and statusTv, hides
        // toolsLayout, statusLayout and statusIv, and selects dev_offline_bg.
        BasePlayViewModel viewModel = mViewModel;
        Boolean viewModelOperatingFlagValue = null;
        MutableLiveData<Boolean> viewModelOperatingFlag = null;
        boolean toolsVisible;
        LiveData<Boolean> viewModelMuteLive;
        Boolean viewModelMuteLiveValue;
        boolean notMuted;
        int statusMuteLayoutVisibility;
        LiveData<Boolean> viewModelRecordingLive;
        Boolean viewModelRecordingLiveValue;
        boolean notPlaying;
        LiveData<Boolean> viewModelOnlineLive;
        Boolean viewModelOnlineLiveValue;
        boolean onlineLive;
        boolean notOnlineLive;
        int statusLayoutVisibility;
        // 0x1ff covers every stored bit. When none is set, every local gets a default and no view
        // is written below, because each write is gated by a mask inside 0x1ff.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // 0x183 holds toolsVisible, muteLive, the view model and the full rebind, which are
            // the inputs of toolsLayout.
            long toolsDirtyFlags = dirtyFlags & 0x183L;
            if (toolsDirtyFlags != 0L) {
                LiveData<Boolean> viewModelToolsVisible;
                if (viewModel != null) {
                    viewModelToolsVisible = viewModel.getToolsVisible();
                } else {
                    viewModelToolsVisible = null;
                }
                // Registering under id 0, and re-registering after a view model change, is what
                // lets later toolsVisible changes reach onFieldChange; a null LiveData drops the
                // old observation.
                updateLiveDataRegistration(0, viewModelToolsVisible);
                toolsVisible = ViewDataBinding.safeUnbox(viewModelToolsVisible != null ? viewModelToolsVisible.getValue() : null);
                if (toolsDirtyFlags != 0L) {
                    // Bits from 0x200 upward are branch markers; 0x400 records that toolsVisible
                    // is true, which later forces muteLive to be read even when only bit 0 was
                    // dirty.
                    if (toolsVisible) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                toolsVisible = false;
            }
            long muteDirtyFlags = dirtyFlags & 0x182L;
            if (muteDirtyFlags != 0L) {
                if (viewModel != null) {
                    viewModelMuteLive = viewModel.getMuteLive();
                } else {
                    viewModelMuteLive = null;
                }
                updateLiveDataRegistration(1, viewModelMuteLive);
                if (viewModelMuteLive != null) {
                    viewModelMuteLiveValue = viewModelMuteLive.getValue();
                } else {
                    viewModelMuteLiveValue = null;
                }
                // safeUnbox turns a null value into false, so a missing or unset muteLive counts
                // as not muted and shows statusMuteLayout.
                notMuted = !ViewDataBinding.safeUnbox(viewModelMuteLiveValue);
                if (muteDirtyFlags != 0L) {
                    if (notMuted) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // statusMuteLayout depends on notMuted alone; the tools step later overwrites
                // notMuted, but only after this value has been taken.
                statusMuteLayoutVisibility = notMuted ? View.VISIBLE : View.GONE;
            } else {
                viewModelMuteLive = null;
                viewModelMuteLiveValue = null;
                statusMuteLayoutVisibility = 0;
                notMuted = false;
            }
            // 0x188 is recordingLive plus the view model and full-rebind bits, and statusLayout is
            // shown exactly when recording is true.
            long recordingDirtyFlags = dirtyFlags & 0x188L;
            if (recordingDirtyFlags != 0L) {
                if (viewModel != null) {
                    viewModelRecordingLive = viewModel.getRecordingLive();
                } else {
                    viewModelRecordingLive = null;
                }
                updateLiveDataRegistration(3, viewModelRecordingLive);
                if (viewModelRecordingLive != null) {
                    viewModelRecordingLiveValue = viewModelRecordingLive.getValue();
                } else {
                    viewModelRecordingLiveValue = null;
                }
                boolean recording = ViewDataBinding.safeUnbox(viewModelRecordingLiveValue);
                if (recordingDirtyFlags != 0L) {
                    dirtyFlags |= recording ? 0x40000000L : 0x20000000L;
                }
                if (!recording) {
                    statusLayoutVisibility = View.GONE;
                } else {
                    statusLayoutVisibility = View.VISIBLE;
                }
            } else {
                viewModelRecordingLive = null;
                viewModelRecordingLiveValue = null;
                statusLayoutVisibility = 0;
            }
            // 0x1fc is the union of the rootLayout inputs (0x1b0) and the statusIv inputs (0x1dc),
            // and both depend on playingFlag; each marker below records notPlaying for one of the
            // two groups.
            if ((dirtyFlags & 0x1fcL) != 0L) {
                LiveData<Boolean> viewModelPlayingFlag;
                if (viewModel != null) {
                    viewModelPlayingFlag = viewModel.getPlayingFlag();
                } else {
                    viewModelPlayingFlag = null;
                }
                updateLiveDataRegistration(4, viewModelPlayingFlag);
                notPlaying = !ViewDataBinding.safeUnbox(viewModelPlayingFlag != null ? viewModelPlayingFlag.getValue() : null);
                // 0x10000 means nothing is playing for the statusIv group, and it later forces
                // onlineLive to be read.
                if ((dirtyFlags & 0x1dcL) != 0L) {
                    if (notPlaying) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // 0x40000 means nothing is playing for the rootLayout group, and it later forces
                // operatingFlag to be read, since rootLayout needs that flag only when nothing
                // plays.
                if ((dirtyFlags & 0x1b0L) != 0L) {
                    if (notPlaying) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                notPlaying = false;
            }
            // 0x1e4 (onlineLive, operatingFlag, onlineFlag) holds the statusIcon inputs, and 0x1c4
            // inside it holds the background inputs; onlineLive is read here for both.
            if ((dirtyFlags & 0x1e4L) != 0L) {
                if (viewModel != null) {
                    viewModelOnlineLive = viewModel.getOnlineLive();
                } else {
                    viewModelOnlineLive = null;
                }
                updateLiveDataRegistration(6, viewModelOnlineLive);
                if (viewModelOnlineLive != null) {
                    viewModelOnlineLiveValue = viewModelOnlineLive.getValue();
                } else {
                    viewModelOnlineLiveValue = null;
                }
                onlineLive = ViewDataBinding.safeUnbox(viewModelOnlineLiveValue);
                // 0x400000 records onlineLive true for the background, which later forces
                // onlineFlag to be read.
                if ((dirtyFlags & 0x1c4L) != 0L) {
                    dirtyFlags |= onlineLive ? 0x400000L : 0x200000L;
                }
                notOnlineLive = !onlineLive;
                // 0x800000000 records that onlineLive is true, the only case where onlineFlag must
                // be read to decide whether the channel counts as offline.
                if ((dirtyFlags & 0x1e4L) != 0L) {
                    if (notOnlineLive) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
            } else {
                viewModelOnlineLive = null;
                viewModelOnlineLiveValue = null;
                onlineLive = false;
                notOnlineLive = false;
            }
        } else {
            viewModelMuteLive = null;
            viewModelRecordingLive = null;
            viewModelRecordingLiveValue = null;
            viewModelOnlineLive = null;
            viewModelMuteLiveValue = null;
            viewModelOnlineLiveValue = null;
            statusMuteLayoutVisibility = 0;
            toolsVisible = false;
            notPlaying = false;
            notMuted = false;
            onlineLive = false;
            notOnlineLive = false;
            statusLayoutVisibility = 0;
        }
        // Reads muteLive again for the tools result, which is needed when only toolsVisible was
        // dirty and the mute block was skipped; if the LiveData is null, the value read earlier is
        // used.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (viewModel != null) {
                viewModelMuteLive = viewModel.getMuteLive();
            }
            updateLiveDataRegistration(1, viewModelMuteLive);
            notMuted = !ViewDataBinding.safeUnbox(viewModelMuteLive != null ? viewModelMuteLive.getValue() : viewModelMuteLiveValue);
            if ((dirtyFlags & 0x182L) != 0L) {
                dirtyFlags |= notMuted ? 0x1000L : 0x800L;
            }
        }
        LiveData<Boolean> viewModelOnlineFlag;
        Boolean viewModelOnlineFlagValue;
        boolean onlineFlag;
        boolean notOnlineFlag;
        // Id 2 is registered only here and in the later onlineFlag read, so onlineFlag changes
        // reach onFieldChange only after one of those reads has run.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            if (viewModel != null) {
                viewModelOnlineFlag = viewModel.onlineFlag;
            } else {
                viewModelOnlineFlag = null;
            }
            updateLiveDataRegistration(2, viewModelOnlineFlag);
            if (viewModelOnlineFlag != null) {
                viewModelOnlineFlagValue = viewModelOnlineFlag.getValue();
            } else {
                viewModelOnlineFlagValue = null;
            }
            onlineFlag = ViewDataBinding.safeUnbox(viewModelOnlineFlagValue);
            notOnlineFlag = !onlineFlag;
        } else {
            viewModelOnlineFlag = null;
            viewModelOnlineFlagValue = null;
            onlineFlag = false;
            notOnlineFlag = false;
        }
        boolean notOperating;
        // operatingFlag is read here only when nothing is playing, the only case in which
        // rootLayout depends on it.
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (viewModel != null) {
                viewModelOperatingFlag = viewModel.operatingFlag;
            } else {
                viewModelOperatingFlag = null;
            }
            updateLiveDataRegistration(5, viewModelOperatingFlag);
            if (viewModelOperatingFlag != null) {
                viewModelOperatingFlagValue = viewModelOperatingFlag.getValue();
            }
            notOperating = !ViewDataBinding.safeUnbox(viewModelOperatingFlagValue);
        } else {
            viewModelOperatingFlagValue = null;
            notOperating = false;
        }
        // Reads onlineLive for the statusIv group when nothing plays, which covers passes where
        // only playingFlag or recordingLive was dirty and the onlineLive block was skipped.
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (viewModel != null) {
                viewModelOnlineLive = viewModel.getOnlineLive();
            }
            updateLiveDataRegistration(6, viewModelOnlineLive);
            onlineLive = ViewDataBinding.safeUnbox(viewModelOnlineLive != null ? viewModelOnlineLive.getValue() : viewModelOnlineLiveValue);
            if ((dirtyFlags & 0x1c4L) != 0L) {
                dirtyFlags |= onlineLive ? 0x400000L : 0x200000L;
            }
        }
        long toolsLayoutDirtyFlags = dirtyFlags & 0x183L;
        int toolsLayoutVisibility;
        if (toolsLayoutDirtyFlags != 0L) {
            // toolsLayout is shown only when toolsVisible is true and the channel is not muted.
            // For example, toolsVisible true with muteLive false gives VISIBLE, and toolsVisible
            // false hides the layout whatever muteLive holds.
            if (!toolsVisible) {
                notMuted = false;
            }
            if (toolsLayoutDirtyFlags != 0L) {
                dirtyFlags |= notMuted ? 0x1000000L : 0x800000L;
            }
            if (!notMuted) {
                toolsLayoutVisibility = View.GONE;
            } else {
                toolsLayoutVisibility = View.VISIBLE;
            }
        } else {
            toolsLayoutVisibility = 0;
        }
        long playingOnlineDirtyFlags = dirtyFlags & 0x1dcL;
        boolean notPlayingAndOnline;
        if (playingOnlineDirtyFlags != 0L) {
            // notPlayingAndOnline is notPlaying && onlineLive, written out so that onlineLive
            // matters only when nothing plays.
            if (notPlaying) {
                notPlayingAndOnline = onlineLive;
            } else {
                notPlayingAndOnline = false;
            }
            if (playingOnlineDirtyFlags != 0L) {
                dirtyFlags |= notPlayingAndOnline ? 0x400000000L : 0x200000000L;
            }
        } else {
            notPlayingAndOnline = false;
        }
        long rootLayoutDirtyFlags = dirtyFlags & 0x1b0L;
        int rootLayoutVisibility;
        if (rootLayoutDirtyFlags != 0L) {
            boolean notPlayingAndNotOperating;
            // rootLayout is shown only while nothing is playing and operatingFlag is false; for
            // example, playingFlag true hides it without operatingFlag being consulted.
            if (notPlaying) {
                notPlayingAndNotOperating = notOperating;
            } else {
                notPlayingAndNotOperating = false;
            }
            if (rootLayoutDirtyFlags != 0L) {
                dirtyFlags |= notPlayingAndNotOperating ? 0x4000L : 0x2000L;
            }
            if (!notPlayingAndNotOperating) {
                rootLayoutVisibility = View.GONE;
            } else {
                rootLayoutVisibility = View.VISIBLE;
            }
        } else {
            rootLayoutVisibility = 0;
        }
        long offlineDirtyFlags = dirtyFlags & 0x1e4L;
        if (offlineDirtyFlags != 0L) {
            // From here on notOnlineFlag means offline: either onlineLive is false, or onlineLive
            // is true and onlineFlag is false.
            if (notOnlineLive) {
                notOnlineFlag = true;
            }
            if (offlineDirtyFlags != 0L) {
                dirtyFlags |= notOnlineFlag ? 0x4000000L : 0x2000000L;
            }
        } else {
            notOnlineFlag = false;
        }
        // The background needs onlineFlag when onlineLive is true (0x400000), and statusIv needs
        // it when nothing plays and onlineLive is true (0x400000000); the earlier read ran only
        // for the offline check.
        if ((dirtyFlags & 0x400400000L) != 0L) {
            if (viewModel != null) {
                viewModelOnlineFlag = viewModel.onlineFlag;
            }
            updateLiveDataRegistration(2, viewModelOnlineFlag);
            onlineFlag = ViewDataBinding.safeUnbox(viewModelOnlineFlag != null ? viewModelOnlineFlag.getValue() : viewModelOnlineFlagValue);
        }
        // operatingFlag is read here when the channel is offline, because statusIcon depends on it
        // only then.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            MutableLiveData<Boolean> operatingFlagLive;
            if (viewModel != null) {
                operatingFlagLive = viewModel.operatingFlag;
            } else {
                operatingFlagLive = viewModelOperatingFlag;
            }
            updateLiveDataRegistration(5, operatingFlagLive);
            notOperating = !ViewDataBinding.safeUnbox(operatingFlagLive != null ? operatingFlagLive.getValue() : viewModelOperatingFlagValue);
        }
        long backgroundDirtyFlags = dirtyFlags & 0x1c4L;
        int statusMuteLayoutBackgroundColor;
        if (backgroundDirtyFlags != 0L) {
            boolean online;
            // The mute layout background uses trans_bg only when onlineLive and onlineFlag are
            // both true, and dev_offline_bg in every other case.
            if (onlineLive) {
                online = onlineFlag;
            } else {
                online = false;
            }
            if (backgroundDirtyFlags != 0L) {
                dirtyFlags |= online ? 0x10000000L : 0x8000000L;
            }
            statusMuteLayoutBackgroundColor = ViewDataBinding.getColorFromResource(statusMuteLayout, online ? R.color.trans_bg : R.color.dev_offline_bg);
        } else {
            statusMuteLayoutBackgroundColor = 0;
        }
        long statusIconDirtyFlags = dirtyFlags & 0x1e4L;
        int statusIconVisibility;
        if (statusIconDirtyFlags != 0L) {
            // statusIcon and statusTv are shown only when the channel is offline and operatingFlag
            // is false.
            if (!notOnlineFlag) {
                notOperating = false;
            }
            if (statusIconDirtyFlags != 0L) {
                dirtyFlags |= notOperating ? 0x100000000L : 0x80000000L;
            }
            if (!notOperating) {
                statusIconVisibility = View.GONE;
            } else {
                statusIconVisibility = View.VISIBLE;
            }
        } else {
            statusIconVisibility = 0;
        }
        long onlineFlagDirtyFlags = dirtyFlags & 0x1dcL;
        if (onlineFlagDirtyFlags != 0L) {
            // onlineFlag is reused to hold notPlaying && onlineLive && onlineFlag; when true,
            // 0x4000000000 forces recordingLive to be read.
            if (!notPlayingAndOnline) {
                onlineFlag = false;
            }
            if (onlineFlagDirtyFlags != 0L) {
                dirtyFlags |= onlineFlag ? 0x4000000000L : 0x2000000000L;
            }
        } else {
            onlineFlag = false;
        }
        boolean notRecording;
        // recordingLive is read again because the recording block ran only when its own inputs
        // were dirty; if the LiveData is null, the value read there is used.
        if ((dirtyFlags & 0x4000000000L) != 0L) {
            if (viewModel != null) {
                viewModelRecordingLive = viewModel.getRecordingLive();
            }
            updateLiveDataRegistration(3, viewModelRecordingLive);
            boolean recording = ViewDataBinding.safeUnbox(viewModelRecordingLive != null ? viewModelRecordingLive.getValue() : viewModelRecordingLiveValue);
            if ((dirtyFlags & 0x188L) != 0L) {
                dirtyFlags |= recording ? 0x40000000L : 0x20000000L;
            }
            notRecording = !recording;
        } else {
            notRecording = false;
        }
        long statusIvDirtyFlags = dirtyFlags & 0x1dcL;
        int statusIvVisibility;
        if (statusIvDirtyFlags != 0L) {
            // statusIv is shown only when nothing plays, both online flags are true and nothing is
            // recording. For example, playingFlag false, onlineLive true, onlineFlag true and
            // recordingLive false give VISIBLE, and flipping any one of them hides it.
            if (!onlineFlag) {
                notRecording = false;
            }
            if (statusIvDirtyFlags != 0L) {
                dirtyFlags |= notRecording ? 0x100000L : 0x80000L;
            }
            statusIvVisibility = notRecording ? View.VISIBLE : View.GONE;
        } else {
            statusIvVisibility = 0;
        }
        // Each view write is gated by the mask of its own inputs, so a view whose inputs did not
        // change keeps its current state.
        if ((dirtyFlags & 0x1b0L) != 0L) {
            rootLayout.setVisibility(rootLayoutVisibility);
        }
        if ((dirtyFlags & 0x1e4L) != 0L) {
            statusIcon.setVisibility(statusIconVisibility);
            statusTv.setVisibility(statusIconVisibility);
        }
        // The click listener depends on no LiveData and is attached only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0L) {
            statusIv.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1dcL) != 0L) {
            statusIv.setVisibility(statusIvVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            statusLayout.setVisibility(statusLayoutVisibility);
        }
        if ((dirtyFlags & 0x1c4L) != 0L) {
            // The colour resolved from resources is set as a ColorDrawable background.
            ViewBindingAdapter.setBackground(statusMuteLayout, Converters.convertColorToDrawable(statusMuteLayoutBackgroundColor));
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            statusMuteLayout.setVisibility(statusMuteLayoutVisibility);
        }
        if ((dirtyFlags & 0x183L) != 0L) {
            toolsLayout.setVisibility(toolsLayoutVisibility);
        }
    }

    @Override
    public final void onIndexClick(int sourceId) {
        // The view model is read when the click happens, so a click with no view model set does
        // nothing; the source id is not checked.
        BasePlayViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onStatusClick();
        }
    }
}
