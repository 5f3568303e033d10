/*
 * Binds one full-screen doorbell list item to a SurfaceItem view model, covering two included
 * layouts, the views that mapBindings finds and a text view held here as mboundView4. Each
 * observed LiveData slot owns one bit of mDirtyFlags, and so do the view model and a full
 * invalidation. setDoorbellViewModel, invalidateAll and the onChange handlers set bits and request
 * a rebind. executeBindings later takes and clears those bits, re-reads only the affected LiveData
 * values, derives visibilities from them and writes only the views whose masks match. The included
 * bindings get the same view model and lifecycle owner, and they are executed after this binding's
 * own views.
 */
package com.module.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.device.util.ImageBindingAdaptersKt;

import app.alert.state.SurfaceItem;

public class ItemFullScreenDoorbellBindingImpl extends ItemFullScreenDoorbellBinding  {

    /**
     * Root slot 0 holds two included layouts, whose bindings mapBindings places at slots 8 and 9.
     * The 11 matches the slot count passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"device_list_item_status", "layout_alarm_include"},
            new int[] {8, 9},
            new int[] {com.module.device.R.layout.device_list_item_status,
                com.module.device.R.layout.layout_alarm_include});
        // frame_content gets slot 10 so mapBindings can find it by id. The constructor binds no
        // field to that slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.module.device.R.id.frame_content, 10);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView4;
    /**
     * Bits 0x1 to 0x800 follow local field ids 0 to 11 as set in onFieldChange, 0x1000 marks a new
     * view model and 0x2000 a full invalidation. Higher bits are set only on the local copy inside
     * executeBindings. The all-set -1 lasts only until the constructor's invalidateAll replaces
     * it.
     */
    public long mDirtyFlags = -1L;

    public ItemFullScreenDoorbellBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the root and returns an 11-entry array indexed by the slots above,
        // which the private constructor casts to each typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemFullScreenDoorbellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.module.device.databinding.LayoutAlarmIncludeBinding) bindings[9]
            , (com.module.device.databinding.DeviceListItemStatusBinding) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[7]
            , (com.module.videoplayer.RSSurfaceView) bindings[1]
            , (com.module.videoplayer.RSSurfaceView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        // Registering the includes as contained bindings links them to this binding for rebinds
        // and lifecycle.
        setContainedBinding(this.layoutAlarmInclude);
        setContainedBinding(this.deviceListItemStatus);
        // Clearing each tag removes the layout marker that mapBindings used to locate the view.
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.surfaceViewPrimary.setTag(null);
        this.surfaceViewSecondary.setTag(null);
        this.nameText.setTag(null);
        this.cardView.setTag(null);
        // Tagging the root lets this binding be looked up again from its view.
        setRootTag(root);
        // Starts with everything dirty so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Since 0x2000 is in every mask of executeBindings, it
                // covers any bits that were pending.
                mDirtyFlags = 0x2000L;
        }
        deviceListItemStatus.invalidateAll();
        layoutAlarmInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or either included binding still has dirty state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (deviceListItemStatus.hasPendingBindings()) {
            return true;
        }
        if (layoutAlarmInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted. Any other id leaves state unchanged and returns false,
        // so the caller knows it was not consumed.
        if (14 == variableId) {
            setDoorbellViewModel((SurfaceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setDoorbellViewModel(@Nullable SurfaceItem DoorbellViewModel) {
        // 0x1000 is in every read mask of executeBindings, so a new model re-reads and
        // re-registers every LiveData. With null, each value falls back to null or false.
        this.mDoorbellViewModel = DoorbellViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData is only observed once an owner is set, so both includes receive the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        deviceListItemStatus.setLifecycleOwner(lifecycleOwner);
        layoutAlarmInclude.setLifecycleOwner(lifecycleOwner);
    }

    // fieldId 0 means that every property of the observed object changed
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the ids passed to updateLiveDataRegistration in executeBindings. Any
        // fieldId other than 0 returns false and marks nothing dirty.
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
                return onChangeFlagThree(fieldId);
            case 2 :
                return onChangeDeviceListItemStatus(fieldId);
            case 3 :
                return onChangeFlagFour(fieldId);
            case 4 :
                return onChangeFlagSeven(fieldId);
            case 5 :
                return onChangeTitleData(fieldId);
            case 6 :
                return onChangeDescriptionData(fieldId);
            case 7 :
                return onChangeFlagEight(fieldId);
            case 8 :
                return onChangeFlagNine(fieldId);
            case 9 :
                return onChangeFlagNine1(fieldId);
            case 10 :
                return onChangeLayoutAlarmInclude(fieldId);
            case 11 :
                return onChangeStatusTextData(fieldId);
        }
        return false;
    }
    /**
     * Slot 1 is registered for showCard. Like each handler below, it marks its bit only for a
     * whole-value change.
     */
    public final boolean onChangeFlagThree(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 2 and 10 belong to the included bindings. Their bits 0x4 and 0x400 lie outside the
     * 0x3bfb mask, so a change on those slots alone skips every value read and view write here.
     */
    public final boolean onChangeDeviceListItemStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the collapsed value.
     */
    public final boolean onChangeFlagFour(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds showStatus.
     */
    public final boolean onChangeFlagSeven(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds the title.
     */
    public final boolean onChangeTitleData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds the cover.
     */
    public final boolean onChangeDescriptionData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds the online value that gates most visibilities.
     */
    public final boolean onChangeFlagEight(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds the loading value.
     */
    public final boolean onChangeFlagNine(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds showProgress.
     */
    public final boolean onChangeFlagNine1(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutAlarmInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 holds the status text.
     */
    public final boolean onChangeStatusTextData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SurfaceItem doorbellViewModel = mDoorbellViewModel;
        boolean showTitle;
        String title;
        String cover;
        boolean playing;
        int idleVisibility;
        boolean loading;
        String statusText;
        boolean hasStatusText;
        int playingVisibility;

        // 0x3bfb is every field bit except 0x4 and 0x400 for the includes, plus 0x1000 and 0x2000.
        if ((dirtyFlags & 0x3bfbL) != 0L) {
            // 0x3009 joins showTitle (0x1) and collapsed (0x8) with the model and invalidation
            // bits, because title visibility depends on both values.
            long showTitleFlags = dirtyFlags & 0x3009L;
            if (showTitleFlags != 0L) {
                LiveData<Boolean> showTitleData = doorbellViewModel != null ? doorbellViewModel.getShowTitle() : null;
                updateLiveDataRegistration(0, showTitleData);
                showTitle = ViewDataBinding.safeUnbox(showTitleData != null ? showTitleData.getValue() : null);
                if (showTitleFlags != 0L) {
                    // Branch bit 0x2000000 records showTitle as true and later permits reading
                    // collapsed.
                    dirtyFlags |= showTitle ? 0x2000000L : 0x1000000L;
                }
            } else {
                showTitle = false;
            }
            if ((dirtyFlags & 0x3020L) != 0L) {
                LiveData<String> titleData = doorbellViewModel != null ? doorbellViewModel.getTitle() : null;
                updateLiveDataRegistration(5, titleData);
                title = titleData != null ? titleData.getValue() : null;
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x3040L) != 0L) {
                LiveData<String> coverData = doorbellViewModel != null ? doorbellViewModel.cover : null;
                updateLiveDataRegistration(6, coverData);
                cover = coverData != null ? coverData.getValue() : null;
            } else {
                cover = null;
            }
            // 0x308a re-reads online when showCard (0x2), collapsed (0x8) or online itself
            // changes, since each of those results is gated by it.
            if ((dirtyFlags & 0x308aL) != 0L) {
                // the device is online: the surfaces stay while its player stops, as its starts need them
                LiveData<Boolean> playingData = doorbellViewModel != null ? doorbellViewModel.getOnlineLive() : null;
                updateLiveDataRegistration(7, playingData);
                playing = ViewDataBinding.safeUnbox(playingData != null ? playingData.getValue() : null);
                // Each branch bit records playing as true for a later consumer. 0x200000000 is for
                // the idle and secondary views, 0x800000000 permits reading collapsed and
                // 0x2000000000 permits reading showCard.
                if ((dirtyFlags & 0x3080L) != 0L) {
                    dirtyFlags |= playing ? 0x200000000L : 0x100000000L;
                }
                if ((dirtyFlags & 0x3088L) != 0L) {
                    dirtyFlags |= playing ? 0x800000000L : 0x400000000L;
                }
                if ((dirtyFlags & 0x3082L) != 0L) {
                    dirtyFlags |= playing ? 0x2000000000L : 0x1000000000L;
                }
                long playingFlags = dirtyFlags & 0x3080L;
                if (playingFlags != 0L) {
                    boolean notPlaying = !playing;
                    // With online true, surfaceViewSecondary becomes VISIBLE while imageView and
                    // the status include become GONE. With false, the two sides swap.
                    playingVisibility = playing ? View.VISIBLE : View.GONE;
                    if (playingFlags != 0L) {
                        dirtyFlags |= notPlaying ? 0x80000000L : 0x40000000L;
                    }
                    idleVisibility = notPlaying ? View.VISIBLE : View.GONE;
                } else {
                    // The value 0 equals View.VISIBLE but is never applied, because the views
                    // using it are written only under the same 0x3080 mask.
                    idleVisibility = 0;
                    playingVisibility = 0;
                }
            } else {
                playing = false;
                idleVisibility = 0;
                playingVisibility = 0;
            }
            // 0x3300 covers loading (0x100) and showProgress (0x200). Bit 0x20000 records loading
            // as true and gates reading showProgress.
            long loadingFlags = dirtyFlags & 0x3300L;
            if (loadingFlags != 0L) {
                LiveData<Boolean> loadingData = doorbellViewModel != null ? doorbellViewModel.getLoadingLive() : null;
                updateLiveDataRegistration(8, loadingData);
                loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
                if (loadingFlags != 0L) {
                    dirtyFlags |= loading ? 0x20000L : 0x10000L;
                }
            } else {
                loading = false;
            }
            long statusTextFlags = dirtyFlags & 0x3810L;
            if (statusTextFlags != 0L) {
                LiveData<String> statusTextData = doorbellViewModel != null ? doorbellViewModel.getStatusText() : null;
                updateLiveDataRegistration(11, statusTextData);
                statusText = statusTextData != null ? statusTextData.getValue() : null;
                // A null statusText counts as present, because "".equals(null) is false.
                hasStatusText = !"".equals(statusText);
                if (statusTextFlags != 0L) {
                    dirtyFlags |= hasStatusText ? 0x8000L : 0x4000L;
                }
            } else {
                statusText = null;
                hasStatusText = false;
            }
        } else {
            title = null;
            cover = null;
            statusText = null;
            showTitle = false;
            loading = false;
            playingVisibility = 0;
            playing = false;
            idleVisibility = 0;
            hasStatusText = false;
        }
        boolean showCard;
        // showCard is read only when playing was true for a card-related change. Otherwise the
        // call is skipped and its previous registration stays.
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            LiveData<Boolean> showCardData = doorbellViewModel != null ? doorbellViewModel.showCard : null;
            updateLiveDataRegistration(1, showCardData);
            showCard = ViewDataBinding.safeUnbox(showCardData != null ? showCardData.getValue() : null);
        } else {
            showCard = false;
        }
        boolean notCollapsed;
        // collapsed feeds two results, the title (with showTitle true) and the primary surface
        // (with online true), so either branch bit triggers the read.
        if ((dirtyFlags & 0x802000000L) != 0L) {
            LiveData<Boolean> collapsedData = doorbellViewModel != null ? doorbellViewModel.collapsed : null;
            updateLiveDataRegistration(3, collapsedData);
            notCollapsed = !ViewDataBinding.safeUnbox(collapsedData != null ? collapsedData.getValue() : null);
        } else {
            notCollapsed = false;
        }
        boolean showStatus;
        // showStatus is read only when status text is present (bit 0x8000).
        if ((dirtyFlags & 0x8000L) != 0L) {
            LiveData<Boolean> showStatusData = doorbellViewModel != null ? doorbellViewModel.getShowStatus() : null;
            updateLiveDataRegistration(4, showStatusData);
            showStatus = ViewDataBinding.safeUnbox(showStatusData != null ? showStatusData.getValue() : null);
        } else {
            showStatus = false;
        }
        boolean showProgress;
        // showProgress is read only while loading is true (0x20000).
        if ((dirtyFlags & 0x20000L) != 0L) {
            LiveData<Boolean> showProgressData = doorbellViewModel != null ? doorbellViewModel.showProgress : null;
            updateLiveDataRegistration(9, showProgressData);
            showProgress = ViewDataBinding.safeUnbox(showProgressData != null ? showProgressData.getValue() : null);
        } else {
            showProgress = false;
        }
        long statusVisibilityFlags = dirtyFlags & 0x3810L;
        int statusTextVisibility;
        if (statusVisibilityFlags != 0L) {
            // The status text view becomes VISIBLE only when text is present and showStatus is
            // true.
            if (!hasStatusText) {
                showStatus = false;
            }
            if (statusVisibilityFlags != 0L) {
                dirtyFlags |= showStatus ? 0x80000L : 0x40000L;
            }
            statusTextVisibility = showStatus ? View.VISIBLE : View.GONE;
        } else {
            statusTextVisibility = 0;
        }
        long progressFlags = dirtyFlags & 0x3300L;
        int progressVisibility;
        if (progressFlags != 0L) {
            // Loading true with showProgress true gives VISIBLE. Loading false forces GONE even if
            // showProgress is true.
            if (!loading) {
                showProgress = false;
            }
            if (progressFlags != 0L) {
                dirtyFlags |= showProgress ? 0x200000L : 0x100000L;
            }
            progressVisibility = showProgress ? View.VISIBLE : View.GONE;
        } else {
            progressVisibility = 0;
        }
        long titleVisibilityFlags = dirtyFlags & 0x3009L;
        int titleVisibility;
        if (titleVisibilityFlags != 0L) {
            // The title needs showTitle true and collapsed false. It must be computed here, before
            // notCollapsed is overwritten below.
            boolean titleVisible = showTitle ? notCollapsed : false;
            if (titleVisibilityFlags != 0L) {
                dirtyFlags |= titleVisible ? 0x8000000L : 0x4000000L;
            }
            titleVisibility = titleVisible ? View.VISIBLE : View.GONE;
        } else {
            titleVisibility = 0;
        }
        long primaryFlags = dirtyFlags & 0x3088L;
        int primaryVisibility;
        if (primaryFlags != 0L) {
            // This step reuses notCollapsed, so it must come after the title step. The primary
            // surface shows only when online and not collapsed.
            if (!playing) {
                notCollapsed = false;
            }
            if (primaryFlags != 0L) {
                dirtyFlags |= notCollapsed ? 0x20000000L : 0x10000000L;
            }
            primaryVisibility = notCollapsed ? View.VISIBLE : View.GONE;
        } else {
            primaryVisibility = 0;
        }
        long cardFlags = dirtyFlags & 0x3082L;
        int cardVisibility;
        if (cardFlags != 0L) {
            // The card shows only when online and showCard are both true.
            if (!playing) {
                showCard = false;
            }
            if (cardFlags != 0L) {
                dirtyFlags |= showCard ? 0x800000L : 0x400000L;
            }
            cardVisibility = showCard ? View.VISIBLE : View.GONE;
        } else {
            cardVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x3000L) != 0) {
            // The includes receive the model only on a new model or a full invalidation.
            this.layoutAlarmInclude.setViewModel(doorbellViewModel);
            this.deviceListItemStatus.setViewModel(doorbellViewModel);
        }
        // These three views switch together on the online value.
        if ((dirtyFlags & 0x3080L) != 0) {
            this.deviceListItemStatus.getRoot().setVisibility(idleVisibility);
            this.imageView.setVisibility(idleVisibility);
            this.surfaceViewSecondary.setVisibility(playingVisibility);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // A null cover is passed to the adapter unchanged.
            ImageBindingAdaptersKt.setCoverSrc(this.imageView, cover);
        }
        if ((dirtyFlags & 0x3300L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            // Text and visibility use different masks, so a showStatus change alone (0x10) updates
            // the visibility but not the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, statusText);
        }
        if ((dirtyFlags & 0x3810L) != 0) {
            this.mboundView4.setVisibility(statusTextVisibility);
        }
        if ((dirtyFlags & 0x3088L) != 0) {
            this.surfaceViewPrimary.setVisibility(primaryVisibility);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, title);
        }
        if ((dirtyFlags & 0x3009L) != 0) {
            this.nameText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x3082L) != 0) {
            this.cardView.setVisibility(cardVisibility);
        }
        // The included bindings run after this binding's own views are written.
        executeBindingsOn(deviceListItemStatus);
        executeBindingsOn(layoutAlarmInclude);
    }
}
