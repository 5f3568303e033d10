/*
 * Binds a GroupItem view model to a full-screen group item: the title text and its visibility, and
 * the visibility and model of an included status layout. The ViewPager2 is only located, never
 * bound. setVariable and onFieldChange set bits in mDirtyFlags under the lock and request a
 * rebind. executeBindings takes and clears those bits, re-reads only the LiveData sources whose
 * bits are set, re-registers observers on them and writes only the affected views, with the
 * included status binding executed last.
 */
package com.module.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.alert.state.BasePlayViewModel;
import app.alert.state.GroupItem;

public class ItemFullScreenNvrBindingImpl extends ItemFullScreenNvrBinding {

    /**
     * Places the status layout under root slot 0, at slot 2 of the four-slot bindings array.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * Lets mapBindings find the ViewPager2 by its id and put it in slot 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 titleVisible (index 0), 0x2 the playing source (1), 0x4 the status include (2),
     * 0x8 the title (3), 0x10 a new model and 0x20 a full reset; all ones until invalidateAll
     * runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"device_list_item_status"}, new int[] {2}, new int[] {
                com.module.device.R.layout.device_list_item_status});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.module.device.R.id.video_pager2, 3);
    }

    public ItemFullScreenNvrBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemFullScreenNvrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root NestedScrollableHost, 1 the title, 2 the included status binding and
        // 3 the pager.
        super(bindingComponent, root, (com.obrora.uikit.nestedscroll.NestedScrollableHost) bindings[0]
                , (com.module.device.databinding.DeviceListItemStatusBinding) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
        this.nestedScrollHost.setTag(null);
        this.setContainedBinding(this.statusInclude);
        this.titleText.setTag(null);
        this.setRootTag(root);
        // Schedules a first full pass so the title and status are set before any model arrives.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        statusInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 14 is accepted; the GroupItem sets 0x10, which every mask contains, so each source
     * is re-read and re-registered from the new model.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            this.viewModel = (GroupItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                MutableLiveData viewModelTitleVisible = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                MutableLiveData viewModelPlaying = (MutableLiveData) object;
                return onViewModelPublish(fieldId);
            }
            case 2: {
                DeviceListItemStatusBinding statusIncludeBinding = (DeviceListItemStatusBinding) object;
                return onStatusInclude(fieldId);
            }
            case 3: {
                MutableLiveData viewModelTitle = (MutableLiveData) object;
                return onViewModelPublishTitle(fieldId);
            }
        }
        return false;
    }
    public final boolean onStatusInclude(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onViewModelPublishTitle(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onViewModelPublish(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.statusInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The GroupItem field is read through the BasePlayViewModel type, which supplies
        // titleVisible, getPlayingLive and getTitleLive.
        BasePlayViewModel viewModel = this.viewModel;
        int titleVisibility;
        int statusVisibility;
        String title;

        // 0x3b covers every source bit and the model and reset bits, but not 0x4.
        if ((dirtyFlags & 0x3bL) != 0) {
            long titleVisibleDirty = dirtyFlags & 0x31L;
            if (titleVisibleDirty != 0) {
                LiveData viewModelTitleVisible = null;
                if (viewModel != null) {
                    viewModelTitleVisible = viewModel.titleVisible;
                }
                updateLiveDataRegistration(0, viewModelTitleVisible);
                // A null model, source or value gives false, so the title becomes GONE.
                boolean titleVisible = ViewDataBinding.safeUnbox(viewModelTitleVisible != null ? (Boolean) viewModelTitleVisible.getValue() : null);
                if (titleVisibleDirty != 0) {
                    dirtyFlags |= titleVisible ? 512L : 256L;
                }
                titleVisibility = titleVisible ? View.VISIBLE : View.GONE;
            } else {
                titleVisibility = 0;
            }
            long playingDirty = dirtyFlags & 0x32L;
            if (playingDirty != 0) {
                LiveData viewModelPlaying = null;
                if (viewModel != null) {
                    viewModelPlaying = viewModel.getPlayingLive();
                }
                updateLiveDataRegistration(1, viewModelPlaying);
                // A null playing value also counts as not playing, so the status overlay shows
                // until playing becomes true.
                boolean notPlaying = !ViewDataBinding.safeUnbox(viewModelPlaying != null ? (Boolean) viewModelPlaying.getValue() : null);
                if (playingDirty != 0) {
                    dirtyFlags |= notPlaying ? 128L : 64L;
                }
                // the status overlay is hidden while playing
                statusVisibility = notPlaying ? View.VISIBLE : View.GONE;
            } else {
                statusVisibility = 0;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitleLive();
                }
                updateLiveDataRegistration(3, viewModelTitle);
                if (viewModelTitle != null) {
                    title = (String) viewModelTitle.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
        } else {
            // Only the include bit was set; each setter below is gated by a mask that was not hit,
            // so these defaults are never written.
            titleVisibility = 0;
            statusVisibility = 0;
            title = null;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The status root visibility follows the playing source alone, and is written on a
            // playing change, a new model or a reset.
            statusInclude.getRoot().setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Passes the model down only on a new model or a reset.
            statusInclude.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The title text may be set to null, for example when the model is null.
            TextViewBindingAdapter.setText(titleText, title);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            titleText.setVisibility(titleVisibility);
        }
        // Runs the included binding after its model was set in this pass.
        executeBindingsOn(statusInclude);
    }
}
