/*
 * Binds one NVR row of a device list to an NvrItem view model. It reads the item's LiveData flags
 * and strings plus a few plain getters, and turns them into text, icons, a background and the
 * visibility of many views, and it hands the same item to three included layouts. Each observed
 * LiveData owns a local field slot: when it changes, onFieldChange sets that slot's bit in
 * mDirtyFlags, while setVariable and invalidateAll set bits 0x400000 and 0x800000. executeBindings
 * takes and clears those bits under the lock, recomputes only the values whose masks meet them,
 * and writes only the affected views before running the included bindings. Two click adapters send
 * taps on the cover image and the video line through onIndexClick to the item's play handler.
 */
package com.module.device.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.module.device.R;
import com.module.videoplayer.RSSurfaceView;
import com.obrora.uikit.nestedscroll.NestedScrollableHost;

import app.device.util.ImageBindingAdaptersKt;

import app.alert.state.NvrItem;

import app.listener2.ClickAdapter;

/**
 * Implements IndexClickCallback so that the two ClickAdapter instances built in the constructor
 * report their ids (1 and 2) back to onIndexClick on this object.
 */
public class DeviceListNvrItemBindingImpl extends DeviceListNvrItemBinding implements ClickAdapter.IndexClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Low bits mark which source changed. Bits 0x1 through 0x200000 match local field slots 0 to
     * 21 in onFieldChange (slot N sets 1 << N), 0x400000 marks a new view model from setVariable,
     * and 0x800000 marks a full invalidate. The constructor's call to invalidateAll replaces the
     * starting value -1.
     */
    public long mDirtyFlags = -1L;
    // second word of dirty bits for the expressions that do not fit into mDirtyFlags
    public long mDirtyFlags_extra = -1L;
    /**
     * Root FrameLayout taken from slot 0. It hosts the grid item include, and its background is
     * chosen from the visible and list-mode state.
     */
    @NonNull
    public final FrameLayout mboundView0;
    /**
     * ConstraintLayout in slot 1 that hosts the function bar include. It is set to GONE whenever
     * visible is true and to VISIBLE when visible is false.
     */
    @NonNull
    public final ConstraintLayout mboundView1;
    /**
     * Text view in slot 15. Its text is bottomVer, and it is visible only when bottomVer is not
     * the empty string and select is true.
     */
    @NonNull
    public final TextView mboundView15;
    /**
     * Adapter with id 2. It is attached to videoLine only on a pass that carries the
     * full-invalidate bit.
     */
    @Nullable
    public final ClickAdapter mCallback17;
    /**
     * Adapter with id 1. It is attached to videoCoverImage on the same full-invalidate pass as the
     * other adapter.
     */
    @Nullable
    public final ClickAdapter mCallback16;

    static {
        // The table has 34 slots. View slot 0 (the root) hosts device_list_nvr_grid_item as
        // binding 27, view slot 1 hosts include_video_function as binding 26, and view slot 11
        // hosts layout_alarm_include as binding 25, so mapBindings can create those child bindings
        // at the right places.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(0, new String[]{"device_list_nvr_grid_item"}, new int[]{27}, new int[]{R.layout.device_list_nvr_grid_item});
        sIncludes.setIncludes(1, new String[]{"include_video_function"}, new int[]{26}, new int[]{R.layout.include_video_function});
        sIncludes.setIncludes(11, new String[]{"layout_alarm_include"}, new int[]{25}, new int[]{R.layout.layout_alarm_include});
        // Views that have an id but no expression get slots 28 to 33, so mapBindings still records
        // them in the array it returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_iv_setting, 28);
        sViewsWithIds.put(R.id.item_iv_offline_collapse, 29);
        sViewsWithIds.put(R.id.item_tv_offline_collapse, 30);
        sViewsWithIds.put(R.id.item_iv_offline, 31);
        sViewsWithIds.put(R.id.item_tv_offline, 32);
        sViewsWithIds.put(R.id.tv_no_channel_status, 33);
    }

    /**
     * mapBindings walks the inflated tree and fills a 34-entry array, using the view tags, the
     * include table and the id table. The private constructor then casts those entries into
     * fields.
     */
    public DeviceListNvrItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    /**
     * Each index cast here must be the slot that mapBindings assigned to that view. An index
     * pointing at a view of another type fails with ClassCastException while the binding is being
     * built.
     */
    private DeviceListNvrItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[9]
                , (NestedScrollableHost) bindings[4]
                , (ViewDataBinding) bindings[25]
                , (DeviceListNvrGridItemBinding) bindings[27]
                , (IncludeVideoFunctionBinding) bindings[26]
                , (TextView) bindings[2]
                , (ImageView) bindings[16]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[24]
                , (ImageView) bindings[7]
                , (ImageView) bindings[20]
                , (ConstraintLayout) bindings[21]
                , (View) bindings[13]
                , (LinearLayout) bindings[10]
                , (ProgressBar) bindings[18]
                , (CardView) bindings[22]
                , (ImageView) bindings[3]
                , (RSSurfaceView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[6]
                , (TextView) bindings[19]
                , (CardView) bindings[11]
                , (ViewPager2) bindings[5]
        );
        // The tags were needed only so mapBindings could find the views. Each bound view's tag is
        // reset to null once the view is held in a field.
        this.container.setTag(null);
        this.contentLayout.setTag(null);
        this.detailCardView.setTag(null);
        // Registers each included binding as a child of this one. The three children do their
        // actual binding through executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.includedBinding);
        setContainedBinding(this.gridItemBinding);
        setContainedBinding(this.functionBinding);
        this.hd.setTag(null);
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        this.infoLayout.setTag(null);
        this.itemSplitLoading.setTag(null);
        this.videoCoverImage.setTag(null);
        this.videoLine.setTag(null);
        this.videoTitleText.setTag(null);
        this.videoTxt.setTag(null);
        this.navTalk.setTag(null);
        this.videoLoadingLayout.setTag(null);
        // These three views have no field in the superclass, so they are taken directly from slots
        // 0, 1 and 15 and kept here.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.navAdd.setTag(null);
        this.navCollapse.setTag(null);
        this.navFull.setTag(null);
        this.navMore.setTag(null);
        this.navMsg.setTag(null);
        this.navPlay.setTag(null);
        this.navRecording.setTag(null);
        this.navSetting.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback17 = new ClickAdapter(this, 2);
        mCallback16 = new ClickAdapter(this, 1);
        // Marks everything dirty and schedules the first pass. It has to stay last so that every
        // field above is assigned before any binding code reads it.
        invalidateAll();
    }

    /**
     * Sets only bit 0x800000. Every mask that gates a view write below includes that bit, so one
     * full pass recomputes and writes every value, and this bit alone attaches the click
     * listeners. The children are invalidated too before a rebind is requested.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800000L;
            mDirtyFlags_extra = 0x0L;
        }
        includedBinding.invalidateAll();
        functionBinding.invalidateAll();
        gridItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work means either dirty word is non-zero or any included binding reports pending
        // work of its own. The children are asked outside the lock.
        synchronized (this) {
            if (mDirtyFlags != 0 || mDirtyFlags_extra != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (functionBinding.hasPendingBindings()) {
            return true;
        }
        if (gridItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (14 == variableId) {
            mViewModel = (NvrItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            // Tells listeners on this binding that variable 14 changed, then schedules
            // executeBindings.
            notifyPropertyChanged(14);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is passed down so that LiveData observed by the three included bindings
        // follows the same lifecycle as this binding's own observers.
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
        functionBinding.setLifecycleOwner(lifecycleOwner);
        gridItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            // Slot 0 is the hd LiveData, which executeBindings registers under slot 0. Its bit 0x1
            // feeds only navMsg's visibility, through hd && devInfo.
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                return onChangeIncludedBinding(fieldId);
            case 2:
                return onChangeViewModelPlay(fieldId);
            case 3:
                return onChangeViewModelVisible(fieldId);
            case 4:
                return onChangeViewModelSelect(fieldId);
            case 5:
                return onChangeViewModelTime(fieldId);
            case 6:
                return onChangeViewModelImg(fieldId);
            case 7:
                return onChangeViewModelDevInfo(fieldId);
            case 8:
                return onChangeGridItemBinding(fieldId);
            case 9:
                return onChangeViewModelTitle(fieldId);
            case 10:
                return onChangeFunctionBinding(fieldId);
            case 11:
                return onChangeViewModelIsMulti(fieldId);
            case 12:
                return onChangeViewModelIsScreenOn(fieldId);
            case 13:
                return onChangeViewModelErrorFocus(fieldId);
            case 14:
                return onChangeViewModelSpeakErrorVis(fieldId);
            case 15:
                return onChangeViewModelErrorVis(fieldId);
            case 16:
                return onChangeViewModelIron(fieldId);
            case 17:
                return onChangeViewModelRecordDetection(fieldId);
            case 18:
                return onChangeViewModelIsObtainStream(fieldId);
            case 19:
                return onChangeViewModelBottomVer(fieldId);
            case 20:
                return onChangeViewModelIsSavedInstanceState(fieldId);
            case 21:
                return onChangeViewModelTLanguage(fieldId);
            // No observable is registered beyond slot 21, so any other slot reports no change.
            default:
                return false;
        }
    }

    /**
     * Bit 0x2 belongs to the alarm include. No view mask here contains it; that child is brought
     * up to date by executeBindingsOn at the end of each pass.
     */
    public final boolean onChangeIncludedBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 gates only navAdd's visibility, through mask 0xc00004.
     */
    public final boolean onChangeViewModelPlay(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 drives the swap between the grid include and mboundView1, the root background, and
     * navTalk together with isMulti.
     */
    public final boolean onChangeViewModelVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 affects only mboundView15's visibility (mask 0xc80010). select itself is read only
     * while bottomVer counts as present.
     */
    public final boolean onChangeViewModelSelect(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 refreshes navPlay's text from time.
     */
    public final boolean onChangeViewModelTime(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 reloads both iconLeft and iconRight through setCoverSrc with the same img string.
     */
    public final boolean onChangeViewModelImg(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 sits in most of the visibility masks (0xc00081, 0xc02080, 0xc08080, 0xc1e080,
     * 0xc2a080, 0xc40080), because devInfo is a term in many of the combined conditions.
     */
    public final boolean onChangeViewModelDevInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 belongs to the grid include. Like 0x2 it touches no view here and is handled by
     * that child's own pass.
     */
    public final boolean onChangeGridItemBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 refreshes the hd view's text from title. The hd LiveData itself affects only
     * navMsg.
     */
    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 belongs to the function bar include and, like the other child bits, is left to
     * that child's pass.
     */
    public final boolean onChangeFunctionBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 recomputes only navTalk, through mask 0xc00808, which also covers visible.
     */
    public final boolean onChangeViewModelIsMulti(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 recomputes only navPlay, through mask 0xc0d000, where isScreenOn matters only
     * when errorVis is true.
     */
    public final boolean onChangeViewModelIsScreenOn(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 reaches container, videoLine and videoLoadingLayout. errorFocus is read only once
     * devInfo, or a chain that includes devInfo, is true.
     */
    public final boolean onChangeViewModelErrorFocus(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4000 reaches videoTitleText, navFull, navPlay and videoLine, each of which combines
     * speakErrorVis with other flags.
     */
    public final boolean onChangeViewModelSpeakErrorVis(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8000 has the widest reach: errorVis starts the conditions for navFull, navPlay,
     * iconLeft, infoLayout, the function bar, videoCoverImage, videoLine and videoLoadingLayout.
     */
    public final boolean onChangeViewModelErrorVis(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10000 reaches navMore and videoTxt (mask 0xc10000), iconLeft (0xc18000) and videoLine
     * (0xc1e080).
     */
    public final boolean onChangeViewModelIron(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20000 reaches only videoLoadingLayout, through mask 0xc2a080.
     */
    public final boolean onChangeViewModelRecordDetection(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40000 reaches only navCollapse's visibility, through mask 0xc40080.
     */
    public final boolean onChangeViewModelIsObtainStream(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80000 refreshes mboundView15's text (mask 0xc80000) and its visibility (mask
     * 0xc80010).
     */
    public final boolean onChangeViewModelBottomVer(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100000 reaches only itemSplitLoading, through mask 0xd00000.
     */
    public final boolean onChangeViewModelIsSavedInstanceState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200000 refreshes navMsg's text, through mask 0xe00000.
     */
    public final boolean onChangeViewModelTLanguage(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        long dirtyFlagsExtra;
        // Swapping the words to zero under the lock means a LiveData change that arrives while
        // views are being written sets fresh bits and schedules another pass, instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlagsExtra = mDirtyFlags_extra;
            mDirtyFlags_extra = 0L;
        }
        // Read once for the whole pass. With a null view model every LiveData is null, so each
        // Boolean unboxes to false and each string stays null.
        NvrItem viewModel = mViewModel;
        Drawable mboundView0Background = null;
        Boolean viewModelDevInfoValue;
        boolean viewModelIsMulti;
        boolean viewModelListMode;
        boolean viewModelSpeakErrorVis;
        Boolean viewModelSpeakErrorVisValue;
        boolean notViewModelErrorVis;
        boolean viewModelErrorVis;
        boolean notViewModelIron;
        Boolean viewModelIronValue;
        boolean viewModelIsObtainStream;
        Drawable navCollapseDrawable;
        int navMoreVisibility;
        int videoTxtVisibility;
        String viewModelBottomVer;
        boolean notViewModelListMode;
        int navAddVisibility;
        boolean notViewModelDevInfo;
        LiveData viewModelVisibleData;
        int navRecordingVisibility;
        String viewModelTime;
        boolean viewModelVisible;
        int detailCardViewVisibility;
        String viewModelTLanguage;
        boolean hasBottomVer;
        int gridItemVisibility;
        boolean viewModelHd;
        int mboundView1Visibility;
        Boolean viewModelVisibleValue;
        boolean notViewModelVisible;
        String viewModelName;
        boolean viewModelDevInfo;
        int contentLayoutVisibility;
        int itemSplitLoadingVisibility;
        LiveData viewModelDevInfoData;
        LiveData viewModelIronData;
        LiveData viewModelSpeakErrorVisData;
        String viewModelTitle;
        int infoLayoutVisibility;
        String viewModelImg;
        // 0xfffafd covers every bit of this binding except 0x2, 0x100 and 0x400, the
        // included-binding slots. A change inside a child therefore skips every view model read
        // here, and only the executeBindingsOn calls at the end do work.
        if ((dirtyFlags & 0xfffafdL) != 0L) {
            // 0xc00081 means a new view model, a full invalidate, hd (0x1) or devInfo (0x80),
            // because both are terms of navMsg = hd && devInfo.
            long hdFlags = dirtyFlags & 0xc00081L;
            if (hdFlags != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getHd();
                } else {
                    liveData = null;
                }
                // Registering under slot 0 replaces the observer on whatever LiveData previously
                // held that slot, and null drops it, so an old view model stops sending changes
                // once a new one is bound.
                updateLiveDataRegistration(0, liveData);
                viewModelHd = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (hdFlags != 0L) {
                    // Bit 0x8000000000 marks hd true and 0x4000000000 marks hd false. The true bit
                    // later lets the second block read devInfo for navMsg.
                    dirtyFlagsExtra |= viewModelHd ? 549755813888L : 274877906944L;
                }
            } else {
                viewModelHd = false;
            }
            // getName() is a plain getter, not LiveData. It is refreshed only on a new view model
            // or a full invalidate, and it becomes navMore's text.
            if ((dirtyFlags & 0xc00000L) != 0L && viewModel != null) {
                viewModelName = viewModel.getName();
            } else {
                viewModelName = null;
            }
            long playFlags = dirtyFlags & 0xc00004L;
            if (playFlags != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPlay();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                boolean viewModelPlay = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (playFlags != 0L) {
                    dirtyFlagsExtra |= viewModelPlay ? 9007199254740992L : 4503599627370496L;
                }
                // navAdd is shown only while play is true. The values 8 and 0 are View.GONE and
                // View.VISIBLE.
                if (!viewModelPlay) {
                    navAddVisibility = 8;
                } else {
                    navAddVisibility = 0;
                }
            } else {
                navAddVisibility = 0;
            }
            long visibleFlags = dirtyFlags & 0xc00008L;
            if (visibleFlags != 0L) {
                if (viewModel != null) {
                    viewModelVisibleData = viewModel.getVisible();
                } else {
                    viewModelVisibleData = null;
                }
                updateLiveDataRegistration(3, viewModelVisibleData);
                if (viewModelVisibleData != null) {
                    viewModelVisibleValue = (Boolean) viewModelVisibleData.getValue();
                } else {
                    viewModelVisibleValue = null;
                }
                // A missing LiveData or a null value unboxes to false, so the item then counts as
                // not visible.
                viewModelVisible = ViewDataBinding.safeUnbox(viewModelVisibleValue);
                if (visibleFlags != 0L) {
                    if (viewModelVisible) {
                        // These branch bits record whether visible came out true or false. Extra
                        // 0x400000000, set when visible is false, later makes the pass read
                        // listMode for the background choice.
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlagsExtra |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlagsExtra |= 0x400000000L;
                    }
                }
                notViewModelVisible = !viewModelVisible;
                // In this branch the two layouts are opposite: visible true shows the grid include
                // and hides mboundView1, and visible false does the reverse.
                gridItemVisibility = viewModelVisible ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0xc00008L) != 0L) {
                    dirtyFlagsExtra |= notViewModelVisible ? 8L : 4L;
                }
                if (!notViewModelVisible) {
                    mboundView1Visibility = 8;
                } else {
                    mboundView1Visibility = 0;
                }
            } else {
                // When these sources are clean, the defaults are never written, because each view
                // write below is gated by the same mask as its computation.
                viewModelVisibleValue = null;
                viewModelVisibleData = null;
                viewModelVisible = false;
                notViewModelVisible = false;
                gridItemVisibility = 0;
                mboundView1Visibility = 0;
            }
            // time and img are plain strings. A null LiveData or a null value leaves them null for
            // setText and setCoverSrc.
            if ((dirtyFlags & 0xc00020L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTime();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    viewModelTime = (String) liveData.getValue();
                } else {
                    viewModelTime = null;
                }
            } else {
                viewModelTime = null;
            }
            if ((dirtyFlags & 0xc00040L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getImg();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    viewModelImg = (String) liveData.getValue();
                } else {
                    viewModelImg = null;
                }
            } else {
                viewModelImg = null;
            }
            // 0xc02080 adds errorFocus (0x2000), because container visibility is !devInfo ||
            // !errorFocus and needs devInfo even when only errorFocus changed.
            if ((dirtyFlags & 0xc02080L) != 0L) {
                if (viewModel != null) {
                    viewModelDevInfoData = viewModel.getDevInfo();
                } else {
                    viewModelDevInfoData = null;
                }
                updateLiveDataRegistration(7, viewModelDevInfoData);
                if (viewModelDevInfoData != null) {
                    viewModelDevInfoValue = (Boolean) viewModelDevInfoData.getValue();
                } else {
                    viewModelDevInfoValue = null;
                }
                viewModelDevInfo = ViewDataBinding.safeUnbox(viewModelDevInfoValue);
                notViewModelDevInfo = !viewModelDevInfo;
                if ((dirtyFlags & 0xc00080L) != 0L) {
                    dirtyFlags |= notViewModelDevInfo ? 576460752303423488L : 288230376151711744L;
                }
                if ((dirtyFlags & 0xc02080L) != 0L) {
                    // Extra 0x4000000000000, set when devInfo is true, is what lets the second
                    // block read errorFocus. With devInfo false the container is shown whatever
                    // errorFocus holds, so errorFocus is not read.
                    dirtyFlagsExtra |= notViewModelDevInfo ? 2251799813685248L : 1125899906842624L;
                }
                // contentLayout, and iconRight which shares this value, is hidden while devInfo is
                // true and shown otherwise.
                if ((dirtyFlags & 0xc00080L) != 0L && !notViewModelDevInfo) {
                    contentLayoutVisibility = 8;
                } else {
                    contentLayoutVisibility = 0;
                }
            } else {
                viewModelDevInfoValue = null;
                viewModelDevInfoData = null;
                viewModelDevInfo = false;
                notViewModelDevInfo = false;
                contentLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0xc00200L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    viewModelTitle = (String) liveData.getValue();
                } else {
                    viewModelTitle = null;
                }
            } else {
                viewModelTitle = null;
            }
            // 0xc00808 includes visible because navTalk is isMulti && !visible.
            long isMultiFlags = dirtyFlags & 0xc00808L;
            if (isMultiFlags != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getIsMulti();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                viewModelIsMulti = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (isMultiFlags != 0L) {
                    // Example: if only isMulti turns true, dirtyFlags is 0x800 and the visible
                    // block is skipped. This line adds 0x2000000, so the second block reads
                    // visible, and navTalk then shows when visible is false.
                    dirtyFlags |= viewModelIsMulti ? 33554432L : 16777216L;
                }
            } else {
                viewModelIsMulti = false;
            }
            // isListMode() is a plain getter and is not observed. Its value reaches the views only
            // during a pass started by some other change, a new view model or a full invalidate.
            if ((dirtyFlags & 0xc00080L) != 0L) {
                if (viewModel != null) {
                    viewModelListMode = viewModel.isListMode();
                } else {
                    viewModelListMode = false;
                }
                if ((dirtyFlags & 0xc00000L) != 0L) {
                    if (viewModelListMode) {
                        dirtyFlags = dirtyFlags | 0x200000000L | 0x2000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100000000L | 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x100000000000L) != 0L) {
                    if (viewModelListMode) {
                        dirtyFlagsExtra |= 0x20000000L;
                    } else {
                        dirtyFlagsExtra |= 0x10000000L;
                    }
                }
                long listModeFlags = dirtyFlags & 0xc00000L;
                if (listModeFlags != 0L) {
                    Context context;
                    int iconRes;
                    // List mode puts ic_list_nvr on navCollapse and shows navRecording. Split mode
                    // uses ic_split_nvr and hides navRecording.
                    if (viewModelListMode) {
                        context = navCollapse.getContext();
                        iconRes = R.drawable.ic_list_nvr;
                    } else {
                        context = navCollapse.getContext();
                        iconRes = R.drawable.ic_split_nvr;
                    }
                    navCollapseDrawable = AppCompatResources.getDrawable(context, iconRes);
                    if (!viewModelListMode) {
                        navRecordingVisibility = 8;
                    } else {
                        navRecordingVisibility = 0;
                    }
                } else {
                    navCollapseDrawable = null;
                    navRecordingVisibility = 0;
                }
                notViewModelListMode = !viewModelListMode;
                if (listModeFlags != 0L) {
                    dirtyFlagsExtra |= notViewModelListMode ? 512L : 256L;
                }
                if ((dirtyFlags & 0xc00080L) != 0L) {
                    dirtyFlagsExtra |= notViewModelListMode ? 562949953421312L : 281474976710656L;
                }
                // detailCardView is hidden in list mode and shown otherwise, on passes where the
                // view model was replaced or invalidated.
                if (listModeFlags != 0L && !notViewModelListMode) {
                    detailCardViewVisibility = 8;
                } else {
                    detailCardViewVisibility = 0;
                }
            } else {
                navCollapseDrawable = null;
                viewModelListMode = false;
                detailCardViewVisibility = 0;
                navRecordingVisibility = 0;
                notViewModelListMode = false;
            }
            long speakErrorVisFlags = dirtyFlags & 0xc04000L;
            if (speakErrorVisFlags != 0L) {
                if (viewModel != null) {
                    viewModelSpeakErrorVisData = viewModel.getSpeakErrorVis();
                } else {
                    viewModelSpeakErrorVisData = null;
                }
                updateLiveDataRegistration(14, viewModelSpeakErrorVisData);
                if (viewModelSpeakErrorVisData != null) {
                    viewModelSpeakErrorVisValue = (Boolean) viewModelSpeakErrorVisData.getValue();
                } else {
                    viewModelSpeakErrorVisValue = null;
                }
                viewModelSpeakErrorVis = ViewDataBinding.safeUnbox(viewModelSpeakErrorVisValue);
                if (speakErrorVisFlags != 0L) {
                    // Bit 0x80000000 marks speakErrorVis true. It later makes the pass read
                    // listMode for videoTitleText = speakErrorVis && listMode.
                    dirtyFlags |= viewModelSpeakErrorVis ? 2147483648L : 1073741824L;
                }
            } else {
                viewModelSpeakErrorVisData = null;
                viewModelSpeakErrorVisValue = null;
                viewModelSpeakErrorVis = false;
            }
            // 0xc3f080 spans every source whose combined condition starts from errorVis:
            // isScreenOn, errorFocus, speakErrorVis, errorVis, iron, recordDetection and devInfo.
            if ((dirtyFlags & 0xc3f080L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getErrorVis();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(15, liveData);
                viewModelErrorVis = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if ((dirtyFlags & 0xc0c000L) != 0L) {
                    // When errorVis is true, extra 0x80 allows a listMode read for navFull, extra
                    // 0x2000000000 allows the recordDetection read, and extra 0x80000000000000
                    // allows the isScreenOn read. Those three operands matter only when errorVis
                    // holds.
                    dirtyFlagsExtra |= viewModelErrorVis ? 128L : 64L;
                }
                if ((dirtyFlags & 0xc2a080L) != 0L) {
                    if (viewModelErrorVis) {
                        dirtyFlagsExtra |= 0x2000000000L;
                    } else {
                        dirtyFlagsExtra |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0xc0d000L) != 0L) {
                    dirtyFlagsExtra |= viewModelErrorVis ? 36028797018963968L : 18014398509481984L;
                }
                if ((dirtyFlags & 0xc1e080L) != 0L) {
                    notViewModelErrorVis = !viewModelErrorVis;
                    if ((dirtyFlags & 0xc08000L) != 0L) {
                        // With errorVis true, dirtyFlags gains 0x100000000000, which later lets
                        // listMode and the function-bar-hidden flag decide the function bar's
                        // visibility.
                        if (notViewModelErrorVis) {
                            dirtyFlags |= 0x200000000000L;
                            dirtyFlagsExtra |= 140737488355328L;
                        } else {
                            dirtyFlags |= 0x100000000000L;
                            dirtyFlagsExtra |= 70368744177664L;
                        }
                    }
                    if ((dirtyFlags & 0xc1e080L) != 0L) {
                        // With errorVis false, extra 0x20000 lets the second block read devInfo
                        // for videoCoverImage, and extra 0x200000 lets it read iron for iconLeft.
                        dirtyFlagsExtra |= notViewModelErrorVis ? 131072L : 65536L;
                    }
                    if ((dirtyFlags & 0xc18000L) != 0L) {
                        dirtyFlagsExtra |= notViewModelErrorVis ? 2097152L : 1048576L;
                    }
                    // infoLayout is hidden while errorVis is true and shown otherwise. It is
                    // written together with the function bar.
                    if ((dirtyFlags & 0xc08000L) != 0L && !notViewModelErrorVis) {
                        infoLayoutVisibility = 8;
                    } else {
                        infoLayoutVisibility = 0;
                    }
                } else {
                    notViewModelErrorVis = false;
                    infoLayoutVisibility = 0;
                }
            } else {
                viewModelErrorVis = false;
                notViewModelErrorVis = false;
                infoLayoutVisibility = 0;
            }
            long ironFlags = dirtyFlags & 0xc10000L;
            if (ironFlags != 0L) {
                if (viewModel != null) {
                    viewModelIronData = viewModel.getIron();
                } else {
                    viewModelIronData = null;
                }
                updateLiveDataRegistration(16, viewModelIronData);
                if (viewModelIronData != null) {
                    viewModelIronValue = (Boolean) viewModelIronData.getValue();
                } else {
                    viewModelIronValue = null;
                }
                boolean viewModelIron = ViewDataBinding.safeUnbox(viewModelIronValue);
                if (ironFlags != 0L) {
                    if (viewModelIron) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // navMore and videoTxt both come out VISIBLE exactly when iron is true and GONE
                // otherwise.
                navMoreVisibility = viewModelIron ? View.VISIBLE : View.GONE;
                notViewModelIron = !viewModelIron;
                if ((dirtyFlags & 0xc10000L) != 0L) {
                    dirtyFlagsExtra |= notViewModelIron ? 32L : 16L;
                }
                if (notViewModelIron) {
                    videoTxtVisibility = 8;
                } else {
                    videoTxtVisibility = 0;
                }
            } else {
                viewModelIronData = null;
                viewModelIronValue = null;
                navMoreVisibility = 0;
                notViewModelIron = false;
                videoTxtVisibility = 0;
            }
            long isObtainStreamFlags = dirtyFlags & 0xc40080L;
            if (isObtainStreamFlags != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getIsObtainStream();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(18, liveData);
                viewModelIsObtainStream = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (isObtainStreamFlags != 0L) {
                    // Bit 0x8000000 marks isObtainStream true and makes the second block read
                    // devInfo for navCollapse = isObtainStream && devInfo.
                    dirtyFlags |= viewModelIsObtainStream ? 134217728L : 67108864L;
                }
            } else {
                viewModelIsObtainStream = false;
            }
            long bottomVerFlags = dirtyFlags & 0xc80010L;
            if (bottomVerFlags != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getBottomVer();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(19, liveData);
                if (liveData != null) {
                    viewModelBottomVer = (String) liveData.getValue();
                } else {
                    viewModelBottomVer = null;
                }
                // Any value other than the empty string counts as present. Null counts as present
                // too, since "".equals(null) is false.
                if (!"".equals(viewModelBottomVer)) {
                    hasBottomVer = true;
                } else {
                    hasBottomVer = false;
                }
                if (bottomVerFlags != 0L) {
                    // Extra 0x2000, set when bottomVer counts as present, is what lets the second
                    // block read select.
                    dirtyFlagsExtra |= hasBottomVer ? 8192L : 4096L;
                }
            } else {
                viewModelBottomVer = null;
                hasBottomVer = false;
            }
            // 0xd00000 is the view model bit, the full-invalidate bit and isSavedInstanceState.
            // itemSplitLoading is visible only while that flag is true.
            long savedStateFlags = dirtyFlags & 0xd00000L;
            if (savedStateFlags != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getIsSavedInstanceState();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(20, liveData);
                boolean notViewModelIsSavedInstanceState = !ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (savedStateFlags != 0L) {
                    dirtyFlags |= notViewModelIsSavedInstanceState ? 9007199254740992L : 4503599627370496L;
                }
                if (notViewModelIsSavedInstanceState) {
                    itemSplitLoadingVisibility = 8;
                } else {
                    itemSplitLoadingVisibility = 0;
                }
            } else {
                itemSplitLoadingVisibility = 0;
            }
            // 0xe00000 is the view model bit, the full-invalidate bit and tLanguage. The string
            // becomes navMsg's text.
            if ((dirtyFlags & 0xe00000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTLanguage();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(21, liveData);
                if (liveData != null) {
                    viewModelTLanguage = (String) liveData.getValue();
                } else {
                    viewModelTLanguage = null;
                }
            } else {
                viewModelTLanguage = null;
            }
        } else {
            // Only child-binding bits were dirty, so every derived value takes its default. None
            // of them is written, because no view mask contains those bits.
            viewModelTitle = null;
            navCollapseDrawable = null;
            viewModelImg = null;
            viewModelName = null;
            viewModelVisibleValue = null;
            viewModelVisibleData = null;
            viewModelDevInfoData = null;
            viewModelDevInfoValue = null;
            viewModelTime = null;
            viewModelTLanguage = null;
            viewModelSpeakErrorVisData = null;
            viewModelSpeakErrorVisValue = null;
            viewModelBottomVer = null;
            viewModelIronData = null;
            viewModelIronValue = null;
            itemSplitLoadingVisibility = 0;
            infoLayoutVisibility = 0;
            gridItemVisibility = 0;
            mboundView1Visibility = 0;
            hasBottomVer = false;
            detailCardViewVisibility = 0;
            navRecordingVisibility = 0;
            contentLayoutVisibility = 0;
            viewModelHd = false;
            viewModelVisible = false;
            notViewModelVisible = false;
            viewModelDevInfo = false;
            viewModelIsMulti = false;
            notViewModelDevInfo = false;
            navAddVisibility = 0;
            notViewModelListMode = false;
            viewModelListMode = false;
            viewModelSpeakErrorVis = false;
            viewModelErrorVis = false;
            notViewModelErrorVis = false;
            notViewModelIron = false;
            viewModelIsObtainStream = false;
            navMoreVisibility = 0;
            videoTxtVisibility = 0;
        }
        Boolean viewModelErrorFocusValue;
        boolean viewModelIsScreenOn;
        boolean viewModelErrorFocus;
        boolean notViewModelErrorFocus;
        boolean viewModelSelect;
        boolean viewModelRecordDetection;
        LiveData viewModelErrorFocusData;
        // The second block runs only when a branch bit recorded above says a deferred operand is
        // needed. Otherwise those operands stay false and null.
        if ((dirtyFlags & 0x10000a000000L) == 0L && (dirtyFlagsExtra & 0x8400a000222080L) == 0L) {
            viewModelErrorFocusValue = null;
            viewModelErrorFocusData = null;
            viewModelSelect = false;
            viewModelRecordDetection = false;
            viewModelIsScreenOn = false;
            viewModelErrorFocus = false;
            notViewModelErrorFocus = false;
        } else {
            if ((dirtyFlags & 0x2000000L) != 0L) {
                // visible is needed here for navTalk because isMulti is true. With a null view
                // model it falls back to what the first block stored.
                LiveData liveData = viewModel != null ? viewModel.getVisible() : viewModelVisibleData;
                updateLiveDataRegistration(3, liveData);
                viewModelVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : viewModelVisibleValue);
                if ((dirtyFlags & 0xc00008L) != 0L) {
                    if (viewModelVisible) {
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlagsExtra |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlagsExtra |= 0x400000000L;
                    }
                }
                notViewModelVisible = !viewModelVisible;
                if ((dirtyFlags & 0xc00008L) != 0L) {
                    dirtyFlagsExtra |= notViewModelVisible ? 8L : 4L;
                }
            }
            // select is read only when bottomVer counts as present, because mboundView15 needs
            // both.
            if ((dirtyFlagsExtra & 0x2000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSelect();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                viewModelSelect = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                viewModelSelect = false;
            }
            // devInfo is read for isObtainStream && devInfo (dirty 0x8000000), !errorVis &&
            // devInfo (extra 0x20000) or hd && devInfo (extra 0x8000000000). With a null view
            // model the earlier LiveData and value stay in place.
            if ((dirtyFlags & 0x8000000L) != 0L || (dirtyFlagsExtra & 0x8000020000L) != 0L) {
                if (viewModel != null) {
                    viewModelDevInfoData = viewModel.getDevInfo();
                }
                updateLiveDataRegistration(7, viewModelDevInfoData);
                if (viewModelDevInfoData != null) {
                    viewModelDevInfoValue = (Boolean) viewModelDevInfoData.getValue();
                }
                viewModelDevInfo = ViewDataBinding.safeUnbox(viewModelDevInfoValue);
            }
            // isScreenOn is read only when errorVis was true, since navPlay requires both.
            if ((dirtyFlagsExtra & 0x80000000000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getIsScreenOn();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                viewModelIsScreenOn = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                viewModelIsScreenOn = false;
            }
            // errorFocus is read only when devInfo was true, for the container condition.
            if ((dirtyFlagsExtra & 0x4000000000000L) != 0L) {
                if (viewModel != null) {
                    viewModelErrorFocusData = viewModel.getErrorFocus();
                } else {
                    viewModelErrorFocusData = null;
                }
                updateLiveDataRegistration(13, viewModelErrorFocusData);
                if (viewModelErrorFocusData != null) {
                    viewModelErrorFocusValue = (Boolean) viewModelErrorFocusData.getValue();
                } else {
                    viewModelErrorFocusValue = null;
                }
                viewModelErrorFocus = ViewDataBinding.safeUnbox(viewModelErrorFocusValue);
                notViewModelErrorFocus = !viewModelErrorFocus;
            } else {
                viewModelErrorFocusValue = null;
                viewModelErrorFocusData = null;
                viewModelErrorFocus = false;
                notViewModelErrorFocus = false;
            }
            // listMode is read again when errorVis was true, for navFull and the function bar. The
            // branch bits it sets feed the function-bar-hidden read further down.
            if ((dirtyFlags & 0x100000000000L) != 0L || (dirtyFlagsExtra & 0x80L) != 0L) {
                if (viewModel != null) {
                    viewModelListMode = viewModel.isListMode();
                }
                if ((dirtyFlags & 0xc00000L) != 0L) {
                    if (viewModelListMode) {
                        dirtyFlags = dirtyFlags | 0x200000000L | 0x2000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100000000L | 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x100000000000L) != 0L) {
                    if (viewModelListMode) {
                        dirtyFlagsExtra |= 0x20000000L;
                    } else {
                        dirtyFlagsExtra |= 0x10000000L;
                    }
                }
            }
            // iron is read when errorVis was false, for iconLeft = !errorVis && !iron.
            if ((dirtyFlagsExtra & 0x200000L) != 0L) {
                if (viewModel != null) {
                    viewModelIronData = viewModel.getIron();
                }
                updateLiveDataRegistration(16, viewModelIronData);
                if (viewModelIronData != null) {
                    viewModelIronValue = (Boolean) viewModelIronData.getValue();
                }
                boolean viewModelIron = ViewDataBinding.safeUnbox(viewModelIronValue);
                if ((dirtyFlags & 0xc10000L) != 0L) {
                    if (viewModelIron) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                notViewModelIron = !viewModelIron;
                if ((dirtyFlags & 0xc10000L) != 0L) {
                    dirtyFlagsExtra |= notViewModelIron ? 32L : 16L;
                }
            }
            // recordDetection is read only when errorVis was true, for videoLoadingLayout.
            if ((dirtyFlagsExtra & 0x2000000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getRecordDetection();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(17, liveData);
                viewModelRecordDetection = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                viewModelRecordDetection = false;
            }
        }
        // notViewModelVisible is reused to hold isMulti && !visible: it is forced to false when
        // isMulti is false, and navTalk shows only when the result is true.
        long navTalkFlags = dirtyFlags & 0xc00808L;
        int navTalkVisibility;
        if (navTalkFlags != 0L) {
            if (!viewModelIsMulti) {
                notViewModelVisible = false;
            }
            if (navTalkFlags != 0L) {
                dirtyFlags |= notViewModelVisible ? 140737488355328L : 70368744177664L;
            }
            navTalkVisibility = notViewModelVisible ? View.VISIBLE : View.GONE;
        } else {
            navTalkVisibility = 0;
        }
        long navCollapseFlags = dirtyFlags & 0xc40080L;
        int navCollapseVisibility;
        // navCollapse shows only when isObtainStream and devInfo are both true.
        if (navCollapseFlags != 0L) {
            boolean obtainStreamAndDevInfo;
            if (viewModelIsObtainStream) {
                obtainStreamAndDevInfo = viewModelDevInfo;
            } else {
                obtainStreamAndDevInfo = false;
            }
            if (navCollapseFlags != 0L) {
                if (obtainStreamAndDevInfo) {
                    dirtyFlagsExtra |= 0x200000000000L;
                } else {
                    dirtyFlagsExtra |= 0x100000000000L;
                }
            }
            navCollapseVisibility = obtainStreamAndDevInfo ? View.VISIBLE : View.GONE;
        } else {
            navCollapseVisibility = 0;
        }
        // errorVis && listMode is an intermediate for navFull. When it is true, bit
        // 0x200000000000000 makes the pass read speakErrorVis.
        long errorVisListModeFlags = dirtyFlags & 0xc0c000L;
        boolean errorVisAndListMode;
        if (errorVisListModeFlags != 0L) {
            if (viewModelErrorVis) {
                errorVisAndListMode = viewModelListMode;
            } else {
                errorVisAndListMode = false;
            }
            if (errorVisListModeFlags != 0L) {
                dirtyFlags |= errorVisAndListMode ? 144115188075855872L : 72057594037927936L;
            }
        } else {
            errorVisAndListMode = false;
        }
        long mboundView15Flags = dirtyFlags & 0xc80010L;
        int mboundView15Visibility;
        // Example: bottomVer not empty and select true gives VISIBLE. An empty bottomVer forces
        // select to false, which gives GONE.
        if (mboundView15Flags != 0L) {
            if (!hasBottomVer) {
                viewModelSelect = false;
            }
            if (mboundView15Flags != 0L) {
                dirtyFlagsExtra |= !viewModelSelect ? 67108864L : 134217728L;
            }
            if (!viewModelSelect) {
                mboundView15Visibility = 8;
            } else {
                mboundView15Visibility = 0;
            }
        } else {
            mboundView15Visibility = 0;
        }
        long errorVisDevInfoFlags = dirtyFlags & 0xc1e080L;
        boolean notErrorVisAndDevInfo;
        int videoCoverImageVisibility;
        // !errorVis && devInfo decides videoCoverImage. When it is true, bit 0x8000000000000
        // schedules the errorFocus read that feeds videoLine.
        if (errorVisDevInfoFlags != 0L) {
            if (notViewModelErrorVis) {
                notErrorVisAndDevInfo = viewModelDevInfo;
            } else {
                notErrorVisAndDevInfo = false;
            }
            if (errorVisDevInfoFlags != 0L) {
                dirtyFlags |= notErrorVisAndDevInfo ? 2251799813685248L : 1125899906842624L;
            }
            long videoCoverImageFlags = dirtyFlags & 0xc08080L;
            if (videoCoverImageFlags != 0L) {
                dirtyFlagsExtra |= notErrorVisAndDevInfo ? 2199023255552L : 1099511627776L;
            }
            if (videoCoverImageFlags != 0L) {
                videoCoverImageVisibility = notErrorVisAndDevInfo ? View.VISIBLE : View.GONE;
            } else {
                videoCoverImageVisibility = 0;
            }
        } else {
            videoCoverImageVisibility = 0;
            notErrorVisAndDevInfo = false;
        }
        long iconLeftFlags = dirtyFlags & 0xc18000L;
        int iconLeftVisibility;
        // iconLeft shows only when errorVis and iron are both false.
        if (iconLeftFlags != 0L) {
            boolean notErrorVisAndNotIron;
            if (notViewModelErrorVis) {
                notErrorVisAndNotIron = notViewModelIron;
            } else {
                notErrorVisAndNotIron = false;
            }
            if (iconLeftFlags != 0L) {
                dirtyFlagsExtra |= notErrorVisAndNotIron ? 2048L : 1024L;
            }
            iconLeftVisibility = notErrorVisAndNotIron ? View.VISIBLE : View.GONE;
        } else {
            iconLeftVisibility = 0;
        }
        long recordDetectionFlags = dirtyFlags & 0xc2a080L;
        // viewModelRecordDetection is overwritten with errorVis && recordDetection. Extra bit 2,
        // set when that is true, makes the pass read devInfo next.
        if (recordDetectionFlags != 0L) {
            if (!viewModelErrorVis) {
                viewModelRecordDetection = false;
            }
            if (recordDetectionFlags != 0L) {
                dirtyFlagsExtra |= viewModelRecordDetection ? 2L : 1L;
            }
        } else {
            viewModelRecordDetection = false;
        }
        long navMsgFlags = dirtyFlags & 0xc00081L;
        int navMsgVisibility;
        // navMsg shows only when hd and devInfo are both true.
        if (navMsgFlags != 0L) {
            boolean hdAndDevInfo;
            if (viewModelHd) {
                hdAndDevInfo = viewModelDevInfo;
            } else {
                hdAndDevInfo = false;
            }
            if (navMsgFlags != 0L) {
                dirtyFlagsExtra |= hdAndDevInfo ? 8388608L : 4194304L;
            }
            navMsgVisibility = hdAndDevInfo ? View.VISIBLE : View.GONE;
        } else {
            navMsgVisibility = 0;
        }
        long containerFlags = dirtyFlags & 0xc02080L;
        int containerVisibility;
        // Computes !devInfo || !errorFocus by forcing notViewModelErrorFocus to true when devInfo
        // is false. Example: devInfo true and errorFocus true gives GONE, while devInfo false
        // gives VISIBLE whatever errorFocus holds.
        if (containerFlags != 0L) {
            if (notViewModelDevInfo) {
                notViewModelErrorFocus = true;
            }
            if (containerFlags != 0L) {
                dirtyFlagsExtra |= !notViewModelErrorFocus ? 16777216L : 33554432L;
            }
            containerVisibility = notViewModelErrorFocus ? View.VISIBLE : View.GONE;
        } else {
            containerVisibility = 0;
        }
        long screenOnFlags = dirtyFlags & 0xc0d000L;
        // viewModelIsScreenOn becomes errorVis && isScreenOn. Extra 0x200000000, set when that is
        // true, lets the pass read speakErrorVis for navPlay.
        if (screenOnFlags != 0L) {
            if (!viewModelErrorVis) {
                viewModelIsScreenOn = false;
            }
            if (screenOnFlags != 0L) {
                if (viewModelIsScreenOn) {
                    dirtyFlagsExtra |= 0x200000000L;
                } else {
                    dirtyFlagsExtra |= 0x100000000L;
                }
            }
        } else {
            viewModelIsScreenOn = false;
        }
        // devInfo is read for the errorVis && recordDetection chain that ends in
        // videoLoadingLayout.
        if ((dirtyFlagsExtra & 2L) != 0L) {
            LiveData liveData = viewModel != null ? viewModel.getDevInfo() : viewModelDevInfoData;
            updateLiveDataRegistration(7, liveData);
            viewModelDevInfo = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : viewModelDevInfoValue);
        }
        // errorFocus is read for the !errorVis && devInfo chain that ends in videoLine.
        if ((dirtyFlags & 0x8000000000000L) != 0L) {
            if (viewModel != null) {
                viewModelErrorFocusData = viewModel.getErrorFocus();
            }
            updateLiveDataRegistration(13, viewModelErrorFocusData);
            if (viewModelErrorFocusData != null) {
                viewModelErrorFocusValue = (Boolean) viewModelErrorFocusData.getValue();
            }
            viewModelErrorFocus = ViewDataBinding.safeUnbox(viewModelErrorFocusValue);
        }
        // listMode is read when visible was false, because the background then depends on it.
        // notViewModelListMode is refreshed here for that choice.
        if ((dirtyFlagsExtra & 0x400000000L) != 0L) {
            if (viewModel != null) {
                viewModelListMode = viewModel.isListMode();
            }
            if ((dirtyFlags & 0xc00000L) != 0L) {
                if (viewModelListMode) {
                    dirtyFlags = dirtyFlags | 0x200000000L | 0x2000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100000000L | 0x1000000000L;
                }
            }
            if ((dirtyFlags & 0x100000000000L) != 0L) {
                if (viewModelListMode) {
                    dirtyFlagsExtra |= 0x20000000L;
                } else {
                    dirtyFlagsExtra |= 0x10000000L;
                }
            }
            notViewModelListMode = !viewModelListMode;
            if ((dirtyFlags & 0xc00000L) != 0L) {
                dirtyFlagsExtra |= notViewModelListMode ? 512L : 256L;
            }
            if ((dirtyFlags & 0xc00080L) != 0L) {
                dirtyFlagsExtra |= notViewModelListMode ? 562949953421312L : 281474976710656L;
            }
        }
        boolean notViewModelSpeakErrorVis;
        // speakErrorVis is read when errorVis && listMode holds (for navFull) or errorVis &&
        // isScreenOn holds (for navPlay). If neither holds, notViewModelSpeakErrorVis stays false,
        // which cannot change either result.
        if ((dirtyFlags & 0x200000000000000L) == 0L && (dirtyFlagsExtra & 0x200000000L) == 0L) {
            notViewModelSpeakErrorVis = false;
        } else {
            if (viewModel != null) {
                viewModelSpeakErrorVisData = viewModel.getSpeakErrorVis();
            }
            updateLiveDataRegistration(14, viewModelSpeakErrorVisData);
            if (viewModelSpeakErrorVisData != null) {
                viewModelSpeakErrorVisValue = (Boolean) viewModelSpeakErrorVisData.getValue();
            }
            viewModelSpeakErrorVis = ViewDataBinding.safeUnbox(viewModelSpeakErrorVisValue);
            if ((dirtyFlags & 0xc04000L) != 0L) {
                dirtyFlags |= viewModelSpeakErrorVis ? 2147483648L : 1073741824L;
            }
            notViewModelSpeakErrorVis = !viewModelSpeakErrorVis;
        }
        long errorFocusFlags = dirtyFlags & 0xc1e080L;
        boolean notErrorVisDevInfoAndErrorFocus;
        // (!errorVis && devInfo) && errorFocus. When it is true, bit 0x2000000000000000 schedules
        // the iron read needed for videoLine.
        if (errorFocusFlags != 0L) {
            if (notErrorVisAndDevInfo) {
                notErrorVisDevInfoAndErrorFocus = viewModelErrorFocus;
            } else {
                notErrorVisDevInfoAndErrorFocus = false;
            }
            if (errorFocusFlags != 0L) {
                dirtyFlags |= notErrorVisDevInfoAndErrorFocus ? 2305843009213693952L : 1152921504606846976L;
            }
        } else {
            notErrorVisDevInfoAndErrorFocus = false;
        }
        long navFullFlags = dirtyFlags & 0xc0c000L;
        int navFullVisibility;
        // navFull shows only when errorVis and listMode are true and speakErrorVis is false.
        if (navFullFlags != 0L) {
            boolean errorVisListModeAndNoSpeakError;
            if (errorVisAndListMode) {
                errorVisListModeAndNoSpeakError = notViewModelSpeakErrorVis;
            } else {
                errorVisListModeAndNoSpeakError = false;
            }
            if (navFullFlags != 0L) {
                dirtyFlags |= !errorVisListModeAndNoSpeakError ? 17179869184L : 34359738368L;
            }
            if (!errorVisListModeAndNoSpeakError) {
                navFullVisibility = 8;
            } else {
                navFullVisibility = 0;
            }
        } else {
            navFullVisibility = 0;
        }
        long recordDevInfoFlags = dirtyFlags & 0xc2a080L;
        boolean recordDetectionAndDevInfo;
        // errorVis && recordDetection && devInfo. When it is true, extra 0x80000000000 schedules
        // the errorFocus read for videoLoadingLayout.
        if (recordDevInfoFlags != 0L) {
            if (viewModelRecordDetection) {
                recordDetectionAndDevInfo = viewModelDevInfo;
            } else {
                recordDetectionAndDevInfo = false;
            }
            if (recordDevInfoFlags != 0L) {
                if (recordDetectionAndDevInfo) {
                    dirtyFlagsExtra |= 0x80000000000L;
                } else {
                    dirtyFlagsExtra |= 0x40000000000L;
                }
            }
        } else {
            recordDetectionAndDevInfo = false;
        }
        long navPlayFlags = dirtyFlags & 0xc0d000L;
        int navPlayVisibility;
        // navPlay shows only when errorVis and isScreenOn are true and speakErrorVis is false.
        if (navPlayFlags != 0L) {
            boolean screenOnAndNoSpeakError;
            if (viewModelIsScreenOn) {
                screenOnAndNoSpeakError = notViewModelSpeakErrorVis;
            } else {
                screenOnAndNoSpeakError = false;
            }
            if (navPlayFlags != 0L) {
                dirtyFlags |= screenOnAndNoSpeakError ? Long.MIN_VALUE : 4611686018427387904L;
            }
            navPlayVisibility = screenOnAndNoSpeakError ? View.VISIBLE : View.GONE;
        } else {
            navPlayVisibility = 0;
        }
        long backgroundFlags = dirtyFlags & 0xc00008L;
        // The round background is used when visible is true or the item is not in list mode. Only
        // list mode with visible false gets shape_nvr_bg. listMode was already read wherever
        // visible was false.
        if (backgroundFlags != 0L) {
            boolean roundBackground;
            if (viewModelVisible) {
                roundBackground = true;
            } else {
                roundBackground = notViewModelListMode;
            }
            if (backgroundFlags != 0L) {
                dirtyFlagsExtra |= roundBackground ? 524288L : 262144L;
            }
            if (roundBackground) {
                mboundView0Background = AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.shape_nvr_round_bg);
            } else {
                mboundView0Background = AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.shape_nvr_bg);
            }
        }
        // errorFocus is read for the record-detection chain, falling back to the earlier LiveData
        // when the view model is null.
        if ((dirtyFlagsExtra & 0x80000000000L) != 0L) {
            LiveData liveData = viewModel != null ? viewModel.getErrorFocus() : viewModelErrorFocusData;
            updateLiveDataRegistration(13, liveData);
            viewModelErrorFocus = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : viewModelErrorFocusValue);
        }
        // iron is read for the errorVis-false, devInfo, errorFocus chain that feeds videoLine.
        if ((dirtyFlags & 0x2000000000000000L) != 0L) {
            LiveData liveData = viewModel != null ? viewModel.getIron() : viewModelIronData;
            updateLiveDataRegistration(16, liveData);
            boolean viewModelIron = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : viewModelIronValue);
            if ((dirtyFlags & 0xc10000L) != 0L) {
                if (viewModelIron) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            notViewModelIron = !viewModelIron;
            if ((dirtyFlags & 0xc10000L) != 0L) {
                dirtyFlagsExtra |= notViewModelIron ? 32L : 16L;
            }
        }
        long navSettingFlags = dirtyFlags & 0xc00080L;
        int navSettingVisibility;
        // navSetting shows only when devInfo is true and the item is not in list mode.
        // viewModelDevInfo is overwritten to hold that result, and no later step reads it.
        if (navSettingFlags != 0L) {
            if (!notViewModelListMode) {
                viewModelDevInfo = false;
            }
            if (navSettingFlags != 0L) {
                dirtyFlagsExtra |= viewModelDevInfo ? 32768L : 16384L;
            }
            if (!viewModelDevInfo) {
                navSettingVisibility = 8;
            } else {
                navSettingVisibility = 0;
            }
        } else {
            navSettingVisibility = 0;
        }
        long notIronFlags = dirtyFlags & 0xc1e080L;
        // notViewModelIron becomes !errorVis && devInfo && errorFocus && !iron. When it is true,
        // bit 0x8000000000 schedules the last speakErrorVis read.
        if (notIronFlags != 0L) {
            if (!notErrorVisDevInfoAndErrorFocus) {
                notViewModelIron = false;
            }
            if (notIronFlags != 0L) {
                dirtyFlags |= notViewModelIron ? 549755813888L : 274877906944L;
            }
        } else {
            notViewModelIron = false;
        }
        long videoLoadingFlags = dirtyFlags & 0xc2a080L;
        int videoLoadingLayoutVisibility;
        // viewModelErrorFocus is reused to hold errorVis && recordDetection && devInfo &&
        // errorFocus. videoLoadingLayout is GONE unless all four hold.
        if (videoLoadingFlags != 0L) {
            if (!recordDetectionAndDevInfo) {
                viewModelErrorFocus = false;
            }
            if (videoLoadingFlags != 0L) {
                dirtyFlags |= !viewModelErrorFocus ? 18014398509481984L : 36028797018963968L;
            }
            if (!viewModelErrorFocus) {
                videoLoadingLayoutVisibility = 8;
            } else {
                videoLoadingLayoutVisibility = 0;
            }
        } else {
            videoLoadingLayoutVisibility = 0;
        }
        // speakErrorVis is read for videoLine, falling back to the earlier LiveData and value when
        // the view model is null.
        if ((dirtyFlags & 0x8000000000L) != 0L) {
            LiveData liveData = viewModel != null ? viewModel.getSpeakErrorVis() : viewModelSpeakErrorVisData;
            updateLiveDataRegistration(14, liveData);
            viewModelSpeakErrorVis = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : viewModelSpeakErrorVisValue);
            if ((dirtyFlags & 0xc04000L) != 0L) {
                dirtyFlags |= viewModelSpeakErrorVis ? 2147483648L : 1073741824L;
            }
            notViewModelSpeakErrorVis = !viewModelSpeakErrorVis;
        }
        long videoLineFlags = dirtyFlags & 0xc1e080L;
        int videoLineVisibility;
        // Example: errorVis false, devInfo true, errorFocus true, iron false and speakErrorVis
        // false make videoLine VISIBLE. Flipping any one of these gives GONE.
        if (videoLineFlags != 0L) {
            if (!notViewModelIron) {
                notViewModelSpeakErrorVis = false;
            }
            if (videoLineFlags != 0L) {
                dirtyFlags |= notViewModelSpeakErrorVis ? 562949953421312L : 281474976710656L;
            }
            if (!notViewModelSpeakErrorVis) {
                videoLineVisibility = 8;
            } else {
                videoLineVisibility = 0;
            }
        } else {
            videoLineVisibility = 0;
        }
        // listMode is read when speakErrorVis was true, for videoTitleText.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            if (viewModel != null) {
                viewModelListMode = viewModel.isListMode();
            }
            if ((dirtyFlags & 0xc00000L) != 0L) {
                if (viewModelListMode) {
                    dirtyFlags = dirtyFlags | 0x200000000L | 0x2000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100000000L | 0x1000000000L;
                }
            }
            if ((dirtyFlags & 0x100000000000L) != 0L) {
                if (viewModelListMode) {
                    dirtyFlagsExtra |= 0x20000000L;
                } else {
                    dirtyFlagsExtra |= 0x10000000L;
                }
            }
        }
        long videoTitleTextFlags = dirtyFlags & 0xc04000L;
        int videoTitleTextVisibility;
        // videoTitleText shows only when speakErrorVis is true and the item is in list mode.
        if (videoTitleTextFlags != 0L) {
            boolean speakErrorAndListMode;
            if (viewModelSpeakErrorVis) {
                speakErrorAndListMode = viewModelListMode;
            } else {
                speakErrorAndListMode = false;
            }
            if (videoTitleTextFlags != 0L) {
                dirtyFlags |= speakErrorAndListMode ? 2199023255552L : 1099511627776L;
            }
            if (!speakErrorAndListMode) {
                videoTitleTextVisibility = 8;
            } else {
                videoTitleTextVisibility = 0;
            }
        } else {
            videoTitleTextVisibility = 0;
        }
        // isFunctionBarHidden() is a plain getter, read only when list mode was found true in an
        // errorVis-true pass. The next check resets it unless errorVis and list mode both held.
        boolean viewModelFunctionBarHidden = (dirtyFlagsExtra & 0x20000000L) != 0L && viewModel != null ? viewModel.isFunctionBarHidden() : false;
        if ((dirtyFlags & 0x100000000000L) == 0L || !viewModelListMode) {
            viewModelFunctionBarHidden = false;
        }
        long functionFlags = dirtyFlags & 0xc08000L;
        int functionVisibility;
        // The function bar include is GONE when errorVis is false, or when errorVis, list mode and
        // function-bar-hidden are all true. Example: errorVis true with split mode gives VISIBLE.
        if (functionFlags != 0L) {
            functionVisibility = (!notViewModelErrorVis ? viewModelFunctionBarHidden : true) ? View.GONE : View.VISIBLE;
        } else {
            functionVisibility = 0;
        }
        // The writes start here. Each view is touched only when a source bit in its own mask is
        // dirty, so views whose inputs did not change keep their state.
        if ((dirtyFlags & 0xc02080L) != 0L) {
            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0xc00080L) != 0L) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
            this.iconRight.setVisibility(contentLayoutVisibility);
            this.navSetting.setVisibility(navSettingVisibility);
        }
        // On a new view model or a full invalidate, the item is passed to the three includes, and
        // values that come from plain getters (the navCollapse icon and navMore's text) are
        // refreshed.
        if ((dirtyFlags & 0xc00000L) != 0L) {
            this.detailCardView.setVisibility(detailCardViewVisibility);
            ((LayoutAlarmIncludeBinding) this.includedBinding).setViewModel(viewModel);
            this.gridItemBinding.setViewModel(viewModel);
            this.functionBinding.setViewModel(viewModel);
            ImageViewBindingAdapter.setImageDrawable(this.navCollapse, navCollapseDrawable);
            TextViewBindingAdapter.setText(this.navMore, viewModelName);
            this.navRecording.setVisibility(navRecordingVisibility);
        }
        if ((dirtyFlags & 0xc00008L) != 0L) {
            // Only the root visibility of the grid include is set here. That included binding
            // fills its own views from the view model it was given.
            this.gridItemBinding.getRoot().setVisibility(gridItemVisibility);
            ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
        if (functionFlags != 0L) {
            this.functionBinding.getRoot().setVisibility(functionVisibility);
            this.infoLayout.setVisibility(infoLayoutVisibility);
        }
        // The hd view's text comes from title, not from the hd LiveData.
        if ((0xc00200L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.hd, viewModelTitle);
        }
        if ((0xc18000L & dirtyFlags) != 0L) {
            this.iconLeft.setVisibility(iconLeftVisibility);
        }
        // Both icons load the same img string, on each pass where img, the view model or a full
        // invalidate is dirty.
        if ((0xc00040L & dirtyFlags) != 0L) {
            ImageBindingAdaptersKt.setCoverSrc(this.iconLeft, viewModelImg);
            ImageBindingAdaptersKt.setCoverSrc(this.iconRight, viewModelImg);
        }
        if ((0xd00000L & dirtyFlags) != 0L) {
            this.itemSplitLoading.setVisibility(itemSplitLoadingVisibility);
        }
        // 0x800000 is set only by invalidateAll. The listeners are therefore attached on the first
        // pass after construction and after each full invalidate, and setVariable alone does not
        // touch them.
        if ((0x800000L & dirtyFlags) != 0L) {
            this.videoCoverImage.setOnClickListener(mCallback16);
            this.videoLine.setOnClickListener(mCallback17);
        }
        if ((0xc08080L & dirtyFlags) != 0L) {
            this.videoCoverImage.setVisibility(videoCoverImageVisibility);
        }
        if ((dirtyFlags & 0xc1e080L) != 0L) {
            this.videoLine.setVisibility(videoLineVisibility);
        }
        if ((dirtyFlags & 0xc04000L) != 0L) {
            this.videoTitleText.setVisibility(videoTitleTextVisibility);
        }
        if ((dirtyFlags & 0xc10000L) != 0L) {
            this.videoTxt.setVisibility(videoTxtVisibility);
            this.navMore.setVisibility(navMoreVisibility);
        }
        if ((dirtyFlags & 0xc00808L) != 0L) {
            this.navTalk.setVisibility(navTalkVisibility);
        }
        if ((dirtyFlags & 0xc2a080L) != 0L) {
            this.videoLoadingLayout.setVisibility(videoLoadingLayoutVisibility);
        }
        if ((0xc80000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView15, viewModelBottomVer);
        }
        if ((0xc80010L & dirtyFlags) != 0L) {
            this.mboundView15.setVisibility(mboundView15Visibility);
        }
        if ((0xc00004L & dirtyFlags) != 0L) {
            this.navAdd.setVisibility(navAddVisibility);
        }
        if ((dirtyFlags & 0xc40080L) != 0L) {
            this.navCollapse.setVisibility(navCollapseVisibility);
        }
        if ((dirtyFlags & 0xc0c000L) != 0L) {
            this.navFull.setVisibility(navFullVisibility);
        }
        if ((0xe00000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.navMsg, viewModelTLanguage);
        }
        if ((dirtyFlags & 0xc00081L) != 0L) {
            this.navMsg.setVisibility(navMsgVisibility);
        }
        if ((0xc00020L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.navPlay, viewModelTime);
        }
        if ((dirtyFlags & 0xc0d000L) != 0L) {
            this.navPlay.setVisibility(navPlayVisibility);
        }
        // The children run after this binding's own views are written, so each sees the view model
        // passed to it earlier in this same pass.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
        ViewDataBinding.executeBindingsOn(this.functionBinding);
        ViewDataBinding.executeBindingsOn(this.gridItemBinding);
    }

    // both click sources forward to the same view model handler
    @Override
    public final void onIndexClick(int sourceId) {
        // sourceId 1 comes from videoCoverImage and 2 from videoLine, and any other id is ignored.
        // A null view model makes the tap do nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                // mViewModel is read at tap time, so a tap after setVariable reaches the item
                // bound most recently.
                NvrItem viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickPlay();
                }
            }
        } else {
            NvrItem viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onClickPlay();
            }
        }
    }
}
