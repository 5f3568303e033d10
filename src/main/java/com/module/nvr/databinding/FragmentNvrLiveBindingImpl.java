/*
 * Binds the NVR live fragment's layout to an NvrLiveViewModel. The constructor maps the inflated
 * view tree into a slot array and passes typed views to the superclass. setViewModel and observed
 * LiveData changes only set bits in mDirtyFlags; executeBindings later reads those bits, fetches
 * just the LiveData values it needs, and sets visibility, margin, icon and text on the views.
 * Three included layouts (landscape title bar, alarm tool, video function) are tracked as child
 * bindings: invalidation, lifecycle owner, pending-binding checks and binding passes are forwarded
 * to them, and they receive the same view model. Each change to mDirtyFlags after construction is
 * made while holding a lock on this binding.
 */
package com.module.nvr.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.module.basicfunction.databinding.LayoutAlarmToolBinding;
import com.module.basicfunction.databinding.LiveIncludeVideoFunctionBinding;
import com.module.basicfunction.databinding.LiveTitleBarLandBinding;
import com.module.nvr.R;
import com.module.nvr.live.NvrLiveViewModel;
import com.obrora.uikit.ptzcontrol.RectangularView;

import marginadapter.AlarmMarginAdapter;

import app.device.util.ImageBindingAdaptersKt;

public class FragmentNvrLiveBindingImpl extends FragmentNvrLiveBinding  {

    /**
     * Describes the three layouts included under slot 0, the root. Each name pairs with the slot
     * at the same position (11, 12, 13) and with the layout resource placed there. 22 is the total
     * slot count and must equal the count given to mapBindings in the constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
    /**
     * Maps view ids that carry no binding expression to the slot where mapBindings stores them.
     * include_appbar goes to slot 10 as a plain view and is wrapped by NvrAppBarBinding.bind in
     * the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // dirty flag
    public long mDirtyFlags = 0xffff_ffff_ffff_ffffL;

    static {
        sIncludes.setIncludes(0, new String[]{"live_title_bar_land", "layout_alarm_tool", "live_include_video_function"},
                new int[]{11, 12, 13},
                new int[]{com.module.basicfunction.R.layout.live_title_bar_land,
                com.module.basicfunction.R.layout.layout_alarm_tool,
                com.module.basicfunction.R.layout.live_include_video_function});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_appbar, 10);
        sViewsWithIds.put(R.id.video_frame, 14);
        sViewsWithIds.put(R.id.video_pager, 15);
        sViewsWithIds.put(R.id.rl_rectangular, 16);
        sViewsWithIds.put(R.id.rectangular_view, 17);
        sViewsWithIds.put(R.id.rl_rectangular_land, 18);
        sViewsWithIds.put(R.id.rectangular_view_land, 19);
        sViewsWithIds.put(R.id.view_bg, 20);
        sViewsWithIds.put(R.id.rv, 21);
    }

    /**
     * Walks the inflated tree once with mapBindings to fill a 22-slot array from the two tables
     * above, then delegates to the private constructor that casts each slot to its view type.
     */
    public FragmentNvrLiveBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices here must match sIncludes and sViewsWithIds. Slot 10 may be null, and then
     * appBar is passed as null instead of calling NvrAppBarBinding.bind. Slots 11 to 13 already
     * hold binding objects, not views.
     */
    private FragmentNvrLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TabLayout) bindings[2]
            , (CoordinatorLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[3]
            , (LayoutAlarmToolBinding) bindings[12]
            , (bindings[10] != null) ? NvrAppBarBinding.bind((View) bindings[10]) : null
            , (LiveTitleBarLandBinding) bindings[11]
            , (LiveIncludeVideoFunctionBinding) bindings[13]
            , (FrameLayout) bindings[5]
            , (RectangularView) bindings[17]
            , (RectangularView) bindings[19]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[18]
            , (RecyclerView) bindings[21]
            , (ImageView) bindings[9]
            , (FrameLayout) bindings[8]
            , (TextView) bindings[1]
            , (FrameLayout) bindings[14]
            , (ViewPager2) bindings[15]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // so the views keep no leftover tag.
        this.tabLayout.setTag(null);
        this.appBarLayout.setTag(null);
        this.controlPanel.setTag(null);
        this.playerContainer.setTag(null);
        this.secondaryContainer.setTag(null);
        // Makes this binding the container of each included binding, so a rebind request from an
        // included layout is routed through this binding.
        setContainedBinding(this.alarmToolBinding);
        setContainedBinding(this.titleBarLandBinding);
        setContainedBinding(this.videoFunctionBinding);
        this.overlayContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconView.setTag(null);
        this.recordingIndicator.setTag(null);
        this.titleStatusText.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first full binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces the all-ones initial value. Bit
                // 0x1000 is part of every view-update mask tested in executeBindings, so this bit
                // alone forces every view to be rewritten on the next pass.
                mDirtyFlags = 0x1000L;
        }
        titleBarLandBinding.invalidateAll();
        alarmToolBinding.invalidateAll();
        videoFunctionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarLandBinding.hasPendingBindings()) {
            return true;
        }
        if (alarmToolBinding.hasPendingBindings()) {
            return true;
        }
        if (videoFunctionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((NvrLiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable NvrLiveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarLandBinding.setLifecycleOwner(lifecycleOwner);
        alarmToolBinding.setLifecycleOwner(lifecycleOwner);
        videoFunctionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                return onChangeVideoFunctionBinding(fieldId);
            case 2 :
                return onChangeViewModelFlag(fieldId);
            case 3 :
                return onChangeViewModelExpandIcon(fieldId);
            case 4 :
                return onChangeAlarmToolBinding(fieldId);
            case 5 :
                return onChangeViewModelRecordingState(fieldId);
            case 6 :
                return onChangeViewModelFalseLiveData(fieldId);
            case 7 :
                return onChangeViewModelPageVisible(fieldId);
            case 8 :
                return onChangeViewModelMuteSound(fieldId);
            case 9 :
                return onChangeViewModelPageLabel(fieldId);
            case 10 :
                return onChangeViewModelPicture(fieldId);
        }
        return false;
    }
    public final boolean onChangeAlarmToolBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVideoFunctionBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFlag(int fieldId) {
        // Bit 0x4 appears in the masks for the tab layout, app bar, control panel, alarm margin,
        // player and secondary containers, and the overlay, because the flag feeds each of those
        // views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelExpandIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRecordingState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFalseLiveData(int fieldId) {
        // Bit 0x40 appears only in mask 0x1844, so a falseLiveData change rewrites just the player
        // and secondary containers.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPageVisible(int fieldId) {
        // Bit 0x80 appears in mask 0x1c80, so a pageVisible change rewrites the visibility of
        // titleStatusText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMuteSound(int fieldId) {
        // Bit 0x100 appears in mask 0x1904, so a muteSound change rewrites the overlay container's
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPageLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPicture(int fieldId) {
        // Bit 0x400 shares mask 0x1c80 with pageVisible, because the title status visibility
        // depends on both values.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets a fresh bit and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NvrLiveViewModel viewModel = mViewModel;
        // Bit used at the end of the muteSound block when flag is true; that block replaces it
        // with 0x200000 when flag is false.
        long flagDirtyBit = 0x400000L;
        float alarmMargin = 0.0F;
        LiveData viewModelFlag;
        Boolean viewModelFlagValue;
        boolean flagValue;
        int flagVisibility;
        boolean notFlag;
        int notFlagVisibility;
        int expandIconValue;
        int recordingStateVisibility;
        boolean muteSoundValue;
        String pageLabelValue;
        boolean pictureValue;
        // 0x1fec covers every view-model LiveData bit plus 0x800 and 0x1000. Example: if only the
        // alarm tool bit 0x10 is set, this block is skipped, every later mask misses, and the pass
        // only flushes the included bindings.
        if ((dirtyFlags & 0x1fecL) != 0L) {
            // The flag is read when flag, falseLiveData, the view model or everything changed.
            // updateLiveDataRegistration(2, …) points slot 2's observer at the current LiveData,
            // or drops the observer when the LiveData is null.
            if ((dirtyFlags & 0x1844L) != 0L) {
                if (viewModel != null) {
                    viewModelFlag = viewModel.getFlag();
                } else {
                    viewModelFlag = null;
                }
                updateLiveDataRegistration(2, viewModelFlag);
                if (viewModelFlag != null) {
                    viewModelFlagValue = (Boolean) viewModelFlag.getValue();
                } else {
                    viewModelFlagValue = null;
                }
                // safeUnbox turns a null Boolean into false. This covers no view model, no
                // LiveData, or no value yet.
                flagValue = ViewDataBinding.safeUnbox(viewModelFlagValue);
                if ((dirtyFlags & 0x1804L) != 0L) {
                    if (flagValue) {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x400000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x1844L) != 0L) {
                    if (flagValue) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                long flagMarginDirty = dirtyFlags & 0x1804L;
                if (flagMarginDirty != 0L) {
                    Resources resources;
                    int marginRes;
                    // Example: flag true picks the alarm_margin dimension and sets the control
                    // panel to GONE (8). Flag false picks alarm_margin_0 and VISIBLE (0).
                    // getDimension returns the size in pixels.
                    if (flagValue) {
                        resources = getRoot().getResources();
                        marginRes = R.dimen.alarm_margin;
                    } else {
                        resources = getRoot().getResources();
                        marginRes = R.dimen.alarm_margin_0;
                    }
                    alarmMargin = resources.getDimension(marginRes);
                    if (flagValue) {
                        flagVisibility = 8;
                    } else {
                        flagVisibility = 0;
                    }
                } else {
                    flagVisibility = 0;
                }
                notFlag = !flagValue;
                if (flagMarginDirty != 0L) {
                    dirtyFlags |= notFlag ? 0x100000L : 0x80000L;
                }
                // When flag is false, setting 0x100000000 is what makes falseLiveData get read
                // further down. When flag is true, the 0x1000000000 bit set above triggers a later
                // read instead.
                if ((dirtyFlags & 0x1844L) != 0L) {
                    if (notFlag) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                // notFlagVisibility is GONE exactly when flagVisibility is, so the tab layout, app
                // bar and control panel hide together whenever flag is true.
                if ((dirtyFlags & 0x1804L) != 0L && !notFlag) {
                    notFlagVisibility = 8;
                } else {
                    notFlagVisibility = 0;
                }
            } else {
                // These defaults apply when the flag is not needed. flagValue can still be read
                // later if muteSound turns out to be true.
                flagVisibility = 0;
                notFlag = false;
                notFlagVisibility = 0;
                flagValue = false;
                viewModelFlag = null;
                viewModelFlagValue = null;
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                LiveData viewModelExpandIcon;
                if (viewModel != null) {
                    viewModelExpandIcon = viewModel.getExpandIcon();
                } else {
                    viewModelExpandIcon = null;
                }
                updateLiveDataRegistration(3, viewModelExpandIcon);
                // A null LiveData or value yields resource id 0, and that 0 is still passed to
                // setSrc.
                expandIconValue = ViewDataBinding.safeUnbox(viewModelExpandIcon != null ? (Integer) viewModelExpandIcon.getValue() : null);
            } else {
                expandIconValue = 0;
            }
            long recordingStateDirty = dirtyFlags & 0x1820L;
            if (recordingStateDirty != 0L) {
                LiveData viewModelRecordingState;
                if (viewModel != null) {
                    viewModelRecordingState = viewModel.getRecordingState();
                } else {
                    viewModelRecordingState = null;
                }
                updateLiveDataRegistration(5, viewModelRecordingState);
                boolean recordingStateValue = ViewDataBinding.safeUnbox(viewModelRecordingState != null ? (Boolean) viewModelRecordingState.getValue() : null);
                if (recordingStateDirty != 0L) {
                    dirtyFlags |= recordingStateValue ? 0x10000000L : 0x8000000L;
                }
                // recordingIndicator is VISIBLE only when recordingState is true; false or null
                // hides it.
                if (!recordingStateValue) {
                    recordingStateVisibility = 8;
                } else {
                    recordingStateVisibility = 0;
                }
            } else {
                recordingStateVisibility = 0;
            }
            // Mask 0x1904 includes the flag bit 0x4 because the overlay depends on both muteSound
            // and flag.
            long muteSoundDirty = dirtyFlags & 0x1904L;
            if (muteSoundDirty != 0L) {
                LiveData viewModelMuteSound;
                if (viewModel != null) {
                    viewModelMuteSound = viewModel.getMuteSound();
                } else {
                    viewModelMuteSound = null;
                }
                updateLiveDataRegistration(8, viewModelMuteSound);
                muteSoundValue = ViewDataBinding.safeUnbox(viewModelMuteSound != null ? (Boolean) viewModelMuteSound.getValue() : null);
                if (muteSoundDirty != 0L) {
                    // Bit 0x4000000 asks the block after this section to fetch the flag, which may
                    // not have been read yet in this pass.
                    if (muteSoundValue) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                muteSoundValue = false;
            }
            if ((dirtyFlags & 0x1a00L) != 0L) {
                LiveData viewModelPageLabel;
                if (viewModel != null) {
                    viewModelPageLabel = viewModel.getPageLabel();
                } else {
                    viewModelPageLabel = null;
                }
                updateLiveDataRegistration(9, viewModelPageLabel);
                // A null label is kept and passed to setText as is.
                if (viewModelPageLabel != null) {
                    pageLabelValue = (String) viewModelPageLabel.getValue();
                } else {
                    pageLabelValue = null;
                }
            } else {
                pageLabelValue = null;
            }
            // Bit 0x10000 marks that picture is true; only then is pageVisible fetched below.
            long pictureDirty = dirtyFlags & 0x1c80L;
            if (pictureDirty != 0L) {
                LiveData viewModelPicture;
                if (viewModel != null) {
                    viewModelPicture = viewModel.getPicture();
                } else {
                    viewModelPicture = null;
                }
                updateLiveDataRegistration(10, viewModelPicture);
                pictureValue = ViewDataBinding.safeUnbox(viewModelPicture != null ? (Boolean) viewModelPicture.getValue() : null);
                if (pictureDirty != 0L) {
                    if (pictureValue) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                pictureValue = false;
            }
        } else {
            pictureValue = false;
            flagVisibility = 0;
            expandIconValue = 0;
            recordingStateVisibility = 0;
            notFlag = false;
            notFlagVisibility = 0;
            muteSoundValue = false;
            flagValue = false;
            alarmMargin = 0.0F;
            viewModelFlag = null;
            pageLabelValue = null;
            viewModelFlagValue = null;
        }
        // the flag value is also needed when the mute sound value is true
        if ((dirtyFlags & 0x4000000L) != 0L) {
            // Example: only muteSound changed, to true (dirty 0x100). The flag block was skipped,
            // so flagValue is still its false default until this block reads it. If viewModelFlag
            // is still null here, the earlier viewModelFlagValue is unboxed instead.
            if (viewModel != null) {
                viewModelFlag = viewModel.getFlag();
            }
            updateLiveDataRegistration(2, viewModelFlag);
            flagValue = ViewDataBinding.safeUnbox(viewModelFlag != null ? (Boolean) viewModelFlag.getValue() : viewModelFlagValue);
            if ((dirtyFlags & 0x1804L) != 0L) {
                long flaggedDirtyFlags;
                if (flagValue) {
                    flaggedDirtyFlags = dirtyFlags | 0x4000L;
                } else {
                    flaggedDirtyFlags = dirtyFlags | 0x2000L;
                    flagDirtyBit = 0x200000L;
                }
                // Records the flag branch with the same bit pair the first flag block uses.
                dirtyFlags = flaggedDirtyFlags | flagDirtyBit;
            }
            if ((dirtyFlags & 0x1844L) != 0L) {
                if (flagValue) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
        }
        Boolean falseLiveDataValue;
        boolean falseLiveDataUnboxed;
        LiveData viewModelFalseLiveData;
        // falseLiveData is fetched here only when flag is false (bit 0x100000000), because only
        // the player container needs it in that case.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (viewModel != null) {
                viewModelFalseLiveData = viewModel.getFalseLiveData();
            } else {
                viewModelFalseLiveData = null;
            }
            updateLiveDataRegistration(6, viewModelFalseLiveData);
            if (viewModelFalseLiveData != null) {
                falseLiveDataValue = (Boolean) viewModelFalseLiveData.getValue();
            } else {
                falseLiveDataValue = null;
            }
            falseLiveDataUnboxed = ViewDataBinding.safeUnbox(falseLiveDataValue);
        } else {
            falseLiveDataUnboxed = false;
            viewModelFalseLiveData = null;
            falseLiveDataValue = null;
        }
        boolean pageVisibleValue;
        // pageVisible is fetched only when picture is true; otherwise it stays false.
        if ((dirtyFlags & 0x10000L) != 0L) {
            LiveData viewModelPageVisible;
            if (viewModel != null) {
                viewModelPageVisible = viewModel.getPageVisible();
            } else {
                viewModelPageVisible = null;
            }
            updateLiveDataRegistration(7, viewModelPageVisible);
            pageVisibleValue = ViewDataBinding.safeUnbox(viewModelPageVisible != null ? (Boolean) viewModelPageVisible.getValue() : null);
        } else {
            pageVisibleValue = false;
        }
        long pictureDirty = dirtyFlags & 0x1c80L;
        int pageLabelVisibility;
        if (pictureDirty != 0L) {
            // This is a logical AND. titleStatusText is VISIBLE only when picture and pageVisible
            // are both true. Example: picture false forces GONE whatever pageVisible holds.
            if (!pictureValue) {
                pageVisibleValue = false;
            }
            if (pictureDirty != 0L) {
                dirtyFlags |= pageVisibleValue ? 0x400000000L : 0x200000000L;
            }
            if (!pageVisibleValue) {
                pageLabelVisibility = 8;
            } else {
                pageLabelVisibility = 0;
            }
        } else {
            pageLabelVisibility = 0;
        }
        long muteSoundDirty = dirtyFlags & 0x1904L;
        int muteSoundVisibility;
        if (muteSoundDirty != 0L) {
            boolean muteSoundAndFlag;
            // overlayContainer is VISIBLE only when muteSound and flag are both true; any other
            // combination gives GONE.
            if (muteSoundValue) {
                muteSoundAndFlag = flagValue;
            } else {
                muteSoundAndFlag = false;
            }
            if (muteSoundDirty != 0L) {
                dirtyFlags |= muteSoundAndFlag ? 0x1000000L : 0x800000L;
            }
            if (!muteSoundAndFlag) {
                muteSoundVisibility = 8;
            } else {
                muteSoundVisibility = 0;
            }
        } else {
            muteSoundVisibility = 0;
        }
        long flagDirty = dirtyFlags & 0x1844L;
        int playerVisibility;
        if (flagDirty != 0L) {
            boolean notFlagAndFalseLiveData;
            // playerContainer is VISIBLE only when flag is false and falseLiveData is true.
            if (notFlag) {
                notFlagAndFalseLiveData = falseLiveDataUnboxed;
            } else {
                notFlagAndFalseLiveData = false;
            }
            if (flagDirty != 0L) {
                dirtyFlags |= notFlagAndFalseLiveData ? 0x40000000L : 0x20000000L;
            }
            if (!notFlagAndFalseLiveData) {
                playerVisibility = 8;
            } else {
                playerVisibility = 0;
            }
        } else {
            playerVisibility = 0;
        }
        // the false live data value is also needed when the flag value is true
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            // With flag true, falseLiveData is fetched here instead of in the earlier block. If
            // this LiveData is null, the value cached earlier is unboxed.
            if (viewModel != null) {
                viewModelFalseLiveData = viewModel.getFalseLiveData();
            }
            updateLiveDataRegistration(6, viewModelFalseLiveData);
            falseLiveDataUnboxed = ViewDataBinding.safeUnbox(viewModelFalseLiveData != null ? (Boolean) viewModelFalseLiveData.getValue() : falseLiveDataValue);
        }
        long secondaryDirty = dirtyFlags & 0x1844L;
        int secondaryVisibility;
        if (secondaryDirty != 0L) {
            // secondaryContainer is VISIBLE only when flag and falseLiveData are both true. Its
            // flag condition is the opposite of the player container's, so one pass never sets
            // both containers VISIBLE.
            if (!flagValue) {
                falseLiveDataUnboxed = false;
            }
            if (secondaryDirty != 0L) {
                dirtyFlags |= falseLiveDataUnboxed ? 0x40000L : 0x20000L;
            }
            secondaryVisibility = falseLiveDataUnboxed ? View.VISIBLE : View.GONE;
        } else {
            secondaryVisibility = 0;
        }
        // From here on, views are written. Each write is guarded by the mask of the values it
        // depends on, so views whose inputs did not change are left untouched.
        if ((dirtyFlags & 0x1804L) != 0L) {
            this.tabLayout.setVisibility(notFlagVisibility);
            this.appBarLayout.setVisibility(notFlagVisibility);
            this.controlPanel.setVisibility(flagVisibility);
            // The alarm tool's root receives the margin chosen from the flag: alarm_margin when
            // true, alarm_margin_0 when false.
            AlarmMarginAdapter.setMargin(this.alarmToolBinding.getRoot(), alarmMargin);
        }
        if ((dirtyFlags & 0x1844L) != 0L) {
            this.playerContainer.setVisibility(playerVisibility);
            this.secondaryContainer.setVisibility(secondaryVisibility);
        }
        if ((dirtyFlags & 0x1800L) != 0L) {
            // The included layouts receive the same model only when it or everything changed. The
            // title bar binding exposes this variable as previewViewModel.
            this.alarmToolBinding.setViewModel(viewModel);
            this.titleBarLandBinding.setPreviewViewModel(viewModel);
            this.videoFunctionBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1904L) != 0L) {
            this.overlayContainer.setVisibility(muteSoundVisibility);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            ImageBindingAdaptersKt.setSrc(this.iconView, expandIconValue);
        }
        if ((dirtyFlags & 0x1820L) != 0L) {
            this.recordingIndicator.setVisibility(recordingStateVisibility);
        }
        if ((dirtyFlags & 0x1a00L) != 0L) {
            TextViewBindingAdapter.setText(this.titleStatusText, pageLabelValue);
        }
        if ((dirtyFlags & 0x1c80L) != 0L) {
            this.titleStatusText.setVisibility(pageLabelVisibility);
        }
        // The included bindings are flushed last, so they bind in this same pass after receiving
        // the view model above.
        ViewDataBinding.executeBindingsOn(this.titleBarLandBinding);
        ViewDataBinding.executeBindingsOn(this.alarmToolBinding);
        ViewDataBinding.executeBindingsOn(this.videoFunctionBinding);
    }
}
