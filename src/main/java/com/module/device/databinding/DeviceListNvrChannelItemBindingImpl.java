/*
 * Binds one NVR channel list item to its play view model, including three nested layouts and up to
 * fifteen observed slots. Change callbacks only OR bits into mDirtyFlags under the object lock.
 * executeBindings takes a snapshot of those bits, reads the current LiveData values, derives
 * texts, visibilities and a background, and writes only the views whose mask overlaps the
 * snapshot. It then runs the included bindings. invalidateAll and setVariable set bits 0x10000 and
 * 0x8000, which every view mask below contains, so either one forces a full refresh.
 */
package com.module.device.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.module.device.R;
import com.module.videoplayer.RSSurfaceView;

import app.device.util.ImageBindingAdaptersKt;

import app.alert.state.BasePlayViewModel;
import app.alert.state.LocalDeviceItem;

/**
 * Each view write in executeBindings is guarded by a mask. The low 17 bits come from change
 * callbacks. Higher bits are set during executeBindings to record which branch of a condition was
 * taken, so the second stage knows which extra LiveData to fetch.
 */
public class DeviceListNvrChannelItemBindingImpl extends DeviceListNvrChannelItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The layout holds 15 bound entries; view index 2, the CardView, hosts three included
        // layouts whose bindings fill slots 12, 13 and 14 of the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(2, 
            new String[] {"device_list_nvr_channel_item_status", "layout_alarm_include", "include_video_function"},
            new int[] {12, 13, 14},
            new int[] {R.layout.device_list_nvr_channel_item_status,
                R.layout.layout_alarm_include,
                R.layout.include_video_function});
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Taken from slot 14; its root is shown while the item is playing and hidden otherwise.
     */
    @Nullable
    public final IncludeVideoFunctionBinding includeVideoFunction;
    /**
     * Mapped from slot 6; shows the text LiveData.
     */
    @NonNull
    public final TextView statusText2;

    /**
     * mapBindings walks the inflated tree and fills a 15-entry array by index with views and
     * include bindings, following sIncludes.
     */
    public DeviceListNvrChannelItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, null));
    }
    /**
     * The array indices passed to the superclass must match the layout's tag order; a mismatch
     * fails on the casts here.
     */
    private DeviceListNvrChannelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LayoutAlarmIncludeBinding) bindings[13]
            , (TextView) bindings[1]
            , (DeviceListNvrChannelItemStatusBinding) bindings[12]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (View) bindings[4]
            , (ProgressBar) bindings[11]
            , (RSSurfaceView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (CardView) bindings[2]
            );
        // Each include is registered as contained so it is bound as part of this item, and each
        // mapped view has its mapping tag cleared.
        setContainedBinding(this.alarmInclude);
        this.titleText.setTag(null);
        setContainedBinding(this.statusInclude);
        this.playIcon.setTag(null);
        this.statusLayout.setTag(null);
        this.backgroundLayout.setTag(null);
        this.overlayView.setTag(null);
        this.statusText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.includeVideoFunction = (IncludeVideoFunctionBinding) bindings[14];
        setContainedBinding(this.includeVideoFunction);
        this.statusText2 = (TextView) bindings[6];
        this.statusText2.setTag(null);
        this.surfaceView.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.cardView.setTag(null);
        // The binding is stored on the root so it can be looked up from the view; invalidateAll
        // then replaces the initial all-ones flags with the full-refresh bit and schedules the
        // first bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * fieldId 0 is a whole-object change; any other field id is ignored and reports no change.
     */
    public final boolean onChangeAlarmInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1000 lies outside every view mask in executeBindings; it only makes the
                // flags nonzero until the next pass clears them.
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeStatusInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x2 also feeds no view mask here; the nested status binding applies its own
                // updates.
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTitleLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x20 is tested only by the mask that reloads the playIcon image from the
                // title value.
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a change arriving mid-bind sets fresh bits for
        // the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BasePlayViewModel viewModel = mViewModel;
        int loadingVisibility;
        Drawable backgroundDrawable;
        Boolean operatingFlagValue;
        int videoFunctionVisibility;
        boolean textNotEmpty;
        boolean notPlaying;
        String titleValue;
        String subtitleValue;
        int operatingVisibility;
        int backgroundLayoutVisibility;
        boolean playing;
        String channelLabel;
        String textValue;
        String statusValue;
        LiveData operatingFlagData;
        // 0x1effd is the union of all first-stage masks; when none of its bits is set, every
        // derived value falls to the defaults in the else branch.
        if ((dirtyFlags & 0x1effdL) != 0L) {
            // The channel label is a plain getter with no observer, so it is re-read only when the
            // view model is replaced or on a full refresh.
            if ((dirtyFlags & 0x18000L) != 0L && viewModel != null) {
                channelLabel = viewModel.getChannelLabel();
            } else {
                channelLabel = null;
            }
            if ((dirtyFlags & 0x18010L) != 0L) {
                LiveData statusData = viewModel != null ? viewModel.getStatusLive() : null;
                // Re-points slot 4 at the current LiveData so its later changes arrive through
                // onFieldChange with id 4; a null model leaves the slot unregistered.
                updateLiveDataRegistration(4, statusData);
                statusValue = statusData != null ? (String) statusData.getValue() : null;
            } else {
                statusValue = null;
            }
            if ((dirtyFlags & 0x18020L) != 0L) {
                LiveData titleData = viewModel != null ? viewModel.getTitleLive() : null;
                updateLiveDataRegistration(5, titleData);
                titleValue = titleData != null ? (String) titleData.getValue() : null;
            } else {
                titleValue = null;
            }
            if ((dirtyFlags & 0x189c5L) != 0L) {
                LiveData playingData = viewModel != null ? viewModel.getPlayingFlag() : null;
                updateLiveDataRegistration(6, playingData);
                // safeUnbox turns a null Boolean into false, so an unset playing flag counts as
                // not playing.
                playing = ViewDataBinding.safeUnbox(playingData != null ? (Boolean) playingData.getValue() : null);
                if ((dirtyFlags & 0x18944L) != 0L) {
                    // Bit 0x400000000 is set only while playing, and it alone gates reading
                    // audioAllowed further down.
                    dirtyFlags |= playing ? 0x400000000L : 0x200000000L;
                }
                if ((dirtyFlags & 0x18040L) != 0L) {
                    dirtyFlags |= playing ? 0x40000000000L : 0x20000000000L;
                }
                if ((dirtyFlags & 0x18044L) != 0L) {
                    // Bit 0x400000000000 marks playing so recording is fetched later for the
                    // surface rule; bit 0x10000000000000 does the same for operatingLive.
                    dirtyFlags |= playing ? 0x400000000000L : 0x200000000000L;
                }
                if ((dirtyFlags & 0x18045L) != 0L) {
                    dirtyFlags |= playing ? 0x10000000000000L : 0x8000000000000L;
                }
                long playingOperatingDirty = dirtyFlags & 0x180c0L;
                if (playingOperatingDirty != 0L) {
                    notPlaying = !playing;
                    if (playingOperatingDirty != 0L) {
                        // Bit 0x4000000 is set only when not playing, and it gates the
                        // operating-flag read used for playIcon.
                        dirtyFlags |= notPlaying ? 0x4000000L : 0x2000000L;
                    }
                    if ((dirtyFlags & 0x18040L) != 0L) {
                        dirtyFlags |= notPlaying ? 0x10000000000L : 0x8000000000L;
                    }
                    // Example: playing true gives notPlaying false, so backgroundLayout becomes
                    // GONE; playing false leaves it VISIBLE.
                    backgroundLayoutVisibility = (dirtyFlags & 0x18040L) != 0L && !notPlaying ? View.GONE : View.VISIBLE;
                } else {
                    backgroundLayoutVisibility = View.VISIBLE;
                    notPlaying = false;
                }
                // The opposite rule: the video function controls are VISIBLE while playing and
                // GONE otherwise.
                videoFunctionVisibility = (dirtyFlags & 0x18040L) != 0L && !playing ? View.GONE : View.VISIBLE;
            } else {
                playing = false;
                backgroundLayoutVisibility = View.VISIBLE;
                notPlaying = false;
                videoFunctionVisibility = View.VISIBLE;
            }
            long operatingDirty = dirtyFlags & 0x18080L;
            if (operatingDirty != 0L) {
                operatingFlagData = viewModel != null ? viewModel.operatingFlag : null;
                updateLiveDataRegistration(7, operatingFlagData);
                operatingFlagValue = operatingFlagData != null ? (Boolean) operatingFlagData.getValue() : null;
                boolean operating = ViewDataBinding.safeUnbox(operatingFlagValue);
                if (operatingDirty != 0L) {
                    dirtyFlags |= operating ? 0x40000L : 0x20000L;
                }
                // overlayView and nameText are VISIBLE only while the operating flag is true; a
                // null value counts as false.
                operatingVisibility = operating ? View.VISIBLE : View.GONE;
            } else {
                operatingFlagData = null;
                operatingFlagValue = null;
                operatingVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x18200L) != 0L) {
                LiveData subtitleData = viewModel != null ? viewModel.getSubtitleLive() : null;
                updateLiveDataRegistration(9, subtitleData);
                subtitleValue = subtitleData != null ? (String) subtitleData.getValue() : null;
            } else {
                subtitleValue = null;
            }
            long lastChannelDirty = dirtyFlags & 0x18400L;
            if (lastChannelDirty != 0L) {
                LiveData lastChannelData = viewModel != null ? (MutableLiveData) viewModel.lastChannelLive.getValue() : null;
                updateLiveDataRegistration(10, lastChannelData);
                boolean lastChannel = ViewDataBinding.safeUnbox(lastChannelData != null ? (Boolean) lastChannelData.getValue() : null);
                if (lastChannelDirty != 0L) {
                    dirtyFlags |= lastChannel ? 0x1000000L : 0x800000L;
                }
                Context context;
                int backgroundRes;
                // The last channel in the list gets its own background shape, and every other
                // channel gets the normal one.
                if (lastChannel) {
                    context = mboundView0.getContext();
                    backgroundRes = R.drawable.shape_nvr_last_chn_bg;
                } else {
                    context = mboundView0.getContext();
                    backgroundRes = R.drawable.shape_nvr_chn_bg;
                }
                backgroundDrawable = AppCompatResources.getDrawable(context, backgroundRes);
            } else {
                backgroundDrawable = null;
            }
            long textDirty = dirtyFlags & 0x1a008L;
            if (textDirty != 0L) {
                LiveData textData = viewModel != null ? viewModel.getTextLive() : null;
                updateLiveDataRegistration(13, textData);
                textValue = textData != null ? (String) textData.getValue() : null;
                // A null text counts as not empty here, because "".equals(null) is false.
                textNotEmpty = !"".equals(textValue);
                if (textDirty != 0L) {
                    // Bit 0x400000 is set only for non-empty text, and it alone gates reading the
                    // loading flag below.
                    dirtyFlags |= textNotEmpty ? 0x400000L : 0x200000L;
                }
            } else {
                textValue = null;
                textNotEmpty = false;
            }
            long loadingDirty = dirtyFlags & 0x1c000L;
            if (loadingDirty != 0L) {
                LiveData loadingData = viewModel != null ? viewModel.getLoadingLive() : null;
                updateLiveDataRegistration(14, loadingData);
                // statusLayout is shown while loading is true and hidden when it is false or null.
                boolean notLoading = !ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                if (loadingDirty != 0L) {
                    dirtyFlags |= notLoading ? 0x4000000000L : 0x2000000000L;
                }
                loadingVisibility = notLoading ? View.GONE : View.VISIBLE;
            } else {
                loadingVisibility = View.VISIBLE;
            }
        } else {
            textValue = null;
            loadingVisibility = View.VISIBLE;
            backgroundDrawable = null;
            channelLabel = null;
            playing = false;
            backgroundLayoutVisibility = View.VISIBLE;
            videoFunctionVisibility = View.VISIBLE;
            operatingVisibility = View.VISIBLE;
            subtitleValue = null;
            titleValue = null;
            statusValue = null;
            notPlaying = false;
            textNotEmpty = false;
            operatingFlagData = null;
            operatingFlagValue = null;
        }
        boolean operatingLive;
        // operatingLive is fetched only when the first stage recorded playing; otherwise it stays
        // false.
        if ((dirtyFlags & 0x10000000000000L) != 0L) {
            LiveData operatingLiveData = viewModel != null ? viewModel.getOperatingLive() : null;
            updateLiveDataRegistration(0, operatingLiveData);
            operatingLive = ViewDataBinding.safeUnbox(operatingLiveData != null ? (Boolean) operatingLiveData.getValue() : null);
        } else {
            operatingLive = false;
        }
        boolean notRecording;
        Boolean recordingValue;
        LiveData recordingData;
        // Recording is fetched only when the first stage recorded playing, and its raw value is
        // kept for the later re-reads.
        if ((dirtyFlags & 0x400000000000L) != 0L) {
            recordingData = viewModel != null ? viewModel.getRecordingLive() : null;
            updateLiveDataRegistration(2, recordingData);
            recordingValue = recordingData != null ? (Boolean) recordingData.getValue() : null;
            notRecording = !ViewDataBinding.safeUnbox(recordingValue);
        } else {
            recordingData = null;
            recordingValue = null;
            notRecording = false;
        }
        boolean loadingFlag;
        // The loading flag is fetched only when the text is non-empty; otherwise it stays false.
        if ((dirtyFlags & 0x400000L) != 0L) {
            LiveData loadingFlagData = viewModel != null ? viewModel.getLoadingFlagLive() : null;
            updateLiveDataRegistration(3, loadingFlagData);
            loadingFlag = ViewDataBinding.safeUnbox(loadingFlagData != null ? (Boolean) loadingFlagData.getValue() : null);
        } else {
            loadingFlag = false;
        }
        boolean notOperating;
        // The operating flag is read again here only when the item is not playing, because
        // playIcon depends on it in that case alone.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            if (viewModel != null) {
                operatingFlagData = viewModel.operatingFlag;
            }
            updateLiveDataRegistration(7, operatingFlagData);
            boolean operating = ViewDataBinding.safeUnbox(operatingFlagData != null ? (Boolean) operatingFlagData.getValue() : operatingFlagValue);
            if ((dirtyFlags & 0x18080L) != 0L) {
                dirtyFlags |= operating ? 0x40000L : 0x20000L;
            }
            notOperating = !operating;
        } else {
            notOperating = false;
        }
        boolean audioAllowed;
        int statusText2Visibility = View.GONE;
        if ((dirtyFlags & 0x400000000L) != 0L) {
            LiveData audioAllowedData = viewModel != null ? viewModel.getAudioAllowed() : null;
            updateLiveDataRegistration(8, audioAllowedData);
            audioAllowed = ViewDataBinding.safeUnbox(audioAllowedData != null ? (Boolean) audioAllowedData.getValue() : null);
        } else {
            audioAllowed = false;
        }
        // the text is shown only when it is set and the loading flag is on
        long textVisibilityDirty = dirtyFlags & 0x1a008L;
        // When neither the text nor the flag is dirty, the VISIBLE default in the else branch is
        // never applied, because statusText2's visibility is written under this same mask.
        if (textVisibilityDirty != 0L) {
            if (!textNotEmpty) {
                loadingFlag = false;
            }
            if (textVisibilityDirty != 0L) {
                dirtyFlags |= loadingFlag ? 0x40000000L : 0x20000000L;
            }
            if (loadingFlag) {
                statusText2Visibility = View.VISIBLE;
            }
        } else {
            statusText2Visibility = View.VISIBLE;
        }
        long playIconDirty = dirtyFlags & 0x180c0L;
        int playIconVisibility;
        // Example: not playing with the operating flag false shows playIcon, while operating true
        // or playing true hides it.
        if (playIconDirty != 0L) {
            if (!notPlaying) {
                notOperating = false;
            }
            if (playIconDirty != 0L) {
                dirtyFlags |= notOperating ? 0x100000L : 0x80000L;
            }
            playIconVisibility = notOperating ? View.VISIBLE : View.GONE;
        } else {
            playIconVisibility = View.VISIBLE;
        }
        long audioDirty = dirtyFlags & 0x18944L;
        if (audioDirty != 0L) {
            // Audio can only count as allowed while playing.
            if (!playing) {
                audioAllowed = false;
            }
            if (audioDirty != 0L) {
                // Bit 0x4000000000000 is set only when playing and audio is allowed, and it gates
                // the visibleLive read.
                dirtyFlags |= audioAllowed ? 0x4000000000000L : 0x2000000000000L;
            }
        } else {
            audioAllowed = false;
        }
        long surfaceDirty = dirtyFlags & 0x18044L;
        int surfaceVisibility;
        if (surfaceDirty != 0L) {
            // The surface is shown only while playing and not recording. Example: playing true
            // with recording false gives VISIBLE; recording true gives GONE.
            boolean showSurface = playing ? notRecording : false;
            if (surfaceDirty != 0L) {
                dirtyFlags |= showSurface ? 0x1000000000L : 0x800000000L;
            }
            surfaceVisibility = showSurface ? View.VISIBLE : View.GONE;
        } else {
            surfaceVisibility = View.VISIBLE;
        }
        long operatingLiveDirty = dirtyFlags & 0x18045L;
        if (operatingLiveDirty != 0L) {
            // operatingLive is forced false unless playing, so the time text cannot appear for an
            // idle item.
            if (!playing) {
                operatingLive = false;
            }
            if (operatingLiveDirty != 0L) {
                dirtyFlags |= operatingLive ? 0x100000000L : 0x80000000L;
            }
        } else {
            operatingLive = false;
        }
        // Recording is fetched again when playing and operatingLive are both true, so the time
        // rule sees a current value in slot 2.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (viewModel != null) {
                recordingData = viewModel.getRecordingLive();
            }
            updateLiveDataRegistration(2, recordingData);
            if (recordingData != null) {
                recordingValue = (Boolean) recordingData.getValue();
            }
            notRecording = !ViewDataBinding.safeUnbox(recordingValue);
        }
        boolean visible;
        // visibleLive is fetched only when the bit set above recorded playing with audio allowed.
        if ((dirtyFlags & 0x4000000000000L) != 0L) {
            LiveData visibleData = viewModel != null ? viewModel.visibleLive : null;
            updateLiveDataRegistration(11, visibleData);
            visible = ViewDataBinding.safeUnbox(visibleData != null ? (Boolean) visibleData.getValue() : null);
        } else {
            visible = false;
        }
        long timeTextDirty = dirtyFlags & 0x18045L;
        int timeTextVisibility;
        if (timeTextDirty != 0L) {
            // Example: playing true, operatingLive true and recording false show timeText; any
            // other combination hides it.
            boolean showTime = operatingLive ? notRecording : false;
            if (timeTextDirty != 0L) {
                dirtyFlags |= showTime ? 0x1000000000000L : 0x800000000000L;
            }
            timeTextVisibility = showTime ? View.VISIBLE : View.GONE;
        } else {
            timeTextVisibility = View.VISIBLE;
        }
        long visibleDirty = dirtyFlags & 0x18944L;
        if (visibleDirty != 0L) {
            // visible requires audio allowed, which already requires playing.
            if (!audioAllowed) {
                visible = false;
            }
            if (visibleDirty != 0L) {
                dirtyFlags |= visible ? 0x100000000000L : 0x80000000000L;
            }
        } else {
            visible = false;
        }
        if ((dirtyFlags & 0x100000000000L) != 0L) {
            if (viewModel != null) {
                recordingData = viewModel.getRecordingLive();
            }
            updateLiveDataRegistration(2, recordingData);
            // Recording is read once more for the status-text rule, falling back to the earlier
            // raw value when no LiveData is present.
            notRecording = !ViewDataBinding.safeUnbox(recordingData != null ? (Boolean) recordingData.getValue() : recordingValue);
        }
        long statusTextDirty = dirtyFlags & 0x18944L;
        int statusTextVisibility;
        if (statusTextDirty != 0L) {
            // statusText is shown only when playing, audio is allowed, visibleLive is true and
            // recording is false.
            if (!visible) {
                notRecording = false;
            }
            if (statusTextDirty != 0L) {
                dirtyFlags |= notRecording ? 0x10000000L : 0x8000000L;
            }
            statusTextVisibility = notRecording ? View.VISIBLE : View.GONE;
        } else {
            statusTextVisibility = View.VISIBLE;
        }
        // The same model is handed to all three includes before their bindings run at the end of
        // this method.
        if ((dirtyFlags & 0x18000L) != 0L) {
            this.alarmInclude.setViewModel(viewModel);
            this.statusInclude.setViewModel(viewModel);
            this.includeVideoFunction.setViewModel(viewModel);
            TextViewBindingAdapter.setText(this.nameText, channelLabel);
        }
        if ((dirtyFlags & 0x18200L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, subtitleValue);
        }
        if ((dirtyFlags & 0x180c0L) != 0L) {
            this.playIcon.setVisibility(playIconVisibility);
        }
        if ((dirtyFlags & 0x18020L) != 0L) {
            // The title value goes through the app's image adapter into playIcon, independent of
            // playIcon's visibility.
            ImageBindingAdaptersKt.setCoverSrc(this.playIcon, titleValue);
        }
        if ((dirtyFlags & 0x1c000L) != 0L) {
            this.statusLayout.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x18040L) != 0L) {
            this.backgroundLayout.setVisibility(backgroundLayoutVisibility);
            this.includeVideoFunction.getRoot().setVisibility(videoFunctionVisibility);
        }
        if ((dirtyFlags & 0x18080L) != 0L) {
            this.overlayView.setVisibility(operatingVisibility);
            this.nameText.setVisibility(operatingVisibility);
        }
        if ((dirtyFlags & 0x18944L) != 0L) {
            this.statusText.setVisibility(statusTextVisibility);
        }
        if ((dirtyFlags & 0x18400L) != 0L) {
            // Only the background is replaced when the last-channel flag changes; the padding and
            // children are left alone.
            ViewBindingAdapter.setBackground(this.mboundView0, backgroundDrawable);
        }
        if ((dirtyFlags & 0x1a000L) != 0L) {
            // The text and the visibility of statusText2 use different masks: loading-flag changes
            // alone touch only the visibility.
            TextViewBindingAdapter.setText(this.statusText2, textValue);
        }
        if ((dirtyFlags & 0x1a008L) != 0L) {
            this.statusText2.setVisibility(statusText2Visibility);
        }
        if ((dirtyFlags & 0x18044L) != 0L) {
            this.surfaceView.setVisibility(surfaceVisibility);
        }
        if ((dirtyFlags & 0x18010L) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, statusValue);
        }
        if ((dirtyFlags & 0x18045L) != 0L) {
            this.timeText.setVisibility(timeTextVisibility);
        }
        // Included bindings run after this layout's own views, so they see the view model handed
        // over above.
        ViewDataBinding.executeBindingsOn(this.statusInclude);
        ViewDataBinding.executeBindingsOn(this.alarmInclude);
        ViewDataBinding.executeBindingsOn(this.includeVideoFunction);
    }

    public final boolean onChangeLastChannelLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSubtitleLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeOperatingFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (statusInclude.hasPendingBindings()) {
            return true;
        }
        if (alarmInclude.hasPendingBindings()) {
            return true;
        }
        if (includeVideoFunction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public final boolean onChangeTextLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is deliberate: the full-refresh bit is in every view
                // mask, so other pending bits add nothing.
                mDirtyFlags = 0x10000L;
        }
        statusInclude.invalidateAll();
        alarmInclude.invalidateAll();
        includeVideoFunction.invalidateAll();
        // The include bindings are invalidated too, then a rebind is scheduled, which leads to
        // executeBindings.
        requestRebind();
    }

    public final boolean onChangeStatusLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVisibleLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeRecordingLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeLoadingFlagLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeAudioAllowed(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangePlayingFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized(this) {
                        // Slot 0 holds operatingLive; its bit 0x1 lies only in the timeText mask
                        // 0x18045.
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 :
                return onChangeStatusInclude(fieldId);
            case 2 :
                return onChangeRecordingLive(fieldId);
            case 3 :
                return onChangeLoadingFlagLive(fieldId);
            case 4 :
                return onChangeStatusLive(fieldId);
            case 5 :
                return onChangeTitleLive(fieldId);
            case 6 :
                return onChangePlayingFlag(fieldId);
            case 7 :
                return onChangeOperatingFlag(fieldId);
            case 8 :
                return onChangeAudioAllowed(fieldId);
            case 9 :
                return onChangeSubtitleLive(fieldId);
            case 10 :
                return onChangeLastChannelLive(fieldId);
            case 11 :
                return onChangeVisibleLive(fieldId);
            case 12 :
                return onChangeAlarmInclude(fieldId);
            case 13 :
                return onChangeTextLive(fieldId);
            case 14 :
                return onChangeLoadingLive(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeLoadingLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so that LiveData in the included layouts is observed under the
        // same lifecycle as this item.
        super.setLifecycleOwner(lifecycleOwner);
        statusInclude.setLifecycleOwner(lifecycleOwner);
        alarmInclude.setLifecycleOwner(lifecycleOwner);
        includeVideoFunction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Variable id 14 is the view model. Other ids return false and leave the state unchanged.
        if (14 == variableId) {
            mViewModel = (LocalDeviceItem) variable;
            synchronized(this) {
                // Bit 0x8000 lies in every view mask, so a new model refreshes the whole item on
                // the next pass.
                mDirtyFlags |= 0x8000L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
