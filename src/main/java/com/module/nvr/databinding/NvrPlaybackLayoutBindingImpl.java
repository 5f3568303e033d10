/*
 * Binds the NVR playback screen's views to two view models. A base activity model supplies a
 * player-state LiveData, and a playback model supplies recording, date, time, duration,
 * video-enable, left-timer and refreshing LiveData. Setters and observer callbacks record changes
 * by ORing bits into the shared mDirtyFlags word under the instance lock and then request a
 * rebind. executeBindings later snapshots and clears that word, reads only the LiveData whose bits
 * are set, re-registers observers in fixed slots and writes text and visibility to the views. Bit
 * 0x10000 comes from invalidateAll and sits in every mask that gates a view update, and three
 * included layout bindings receive the models, lifecycle owner and invalidations and run after
 * this binding's own views are updated.
 */
package com.module.nvr.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.module.basicfunction.BaseActViewModel;
import com.module.nvr.playback.NvrPlaybackViewModel;

import app.device.util.ImageBindingAdaptersKt;

import app.device.state2.PlayerState;

public class NvrPlaybackLayoutBindingImpl extends NvrPlaybackLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots, matching the count passed to mapBindings; slot 0 is the root
        // layout and the include entries below fill slots 7 to 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The three included layouts are children of the view in slot 0 and land in slots 7, 8 and
        // 9 by array position, so names, slot numbers and layout ids must stay aligned index by
        // index.
        sIncludes.setIncludes(0, 
            new String[] {"playback_title_bar_land", "playback_include_video_function", "playback_include_video_land_tool"},
            new int[] {7, 8, 9},
            new int[] {com.module.basicfunction.R.layout.playback_title_bar_land, com.module.basicfunction.R.layout.playback_include_video_function, com.module.basicfunction.R.layout.playback_include_video_land_tool});
        // Views that have an id but no binding expression are found by id and put in slots 10 to
        // 12, so the constructor can pass them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.module.nvr.R.id.playback_video_fl, 10);
        sViewsWithIds.put(com.module.nvr.R.id.surface_view, 11);
        sViewsWithIds.put(com.module.nvr.R.id.fun_content_fl, 12);
    }
    /**
     * Text comes from the date LiveData, but visibility follows the recording state.
     */
    @NonNull
    public final android.widget.TextView dateText;
    /**
     * Text comes from the duration LiveData; visibility follows hasData.
     */
    @NonNull
    public final android.widget.TextView durationText;
    /**
     * Text comes from the time LiveData; visible only while video is enabled and the player is
     * paused.
     */
    @NonNull
    public final android.widget.TextView timeText;
    /**
     * Cached tick listener, created on first use in executeBindings and then reused with its view
     * model swapped, so the chronometer is not given a new object on every rebind.
     */
    public com.module.nvr.databinding.NvrPlaybackLayoutBindingImpl.ChronometerTickListener mProfileTimerChronometerTick;

    public NvrPlaybackLayoutBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree once and fills a 13-element array indexed by slot;
        // the private constructor then casts each slot to the view or binding type it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private NvrPlaybackLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass arguments are taken by slot number; if the layout put a different view type
        // in a slot, the cast here would throw ClassCastException.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.module.basicfunction.databinding.PlaybackTitleBarLandBinding) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (com.module.basicfunction.databinding.PlaybackIncludeVideoFunctionBinding) bindings[8]
            , (com.module.basicfunction.databinding.PlaybackIncludeVideoLandToolBinding) bindings[9]
            , (android.widget.Chronometer) bindings[5]
            , (com.module.videoplayer.RSSurfaceView) bindings[11]
            );
        // Slots 2, 6 and 3 are bound only by this class and become its own fields; clearing the
        // tags removes the markers mapBindings used to locate each view.
        this.dateText = (android.widget.TextView) bindings[2];
        this.dateText.setTag(null);
        this.durationText = (android.widget.TextView) bindings[6];
        this.durationText.setTag(null);
        this.playbackTitle.setTag(null);
        this.progressTv.setTag(null);
        this.rootView.setTag(null);
        // Marks this binding as the container of each included binding so they are driven through
        // the calls below.
        setContainedBinding(this.titleBar);
        setContainedBinding(this.videoFunBtnBar);
        setContainedBinding(this.videoPortTools);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        this.timer.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Forces a first full bind, since bit 0x10000 is in every view-update mask of
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR is enough because bit 0x10000 alone already
                // matches every view-update mask.
                mDirtyFlags = 0x10000L;
        }
        // Included layouts keep their own dirty flags, so they are invalidated separately.
        titleBar.invalidateAll();
        videoFunBtnBar.invalidateAll();
        videoPortTools.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work exists if this binding's flags are non-zero or any included binding reports
        // its own, checked in order and stopping at the first true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (videoFunBtnBar.hasPendingBindings()) {
            return true;
        }
        if (videoPortTools.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 14 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false so the caller knows the variable is not part of this layout, and a value
        // of the wrong type fails the cast.
        if (1 == variableId) {
            setBaseViewModel((com.module.basicfunction.BaseActViewModel) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.module.nvr.playback.NvrPlaybackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setBaseViewModel(@Nullable com.module.basicfunction.BaseActViewModel BaseViewModel) {
        // Null is accepted; executeBindings then treats every base-model value as null. Bit 0x4000
        // is in the masks for the title, time visibility and the port-tools binding, so only those
        // are refreshed.
        this.baseViewModel = BaseViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(1);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // in a row collapse into one pass.
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable com.module.nvr.playback.NvrPlaybackViewModel ViewModel) {
        // Bit 0x8000 is in every mask that reads the playback model, so a new model causes all its
        // LiveData to be reread and their observers moved to the new instances.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Included bindings get the same owner so their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        videoFunBtnBar.setLifecycleOwner(lifecycleOwner);
        videoPortTools.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // each case turns a change in that slot into one dirty bit; true asks for a rebind.
        // Example: the time LiveData sits in slot 7, so its change sets 0x80, which matches mask
        // 0x18080 and rewrites timeText.
        switch (localFieldId) {
            // Slot 0 holds the recording LiveData; bit 0x1 matches mask 0x18001, which drives
            // dateText visibility.
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            // Slot 1 holds the player-state LiveData itself; the bit it sets, 0x2, is in both the
            // title mask 0x14402 and the time-visibility mask 0x1e022.
            case 1 :
                return onChangeBaseViewModelPlayerStatePause(fieldId);
            case 2 :
                return onChangeViewModelHasData(fieldId);
            case 3 :
                return onChangeViewModelDate(fieldId);
            case 4 :
                return onChangeViewModelDuration(fieldId);
            case 5 :
                return onChangeViewModelVideoEnable(fieldId);
            case 6 :
                return onChangeViewModelLeftTimerVisible(fieldId);
            case 7 :
                return onChangeViewModelTime(fieldId);
            case 8 :
                return onChangeVideoPortTools(fieldId);
            case 9 :
                return onChangeTitleBar(fieldId);
            case 10 :
                return onChangeBaseViewModelPlayerStateText(fieldId);
            case 11 :
                return onChangeViewModelRefreshing(fieldId);
            case 12 :
                return onChangeVideoFunBtnBar(fieldId);
            // Slot 13 holds the pause LiveData; among the view-update masks its bit 0x2000 is
            // tested only by 0x1e022, for time visibility.
            case 13 :
                return onChangeBaseViewModelPlayerState(fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0) marks a bit; any other field id returns false and
     * causes no rebind. The handlers below follow the same pattern with different bits.
     */
    public final boolean onChangeBaseViewModelPlayerStatePause(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleBar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVideoFunBtnBar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHasData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 belongs to the title mask 0x14402, so a subtitle change in slot 10 rewrites
     * playbackTitle.
     */
    public final boolean onChangeBaseViewModelPlayerStateText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDate(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDuration(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds mask 0x1e022, so a video-enable change recomputes timeText visibility.
     */
    public final boolean onChangeViewModelVideoEnable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTime(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 matches mask 0x18800, which sets progressTv visibility.
     */
    public final boolean onChangeViewModelRefreshing(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVideoPortTools(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 matches mask 0x18040, which sets timer visibility.
     */
    public final boolean onChangeViewModelLeftTimerVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBaseViewModelPlayerState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock so a change arriving while views are being
        // written sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BaseActViewModel baseViewModel = this.baseViewModel;
        NvrPlaybackViewModel viewModel = this.viewModel;
        // Title inputs: the player-state LiveData (0x2), its subtitle (0x400), the base model
        // (0x4000) and a full invalidate (0x10000).
        long playerStateTextFlags = dirtyFlags & 0x14402L;
        String playerStateText;
        int playerStateTextVisibility;
        LiveData<PlayerState> baseViewModelPlayerState;
        PlayerState playerState;
        if (playerStateTextFlags != 0L) {
            if (baseViewModel != null) {
                baseViewModelPlayerState = baseViewModel.getPlayerState();
            } else {
                baseViewModelPlayerState = null;
            }
            // Registration is refreshed every time this branch runs; a null argument drops
            // whatever observer slot 1 held.
            updateLiveDataRegistration(1, baseViewModelPlayerState);
            if (baseViewModelPlayerState != null) {
                playerState = baseViewModelPlayerState.getValue();
            } else {
                playerState = null;
            }
            LiveData<String> playerStateTextData;
            // The subtitle LiveData hangs off the current player-state value, so it is resolved
            // again and re-registered in slot 10 whenever that value changes.
            if (playerState != null) {
                playerStateTextData = playerState.getSubtitle();
            } else {
                playerStateTextData = null;
            }
            updateLiveDataRegistration(10, playerStateTextData);
            if (playerStateTextData != null) {
                playerStateText = playerStateTextData.getValue();
            } else {
                playerStateText = null;
            }
            // Null and empty strings both hide the title: an empty subtitle gives GONE, any
            // non-empty text gives VISIBLE.
            boolean playerStateTextEmpty = TextUtils.isEmpty(playerStateText);
            if (playerStateTextFlags != 0L) {
                // Bits from 0x20000 upward are set only on the local copy to record which branch
                // each condition took; of these only 0x400000 is read later.
                dirtyFlags |= playerStateTextEmpty ? 0x10000000L : 0x8000000L;
            }
            playerStateTextVisibility = playerStateTextEmpty ? View.GONE : View.VISIBLE;
        } else {
            // These defaults are never applied, because each view write below is gated by the same
            // mask that chose this branch.
            playerStateTextVisibility = View.VISIBLE;
            playerStateText = null;
            baseViewModelPlayerState = null;
            playerState = null;
        }
        boolean videoEnable;
        int refreshingVisibility;
        int hasDataVisibility;
        int recordingVisibility;
        String duration;
        String date;
        ChronometerTickListener tickListener;
        String time;
        int leftTimerVisibility;
        // 0x1e8ff covers every playback-model input plus both model bits and invalidate, so the
        // block is skipped when only the subtitle or included-binding bits changed.
        if ((dirtyFlags & 0x1e8ffL) != 0L) {
            long recordingFlags = dirtyFlags & 0x18001L;
            if (recordingFlags != 0L) {
                LiveData<Boolean> viewModelRecording;
                if (viewModel != null) {
                    viewModelRecording = viewModel.getRecording();
                } else {
                    viewModelRecording = null;
                }
                updateLiveDataRegistration(0, viewModelRecording);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset
                // LiveData hides dateText.
                boolean recording = ViewDataBinding.safeUnbox(viewModelRecording != null ? viewModelRecording.getValue() : null);
                if (recordingFlags != 0L) {
                    dirtyFlags |= recording ? 0x100000L : 0x80000L;
                }
                // Recording drives dateText visibility, not its content: VISIBLE while recording,
                // GONE otherwise.
                recordingVisibility = recording ? View.VISIBLE : View.GONE;
            } else {
                recordingVisibility = View.VISIBLE;
            }
            // A listener exists only when a playback model is present; with no model, null is
            // passed to the chronometer adapter below.
            if ((dirtyFlags & 0x18000L) != 0L && viewModel != null) {
                tickListener = mProfileTimerChronometerTick;
                if (tickListener == null) {
                    tickListener = new ChronometerTickListener();
                    mProfileTimerChronometerTick = tickListener;
                }
                // The cached listener is pointed at the current model, so ticks reach the model
                // set most recently.
                tickListener.value = viewModel;
            } else {
                tickListener = null;
            }
            long hasDataFlags = dirtyFlags & 0x18004L;
            if (hasDataFlags != 0L) {
                LiveData<Boolean> viewModelHasData;
                if (viewModel != null) {
                    viewModelHasData = viewModel.getHasData();
                } else {
                    viewModelHasData = null;
                }
                updateLiveDataRegistration(2, viewModelHasData);
                boolean hasData = ViewDataBinding.safeUnbox(viewModelHasData != null ? viewModelHasData.getValue() : null);
                if (hasDataFlags != 0L) {
                    dirtyFlags |= hasData ? 0x40000000L : 0x20000000L;
                }
                // hasData controls durationText visibility.
                hasDataVisibility = hasData ? View.VISIBLE : View.GONE;
            } else {
                hasDataVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x18008L) != 0L) {
                LiveData<String> viewModelDate;
                if (viewModel != null) {
                    viewModelDate = viewModel.getDateText();
                } else {
                    viewModelDate = null;
                }
                updateLiveDataRegistration(3, viewModelDate);
                if (viewModelDate != null) {
                    date = viewModelDate.getValue();
                } else {
                    date = null;
                }
            } else {
                date = null;
            }
            if ((dirtyFlags & 0x18010L) != 0L) {
                LiveData<String> viewModelDuration;
                if (viewModel != null) {
                    viewModelDuration = viewModel.getDuration();
                } else {
                    viewModelDuration = null;
                }
                updateLiveDataRegistration(4, viewModelDuration);
                if (viewModelDuration != null) {
                    duration = viewModelDuration.getValue();
                } else {
                    duration = null;
                }
            } else {
                duration = null;
            }
            // videoEnable shares mask 0x1e022 with time visibility, so it is recomputed whenever
            // any input of that decision changes.
            long videoEnableFlags = dirtyFlags & 0x1e022L;
            if (videoEnableFlags != 0L) {
                LiveData<Boolean> viewModelVideoEnable;
                if (viewModel != null) {
                    viewModelVideoEnable = viewModel.getVideoEnable();
                } else {
                    viewModelVideoEnable = null;
                }
                updateLiveDataRegistration(5, viewModelVideoEnable);
                videoEnable = ViewDataBinding.safeUnbox(viewModelVideoEnable != null ? viewModelVideoEnable.getValue() : null);
                if (videoEnableFlags != 0L) {
                    if (videoEnable) {
                        // Bit 0x400000 records a true videoEnable and is what allows the pause
                        // state to be read below.
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                // Unused in that case, since 0x1e022 is a subset of 0x1e8ff and the
                // time-visibility step is skipped as well.
                videoEnable = false;
            }
            long leftTimerFlags = dirtyFlags & 0x18040L;
            if (leftTimerFlags != 0L) {
                LiveData<Boolean> viewModelLeftTimerVisible;
                if (viewModel != null) {
                    viewModelLeftTimerVisible = viewModel.getLeftTimerVisible();
                } else {
                    viewModelLeftTimerVisible = null;
                }
                updateLiveDataRegistration(6, viewModelLeftTimerVisible);
                boolean leftTimerVisible = ViewDataBinding.safeUnbox(viewModelLeftTimerVisible != null ? viewModelLeftTimerVisible.getValue() : null);
                if (leftTimerFlags != 0L) {
                    dirtyFlags |= leftTimerVisible ? 0x40000L : 0x20000L;
                }
                // leftTimerVisible drives the timer's visibility.
                leftTimerVisibility = leftTimerVisible ? View.VISIBLE : View.GONE;
            } else {
                leftTimerVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x18080L) != 0L) {
                LiveData<String> viewModelTime;
                if (viewModel != null) {
                    viewModelTime = viewModel.getTime();
                } else {
                    viewModelTime = null;
                }
                updateLiveDataRegistration(7, viewModelTime);
                if (viewModelTime != null) {
                    time = viewModelTime.getValue();
                } else {
                    time = null;
                }
            } else {
                time = null;
            }
            long refreshingFlags = dirtyFlags & 0x18800L;
            if (refreshingFlags != 0L) {
                LiveData<Boolean> viewModelRefreshing;
                if (viewModel != null) {
                    viewModelRefreshing = viewModel.getRefreshing();
                } else {
                    viewModelRefreshing = null;
                }
                updateLiveDataRegistration(11, viewModelRefreshing);
                boolean refreshing = ViewDataBinding.safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.getValue() : null);
                if (refreshingFlags != 0L) {
                    dirtyFlags |= refreshing ? 0x1000000L : 0x800000L;
                }
                // refreshing drives progressTv visibility.
                refreshingVisibility = refreshing ? View.VISIBLE : View.GONE;
            } else {
                refreshingVisibility = View.VISIBLE;
            }
        } else {
            leftTimerVisibility = View.VISIBLE;
            refreshingVisibility = View.VISIBLE;
            duration = null;
            time = null;
            recordingVisibility = View.VISIBLE;
            tickListener = null;
            hasDataVisibility = View.VISIBLE;
            date = null;
            videoEnable = false;
        }
        boolean paused;
        // The pause LiveData is read only when this pass found video enabled; otherwise paused
        // stays false.
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (baseViewModel != null) {
                // The player-state LiveData is fetched again because the title branch may not have
                // run in this pass; if it did, this repeats the same lookup.
                baseViewModelPlayerState = baseViewModel.getPlayerState();
            }
            updateLiveDataRegistration(1, baseViewModelPlayerState);
            if (baseViewModelPlayerState != null) {
                playerState = baseViewModelPlayerState.getValue();
            }
            LiveData<Boolean> playerStatePause;
            if (playerState != null) {
                playerStatePause = playerState.getPauseChanged();
            } else {
                playerStatePause = null;
            }
            updateLiveDataRegistration(13, playerStatePause);
            paused = ViewDataBinding.safeUnbox(playerStatePause != null ? playerStatePause.getValue() : null);
        } else {
            paused = false;
        }
        long timeVisibilityFlags = dirtyFlags & 0x1e022L;
        int timeVisibility;
        if (timeVisibilityFlags != 0L) {
            // the pause state only counts while video is enabled
            if (!videoEnable) {
                paused = false;
            }
            if (timeVisibilityFlags != 0L) {
                dirtyFlags |= paused ? 0x4000000L : 0x2000000L;
            }
            // Example: videoEnable true and paused true gives VISIBLE; videoEnable false forces
            // paused to false and gives GONE, whatever the pause LiveData holds.
            timeVisibility = paused ? View.VISIBLE : View.GONE;
        } else {
            timeVisibility = View.VISIBLE;
        }

        // Views are written only after all values are computed, each behind the mask used to
        // compute its value, so a view is touched only when one of its inputs changed.
        if ((0x14402L & dirtyFlags) != 0L) {
            this.playbackTitle.setVisibility(playerStateTextVisibility);
            TextViewBindingAdapter.setText(this.playbackTitle, playerStateText);
        }
        if ((dirtyFlags & 0x18800L) != 0L) {
            this.progressTv.setVisibility(refreshingVisibility);
        }
        if ((dirtyFlags & 0x18008L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, date);
        }
        if ((dirtyFlags & 0x18001L) != 0L) {
            this.dateText.setVisibility(recordingVisibility);
        }
        if ((dirtyFlags & 0x1e022L) != 0L) {
            this.timeText.setVisibility(timeVisibility);
        }
        if ((dirtyFlags & 0x18080L) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, time);
        }
        if ((dirtyFlags & 0x18010L) != 0L) {
            TextViewBindingAdapter.setText(this.durationText, duration);
        }
        if ((dirtyFlags & 0x18004L) != 0L) {
            this.durationText.setVisibility(hasDataVisibility);
        }
        if ((dirtyFlags & 0x18000L) != 0L) {
            // A new playback model or a full invalidate hands the model to all three included
            // bindings and swaps the chronometer's tick listener; a null model gives them null.
            this.titleBar.setPlaybackViewModel(viewModel);
            this.videoFunBtnBar.setPlaybackViewModel(viewModel);
            this.videoPortTools.setPlaybackViewModel(viewModel);
            ImageBindingAdaptersKt.setChronometerTick(this.timer, tickListener);
        }
        if ((0x14000L & dirtyFlags) != 0L) {
            // Only the port-tools include receives the base model, on mask 0x14000.
            this.videoPortTools.setActViewModel(baseViewModel);
        }
        if ((dirtyFlags & 0x18040L) != 0L) {
            this.timer.setVisibility(leftTimerVisibility);
        }
        // Included bindings run after their variables are set above, so they bind against this
        // pass's values.
        executeBindingsOn(titleBar);
        executeBindingsOn(videoFunBtnBar);
        executeBindingsOn(videoPortTools);
    }

    // Forwards chronometer ticks to the view model.
    public static final class ChronometerTickListener implements android.widget.Chronometer.OnChronometerTickListener {
        /**
         * Must be set before the first tick; executeBindings assigns it each time the listener is
         * handed to the chronometer, which happens only with a non-null model.
         */
        public com.module.nvr.playback.NvrPlaybackViewModel value;
        @Override
        public final void onChronometerTick(android.widget.Chronometer arg0) {
            // The ticking chronometer is passed along so the model acts on that same view.
            this.value.startChronometer(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
