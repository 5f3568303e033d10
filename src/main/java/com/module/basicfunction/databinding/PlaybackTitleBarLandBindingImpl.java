/*
 * Shows the title bar's root only while the BasePlaybackViewModel reports both isLoading and
 * isSlaveDevice as true; otherwise the root is set to GONE. Setting the model, calling
 * invalidateAll or a change in either observed LiveData ORs a cause bit into mDirtyFlags and
 * requests a rebind. executeBindings swaps the bits out under the lock and re-registers slot 0 on
 * isLoading. Only when that value is true does it register slot 1 on isSlaveDevice; it then
 * applies the visibility. Bits 0x1 to 0x8 are causes, and 0x10 to 0x80 record branch choices
 * within one pass.
 */
package com.module.basicfunction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.module.basicfunction.BasePlaybackViewModel;
import com.module.basicfunction.R;

public class PlaybackTitleBarLandBindingImpl extends PlaybackTitleBarLandBinding {

    /**
     * Id-to-slot map for mapBindings. The root is slot 0 and has no entry, and tv_end takes slot
     * 8.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_start, 1);
        sViewsWithIds.put(R.id.iv_start, 2);
        sViewsWithIds.put(R.id.layout_middle, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.layout_end, 5);
        sViewsWithIds.put(R.id.iv_end, 6);
        sViewsWithIds.put(R.id.iv_end2, 7);
        sViewsWithIds.put(R.id.tv_end, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public PlaybackTitleBarLandBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Nine slots are needed because tv_end sits at index 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    /**
     * Fields are filled by index: startIcon from slot 6 (iv_end), middleIcon 7 (iv_end2), endIcon
     * 2 (iv_start), titleText 8 (tv_end) and endText 4 (tv_title). Slots 1, 3 and 5 are not kept.
     */
    private PlaybackTitleBarLandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Must come after the fields are set. It leaves mDirtyFlags at 0x8, so the first pass
        // recomputes visibility from whatever model is set by then.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, since 0x8 alone already selects every
                // recomputation.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any cause bit still waiting for executeBindings counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 14 is handled. Returning false for other ids tells the caller the variable does
        // not belong to this layout.
        if (14 == variableId) {
            setPlaybackViewModel((BasePlaybackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPlaybackViewModel(@Nullable BasePlaybackViewModel PlaybackViewModel) {
        this.mPlaybackViewModel = PlaybackViewModel;
        synchronized(this) {
            // 0x4 lies in the 0xf mask, so the next pass re-reads isLoading from the new model and
            // re-registers slot 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 carries the isLoading LiveData. A change sets 0x1, and returning true lets
            // the base class schedule a rebind.
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangePlaybackViewModelIsSlaveDevice(fieldId);
        }
        return false;
    }
    /**
     * Handles slot 1, the isSlaveDevice LiveData, setting 0x2 on fieldId 0.
     */
    public final boolean onChangePlaybackViewModelIsSlaveDevice(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock means a change that lands
            // mid-pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BasePlaybackViewModel playbackViewModel = mPlaybackViewModel;
        // This is nonzero when any cause bit (0x1, 0x2, 0x4 or 0x8) is set.
        long viewModelDirty = dirtyFlags & 0xfL;
        int visibility = View.VISIBLE;
        boolean playbackViewModelIsLoading;

        if (viewModelDirty != 0) {
            LiveData<Boolean> loadingData;
            if (playbackViewModel != null) {
                loadingData = playbackViewModel.isLoading();
            } else {
                loadingData = null;
            }
            updateLiveDataRegistration(0, loadingData);
            // safeUnbox yields false for a null model, a null LiveData or a LiveData whose value
            // is still null.
            playbackViewModelIsLoading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
            if (playbackViewModelIsLoading) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        } else {
            playbackViewModelIsLoading = false;
        }

        // the second flag is only read while the first one is set
        boolean playbackViewModelIsSlaveDevice;
        // isSlaveDevice is read and observed only on passes where isLoading came out true (0x80).
        if ((dirtyFlags & 0x80L) != 0) {
            LiveData<Boolean> slaveDeviceData;
            if (playbackViewModel != null) {
                slaveDeviceData = playbackViewModel.isSlaveDevice();
            } else {
                slaveDeviceData = null;
            }
            updateLiveDataRegistration(1, slaveDeviceData);
            playbackViewModelIsSlaveDevice = ViewDataBinding.safeUnbox(slaveDeviceData != null ? slaveDeviceData.getValue() : null);
        } else {
            playbackViewModelIsSlaveDevice = false;
        }

        long visibilityDirty = dirtyFlags & 0xfL;
        if (visibilityDirty != 0) {
            // Forcing the second value to false when loading is false makes the result the AND of
            // both flags.
            if (!playbackViewModelIsLoading) {
                playbackViewModelIsSlaveDevice = false;
            }
            if (visibilityDirty != 0) {
                // 0x20 records the visible branch and 0x10 the hidden one; neither is read again
                // in this pass.
                dirtyFlags |= playbackViewModelIsSlaveDevice ? 0x20L : 0x10L;
            }
            // the bar is visible only when both flags are set
            if (!playbackViewModelIsSlaveDevice) {
                // Example: isLoading true with isSlaveDevice false gives 0x80, then 0x10 and GONE.
                // Both true gives 0x20 and VISIBLE.
                visibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // Visibility is written only when a cause bit was set at the start of the pass.
            this.mboundView0.setVisibility(visibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
