/*
 * Binds one doorbell card in a device list to a view model: it reads the view model's LiveData
 * values and applies text, images, a colour and visibilities to the card's views and to three
 * included layouts. Changes come in through onFieldChange, which marks one dirty bit per observed
 * LiveData slot, or through setViewModel and invalidateAll, which mark the view-model bit or the
 * full-rebind bit and request a rebind. executeBindings then takes and clears the bits, re-reads
 * only the LiveData whose bit (or the view-model or full-rebind bit) is set, re-points each slot's
 * observer, and writes only the views those values feed. Several visibilities are ANDs of two or
 * three flags. The pass first sets extra high bits for the first operand and then uses them to
 * decide whether the next operand's LiveData is read at all. Included bindings get the same view
 * model and lifecycle owner and are bound after the card's own views.
 */
package com.module.device.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.module.device.R;

import app.device.util.ImageBindingAdaptersKt;

import app.alert.state.BasePlayViewModel;
import app.alert.state.LocalPreviewItem;

/**
 * All state lives in mDirtyFlags and the inherited mViewModel. Every public entry point only marks
 * bits and schedules work, and executeBindings is the single place that touches the views.
 */
public class DeviceListDoorbellItemBindingImpl extends DeviceListDoorbellItemBinding {

    /**
     * Describes the layouts embedded in this card so mapBindings can create their bindings in the
     * slots the constructor reads.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Holds 17 slots, matching the count passed to mapBindings in the public constructor.
        // Indices 0-13 are plain views and 14-16 are the included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The three includes sit inside the view mapped at index 4 (leftCard) and land in slots
        // 14, 15 and 16. The constructor casts those slots as the status, alarm and video-function
        // bindings, so the two lists must stay in the same order.
        sIncludes.setIncludes(4, 
            new String[] {"device_list_item_status", "layout_alarm_include", "include_video_function"},
            new int[] {14, 15, 16},
            new int[] {R.layout.device_list_item_status, R.layout.layout_alarm_include,
                R.layout.include_video_function});
    }

    /**
     * The included video-function binding taken from slot 16. It is shown when the playing flag is
     * true and hidden otherwise, together with surfaceView2 and rightCard.
     */
    @Nullable
    public final com.module.device.databinding.IncludeVideoFunctionBinding mboundView1;
    /**
     * TextView taken from slot 8. It shows the view model's text LiveData, and executeBindings
     * makes it visible only while that text is non-empty and the loading-flag LiveData is true.
     */
    @NonNull
    public final android.widget.TextView mboundView10;

    // Bits 0-19 track the observed LiveData and included bindings, bit 20 the view model,
    // bit 21 a full rebind; higher bits select the conditional reads in executeBindings.
    public long mDirtyFlags = -1;

    /**
     * Resolves the layout's tagged views and includes into a 17-slot array, then hands that array
     * to the private constructor.
     */
    public DeviceListDoorbellItemBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, null));
    }
    /**
     * Passes the mapped views to the superclass in the order its fields expect. The array indices
     * here must match the layout's tags: a wrong index gives a ClassCastException or binds the
     * wrong view.
     */
    private DeviceListDoorbellItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.module.device.databinding.LayoutAlarmIncludeBinding) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (com.module.device.databinding.DeviceListItemStatusBinding) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[11]
            , (com.module.videoplayer.RSSurfaceView) bindings[5]
            , (com.module.videoplayer.RSSurfaceView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[6]
            );
        // Registers each included binding as a child of this one, so the child's changes and
        // lifecycle are tied to this card.
        setContainedBinding(this.alarmLayout);
        // Clears the tag that mapBindings used to find each view. The view's tag is then free, and
        // a later mapping will not pick the view up again.
        this.titleText.setTag(null);
        setContainedBinding(this.statusLayout);
        this.thumbImage.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.statusImage.setTag(null);
        this.progressBar.setTag(null);
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // Slot 16 is the third include, the video-function layout, so it is cast and registered
        // like the other two.
        this.mboundView1 = (com.module.device.databinding.IncludeVideoFunctionBinding) bindings[16];
        setContainedBinding(this.mboundView1);
        this.mboundView10 = (android.widget.TextView) bindings[8];
        this.mboundView10.setTag(null);
        this.surfaceView.setTag(null);
        this.surfaceView2.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.leftCard.setTag(null);
        this.rightCard.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from the view.
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings reads every LiveData and writes
        // every view.
        invalidateAll();
    }

    /**
     * Forces the next pass to treat everything as changed. It also invalidates all three included
     * bindings, because they are bound only through executeBindingsOn at the end of this card's
     * pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending bits are replaced by bit 21, and every mask
                // in executeBindings includes that bit (0x200000), so nothing is lost.
                mDirtyFlags = 0x200000L;
        }
        // The children are invalidated outside the lock. Each one guards its own flags.
        statusLayout.invalidateAll();
        alarmLayout.invalidateAll();
        mboundView1.invalidateAll();
        // Schedules executeBindings instead of running it here, so many invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Returns true if this card or any included binding still has unapplied changes. Callers use
     * it to decide whether executePendingBindings has work to do.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This card can be clean while a child is dirty, for example after a change inside the
        // status layout alone, so each child is checked as well.
        if (statusLayout.hasPendingBindings()) {
            return true;
        }
        if (alarmLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 14, the view model, is accepted. Any other id returns false so the caller
     * knows this layout does not use that variable.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value that is not a LocalPreviewItem throws ClassCastException here. It is not
        // ignored.
        if (14 == variableId) {
            setViewModel((LocalPreviewItem) variable);
        }
        else {
            // Returning false without touching state lets a caller that sets a shared variable on
            // many bindings skip layouts that don't declare it.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swapping the view model does not read anything yet. It sets bit 20, which is part of every
     * 0x300000-style mask, so the next pass re-reads every LiveData from the new model and moves
     * each observer slot over to it.
     */
    @Override
    public final void setViewModel(@Nullable LocalPreviewItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 20 also makes the pass hand the new model to the three included bindings.
            mDirtyFlags |= 0x100000L;
        }
        // Notifies observers of this binding that property 14 changed, so two-way and dependent
        // bindings on the parent side see the new model.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * The lifecycle owner decides when the observed LiveData deliver updates. It is passed to the
     * three children so their observations start and stop with this card.
     */
    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this call the included layouts would keep observing with no owner, or a stale
        // one, and would not follow the card's lifecycle.
        statusLayout.setLifecycleOwner(lifecycleOwner);
        alarmLayout.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed source changes. localFieldId is the slot number used in
     * updateLiveDataRegistration, so slot n sets bit 1 << n. For example, slot 9 (the title
     * LiveData) sets 0x200, which the 0x300200 mask in executeBindings turns into a new cover
     * image.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the LiveData taken from getBatteryColor's value. Its change sets 0x1, and
            // that leads only to nameText's text colour being reapplied.
            case 0 :
                // fieldId 0 means the whole observed object changed, which is the only case a
                // LiveData reports. Any other id returns false and schedules no rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelSignal(fieldId);
            case 2 :
                return onChangeViewModelIsRecording(fieldId);
            case 3 :
                return onChangeViewModelLoading(fieldId);
            case 4 :
                return onChangeStatusLayout(fieldId);
            case 5 :
                return onChangeViewModelPlay(fieldId);
            case 6 :
                return onChangeViewModelMute(fieldId);
            case 7 :
                return onChangeViewModelStatus(fieldId);
            case 8 :
                return onChangeViewModelRecord(fieldId);
            case 9 :
                return onChangeViewModelTitle(fieldId);
            case 10 :
                return onChangeViewModelPlayingFlag(fieldId);
            case 11 :
                return onChangeViewModelLiveType(fieldId);
            case 12 :
                return onChangeViewModelAudioAllowed(fieldId);
            case 13 :
                return onChangeViewModelScreen(fieldId);
            case 14 :
                return onChangeViewModelOnline(fieldId);
            case 15 :
                return onChangeAlarmLayout(fieldId);
            case 16 :
                return onChangeViewModelDuration(fieldId);
            case 17 :
                return onChangeViewModelText(fieldId);
            case 18 :
                return onChangeViewModelLoadingFlag(fieldId);
            case 19 :
                return onChangeViewModelHint(fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler below follows the same rule: for fieldId 0 it ORs in its slot's bit
     * and returns true so the base class requests a rebind, and it returns false otherwise. ORing
     * under the lock lets changes that arrive during a pass be kept for the next pass.
     */
    public final boolean onChangeViewModelSignal(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsRecording(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is reserved for the included status layout. Its bit 0x10 is left out of the 0x3f7fef
     * read mask, so it triggers no LiveData reads in this card.
     */
    public final boolean onChangeStatusLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPlay(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMute(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRecord(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPlayingFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLiveType(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAudioAllowed(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelScreen(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOnline(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 is reserved for the included alarm layout. Like slot 4, its bit 0x8000 is outside
     * the 0x3f7fef read mask.
     */
    public final boolean onChangeAlarmLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDuration(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoadingFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHint(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two stages. The first stage reads the directly observed LiveData, computes simple
     * values and sets extra high bits that record the first operand of each AND. The second stage
     * reads the dependent LiveData only when those bits allow it, finishes the ANDs, and then
     * writes each view whose mask matches.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags under the lock. A change that arrives during the pass sets a
        // fresh bit and gets its own pass, and no change is lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model is read once into a local, so all reads in this pass come from the same object
        // even if setViewModel runs at the same time.
        BasePlayViewModel viewModel = this.mViewModel;
        Boolean onlineFallback = null;
        String textValue;
        int nameTextVisibility;
        String hintValue;
        int rightContainerVisibility;
        boolean durationValue;
        boolean textNotEmpty;
        int liveTypeValue;
        boolean recordingFlagValue;
        int recordingFlagOffVisibility;
        String titleValue;
        String statusValue;
        int recordingFlagOnVisibility;
        String resolutionValue;
        int textColor;
        Drawable sessionDrawable;

        // 0x3f7fef covers bits 0-3, 5-14 and 16-21, which is every LiveData slot plus the
        // view-model and full-rebind bits. If only the included-layout bits 4 or 15 are set, every
        // value falls through to its default and the mask checks below skip every view write.
        if ((dirtyFlags & 0x3f7fefL) != 0) {
            // Each block follows the same pattern: read the LiveData when its own bit or bit 20/21
            // is set, re-register the slot so the observer follows the current LiveData (null
            // unregisters it), then unwrap the value.
            if ((dirtyFlags & 0x300001L) != 0) {
                LiveData viewModelTimeout;
                if (viewModel != null) {
                    viewModelTimeout = (LiveData) viewModel.getBatteryColor().getValue();
                } else {
                    viewModelTimeout = null;
                }
                // Registration must happen on every read. After a view-model swap, this moves slot
                // 0 off the old model's LiveData so stale updates stop arriving.
                updateLiveDataRegistration(0, viewModelTimeout);
                // safeUnbox turns a null Integer into 0. With no model or no value, nameText's
                // colour becomes 0, which as an ARGB colour is fully transparent.
                textColor = ViewDataBinding.safeUnbox(viewModelTimeout != null ? (Integer) viewModelTimeout.getValue() : null);
            } else {
                textColor = 0;
            }
            if ((dirtyFlags & 0x300002L) != 0) {
                LiveData viewModelSession;
                if (viewModel != null) {
                    viewModelSession = (LiveData) viewModel.getBatteryIcon().getValue();
                } else {
                    viewModelSession = null;
                }
                updateLiveDataRegistration(1, viewModelSession);
                if (viewModelSession != null) {
                    sessionDrawable = (Drawable) viewModelSession.getValue();
                } else {
                    sessionDrawable = null;
                }
            } else {
                sessionDrawable = null;
            }
            long recordingDirty = dirtyFlags & 0x300008L;
            if (recordingDirty != 0) {
                LiveData viewModelRecording;
                if (viewModel != null) {
                    viewModelRecording = (LiveData) viewModel.getBatteryVisible().getValue();
                } else {
                    viewModelRecording = null;
                }
                updateLiveDataRegistration(3, viewModelRecording);
                // A null Boolean unboxes to false, so a missing value hides nameText. For example,
                // no view model gives GONE.
                boolean recordingValue = ViewDataBinding.safeUnbox(viewModelRecording != null ? (Boolean) viewModelRecording.getValue() : null);
                if (recordingDirty != 0) {
                    dirtyFlags |= recordingValue ? 134217728L : 67108864L;
                }
                if (!recordingValue) {
                    nameTextVisibility = View.GONE;
                } else {
                    nameTextVisibility = View.VISIBLE;
                }
            } else {
                nameTextVisibility = 0;
            }
            // Slot 7's string becomes timeText's text. Its visibility is worked out separately
            // from the playing, operating and recording flags.
            if ((dirtyFlags & 0x300080L) != 0) {
                LiveData viewModelStatus;
                if (viewModel != null) {
                    viewModelStatus = viewModel.getStatusLive();
                } else {
                    viewModelStatus = null;
                }
                updateLiveDataRegistration(7, viewModelStatus);
                if (viewModelStatus != null) {
                    statusValue = (String) viewModelStatus.getValue();
                } else {
                    statusValue = null;
                }
            } else {
                statusValue = null;
            }
            // Slot 9's string becomes the cover source for thumbImage through setCoverSrc.
            if ((dirtyFlags & 0x300200L) != 0) {
                LiveData viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitleLive();
                } else {
                    viewModelTitle = null;
                }
                updateLiveDataRegistration(9, viewModelTitle);
                if (viewModelTitle != null) {
                    titleValue = (String) viewModelTitle.getValue();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            // Mask 0x305424 covers slots 2, 5, 10, 12 and 14. The playing flag is the first
            // operand of the ANDs that use those slots, so it is re-read whenever any of them
            // changes and the ANDs below see a current value.
            if ((dirtyFlags & 0x305424L) != 0) {
                LiveData viewModelRecordingFlag;
                if (viewModel != null) {
                    viewModelRecordingFlag = viewModel.getPlayingFlag();
                } else {
                    viewModelRecordingFlag = null;
                }
                updateLiveDataRegistration(10, viewModelRecordingFlag);
                recordingFlagValue = ViewDataBinding.safeUnbox(viewModelRecordingFlag != null ? (Boolean) viewModelRecordingFlag.getValue() : null);
                // For the progress-bar chain, bit 0x800000000 is set only when the playing flag is
                // true. That bit later allows the audio-allowed LiveData to be read.
                if ((dirtyFlags & 0x305400L) != 0) {
                    if (recordingFlagValue) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                // Bits 44 and 45 record the flag's state for the visibility swap. They are not
                // tested later in this pass.
                if ((dirtyFlags & 0x300400L) != 0) {
                    dirtyFlags |= recordingFlagValue ? 35184372088832L : 17592186044416L;
                }
                // For the surface-view chain, bit 0x800000000000 is set only when the playing flag
                // is true. That bit later allows the recording LiveData (slot 5) to be read.
                if ((dirtyFlags & 0x300420L) != 0) {
                    if (recordingFlagValue) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                // For the timeText chain, bit 0x20000000000000 is set only when the playing flag
                // is true. That bit later allows the operating LiveData (slot 2) to be read.
                if ((dirtyFlags & 0x300424L) != 0) {
                    if (recordingFlagValue) {
                        dirtyFlags |= 0x20000000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000000L;
                    }
                }
                // The two visibilities always complement each other. Flag true gives on=VISIBLE
                // and off=GONE, and flag false gives on=GONE and off=VISIBLE, so exactly one side
                // of the card is shown.
                long recordingFlagDirty = dirtyFlags & 0x300400L;
                if (recordingFlagDirty != 0) {
                    boolean recordingFlagOff = !recordingFlagValue;
                    recordingFlagOnVisibility = recordingFlagValue ? View.VISIBLE : View.GONE;
                    if (recordingFlagDirty != 0) {
                        dirtyFlags |= recordingFlagOff ? 8796093022208L : 4398046511104L;
                    }
                    recordingFlagOffVisibility = recordingFlagOff ? View.VISIBLE : View.GONE;
                } else {
                    recordingFlagOffVisibility = 0;
                    recordingFlagOnVisibility = 0;
                }
            } else {
                recordingFlagValue = false;
                recordingFlagOffVisibility = 0;
                recordingFlagOnVisibility = 0;
            }
            // Slot 11's Integer is applied as statusImage's source through setSrc. A null value
            // unboxes to 0.
            if ((dirtyFlags & 0x300800L) != 0) {
                LiveData viewModelLiveType;
                if (viewModel != null) {
                    viewModelLiveType = (LiveData) viewModel.getSignalIcon().getValue();
                } else {
                    viewModelLiveType = null;
                }
                updateLiveDataRegistration(11, viewModelLiveType);
                liveTypeValue = ViewDataBinding.safeUnbox(viewModelLiveType != null ? (Integer) viewModelLiveType.getValue() : null);
            } else {
                liveTypeValue = 0;
            }
            // Slot 13's string becomes nameText's text. It does not change nameText's visibility,
            // which comes from slot 3.
            if ((dirtyFlags & 0x302000L) != 0) {
                LiveData viewModelResolution;
                if (viewModel != null) {
                    viewModelResolution = (LiveData) viewModel.getBatteryText().getValue();
                } else {
                    viewModelResolution = null;
                }
                updateLiveDataRegistration(13, viewModelResolution);
                if (viewModelResolution != null) {
                    resolutionValue = (String) viewModelResolution.getValue();
                } else {
                    resolutionValue = null;
                }
            } else {
                resolutionValue = null;
            }
            // Mask 0x310100 covers slots 8 and 16. This value is the first operand of
            // statusImage's AND, so it is re-read when slot 8 changes as well.
            long durationDirty = dirtyFlags & 0x310100L;
            if (durationDirty != 0) {
                LiveData viewModelDuration;
                if (viewModel != null) {
                    viewModelDuration = (LiveData) viewModel.getSignalVisible().getValue();
                } else {
                    viewModelDuration = null;
                }
                updateLiveDataRegistration(16, viewModelDuration);
                // Only a true value sets bit 0x20000000, which allows slot 8 to be read later.
                // When this value is false, slot 8 is left alone and is not registered in this
                // pass.
                durationValue = ViewDataBinding.safeUnbox(viewModelDuration != null ? (Boolean) viewModelDuration.getValue() : null);
                if (durationDirty != 0) {
                    if (durationValue) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
            } else {
                durationValue = false;
            }
            // Re-read when slot 6 changes too, because this text is the first operand of
            // mboundView10's visibility AND with slot 6.
            long textDirty = dirtyFlags & 0x320040L;
            if (textDirty != 0) {
                LiveData viewModelText;
                if (viewModel != null) {
                    viewModelText = viewModel.getTextLive();
                } else {
                    viewModelText = null;
                }
                updateLiveDataRegistration(17, viewModelText);
                if (viewModelText != null) {
                    textValue = (String) viewModelText.getValue();
                } else {
                    textValue = null;
                }
                // A null text counts as non-empty here, because equals against null is false. Only
                // the empty string leaves bit 0x2000000 unset and keeps slot 6 unread.
                textNotEmpty = !"".equals(textValue);
                if (textDirty != 0) {
                    if (textNotEmpty) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                textValue = null;
                textNotEmpty = false;
            }
            // Slot 18's flag is inverted before use. True gives VISIBLE and false or null gives
            // GONE for rightContainer. For example, a loading value of null unboxes to false,
            // notLoading becomes true, and the container is GONE.
            long loadingDirty = dirtyFlags & 0x340000L;
            if (loadingDirty != 0) {
                LiveData viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoadingLive();
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(18, viewModelLoading);
                boolean notLoading = !ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
                if (loadingDirty != 0) {
                    dirtyFlags |= notLoading ? 2199023255552L : 1099511627776L;
                }
                if (notLoading) {
                    rightContainerVisibility = View.GONE;
                } else {
                    rightContainerVisibility = View.VISIBLE;
                }
            } else {
                rightContainerVisibility = 0;
            }
            // Slot 19's string is what titleText shows.
            if ((dirtyFlags & 0x380000L) != 0) {
                LiveData viewModelHint;
                if (viewModel != null) {
                    viewModelHint = viewModel.getHintLive();
                } else {
                    viewModelHint = null;
                }
                updateLiveDataRegistration(19, viewModelHint);
                if (viewModelHint != null) {
                    hintValue = (String) viewModelHint.getValue();
                } else {
                    hintValue = null;
                }
            } else {
                hintValue = null;
            }
        } else {
            textValue = null;
            hintValue = null;
            sessionDrawable = null;
            resolutionValue = null;
            titleValue = null;
            statusValue = null;
            durationValue = false;
            rightContainerVisibility = 0;
            textColor = 0;
            recordingFlagOnVisibility = 0;
            recordingFlagValue = false;
            recordingFlagOffVisibility = 0;
            liveTypeValue = 0;
            textNotEmpty = false;
            nameTextVisibility = 0;
        }

        boolean operatingValue;
        // The second operand of the timeText chain. It is read and registered only when the
        // playing flag was true, so slot 2 is observed only while the card is playing.
        if ((dirtyFlags & 0x20000000000000L) != 0) {
            LiveData viewModelOperating;
            if (viewModel != null) {
                viewModelOperating = viewModel.getOperatingLive();
            } else {
                viewModelOperating = null;
            }
            updateLiveDataRegistration(2, viewModelOperating);
            operatingValue = ViewDataBinding.safeUnbox(viewModelOperating != null ? (Boolean) viewModelOperating.getValue() : null);
        } else {
            operatingValue = false;
        }
        Boolean recordingLiveValue;
        boolean notRecordingLive;
        LiveData viewModelRecordingLive;
        // The second operand of the surface-view chain, read only when the playing flag is true.
        // The raw Boolean is kept in recordingLiveValue so the later re-read can fall back to it.
        if ((dirtyFlags & 0x800000000000L) != 0) {
            if (viewModel != null) {
                viewModelRecordingLive = viewModel.getRecordingLive();
            } else {
                viewModelRecordingLive = null;
            }
            updateLiveDataRegistration(5, viewModelRecordingLive);
            if (viewModelRecordingLive != null) {
                recordingLiveValue = (Boolean) viewModelRecordingLive.getValue();
            } else {
                recordingLiveValue = null;
            }
            // A null or false recording value gives notRecordingLive = true.
            notRecordingLive = !ViewDataBinding.safeUnbox(recordingLiveValue);
        } else {
            viewModelRecordingLive = null;
            recordingLiveValue = null;
            notRecordingLive = false;
        }
        boolean loadingFlagValue;
        // Read only when the text was non-empty (bit 0x2000000). An empty text leaves slot 6
        // unobserved, and the text stays hidden.
        if ((dirtyFlags & 0x2000000L) != 0) {
            LiveData viewModelLoadingFlag;
            if (viewModel != null) {
                viewModelLoadingFlag = viewModel.getLoadingFlagLive();
            } else {
                viewModelLoadingFlag = null;
            }
            updateLiveDataRegistration(6, viewModelLoadingFlag);
            loadingFlagValue = ViewDataBinding.safeUnbox(viewModelLoadingFlag != null ? (Boolean) viewModelLoadingFlag.getValue() : null);
        } else {
            loadingFlagValue = false;
        }
        boolean signalValue;
        // Read only when the slot-16 value was true (bit 0x20000000). Otherwise signalValue stays
        // false, and statusImage will be GONE.
        if ((dirtyFlags & 0x20000000L) != 0) {
            LiveData viewModelSignal;
            if (viewModel != null) {
                viewModelSignal = viewModel.getSignalLive();
            } else {
                viewModelSignal = null;
            }
            updateLiveDataRegistration(8, viewModelSignal);
            signalValue = ViewDataBinding.safeUnbox(viewModelSignal != null ? (Boolean) viewModelSignal.getValue() : null);
        } else {
            signalValue = false;
        }
        boolean audioAllowedValue;
        // Read only when the playing flag was true (bit 0x800000000). Its result becomes the
        // middle operand of the progress-bar chain.
        if ((dirtyFlags & 0x800000000L) != 0) {
            LiveData viewModelAudioAllowed;
            if (viewModel != null) {
                viewModelAudioAllowed = viewModel.getAudioAllowed();
            } else {
                viewModelAudioAllowed = null;
            }
            updateLiveDataRegistration(12, viewModelAudioAllowed);
            audioAllowedValue = ViewDataBinding.safeUnbox(viewModelAudioAllowed != null ? (Boolean) viewModelAudioAllowed.getValue() : null);
        } else {
            audioAllowedValue = false;
        }
        // Completes textNotEmpty && loadingFlag. For example, text "" gives GONE whatever slot 6
        // holds, and a non-empty text with slot 6 true gives VISIBLE.
        long textVisibilityDirty = dirtyFlags & 0x320040L;
        int textVisibility;
        if (textVisibilityDirty != 0) {
            // Forces the AND to false when the text is empty, because in that case slot 6 was not
            // read and loadingFlagValue is only the default.
            if (!textNotEmpty) {
                loadingFlagValue = false;
            }
            if (textVisibilityDirty != 0) {
                dirtyFlags |= loadingFlagValue ? 2147483648L : 1073741824L;
            }
            if (!loadingFlagValue) {
                textVisibility = View.GONE;
            } else {
                textVisibility = View.VISIBLE;
            }
        } else {
            textVisibility = 0;
        }
        // Completes the statusImage AND of the slot-16 and slot-8 values. Both must be true for
        // VISIBLE, and a null in either gives GONE.
        long statusImageDirty = dirtyFlags & 0x310100L;
        int statusImageVisibility;
        if (statusImageDirty != 0) {
            if (!durationValue) {
                signalValue = false;
            }
            if (statusImageDirty != 0) {
                dirtyFlags |= signalValue ? 8388608L : 4194304L;
            }
            if (!signalValue) {
                statusImageVisibility = View.GONE;
            } else {
                statusImageVisibility = View.VISIBLE;
            }
        } else {
            statusImageVisibility = 0;
        }
        // Completes playing && audioAllowed. When the result is true, bit 0x8000000000000 is set
        // and allows the online LiveData (slot 14) to be read.
        long audioAllowedDirty = dirtyFlags & 0x305400L;
        if (audioAllowedDirty != 0) {
            // Without this reset, a stale audio value could leak into the chain when the playing
            // flag is false.
            if (!recordingFlagValue) {
                audioAllowedValue = false;
            }
            if (audioAllowedDirty != 0) {
                dirtyFlags |= audioAllowedValue ? 2251799813685248L : 1125899906842624L;
            }
        } else {
            audioAllowedValue = false;
        }
        // surfaceView is visible only when the playing flag is true and the recording value is
        // false or null. For example, playing=true and recording=true gives GONE.
        long surfaceViewDirty = dirtyFlags & 0x300420L;
        int surfaceViewVisibility;
        if (surfaceViewDirty != 0) {
            boolean showSurfaceView;
            if (recordingFlagValue) {
                showSurfaceView = notRecordingLive;
            } else {
                showSurfaceView = false;
            }
            if (surfaceViewDirty != 0) {
                dirtyFlags |= showSurfaceView ? 549755813888L : 274877906944L;
            }
            surfaceViewVisibility = showSurfaceView ? View.VISIBLE : View.GONE;
        } else {
            surfaceViewVisibility = 0;
        }
        // Completes playing && operating. A true result sets bit 0x200000000, which starts the
        // recording re-read below.
        long operatingDirty = dirtyFlags & 0x300424L;
        if (operatingDirty != 0) {
            if (!recordingFlagValue) {
                operatingValue = false;
            }
            if (operatingDirty != 0) {
                dirtyFlags |= operatingValue ? 8589934592L : 4294967296L;
            }
        } else {
            operatingValue = false;
        }
        // Only runs when operating was true. It refreshes the recording value and keeps slot 5
        // registered for the timeText chain even if the surface-view chain did not read it. When
        // there is no model, it reuses the earlier LiveData and value.
        if ((dirtyFlags & 0x200000000L) != 0) {
            if (viewModel != null) {
                viewModelRecordingLive = viewModel.getRecordingLive();
            }
            updateLiveDataRegistration(5, viewModelRecordingLive);
            notRecordingLive = !ViewDataBinding.safeUnbox(viewModelRecordingLive != null ? (Boolean) viewModelRecordingLive.getValue() : recordingLiveValue);
        }
        boolean onlineValue;
        // Read only when both playing and audio-allowed were true. This is the last operand of the
        // progress-bar chain.
        if ((dirtyFlags & 0x8000000000000L) != 0) {
            LiveData viewModelOnline;
            if (viewModel != null) {
                viewModelOnline = viewModel.getOnlineLive();
            } else {
                viewModelOnline = null;
            }
            updateLiveDataRegistration(14, viewModelOnline);
            // onlineFallback is always null here, so a missing LiveData unboxes to false.
            onlineValue = ViewDataBinding.safeUnbox(viewModelOnline != null ? (Boolean) viewModelOnline.getValue() : onlineFallback);
        } else {
            onlineValue = false;
        }
        // timeText is visible only when playing, operating and not recording are all true. For
        // example, playing=true, operating=true and recording=null give VISIBLE.
        long timeTextDirty = dirtyFlags & 0x300424L;
        int timeTextVisibility;
        if (timeTextDirty != 0) {
            // If operating is false, the recording value must not count, because it was not
            // re-read for this chain.
            if (!operatingValue) {
                notRecordingLive = false;
            }
            if (timeTextDirty != 0) {
                dirtyFlags |= notRecordingLive ? 562949953421312L : 281474976710656L;
            }
            if (!notRecordingLive) {
                timeTextVisibility = View.GONE;
            } else {
                timeTextVisibility = View.VISIBLE;
            }
        } else {
            timeTextVisibility = 0;
        }
        // The progress bar shows only when playing, audio-allowed and online are all true. A false
        // or null in any of them gives GONE.
        long progressBarDirty = dirtyFlags & 0x305400L;
        int progressBarVisibility;
        if (progressBarDirty != 0) {
            if (!audioAllowedValue) {
                onlineValue = false;
            }
            if (progressBarDirty != 0) {
                dirtyFlags |= onlineValue ? 137438953472L : 68719476736L;
            }
            if (!onlineValue) {
                progressBarVisibility = View.GONE;
            } else {
                progressBarVisibility = View.VISIBLE;
            }
        } else {
            progressBarVisibility = 0;
        }

        // The included bindings get the model only on a swap or full rebind. Their own LiveData
        // observation is handled by their executeBindings.
        if ((dirtyFlags & 0x300000L) != 0) {
            this.alarmLayout.setViewModel(viewModel);
            this.statusLayout.setViewModel(viewModel);
            this.mboundView1.setViewModel(viewModel);
        }
        // titleText is written from slot 19's hint string, not from slot 9, which feeds the cover
        // image.
        if ((dirtyFlags & 0x380000L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, hintValue);
        }
        // When recordingFlag is true, the status side (statusLayout, thumbImage, leftContainer) is
        // hidden and the live side (mboundView1, surfaceView2, rightCard) is shown. When
        // false, the two swap.
        if ((dirtyFlags & 0x300400L) != 0) {
            this.statusLayout.getRoot().setVisibility(recordingFlagOffVisibility);
            this.thumbImage.setVisibility(recordingFlagOffVisibility);
            this.leftContainer.setVisibility(recordingFlagOffVisibility);
            this.mboundView1.getRoot().setVisibility(recordingFlagOnVisibility);
            this.surfaceView2.setVisibility(recordingFlagOnVisibility);
            this.rightCard.setVisibility(recordingFlagOnVisibility);
        }
        // setCoverSrc receives slot 9's string, which may be null when there is no model or value.
        if ((dirtyFlags & 0x300200L) != 0) {
            ImageBindingAdaptersKt.setCoverSrc(this.thumbImage, titleValue);
        }
        // The view writes below are each gated by the same mask as the value they use, so a view
        // is touched only when one of its inputs changed or the model was swapped.
        if ((dirtyFlags & 0x340000L) != 0) {
            this.rightContainer.setVisibility(rightContainerVisibility);
        }
        // Mask 0x310100 matches changes to slot 8 or slot 16, the two operands of statusImage's
        // visibility.
        if ((dirtyFlags & 0x310100L) != 0) {
            this.statusImage.setVisibility(statusImageVisibility);
        }
        // statusImage's source (slot 11) and its visibility (slots 8 and 16) update independently.
        if ((dirtyFlags & 0x300800L) != 0) {
            ImageBindingAdaptersKt.setSrc(this.statusImage, liveTypeValue);
        }
        // Mask 0x305400 covers slots 10, 12 and 14, which are every operand of the progress-bar
        // chain.
        if ((dirtyFlags & 0x305400L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // The text is set on a slot-17 change alone, while visibility below also follows slot 6.
        // The two writes use different masks on purpose.
        if ((dirtyFlags & 0x320000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, textValue);
        }
        // Mask 0x320040 matches a change in either the text (slot 17) or the loading flag (slot
        // 6).
        if ((dirtyFlags & 0x320040L) != 0) {
            this.mboundView10.setVisibility(textVisibility);
        }
        // Mask 0x300420 covers the playing flag (slot 10) and the recording value (slot 5).
        if ((dirtyFlags & 0x300420L) != 0) {
            this.surfaceView.setVisibility(surfaceViewVisibility);
        }
        // nameText gets a left drawable from slot 1, text from slot 13, colour from slot 0 and
        // visibility from slot 3. Each of these has its own mask, so they update independently.
        if ((dirtyFlags & 0x300002L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.nameText, sessionDrawable);
        }
        if ((dirtyFlags & 0x302000L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, resolutionValue);
        }
        // Applies the colour computed from slot 0, which is 0 when that value is missing.
        if ((dirtyFlags & 0x300001L) != 0) {
            this.nameText.setTextColor(textColor);
        }
        // Applies slot 3's flag: false or null hides nameText and true shows it.
        if ((dirtyFlags & 0x300008L) != 0) {
            this.nameText.setVisibility(nameTextVisibility);
        }
        // timeText's content comes from slot 7. Its visibility comes from the three-way chain
        // below.
        if ((dirtyFlags & 0x300080L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, statusValue);
        }
        // Mask 0x300424 covers slots 2, 5 and 10, the three inputs of timeText's visibility.
        if ((dirtyFlags & 0x300424L) != 0) {
            this.timeText.setVisibility(timeTextVisibility);
        }
        // Children are bound last, after setViewModel above has given them the current model. They
        // therefore bind against the same model in this pass.
        executeBindingsOn(statusLayout);
        executeBindingsOn(alarmLayout);
        executeBindingsOn(mboundView1);
    }
}
