/*
 * Binds one video tile's views to a BasePlayViewModel item, watching the item's LiveData fields.
 * Each LiveData that a bind pass reads is registered in a numbered slot. A change in slot N
 * reaches onFieldChange, which sets bit 1<<N in mDirtyFlags and asks for a rebind; setItem and
 * invalidateAll do the same with their own bits. executeBindings takes and clears the flags, reads
 * only the values that the dirty bits and the branches taken need, and works out visibilities,
 * drawables and text. It then updates only views whose dependency mask is dirty, and binds the
 * included alarm layout last with the same item and lifecycle owner.
 */
package com.module.device.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.imageview.ShapeableImageView;
import com.module.device.R;

import app.device.util.ImageBindingAdaptersKt;
import app.alert.state.BasePlayViewModel;

public class VideoItemViewBindingImpl extends VideoItemViewBinding {

    /**
     * Describes the one include: the view in slot 0 hosts layout_alarm_include2, whose binding
     * lands in slot 8.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions; mapBindings still finds them by id and puts
     * them in slots 9 and 10.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // 0x1000 marks everything invalid, 0x800 the item variable, lower bits the observed LiveData fields
    public long mDirtyFlags = -1L;

    @NonNull
    public final FrameLayout rootFrame;

    static {
        // 11 is the size of the slot array that mapBindings fills, covering slots 0 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"layout_alarm_include2"}, new int[]{8}, new int[]{R.layout.layout_alarm_include2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_offline, 9);
        sViewsWithIds.put(R.id.tv_offline, 10);
    }

    /**
     * mapBindings walks the inflated hierarchy once and returns an array indexed by slot number;
     * the private constructor then picks each view out by index.
     */
    public VideoItemViewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private VideoItemViewBindingImpl(@Nullable DataBindingComponent component, @NonNull View view, @NonNull Object[] boundExtras) {
        // The slot indices must match the layout; a slot holding a different view type fails here
        // with a ClassCastException.
        super(component, view, (LayoutAlarmInclude2Binding) boundExtras[8], (ConstraintLayout) boundExtras[6], (ImageView) boundExtras[7], (ShapeableImageView) boundExtras[2], (ProgressBar) boundExtras[4], (ConstraintLayout) boundExtras[5], (SurfaceView) boundExtras[1], (TextView) boundExtras[3]);

        // Makes the include a child of this binding, so its rebind requests go through this
        // binding's scheduling.
        setContainedBinding(this.alarmInclude);

        // Clears the tags that mapBindings used to locate these views, so the tags are not left on
        // them after binding.
        this.rootLayout.setTag(null);
        this.thumbnailImage.setTag(null);
        this.thumbnailView.setTag(null);
        this.progressBar.setTag(null);

        this.rootFrame = (FrameLayout) boundExtras[0];
        this.rootFrame.setTag(null);

        this.containerLayout.setTag(null);
        this.surfaceView.setTag(null);
        this.nameText.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // Marks everything dirty so the first pass binds every view, not just those whose values
        // have changed.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object targetObj, int id) {
        // The returned flag tells the caller whether a rebind is needed. Only id 0, a change of
        // the whole LiveData value, counts in every slot.
        boolean updatedAny = false;
        switch (fieldIndex) {
            case 0:
                if (id == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    updatedAny = true;
                }
                return updatedAny;
            // Slots 1 to 9 match executeBindings' registrations: 1 onlineFlag, 2 alarm, 3
            // recording, 4 status, 5 title, 6 playing, 7 operatingFlag, 8 mute, 9 offline.
            case 1:
                updatedAny = onChangeSelectedState(id);
                return updatedAny;
            case 2:
                updatedAny = onChangeFullscreenState(id);
                return updatedAny;
            case 3:
                updatedAny = onChangeLoadingStateFlag(id);
                return updatedAny;
            case 4:
                updatedAny = onChangeTitleText(id);
                return updatedAny;
            case 5:
                updatedAny = onChangeSubtitleText(id);
                return updatedAny;
            case 6:
                updatedAny = onChangePlayingState(id);
                return updatedAny;
            case 7:
                updatedAny = onChangeErrorState(id);
                return updatedAny;
            case 8:
                updatedAny = onChangeMutedState(id);
                return updatedAny;
            case 9:
                updatedAny = onChangeOfflineState(id);
                return updatedAny;
            case 10:
                updatedAny = onChangeIncludedBinding(id);
                return updatedAny;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.alarmInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.alarmInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4096L;
        }
        this.alarmInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // Returns false for any other id, so the caller learns that this layout has no such
        // variable.
        boolean variableSet = true;
        // 14 is the binding id of the item variable
        if (14 == variableId) {
            setItem((BasePlayViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(@Nullable BasePlayViewModel item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(14);
        // Schedules a bind pass instead of binding at once, so several changes can be handled in a
        // single pass.
        super.requestRebind();
    }

    /**
     * All the onChange helpers share one pattern: only id 0 sets the slot's bit and returns true;
     * any other id is ignored.
     */
    public final boolean onChangeSelectedState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFullscreenState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLoadingStateFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitleText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSubtitleText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePlayingState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeErrorState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMutedState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeOfflineState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIncludedBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long localBits;
        // Takes the flags and clears them under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass.
        synchronized (this) {
            localBits = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BasePlayViewModel localRef = this.mItem;
        boolean operating;
        Drawable backgroundDrawable;
        Drawable foregroundDrawable;
        String statusText;
        LiveData<Boolean> playingData;
        Boolean playingValue;
        boolean playing;
        boolean itemNotNull;
        // 0x1bff is invalidate, item and slots 0 to 9; if none of these is set, the first phase
        // computes nothing.
        if ((localBits & 0x1bffL) != 0L) {
            // 0x184b gathers every input of the name text's visibility: operating, online,
            // recording and playing, plus item and invalidate.
            long operatingBits = localBits & 0x184bL;
            if (operatingBits != 0L) {
                LiveData<Boolean> operatingData = localRef != null ? localRef.getOperatingLive() : null;

                // Moves slot 0 onto the current item's LiveData; if the item is null, the slot is
                // left unobserved.
                updateLiveDataRegistration(0, operatingData);

                // safeUnbox turns a null or missing value into false, so an item without data
                // counts as not operating.
                operating = safeUnbox(operatingData != null ? operatingData.getValue() : null);
                // The high bits set from here on are not field flags but markers of which branch
                // was taken; later steps read a LiveData only when its marker shows the value is
                // needed.
                if (operatingBits != 0L) {
                    if (operating) {
                        localBits |= 0x400000000L;
                    } else {
                        localBits |= 0x200000000L;
                    }
                }
            } else {
                operating = false;
            }

            long alarmBits = localBits & 0x1804L;
            if (alarmBits != 0L) {
                LiveData<Boolean> alarmData = localRef != null ? localRef.getAlarmLive() : null;

                updateLiveDataRegistration(2, alarmData);

                boolean notAlarm = !safeUnbox(alarmData != null ? alarmData.getValue() : null);
                if (alarmBits != 0L) {
                    if (notAlarm) {
                        localBits |= 16384L;
                        localBits |= 268435456L;
                    } else {
                        localBits |= 8192L;
                        localBits |= 134217728L;
                    }
                }
                // Alarm off gives the selector drawables and alarm on gives the fixed shapes, for
                // both the frame background and the thumbnail image.
                backgroundDrawable = AppCompatResources.getDrawable(this.rootFrame.getContext(),
                        notAlarm ? R.drawable.selector_video_background_round : R.drawable.shape_video_black_round);
                foregroundDrawable = AppCompatResources.getDrawable(this.thumbnailImage.getContext(),
                        notAlarm ? R.drawable.selector_video_foreground_round : R.drawable.shape_video_foreground_round);
            } else {
                backgroundDrawable = null;
                foregroundDrawable = null;
            }

            if ((localBits & 0x1810L) != 0L) {
                LiveData<String> statusData = localRef != null ? localRef.getStatusLive() : null;

                updateLiveDataRegistration(4, statusData);

                statusText = statusData != null ? statusData.getValue() : null;
            } else {
                statusText = null;
            }

            // Playing is read here whenever any view that depends on it is dirty; later steps
            // reuse this value or read it again lazily.
            if ((localBits & 0x19caL) != 0L) {
                playingData = localRef != null ? localRef.getPlayingFlag() : null;

                updateLiveDataRegistration(6, playingData);

                playingValue = playingData != null ? playingData.getValue() : null;
                playing = safeUnbox(playingValue);
                if ((localBits & 0x18c8L) != 0L) {
                    if (playing) {
                        localBits |= 0x400000L;
                    } else {
                        localBits |= 0x200000L;
                    }
                }
                if ((localBits & 0x1942L) != 0L) {
                    if (playing) {
                        localBits |= 0x1000000000L;
                    } else {
                        localBits |= 0x800000000L;
                    }
                }
                if ((localBits & 0x18c0L) != 0L) {
                    // Marks whether playing was true; the false marker is what later causes
                    // operatingFlag to be read for the thumbnail.
                    localBits |= playing ? 70368744177664L : 35184372088832L;
                }
            } else {
                playingValue = null;
                playing = false;
                playingData = null;
            }

            // Item nullness decides whether recording, title and offline are read in the second
            // phase; with a null item their views fall back to defaults.
            if ((localBits & 0x1a2aL) != 0L) {
                itemNotNull = localRef != null;
                if ((localBits & 0x1808L) != 0L) {
                    localBits |= itemNotNull ? 67108864L : 33554432L;
                }
                if ((localBits & 0x1820L) != 0L) {
                    if (itemNotNull) {
                        localBits |= 0x40000000000L;
                    } else {
                        localBits |= 0x20000000000L;
                    }
                }
                if ((localBits & 0x1a02L) != 0L) {
                    if (itemNotNull) {
                        localBits |= 0x10000000000000L;
                    } else {
                        localBits |= 0x8000000000000L;
                    }
                }
            } else {
                itemNotNull = false;
            }
        } else {
            backgroundDrawable = null;
            playingValue = null;
            playing = false;
            foregroundDrawable = null;
            statusText = null;
            playingData = null;
            operating = false;
            itemNotNull = false;
        }

        boolean recording;
        String thumbnailSource;
        boolean notOffline;
        Boolean recordingValue;
        LiveData<Boolean> recordingData;
        boolean notRecording;
        // The second phase reads recording, title and offline, but only if an earlier marker shows
        // that their value matters.
        if ((localBits & 0x10040404000000L) != 0L) {
            // Recording is needed if the item is non-null (root layout visibility) or if operating
            // is true (the idle gate for the name text).
            if ((localBits & 0x404000000L) != 0L) {
                recordingData = localRef != null ? localRef.getRecordingLive() : null;

                updateLiveDataRegistration(3, recordingData);

                recordingValue = recordingData != null ? recordingData.getValue() : null;
                recording = safeUnbox(recordingValue);
                if ((localBits & 0x400000000L) != 0L) {
                    notRecording = !recording;
                } else {
                    notRecording = false;
                }
            } else {
                recordingData = null;
                recordingValue = null;
                notRecording = false;
                recording = false;
            }

            if ((localBits & 0x40000000000L) != 0L) {
                LiveData<String> titleData = localRef != null ? localRef.getTitleLive() : null;

                updateLiveDataRegistration(5, titleData);

                // The title value is used as the cover image source for the thumbnail view.
                thumbnailSource = titleData != null ? titleData.getValue() : null;
            } else {
                thumbnailSource = null;
            }

            // Offline is read only for a non-null item while the container visibility is dirty.
            long offlineBits = localBits & 0x10000000000000L;
            if (offlineBits != 0L) {
                LiveData<Boolean> offlineData = localRef != null ? localRef.offlineLive : null;

                updateLiveDataRegistration(9, offlineData);

                notOffline = !safeUnbox(offlineData != null ? offlineData.getValue() : null);
                if (offlineBits != 0L) {
                    if (notOffline) {
                        localBits |= 0x4000000000000L;
                    } else {
                        localBits |= 0x2000000000000L;
                    }
                }
            } else {
                notOffline = false;
            }
        } else {
            notOffline = false;
            recordingValue = null;
            notRecording = false;
            thumbnailSource = null;
            recordingData = null;
            recording = false;
        }

        // Root layout is VISIBLE only for a non-null item whose recording value is true; for
        // example, a null item or recording false gives GONE.
        long rootBits = localBits & 0x1808L;
        int rootVisibility;
        if (rootBits != 0L) {
            if (!itemNotNull) {
                recording = false;
            }
            if (rootBits != 0L) {
                localBits |= recording ? 1048576L : 524288L;
            }
            rootVisibility = recording ? View.VISIBLE : View.GONE;
        } else {
            rootVisibility = 0;
        }

        // idleOperating is operating && !recording; notRecording was worked out only on the
        // operating-true branch, so it is valid here.
        long idleBits = localBits & 0x184bL;
        boolean idleOperating;
        if (idleBits != 0L) {
            idleOperating = operating ? notRecording : false;
            if (idleBits != 0L) {
                if (idleOperating) {
                    localBits |= 0x4000000000L;
                } else {
                    localBits |= 0x2000000000L;
                }
            }
        } else {
            idleOperating = false;
        }

        if ((localBits & 0x1820L) != 0L) {
            if (!itemNotNull) {
                // A null item yields an empty cover source rather than null.
                thumbnailSource = "";
            }
        } else {
            thumbnailSource = null;
        }

        boolean online;
        boolean showContainer;
        Boolean onlineValue;
        LiveData<Boolean> onlineData;
        // Online is read here only when offline is true, because only that case needs it for the
        // container.
        if ((localBits & 0x2000000000000L) != 0L) {
            onlineData = localRef != null ? localRef.onlineFlag : null;

            updateLiveDataRegistration(1, onlineData);

            onlineValue = onlineData != null ? onlineData.getValue() : null;
            online = safeUnbox(onlineValue);
            showContainer = !online;
        } else {
            onlineData = null;
            onlineValue = null;
            online = false;
            showContainer = false;
        }

        // If only the operating slot changed, playing was not read in the first phase, so it is
        // read now that idleOperating needs it, and its markers are set again.
        if ((localBits & 0x4000000000L) != 0L) {
            if (localRef != null) {
                playingData = localRef.getPlayingFlag();
            }

            updateLiveDataRegistration(6, playingData);

            // Falls back to any value already read if the item is null at this point.
            playing = safeUnbox(playingData != null ? playingData.getValue() : playingValue);
            if ((localBits & 0x18c8L) != 0L) {
                if (playing) {
                    localBits |= 0x400000L;
                } else {
                    localBits |= 0x200000L;
                }
            }
            if ((localBits & 0x1942L) != 0L) {
                if (playing) {
                    localBits |= 0x1000000000L;
                } else {
                    localBits |= 0x800000000L;
                }
            }
            if ((localBits & 0x18c0L) != 0L) {
                localBits |= playing ? 70368744177664L : 35184372088832L;
            }
        }

        long idlePlayingBits = localBits & 0x184bL;
        boolean idlePlaying;
        if (idlePlayingBits != 0L) {
            // idlePlaying is operating && !recording && playing, the precondition for showing the
            // name text.
            idlePlaying = idleOperating ? playing : false;
            if (idlePlayingBits != 0L) {
                localBits |= idlePlaying ? 4294967296L : 2147483648L;
            }
        } else {
            idlePlaying = false;
        }

        // showContainer is true when offline is false, or otherwise when online is false. For
        // example, offline true and online true gives false, so the container is hidden.
        if ((localBits & 0x10000000000000L) != 0L) {
            if (notOffline) {
                showContainer = true;
            }
        } else {
            showContainer = false;
        }

        long containerBits = localBits & 0x1a02L;
        int containerVisibility;
        if (containerBits != 0L) {
            // A null item always hides the container, whatever the offline and online values.
            if (!itemNotNull) {
                showContainer = false;
            }
            if (containerBits != 0L) {
                localBits |= showContainer ? 16777216L : 8388608L;
            }
            containerVisibility = showContainer ? View.VISIBLE : View.GONE;
        } else {
            containerVisibility = 0;
        }

        // Online is read again for the name text, but only when idlePlaying is true; otherwise the
        // earlier value, or false, stays.
        if ((localBits & 0x100000000L) != 0L) {
            if (localRef != null) {
                onlineData = localRef.onlineFlag;
            }

            updateLiveDataRegistration(1, onlineData);

            if (onlineData != null) {
                onlineValue = onlineData.getValue();
            }
            online = safeUnbox(onlineValue);
        }

        boolean operatingFlagSet;
        boolean playingWithoutFlag;
        // operatingFlag is needed when playing is true (surface gate) or when playing is false
        // (thumbnail); each case is marked by its own branch bit.
        if ((localBits & 0x200000400000L) != 0L) {
            LiveData<Boolean> operatingFlagData = localRef != null ? localRef.operatingFlag : null;

            updateLiveDataRegistration(7, operatingFlagData);

            operatingFlagSet = safeUnbox(operatingFlagData != null ? operatingFlagData.getValue() : null);
            if ((localBits & 0x400000L) != 0L) {
                playingWithoutFlag = !operatingFlagSet;
            } else {
                playingWithoutFlag = false;
            }
        } else {
            operatingFlagSet = false;
            playingWithoutFlag = false;
        }

        boolean muted;
        // Mute is read only on the playing-true branch, because the progress bar cannot show
        // unless playing is true.
        if ((localBits & 0x1000000000L) != 0L) {
            LiveData<Boolean> mutedData = localRef != null ? localRef.getMuteLive() : null;

            updateLiveDataRegistration(8, mutedData);

            muted = safeUnbox(mutedData != null ? mutedData.getValue() : null);
        } else {
            muted = false;
        }

        // playingWithoutFlag becomes playing && !operatingFlag; it gates whether recording is read
        // again for the surface.
        long surfaceGateBits = localBits & 0x18c8L;
        if (surfaceGateBits != 0L) {
            if (!playing) {
                playingWithoutFlag = false;
            }
            if (surfaceGateBits != 0L) {
                localBits |= playingWithoutFlag ? 65536L : 32768L;
            }
        } else {
            playingWithoutFlag = false;
        }

        long nameBits = localBits & 0x184bL;
        int nameVisibility;
        if (nameBits != 0L) {
            // Name text is VISIBLE only when operating, not recording, playing and online are all
            // true; for example, online false with the other three true gives GONE.
            boolean showName = idlePlaying ? online : false;
            if (nameBits != 0L) {
                localBits |= showName ? 1099511627776L : 549755813888L;
            }
            nameVisibility = showName ? View.VISIBLE : View.GONE;
        } else {
            nameVisibility = 0;
        }

        long mutedBits = localBits & 0x1942L;
        // The progress condition becomes playing && muted; if it is false, online is never read
        // for it.
        if (mutedBits != 0L) {
            if (!playing) {
                muted = false;
            }
            if (mutedBits != 0L) {
                localBits |= muted ? 262144L : 131072L;
            }
        } else {
            muted = false;
        }

        long thumbnailBits = localBits & 0x18c0L;
        int thumbnailVisibility;
        // Thumbnail is GONE when playing or operatingFlag is true, and VISIBLE only when both are
        // false.
        if (thumbnailBits != 0L) {
            if (playing) {
                operatingFlagSet = true;
            }
            if (thumbnailBits != 0L) {
                localBits |= operatingFlagSet ? 1073741824L : 536870912L;
            }
            thumbnailVisibility = operatingFlagSet ? View.GONE : View.VISIBLE;
        } else {
            thumbnailVisibility = 0;
        }

        // Online is read for the progress bar only when playing && muted holds, and falls back to
        // an earlier value if the item is null.
        if ((localBits & 0x40000L) != 0L) {
            if (localRef != null) {
                onlineData = localRef.onlineFlag;
            }

            updateLiveDataRegistration(1, onlineData);

            online = safeUnbox(onlineData != null ? onlineData.getValue() : onlineValue);
        }

        // Recording is read again for the surface only when playing && !operatingFlag, since it
        // may not have been read in the second phase.
        if ((localBits & 0x10000L) != 0L) {
            if (localRef != null) {
                recordingData = localRef.getRecordingLive();
            }

            updateLiveDataRegistration(3, recordingData);

            notRecording = !safeUnbox(recordingData != null ? recordingData.getValue() : recordingValue);
        }

        long surfaceBits = localBits & 0x18c8L;
        int surfaceVisibility;
        if (surfaceBits != 0L) {
            // Surface view is VISIBLE when playing is true, operatingFlag is false and recording
            // is false; any other combination gives GONE.
            if (!playingWithoutFlag) {
                notRecording = false;
            }
            if (surfaceBits != 0L) {
                localBits |= notRecording ? 281474976710656L : 140737488355328L;
            }
            surfaceVisibility = notRecording ? View.VISIBLE : View.GONE;
        } else {
            surfaceVisibility = 0;
        }

        long progressBits = localBits & 0x1942L;
        int progressVisibility;
        if (progressBits != 0L) {
            // Progress bar is VISIBLE only when playing, muted and online are all true.
            if (!muted) {
                online = false;
            }
            if (progressBits != 0L) {
                localBits |= online ? 17592186044416L : 8796093022208L;
            }
            progressVisibility = online ? View.VISIBLE : View.GONE;
        } else {
            progressVisibility = 0;
        }

        // Each guard below uses the same mask as the value it applies, so the 0 default of a value
        // that was skipped is never written to a view.
        if ((localBits & 0x1800L) != 0L) {
            // Shares the whole item with the include, but only on invalidate or when a new item is
            // set.
            this.alarmInclude.setViewModel(localRef);
        }
        if ((localBits & 0x1808L) != 0L) {
            this.rootLayout.setVisibility(rootVisibility);
        }
        if ((localBits & 0x1804L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.thumbnailImage, foregroundDrawable);
            ViewBindingAdapter.setBackground(this.rootFrame, backgroundDrawable);
        }
        if ((localBits & 0x18c0L) != 0L) {
            this.thumbnailView.setVisibility(thumbnailVisibility);
        }
        if ((localBits & 0x1820L) != 0L) {
            // Loads the cover into the thumbnail view through the project's binding adapter, using
            // the title value, or an empty string when the item is null.
            ImageBindingAdaptersKt.setCoverSrc(this.thumbnailView, thumbnailSource);
        }
        if ((localBits & 0x1942L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((localBits & 0x1a02L) != 0L) {
            this.containerLayout.setVisibility(containerVisibility);
        }
        if ((localBits & 0x18c8L) != 0L) {
            this.surfaceView.setVisibility(surfaceVisibility);
        }
        if ((localBits & 0x1810L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, statusText);
        }
        if ((localBits & 0x184bL) != 0L) {
            this.nameText.setVisibility(nameVisibility);
        }

        // Runs the include's pending bindings last, so it binds against the view model that may
        // just have been set above.
        ViewDataBinding.executeBindingsOn(this.alarmInclude);
    }

}
