/*
 * Binds the title bar root's visibility to two Boolean LiveData values of a BasePlaybackViewModel,
 * so the bar is shown only when isDoorbellCall and isSlaveDevice are both true. Setting the view
 * model, calling invalidateAll or a change in either LiveData sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock, re-reads the
 * LiveData, moves its observers and sets the root's visibility. Bits 0x1 to 0x8 record why a
 * rebind is needed; 0x10 to 0x80 record branch choices made inside one pass.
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

public class PlaybackTitleBarDoorbellFullscreenBindingImpl extends PlaybackTitleBarDoorbellFullscreenBinding {

    /**
     * Maps layout view ids to slots of the array that mapBindings fills. Slot 0 is the root, which
     * needs no id entry.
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
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public PlaybackTitleBarDoorbellFullscreenBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects the inflated tree into an array of eight slots, so index 7, the
        // highest in sViewsWithIds, fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    /**
     * Slots are picked by index, not by field name. startIcon gets slot 6 (iv_end), middleIcon
     * slot 7 (iv_end2), endIcon slot 2 (iv_start) and titleText slot 4 (tv_title); slots 1, 3 and
     * 5 are kept in no field.
     */
    private PlaybackTitleBarDoorbellFullscreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so the binding
        // can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned because the rebind it schedules reads mboundView0. It
        // sets mDirtyFlags to exactly 0x8, replacing the field's all-ones initial value.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping older bits, since 0x8 alone makes
                // executeBindings recompute everything under the 0xf mask.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true after any setter, invalidateAll or observed change, until executeBindings
        // clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the only variable id this binding accepts; any other id returns false and leaves
        // the binding unchanged.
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
            // Bit 0x4 marks the view model as replaced. It lies inside the 0xf mask, so the next
            // pass re-reads the LiveData from the new model and re-registers it.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners with the same id 14 that setVariable accepts, then asks for a rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 holds the isDoorbellCall LiveData, registered by
            // updateLiveDataRegistration(0, ...) below. A change sets 0x1, and returning true
            // tells the base class a rebind is needed.
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            // Slot 1 holds the isSlaveDevice LiveData.
            case 1 :
                return onChangePlaybackViewModelIsSlaveDevice(fieldId);
        }
        return false;
    }
    /**
     * Sets 0x2 for a change in slot 1; only fieldId 0 counts as a change.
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
            // Copies and clears the flags in one locked step. A change arriving during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BasePlaybackViewModel playbackViewModel = mPlaybackViewModel;
        // Any of the four cause bits forces a full re-read: 0x1 for a doorbell change, 0x2 for a
        // slave change, 0x4 for a new view model, 0x8 for invalidateAll.
        long viewModelDirty = dirtyFlags & 0xfL;
        int visibility = View.VISIBLE;
        boolean playbackViewModelIsDoorbellCall;

        if (viewModelDirty != 0) {
            LiveData<Boolean> doorbellCallData;
            if (playbackViewModel != null) {
                doorbellCallData = playbackViewModel.isDoorbellCall();
            } else {
                doorbellCallData = null;
            }
            // Re-points slot 0's observer at the current model's LiveData. With a null model it
            // gets null, and safeUnbox turns the absent value into false.
            updateLiveDataRegistration(0, doorbellCallData);
            playbackViewModelIsDoorbellCall = ViewDataBinding.safeUnbox(doorbellCallData != null ? doorbellCallData.getValue() : null);
            // Records the branch: 0x80 when the doorbell value is true, 0x40 when it is false. The
            // next block reads the slave flag only under 0x80.
            if (playbackViewModelIsDoorbellCall) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        } else {
            playbackViewModelIsDoorbellCall = false;
        }

        // the second flag is only read while the first one is set
        boolean playbackViewModelIsSlaveDevice;
        // Example: a new model with isDoorbellCall true and isSlaveDevice true gives flags
        // 0x4|0x80, so slot 1 is registered and read as true.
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
            // A false doorbell value forces the slave value to false, so either value being false
            // hides the bar.
            if (!playbackViewModelIsDoorbellCall) {
                playbackViewModelIsSlaveDevice = false;
            }
            if (visibilityDirty != 0) {
                dirtyFlags |= playbackViewModelIsSlaveDevice ? 0x20L : 0x10L;
            }
            // the bar is visible only when both flags are set
            if (!playbackViewModelIsSlaveDevice) {
                // Continuing the example, both values true leaves VISIBLE and sets 0x20. A false
                // doorbell value sets 0x40 and 0x10 and yields GONE.
                visibility = View.GONE;
            }
        }

        // The view is touched only on a pass with a cause bit set; a pass without one leaves its
        // visibility as it was.
        if ((dirtyFlags & 0xfL) != 0) {
            this.mboundView0.setVisibility(visibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
