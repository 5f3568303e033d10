/*
 * Binds one device list card to an item view model. setVariable stores the item, and
 * executeBindings reads its LiveData values and pushes text, images, colours and visibilities into
 * the card's views and three included sub-bindings. The shared state is the mDirtyFlags bit set:
 * bits 0 to 19 are set by onFieldChange, bit 20 marks a new item and bit 21 a full invalidation.
 * executeBindings snapshots and clears those bits, then recomputes only the views whose mask
 * overlaps them. Some visibilities are chained conditions, so a second LiveData is read and
 * observed only when the first condition holds; that is tracked through higher bits added during
 * the same pass.
 */
package com.module.device.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.module.device.R;
import com.module.videoplayer.RSSurfaceView;

import app.device.util.ImageBindingAdaptersKt;

import app.alert.state.BasePlayViewModel;
import app.alert.state.CloudDeviceItem;

/**
 * Holds the concrete view lookups and the binding logic for the card. Most view fields come from
 * the superclass, and titleText and videoFunctionInclude are declared here.
 */
public class DeviceListItemBindingImpl extends DeviceListItemBinding  {

    /**
     * Describes the three layouts included under the view at slot 4, the card view. mapBindings
     * uses it to create their child bindings instead of plain views.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // 15 is the number of binding slots, matching the count passed to mapBindings in the
        // public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The include names, their slot numbers 12, 13 and 14, and their layout resources are
        // parallel arrays and must stay in the same order.
        sIncludes.setIncludes(4, 
            new String[] {"device_list_item_status", "layout_alarm_include", "include_video_function"},
            new int[] {12, 13, 14},
            new int[] {R.layout.device_list_item_status, R.layout.layout_alarm_include, R.layout.include_video_function});
    }
    // views
    @Nullable
    public final com.module.device.databinding.IncludeVideoFunctionBinding videoFunctionInclude;
    /**
     * Declared in this class rather than passed to the superclass. It is filled from slot 6 in the
     * constructor and later shows the desc text.
     */
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Entry point used when inflating or binding an existing root. It resolves every tagged view
     * into a 15-element array before delegating.
     */
    public DeviceListItemBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the root's hierarchy and returns the views and include bindings
        // indexed by slot, using sIncludes for slots 12 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, null));
    }

    /**
     * Wires the slot array into typed fields. Slot 0 is the root card view, which only has its tag
     * cleared and is not kept.
     */
    private DeviceListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass constructor expects the views in this exact order. Reordering the casts
        // would assign views to the wrong fields or throw ClassCastException.
        super(bindingComponent, root
            , (com.module.device.databinding.LayoutAlarmIncludeBinding) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (com.module.device.databinding.DeviceListItemStatusBinding) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[11]
            , (com.module.videoplayer.RSSurfaceView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[4]
            );
        // Registers each include binding as a child of this one so that it is tied to this
        // binding's lifecycle and rebinds.
        setContainedBinding(this.layoutAlarmInclude);
        // mapBindings has already used the layout tags to find these views, and each tag is
        // cleared afterwards.
        this.nameText.setTag(null);
        setContainedBinding(this.deviceStatusInclude);
        this.coverImage.setTag(null);
        this.infoLayout.setTag(null);
        this.optionLayout.setTag(null);
        this.stateIcon.setTag(null);
        this.loadingProgress.setTag(null);
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // The video function include is kept in this class's own field. It must be assigned before
        // setContainedBinding and before invalidateAll dereferences it.
        this.videoFunctionInclude = (com.module.device.databinding.IncludeVideoFunctionBinding) bindings[14];
        setContainedBinding(this.videoFunctionInclude);
        // Slot 6 holds the title text view, which shows desc and whose visibility depends on desc
        // and descEnabled.
        this.titleText = (android.widget.TextView) bindings[6];
        this.titleText.setTag(null);
        this.surfaceView.setTag(null);
        this.statusText.setTag(null);
        this.tipText.setTag(null);
        this.cardView.setTag(null);
        // Tags the root with this binding so the binding can later be retrieved from the view.
        setRootTag(root);
        // Forces the first pass to compute every view, because invalidateAll sets bit 21, which
        // every section mask in executeBindings includes.
        invalidateAll();
    }

    /**
     * Marks everything stale, here and in all three includes, then schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, since bit 21 alone makes every mask in
                // executeBindings match.
                mDirtyFlags = 0x200000L;
        }
        // The includes keep their own dirty state, so they must be invalidated separately or they
        // would keep stale values.
        deviceStatusInclude.invalidateAll();
        layoutAlarmInclude.invalidateAll();
        videoFunctionInclude.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    /**
     * Reports pending work if any bit is set here or if any include still has unbound changes. It
     * returns false only when all four bindings are clean.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, outside the lock, because each include
        // synchronizes on itself.
        if (deviceStatusInclude.hasPendingBindings()) {
            return true;
        }
        if (layoutAlarmInclude.hasPendingBindings()) {
            return true;
        }
        if (videoFunctionInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * LiveData observers need a lifecycle owner. The same owner is passed to each include so that
     * their observers follow the same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        deviceStatusInclude.setLifecycleOwner(lifecycleOwner);
        layoutAlarmInclude.setLifecycleOwner(lifecycleOwner);
        videoFunctionInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only variable id 14. Any other id returns false so the caller can tell that this
     * layout has no such variable.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id of the bound item variable
        if (14 == variableId) {
            // The cast throws ClassCastException if the object is not a CloudDeviceItem. A null
            // value is accepted and makes every view fall back to its default values.
            this.mDeviceItem = (CloudDeviceItem) variable;
            synchronized(this) {
                // Bit 20 is part of every section mask, so a new item recomputes all views and
                // re-registers every observed LiveData.
                mDirtyFlags |= 0x100000L;
            }
            // Notifies listeners of this binding that property 14 changed.
            notifyPropertyChanged(14);
            // The rebind is queued, so several setVariable calls before the next frame collapse
            // into one executeBindings pass.
            super.requestRebind();
        }
        else {
            // An unknown id leaves the state untouched.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Called when an observed source reports a change. localFieldId is the id that executeBindings
     * passed to updateLiveDataRegistration, and returning true asks the library to rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id maps to one dirty bit, 1 shifted left by that id. For example, id 10 is
        // the playing LiveData and sets 0x400.
        switch (localFieldId) {
            // Local id 0 is the statusColor LiveData and is handled inline. A change sets bit 0x1,
            // which only affects the status text colour.
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                // Field ids other than 0 are ignored and return false, so no rebind is requested.
                return false;
            case 1 :
                return onChangeViewModelRecordState(fieldId);
            case 2 :
                return onChangeViewModelCount(fieldId);
            case 3 :
                return onChangeViewModelLoading(fieldId);
            case 4 :
                // Id 4 sets bit 0x10. That bit is outside the 0x3f7fef mask, so it does not
                // recompute the main block.
                return onChangeDeviceListItemStatus(fieldId);
            case 5 :
                return onChangeViewModelStreamState(fieldId);
            case 6 :
                return onChangeViewModelWarning(fieldId);
            case 7 :
                return onChangeViewModelTitleVisible(fieldId);
            case 8 :
                return onChangeViewModelSignalState(fieldId);
            case 9 :
                return onChangeViewModelStatus(fieldId);
            case 10 :
                return onChangeViewModelTime(fieldId);
            case 11 :
                return onChangeViewModelOnlineState(fieldId);
            case 12 :
                return onChangeViewModelAlarmState(fieldId);
            case 13 :
                return onChangeViewModelError(fieldId);
            case 14 :
                return onChangeViewModelPreviewState(fieldId);
            case 15 :
                // Id 15 sets bit 0x8000, which is likewise outside the 0x3f7fef mask.
                return onChangeLayoutAlarmInclude(fieldId);
            case 16 :
                return onChangeViewModelSelected(fieldId);
            case 17 :
                return onChangeViewModelBatteryState(fieldId);
            case 18 :
                return onChangeViewModelCoverUrl(fieldId);
            case 19 :
                // Unknown local ids fall through and return false.
                return onChangeViewModelVideoPath(fieldId);
        }
        return false;
    }
    /**
     * Handles local id 1, the statusIcon LiveData. A change sets 0x2, and the next pass then
     * refreshes the status text's left drawable.
     */
    public final boolean onChangeViewModelRecordState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 2, the tipEnabled LiveData. Bit 0x4 is part of mask 0x300424, so the tip
     * text visibility is recomputed.
     */
    public final boolean onChangeViewModelCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 3, the statusShown LiveData. Bit 0x8 feeds mask 0x300008, which sets the
     * status text visibility.
     */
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
     * Handles local id 4. Bit 0x10 only makes hasPendingBindings true and does not match any view
     * mask below.
     */
    public final boolean onChangeDeviceListItemStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 5, the videoHidden LiveData. Bit 0x20 belongs to masks 0x300420 and
     * 0x300424, which control the surface view and tip visibility.
     */
    public final boolean onChangeViewModelStreamState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 6, the descEnabled LiveData. Bit 0x40 is in mask 0x320040, so desc is
     * re-read and the title visibility recomputed.
     */
    public final boolean onChangeViewModelWarning(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 7, the tip LiveData read from getStatusLive. Bit 0x80 triggers only the tip
     * text update.
     */
    public final boolean onChangeViewModelTitleVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 8, the stateIconEnabled LiveData. Bit 0x100 is in mask 0x310100, which
     * controls the state icon visibility.
     */
    public final boolean onChangeViewModelSignalState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 9, the coverUrl LiveData. Bit 0x200 reloads the cover image through
     * setCoverSrc.
     */
    public final boolean onChangeViewModelStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 10, the playing LiveData. Bit 0x400 appears in most visibility masks
     * because playing gates the idle views, the video views, the loading spinner and the tip.
     */
    public final boolean onChangeViewModelTime(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 11, the stateIconRes LiveData. Bit 0x800 only re-applies the state icon's
     * image source.
     */
    public final boolean onChangeViewModelOnlineState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 12, the loadingEnabled LiveData. Bit 0x1000 is in mask 0x305400 for the
     * loading spinner.
     */
    public final boolean onChangeViewModelAlarmState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 13, the statusLabel LiveData. Bit 0x2000 only refreshes the status text
     * string.
     */
    public final boolean onChangeViewModelError(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 14, the loading LiveData. Bit 0x4000 is in mask 0x305400, so the spinner
     * visibility is recomputed.
     */
    public final boolean onChangeViewModelPreviewState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 15. Bit 0x8000 does not match any view mask in executeBindings.
     */
    public final boolean onChangeLayoutAlarmInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 16, the stateIconShown LiveData. Bit 0x10000 is in mask 0x310100 with
     * stateIconEnabled.
     */
    public final boolean onChangeViewModelSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 17, the desc LiveData. Bit 0x20000 updates both the title text and its
     * visibility.
     */
    public final boolean onChangeViewModelBatteryState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 18, the optionVisible LiveData. Bit 0x40000 recomputes only the option
     * layout visibility.
     */
    public final boolean onChangeViewModelCoverUrl(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 19, the name LiveData read from getHintLive. Bit 0x80000 updates only the
     * name text.
     */
    public final boolean onChangeViewModelVideoPath(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes views for the bits set since the last pass. Each value is read only when its mask
     * matches, and each read LiveData is re-registered under its local id so later changes come
     * back through onFieldChange. Views are written only at the end, each guarded by the same mask
     * used to compute its value.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock. Changes that arrive while this
            // method runs therefore set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        BasePlayViewModel viewModel = mDeviceItem;
        // Always null. Passing it to safeUnbox yields false when the loading LiveData is absent.
        Boolean missingValue = null;
        String descValue;
        int statusVisibility;
        String nameValue;
        int optionVisibility;
        boolean stateIconShownValue;
        int descNotEmpty;
        int stateIconResValue;
        boolean playingValue;
        int idleVisibility;
        String coverUrlValue;
        String tipValue;
        int playingVisibility;
        String statusLabelValue;
        int statusColorValue;
        Drawable statusIconValue;
        // 0x3f7fef covers bits 0 to 3, 5 to 14 and 16 to 21, skipping the two include bits 4 and
        // 15. A change reported only under those ids skips this whole block and leaves every value
        // at its default.
        if ((0x3f7fefL & dirtyFlags) != 0L) {
            // Each section's mask is its own bit plus 0x300000, so it runs on its own change, on a
            // new item or on invalidateAll.
            if ((dirtyFlags & 0x300001L) != 0L) {
                LiveData statusColor;
                if (viewModel != null) {
                    // The value held by getBatteryColor() is itself a LiveData. That inner
                    // LiveData is the one observed and read.
                    statusColor = (MutableLiveData) viewModel.getBatteryColor().getValue();
                } else {
                    statusColor = null;
                }
                // Registering under id 0 replaces any previously observed LiveData for that id. A
                // null unregisters it, so an old item's data stops triggering rebinds.
                updateLiveDataRegistration(0, statusColor);
                // safeUnbox turns a missing Integer into 0, which as an ARGB colour int is fully
                // transparent.
                statusColorValue = ViewDataBinding.safeUnbox(statusColor != null ? (Integer) statusColor.getValue() : null);
            } else {
                statusColorValue = 0;
            }
            if ((dirtyFlags & 0x300002L) != 0L) {
                LiveData statusIcon;
                if (viewModel != null) {
                    statusIcon = (MutableLiveData) viewModel.getBatteryIcon().getValue();
                } else {
                    statusIcon = null;
                }
                updateLiveDataRegistration(1, statusIcon);
                if (statusIcon != null) {
                    statusIconValue = (Drawable) statusIcon.getValue();
                } else {
                    statusIconValue = null;
                }
            } else {
                statusIconValue = null;
            }
            // statusShown null or false gives View.GONE (8), and true gives View.VISIBLE (0).
            long statusShownFlags = dirtyFlags & 0x300008L;
            if (statusShownFlags != 0L) {
                LiveData statusShown;
                if (viewModel != null) {
                    statusShown = (MutableLiveData) viewModel.getBatteryVisible().getValue();
                } else {
                    statusShown = null;
                }
                updateLiveDataRegistration(3, statusShown);
                boolean statusShownValue = ViewDataBinding.safeUnbox(statusShown != null ? (Boolean) statusShown.getValue() : null);
                if (statusShownFlags != 0L) {
                    dirtyFlags |= statusShownValue ? 134217728L : 67108864L;
                }
                if (!statusShownValue) {
                    statusVisibility = 8;
                } else {
                    statusVisibility = 0;
                }
            } else {
                statusVisibility = 0;
            }
            // The tip text comes from getStatusLive. A null item or value leaves the tip text
            // null.
            if ((dirtyFlags & 0x300080L) != 0L) {
                LiveData tip;
                if (viewModel != null) {
                    tip = viewModel.getStatusLive();
                } else {
                    tip = null;
                }
                updateLiveDataRegistration(7, tip);
                if (tip != null) {
                    tipValue = (String) tip.getValue();
                } else {
                    tipValue = null;
                }
            } else {
                tipValue = null;
            }
            // coverUrl is read from a field rather than a getter. A null URL is still passed on to
            // setCoverSrc.
            if ((dirtyFlags & 0x300200L) != 0L) {
                LiveData coverUrl;
                if (viewModel != null) {
                    coverUrl = viewModel.coverUrl;
                } else {
                    coverUrl = null;
                }
                updateLiveDataRegistration(9, coverUrl);
                if (coverUrl != null) {
                    coverUrlValue = (String) coverUrl.getValue();
                } else {
                    coverUrlValue = null;
                }
            } else {
                coverUrlValue = null;
            }
            // Playing is needed by four masks: idle/video swap, surface view, loading and tip. It
            // is therefore read if any of their bits, 0x4, 0x20, 0x400 or 0x1000, or the item bits
            // are set.
            if ((0x305424L & dirtyFlags) != 0L) {
                LiveData playing;
                if (viewModel != null) {
                    playing = viewModel.getPlayingFlag();
                } else {
                    playing = null;
                }
                updateLiveDataRegistration(10, playing);
                playingValue = ViewDataBinding.safeUnbox(playing != null ? (Boolean) playing.getValue() : null);
                // With playing true, bit 0x800000000 is added, which later allows loadingEnabled
                // to be read. With playing false, loadingEnabled is never read or registered.
                if ((dirtyFlags & 0x305400L) != 0L) {
                    if (playingValue) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x300400L) != 0L) {
                    dirtyFlags |= playingValue ? 35184372088832L : 17592186044416L;
                }
                // With playing true, bit 0x800000000000 is added, which later allows videoHidden
                // to be read for the surface view.
                if ((dirtyFlags & 0x300420L) != 0L) {
                    if (playingValue) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                // With playing true, bit 0x20000000000000 is added, which later allows tipEnabled
                // to be read. For example, playing false leaves tipEnabledValue at false.
                if ((dirtyFlags & 0x300424L) != 0L) {
                    if (playingValue) {
                        dirtyFlags |= 0x20000000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000000L;
                    }
                }
                // Idle and playing views are complementary. With playing true, the video function
                // include becomes VISIBLE and the status include, cover and info layout become
                // GONE. With playing false, the reverse holds.
                long playingFlags = dirtyFlags & 0x300400L;
                if (playingFlags != 0L) {
                    boolean notPlaying = !playingValue;
                    playingVisibility = playingValue ? View.VISIBLE : View.GONE;
                    if (playingFlags != 0L) {
                        dirtyFlags |= notPlaying ? 8796093022208L : 4398046511104L;
                    }
                    idleVisibility = notPlaying ? View.VISIBLE : View.GONE;
                } else {
                    idleVisibility = 0;
                    playingVisibility = 0;
                }
            } else {
                playingValue = false;
                idleVisibility = 0;
                playingVisibility = 0;
            }
            // As with the battery values, the signal icon LiveData wraps another LiveData, and the
            // inner one is observed. A missing value gives resource id 0.
            if ((dirtyFlags & 0x300800L) != 0L) {
                LiveData stateIconRes;
                if (viewModel != null) {
                    stateIconRes = (MutableLiveData) viewModel.getSignalIcon().getValue();
                } else {
                    stateIconRes = null;
                }
                updateLiveDataRegistration(11, stateIconRes);
                stateIconResValue = ViewDataBinding.safeUnbox(stateIconRes != null ? (Integer) stateIconRes.getValue() : null);
            } else {
                stateIconResValue = 0;
            }
            // The status label is the inner LiveData of getBatteryText(). A null value clears the
            // status text.
            if ((dirtyFlags & 0x302000L) != 0L) {
                LiveData statusLabel;
                if (viewModel != null) {
                    statusLabel = (MutableLiveData) viewModel.getBatteryText().getValue();
                } else {
                    statusLabel = null;
                }
                updateLiveDataRegistration(13, statusLabel);
                if (statusLabel != null) {
                    statusLabelValue = (String) statusLabel.getValue();
                } else {
                    statusLabelValue = null;
                }
            } else {
                statusLabelValue = null;
            }
            // Mask 0x310100 combines stateIconShown (0x10000) and stateIconEnabled (0x100). A
            // change in either re-reads stateIconShown first.
            long stateIconShownFlags = dirtyFlags & 0x310100L;
            if (stateIconShownFlags != 0L) {
                LiveData stateIconShown;
                if (viewModel != null) {
                    stateIconShown = (MutableLiveData) viewModel.getSignalVisible().getValue();
                } else {
                    stateIconShown = null;
                }
                updateLiveDataRegistration(16, stateIconShown);
                stateIconShownValue = ViewDataBinding.safeUnbox(stateIconShown != null ? (Boolean) stateIconShown.getValue() : null);
                if (stateIconShownFlags != 0L) {
                    // Only a true stateIconShown adds 0x20000000, the bit that allows
                    // stateIconEnabled to be read further down.
                    if (stateIconShownValue) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
            } else {
                stateIconShownValue = false;
            }
            // Mask 0x320040 covers desc (0x20000) and descEnabled (0x40), so a descEnabled change
            // also re-reads desc.
            long descFlags = dirtyFlags & 0x320040L;
            if (descFlags != 0L) {
                LiveData desc;
                if (viewModel != null) {
                    desc = viewModel.getDescriptionLive();
                } else {
                    desc = null;
                }
                updateLiveDataRegistration(17, desc);
                if (desc != null) {
                    descValue = (String) desc.getValue();
                } else {
                    descValue = null;
                }
                // Only an exact empty string counts as empty. A null desc counts as non-empty,
                // because "".equals(null) is false.
                if (!"".equals(descValue)) {
                    descNotEmpty = 1;
                } else {
                    descNotEmpty = 0;
                }
                if (descFlags != 0L) {
                    // A non-empty desc adds 0x2000000, which permits reading descEnabled. An empty
                    // desc skips that read entirely.
                    if (descNotEmpty != 0) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                descValue = null;
                descNotEmpty = 0;
            }
            long optionFlags = dirtyFlags & 0x340000L;
            if (optionFlags != 0L) {
                LiveData optionVisible;
                if (viewModel != null) {
                    optionVisible = viewModel.getOptionVisible();
                } else {
                    optionVisible = null;
                }
                updateLiveDataRegistration(18, optionVisible);
                // A null or false optionVisible makes optionHidden true, giving GONE. Only an
                // explicit true shows the option layout.
                boolean optionHidden = !ViewDataBinding.safeUnbox(optionVisible != null ? (Boolean) optionVisible.getValue() : null);
                if (optionFlags != 0L) {
                    dirtyFlags |= optionHidden ? 2199023255552L : 1099511627776L;
                }
                if (optionHidden) {
                    optionVisibility = 8;
                } else {
                    optionVisibility = 0;
                }
            } else {
                optionVisibility = 0;
            }
            // The name text comes from getHintLive, and a null item sets the text to null.
            if ((dirtyFlags & 0x380000L) != 0L) {
                LiveData name;
                if (viewModel != null) {
                    name = viewModel.getHintLive();
                } else {
                    name = null;
                }
                updateLiveDataRegistration(19, name);
                if (name != null) {
                    nameValue = (String) name.getValue();
                } else {
                    nameValue = null;
                }
            } else {
                nameValue = null;
            }
        } else {
            descValue = null;
            nameValue = null;
            statusIconValue = null;
            statusLabelValue = null;
            coverUrlValue = null;
            tipValue = null;
            stateIconShownValue = false;
            optionVisibility = 0;
            statusColorValue = 0;
            playingVisibility = 0;
            playingValue = false;
            idleVisibility = 0;
            stateIconResValue = 0;
            descNotEmpty = 0;
            statusVisibility = 0;
        }
        boolean tipEnabledValue;
        // Reached only when playing was true in this pass. It registers tipEnabled under id 2.
        if ((dirtyFlags & 0x20000000000000L) != 0L) {
            LiveData tipEnabled;
            if (viewModel != null) {
                tipEnabled = viewModel.getTipEnabled();
            } else {
                tipEnabled = null;
            }
            updateLiveDataRegistration(2, tipEnabled);
            tipEnabledValue = ViewDataBinding.safeUnbox(tipEnabled != null ? (Boolean) tipEnabled.getValue() : null);
        } else {
            tipEnabledValue = false;
        }
        Boolean videoHiddenValue;
        boolean videoShown;
        LiveData videoHidden;
        // Reached only when playing was true. videoShown is the negation of videoHidden, with null
        // treated as not hidden, so videoShown is true.
        if ((dirtyFlags & 0x800000000000L) != 0L) {
            if (viewModel != null) {
                videoHidden = viewModel.videoHidden;
            } else {
                videoHidden = null;
            }
            updateLiveDataRegistration(5, videoHidden);
            if (videoHidden != null) {
                videoHiddenValue = (Boolean) videoHidden.getValue();
            } else {
                videoHiddenValue = null;
            }
            videoShown = !ViewDataBinding.safeUnbox(videoHiddenValue);
        } else {
            videoHidden = null;
            videoHiddenValue = null;
            videoShown = false;
        }
        boolean descEnabledValue;
        // Reached only for a non-empty desc. It registers descEnabled under id 6.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            LiveData descEnabled;
            if (viewModel != null) {
                descEnabled = viewModel.getDescEnabled();
            } else {
                descEnabled = null;
            }
            updateLiveDataRegistration(6, descEnabled);
            descEnabledValue = ViewDataBinding.safeUnbox(descEnabled != null ? (Boolean) descEnabled.getValue() : null);
        } else {
            descEnabledValue = false;
        }
        boolean stateIconEnabledValue;
        // Reached only when stateIconShown was true. Like the battery values, it observes the
        // LiveData wrapped inside stateIconEnabled.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            LiveData stateIconEnabled;
            if (viewModel != null) {
                stateIconEnabled = (MutableLiveData) viewModel.stateIconEnabled.getValue();
            } else {
                stateIconEnabled = null;
            }
            updateLiveDataRegistration(8, stateIconEnabled);
            stateIconEnabledValue = ViewDataBinding.safeUnbox(stateIconEnabled != null ? (Boolean) stateIconEnabled.getValue() : null);
        } else {
            stateIconEnabledValue = false;
        }
        boolean loadingEnabledValue;
        // Reached only when playing was true. It registers loadingEnabled under id 12.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            LiveData loadingEnabled;
            if (viewModel != null) {
                loadingEnabled = viewModel.loadingEnabled;
            } else {
                loadingEnabled = null;
            }
            updateLiveDataRegistration(12, loadingEnabled);
            loadingEnabledValue = ViewDataBinding.safeUnbox(loadingEnabled != null ? (Boolean) loadingEnabled.getValue() : null);
        } else {
            loadingEnabledValue = false;
        }
        // Title visibility is desc non-empty AND descEnabled. For example, desc "abc" with
        // descEnabled true gives VISIBLE (0), while desc "" gives GONE (8) without consulting
        // descEnabled.
        long titleFlags = dirtyFlags & 0x320040L;
        int titleVisibility;
        if (titleFlags != 0L) {
            if (descNotEmpty == 0) {
                descEnabledValue = false;
            }
            if (titleFlags != 0L) {
                dirtyFlags |= descEnabledValue ? 2147483648L : 1073741824L;
            }
            if (!descEnabledValue) {
                titleVisibility = 8;
            } else {
                titleVisibility = 0;
            }
        } else {
            titleVisibility = 0;
        }
        // State icon visibility is stateIconShown AND stateIconEnabled. For example, shown true
        // and enabled false gives GONE.
        long stateIconFlags = dirtyFlags & 0x310100L;
        int stateIconVisibility;
        if (stateIconFlags != 0L) {
            if (!stateIconShownValue) {
                stateIconEnabledValue = false;
            }
            if (stateIconFlags != 0L) {
                dirtyFlags |= stateIconEnabledValue ? 8388608L : 4194304L;
            }
            if (!stateIconEnabledValue) {
                stateIconVisibility = 8;
            } else {
                stateIconVisibility = 0;
            }
        } else {
            stateIconVisibility = 0;
        }
        // loadingEnabledValue is narrowed to playing AND loadingEnabled. When true, it adds
        // 0x8000000000000, the bit that allows the loading LiveData to be read.
        long loadingEnabledFlags = dirtyFlags & 0x305400L;
        if (loadingEnabledFlags != 0L) {
            if (!playingValue) {
                loadingEnabledValue = false;
            }
            if (loadingEnabledFlags != 0L) {
                dirtyFlags |= loadingEnabledValue ? 2251799813685248L : 1125899906842624L;
            }
        } else {
            loadingEnabledValue = false;
        }
        // The surface view is visible only when playing and videoHidden is not true. For example,
        // playing true with videoHidden null gives VISIBLE.
        long videoFlags = dirtyFlags & 0x300420L;
        int videoVisibility;
        if (videoFlags != 0L) {
            boolean videoVisible;
            if (playingValue) {
                videoVisible = videoShown;
            } else {
                videoVisible = false;
            }
            if (videoFlags != 0L) {
                dirtyFlags |= videoVisible ? 549755813888L : 274877906944L;
            }
            videoVisibility = videoVisible ? View.VISIBLE : View.GONE;
        } else {
            videoVisibility = 0;
        }
        // tipEnabledValue is narrowed to playing AND tipEnabled. When true, it adds 0x200000000,
        // which triggers the second videoHidden read below.
        long tipEnabledFlags = dirtyFlags & 0x300424L;
        if (tipEnabledFlags != 0L) {
            if (!playingValue) {
                tipEnabledValue = false;
            }
            if (tipEnabledFlags != 0L) {
                dirtyFlags |= tipEnabledValue ? 8589934592L : 4294967296L;
            }
        } else {
            tipEnabledValue = false;
        }
        // Re-reads videoHidden for the tip chain, because the earlier read depended on a different
        // bit. If the LiveData is null, the earlier value is used as the fallback.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            if (viewModel != null) {
                videoHidden = viewModel.videoHidden;
            }
            updateLiveDataRegistration(5, videoHidden);
            videoShown = !ViewDataBinding.safeUnbox(videoHidden != null ? (Boolean) videoHidden.getValue() : videoHiddenValue);
        }
        boolean loadingValue;
        // Reached only when playing and loadingEnabled are both true. A null loading LiveData
        // unboxes to false.
        if ((dirtyFlags & 0x8000000000000L) != 0L) {
            LiveData loading;
            if (viewModel != null) {
                loading = viewModel.getLoadingLive();
            } else {
                loading = null;
            }
            updateLiveDataRegistration(14, loading);
            loadingValue = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : missingValue);
        } else {
            loadingValue = false;
        }
        // Tip visibility is playing AND tipEnabled AND NOT videoHidden. For example, playing true,
        // tipEnabled true and videoHidden false gives VISIBLE (0), and any other combination gives
        // GONE (8).
        long tipFlags = dirtyFlags & 0x300424L;
        int tipVisibility;
        if (tipFlags != 0L) {
            if (!tipEnabledValue) {
                videoShown = false;
            }
            if (tipFlags != 0L) {
                dirtyFlags |= videoShown ? 562949953421312L : 281474976710656L;
            }
            if (!videoShown) {
                tipVisibility = 8;
            } else {
                tipVisibility = 0;
            }
        } else {
            tipVisibility = 0;
        }
        // Spinner visibility is playing AND loadingEnabled AND loading. If any of them is false or
        // null, the spinner is GONE.
        long loadingFlags = dirtyFlags & 0x305400L;
        int loadingVisibility;
        if (loadingFlags != 0L) {
            if (!loadingEnabledValue) {
                loadingValue = false;
            }
            if (loadingFlags != 0L) {
                dirtyFlags |= loadingValue ? 137438953472L : 68719476736L;
            }
            if (!loadingValue) {
                loadingVisibility = 8;
            } else {
                loadingVisibility = 0;
            }
        } else {
            loadingVisibility = 0;
        }

        // batch finished
        if ((dirtyFlags & 0x300000L) != 0L) {
            // The includes receive the item only when it changes or on full invalidation. Their
            // own observers then track its data.
            this.layoutAlarmInclude.setViewModel(viewModel);
            this.deviceStatusInclude.setViewModel(viewModel);
            this.videoFunctionInclude.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x380000L) != 0L) {
            // Uses the binding adapter for setText, which skips the update when the text is
            // unchanged.
            TextViewBindingAdapter.setText(this.nameText, nameValue);
        }
        // All four idle and video views change together on the same mask, so they cannot get out
        // of step with each other.
        if ((dirtyFlags & 0x300400L) != 0L) {
            this.deviceStatusInclude.getRoot().setVisibility(idleVisibility);
            this.coverImage.setVisibility(idleVisibility);
            this.infoLayout.setVisibility(idleVisibility);
            this.videoFunctionInclude.getRoot().setVisibility(playingVisibility);
        }
        if ((dirtyFlags & 0x300200L) != 0L) {
            // Cover loading goes through setCoverSrc with the possibly null URL.
            ImageBindingAdaptersKt.setCoverSrc(this.coverImage, coverUrlValue);
        }
        if ((0x340000L & dirtyFlags) != 0L) {
            this.optionLayout.setVisibility(optionVisibility);
        }
        if ((dirtyFlags & 0x310100L) != 0L) {
            // Visibility and image source have separate masks. A source change alone does not
            // re-evaluate the visibility chain.
            this.stateIcon.setVisibility(stateIconVisibility);
        }
        if ((0x300800L & dirtyFlags) != 0L) {
            ImageBindingAdaptersKt.setSrc(this.stateIcon, stateIconResValue);
        }
        if ((dirtyFlags & 0x305400L) != 0L) {
            this.loadingProgress.setVisibility(loadingVisibility);
        }
        if ((0x320000L & dirtyFlags) != 0L) {
            // The title text updates on desc changes only (0x20000). Its visibility, below, uses
            // the wider mask 0x320040.
            TextViewBindingAdapter.setText(this.titleText, descValue);
        }
        if ((dirtyFlags & 0x320040L) != 0L) {
            this.titleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x300420L) != 0L) {
            this.surfaceView.setVisibility(videoVisibility);
        }
        if ((dirtyFlags & 0x300002L) != 0L) {
            // Sets the battery drawable on the text's left side. A null drawable removes it.
            TextViewBindingAdapter.setDrawableLeft(this.statusText, statusIconValue);
        }
        if ((0x302000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, statusLabelValue);
        }
        if ((dirtyFlags & 0x300001L) != 0L) {
            // Written even when the colour defaults to 0 because the LiveData is missing.
            this.statusText.setTextColor(statusColorValue);
        }
        if ((dirtyFlags & 0x300008L) != 0L) {
            this.statusText.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x300080L) != 0L) {
            TextViewBindingAdapter.setText(this.tipText, tipValue);
        }
        if ((dirtyFlags & 0x300424L) != 0L) {
            // Uses the tip visibility computed from the three-way condition above.
            this.tipText.setVisibility(tipVisibility);
        }
        // The includes' pending changes are flushed after this binding's views are set, so the
        // whole card updates in one pass.
        executeBindingsOn(deviceStatusInclude);
        executeBindingsOn(layoutAlarmInclude);
        executeBindingsOn(videoFunctionInclude);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.statusColor
        flag 1 (0x2L): viewModel.statusIcon
        flag 2 (0x4L): viewModel.tipEnabled
        flag 3 (0x8L): viewModel.statusShown
        flag 4 (0x10L): deviceStatusInclude
        flag 5 (0x20L): viewModel.videoHidden
        flag 6 (0x40L): viewModel.descEnabled
        flag 7 (0x80L): viewModel.tip
        flag 8 (0x100L): viewModel.stateIconEnabled
        flag 9 (0x200L): viewModel.coverUrl
        flag 10 (0x400L): viewModel.playing
        flag 11 (0x800L): viewModel.stateIconRes
        flag 12 (0x1000L): viewModel.loadingEnabled
        flag 13 (0x2000L): viewModel.statusLabel
        flag 14 (0x4000L): viewModel.loading
        flag 15 (0x8000L): layoutAlarmInclude
        flag 16 (0x10000L): viewModel.stateIconShown
        flag 17 (0x20000L): viewModel.desc
        flag 18 (0x40000L): viewModel.optionVisible
        flag 19 (0x80000L): viewModel.name
        flag 20 (0x100000L): viewModel
        flag 21 (0x200000L): null
    flag mapping end*/
}
