/*
 * Implements the live screen binding: it maps the inflated layout into the typed fields, observes
 * LiveData from the live view model, and turns their values into view visibilities and a
 * placeholder icon. Value changes arrive through onFieldChange, which sets bits in mDirtyFlags;
 * setViewModel and invalidateAll also set bits and request a rebind. executeBindings then takes
 * and clears those bits and re-reads only the values whose bits are set. It computes the dependent
 * visibilities, writes only the views whose masks are hit, and finally runs the three included
 * bindings.
 */
package com.client.doorbell.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.client.doorbell.R;
import com.client.doorbell.live.DoorbellLiveViewModel;
import com.google.android.material.tabs.TabLayout;
import com.module.basicfunction.databinding.LayoutAlarmToolBinding;
import com.module.basicfunction.databinding.LiveTitleBarDoorbellFullscreenBinding;

import app.device.util.ImageBindingAdaptersKt;

public class DoorbellLiveFragBindingImpl extends DoorbellLiveFragBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 13 is the size of the bindings array that mapBindings fills; the root entry at slot 0
        // includes three layouts whose bindings go to slots 7, 8 and 9, in the same order as the
        // names and layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"live_video_layout", "live_title_bar_doorbell_fullscreen", "layout_alarm_tool"},
            new int[] {7, 8, 9},
            new int[] {R.layout.live_video_layout, com.module.basicfunction.R.layout.live_title_bar_doorbell_fullscreen, com.module.basicfunction.R.layout.layout_alarm_tool});
        // These views are found by resource id and stored at slots 10 to 12; slot 11 becomes
        // linearLayout and slot 12 becomes recyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 10);
        sViewsWithIds.put(R.id.ctrl_layout, 11);
        sViewsWithIds.put(R.id.rv, 12);
    }

    // Dirty bits: 0x1 recordingState, 0x2 hiddenState, 0x4 title bar, 0x8 snapshotEnabled,
    // 0x10 reboot, 0x20 live video, 0x40 flag, 0x80 expandIcon, 0x100 alarm tool,
    // 0x200 view model, 0x400 everything
    public long mDirtyFlags = -1L;

    public DoorbellLiveFragBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree from root and returns the 13-entry array described by
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DoorbellLiveFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its field, so the slot order has to match the layout or a cast throws
        // ClassCastException.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (TabLayout) bindings[2]
            , (CoordinatorLayout) bindings[4]
            , (LinearLayout) bindings[11]
            , (FrameLayout) bindings[3]
            , (LayoutAlarmToolBinding) bindings[9]
            , (LiveVideoLayoutBinding) bindings[7]
            , (LiveTitleBarDoorbellFullscreenBinding) bindings[8]
            , (RecyclerView) bindings[12]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[5]
            );
        // Clears the tags on the views that were found by tag; linearLayout and recyclerView,
        // mapped by id, are not cleared here.
        this.rootLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.frameContainer.setTag(null);
        // Registers each include as contained by this binding, so its rebind requests go through
        // this binding.
        setContainedBinding(this.alarmToolBinding);
        setContainedBinding(this.liveVideoBinding);
        setContainedBinding(this.titleBarBinding);
        this.ctrlFrame.setTag(null);
        this.ivPlaceholder.setTag(null);
        this.bottomBar.setTag(null);
        // Tags the root with this binding so later lookups on the root view can find it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies every visibility and passes
        // the view model to the includes.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x400 is the everything bit, and every dirty mask in executeBindings contains
                // it, so assigning it rather than ORing it still forces every branch.
                mDirtyFlags = 0x400L;
        }
        // The includes keep their own flags, so each is invalidated separately.
        liveVideoBinding.invalidateAll();
        titleBarBinding.invalidateAll();
        alarmToolBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due; after that, each include is asked in turn.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (liveVideoBinding.hasPendingBindings()) {
            return true;
        }
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        if (alarmToolBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the binding variable id of the view model
        if (14 == variableId) {
            // The cast is unchecked, so a value of another type throws ClassCastException while
            // null passes through.
            setViewModel((DoorbellLiveViewModel) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable DoorbellLiveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every view-model-derived mask in executeBindings contains 0x200, so one bit re-reads
            // all the LiveData from the new model.
            mDirtyFlags |= 0x200L;
        }
        // Notifies listeners of property 14, then requestRebind schedules the work into a later
        // executeBindings instead of binding immediately.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to each include so that their LiveData bindings observe under the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        liveVideoBinding.setLifecycleOwner(lifecycleOwner);
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
        alarmToolBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings (0
        // recording, 1 hidden, 3 snapshot, 4 reboot, 6 flag, 7 expand icon), while slots 2, 5 and
        // 8 go to the include handlers. Only fieldId 0, meaning the whole value changed, sets a
        // bit.
        switch (localFieldId) {
            case 0 : {
                MutableLiveData recordingState = (MutableLiveData) object;
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                MutableLiveData hiddenState = (MutableLiveData) object;
                return onChangeViewModelHiddenState(fieldId);
            }
            case 2 : {
                LiveTitleBarDoorbellFullscreenBinding titleBar = (LiveTitleBarDoorbellFullscreenBinding) object;
                return onChangeLiveTitleBarPlaceholder(fieldId);
            }
            case 3 : {
                MutableLiveData snapshotEnabled = (MutableLiveData) object;
                return onChangeViewModelSnapshotEnabled(fieldId);
            }
            case 4 : {
                MutableLiveData reboot = (MutableLiveData) object;
                return onChangeViewModelReboot(fieldId);
            }
            case 5 : {
                LiveVideoLayoutBinding liveVideo = (LiveVideoLayoutBinding) object;
                return onChangeLiveVideoBinding(fieldId);
            }
            case 6 : {
                MutableLiveData flag = (MutableLiveData) object;
                return onChangeViewModelFlag(fieldId);
            }
            case 7 : {
                MutableLiveData expandIcon = (MutableLiveData) object;
                return onChangeViewModelExpandIcon(fieldId);
            }
            case 8 : {
                LayoutAlarmToolBinding alarmTool = (LayoutAlarmToolBinding) object;
                return onChangeAlarmToolBinding(fieldId);
            }
        }
        // An unknown slot reports no change, and the flags stay untouched.
        return false;
    }
    /**
     * Each helper below ORs its own bit from the dirty-bit table when fieldId is 0 and returns
     * true, so a rebind is scheduled; any other fieldId returns false.
     */
    public final boolean onChangeViewModelFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHiddenState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLiveTitleBarPlaceholder(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSnapshotEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelReboot(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLiveVideoBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelExpandIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAlarmToolBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a change that arrives during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DoorbellLiveViewModel viewModel = mViewModel;
        // Fallback for an absent hidden-state LiveData, which safeUnbox turns into false.
        Boolean noValue = null;
        int bottomBarVisibility;
        LiveData viewModelSnapshotEnabled;
        Boolean viewModelSnapshotEnabledValue;
        boolean snapshotDisabled;
        int coordinatorVisibility;
        boolean reboot;
        LiveData viewModelFlag;
        Boolean viewModelFlagValue;
        boolean flag;
        boolean notFlag;
        int expandIcon;

        // 0x6db is the union of the six view-model value bits with 0x200 and 0x400; if none of
        // them is set, the defaults below are kept and only the includes run.
        if ((dirtyFlags & 0x6dbL) != 0) {
            // 0x601 covers recording, the view model, and the everything bit.
            long recordingDirty = dirtyFlags & 0x601L;
            if (recordingDirty != 0) {
                LiveData viewModelRecordingState;
                if (viewModel != null) {
                    viewModelRecordingState = viewModel.getRecordingState();
                } else {
                    viewModelRecordingState = null;
                }
                // Moves slot 0 to the current LiveData, or clears it on null, so the LiveData of a
                // replaced view model stops driving this binding.
                updateLiveDataRegistration(0, viewModelRecordingState);
                // safeUnbox maps a null LiveData or value to false, so with no view model the
                // bottom bar is GONE.
                boolean recording = ViewDataBinding.safeUnbox(viewModelRecordingState != null ? (Boolean) viewModelRecordingState.getValue() : null);
                if (recordingDirty != 0) {
                    dirtyFlags |= recording ? 0x10000L : 0x8000L;
                }
                bottomBarVisibility = recording ? View.VISIBLE : View.GONE;
            } else {
                bottomBarVisibility = 0;
            }

            // 0x608 covers snapshot-enabled, the view model, and the everything bit.
            long snapshotDirty = dirtyFlags & 0x608L;
            if (snapshotDirty != 0) {
                if (viewModel != null) {
                    viewModelSnapshotEnabled = viewModel.getSnapshotEnabled();
                } else {
                    viewModelSnapshotEnabled = null;
                }
                updateLiveDataRegistration(3, viewModelSnapshotEnabled);
                if (viewModelSnapshotEnabled != null) {
                    viewModelSnapshotEnabledValue = (Boolean) viewModelSnapshotEnabled.getValue();
                } else {
                    viewModelSnapshotEnabledValue = null;
                }
                // The value is inverted, so a null value unboxes to false, snapshotDisabled
                // becomes true, and the coordinator is shown.
                snapshotDisabled = !ViewDataBinding.safeUnbox(viewModelSnapshotEnabledValue);
                if (snapshotDirty != 0) {
                    dirtyFlags |= snapshotDisabled ? 0x400000L : 0x200000L;
                }
                coordinatorVisibility = snapshotDisabled ? View.VISIBLE : View.GONE;
            } else {
                coordinatorVisibility = 0;
                snapshotDisabled = false;
                viewModelSnapshotEnabled = null;
                viewModelSnapshotEnabledValue = null;
            }

            // 0x650 covers reboot, flag, the view model and the everything bit, which are the
            // inputs of ctrlFrame.
            long rebootDirty = dirtyFlags & 0x650L;
            if (rebootDirty != 0) {
                LiveData viewModelReboot;
                if (viewModel != null) {
                    viewModelReboot = viewModel.getReboot();
                } else {
                    viewModelReboot = null;
                }
                updateLiveDataRegistration(4, viewModelReboot);
                reboot = ViewDataBinding.safeUnbox(viewModelReboot != null ? (Boolean) viewModelReboot.getValue() : null);
                if (rebootDirty != 0) {
                    // 0x4000 (reboot true) makes the pass below read flag, because the flag block
                    // skips it when only the reboot bit is dirty.
                    dirtyFlags |= reboot ? 0x4000L : 0x2000L;
                }
            } else {
                reboot = false;
            }

            // 0x64a is flag together with snapshot or hidden state, since flag gates both the tabs
            // and the frame container.
            if ((dirtyFlags & 0x64aL) != 0) {
                if (viewModel != null) {
                    viewModelFlag = viewModel.getFlag();
                } else {
                    viewModelFlag = null;
                }
                updateLiveDataRegistration(6, viewModelFlag);
                if (viewModelFlag != null) {
                    viewModelFlagValue = (Boolean) viewModelFlag.getValue();
                } else {
                    viewModelFlagValue = null;
                }
                flag = ViewDataBinding.safeUnbox(viewModelFlagValue);
                notFlag = !flag;
                // When flag is false and the tab inputs are dirty, 0x40000 asks for the snapshot
                // value that the tab visibility needs.
                if ((dirtyFlags & 0x648L) != 0) {
                    dirtyFlags |= notFlag ? 0x40000L : 0x20000L;
                }
                // Likewise, 0x1000000 asks for the hidden state only when flag is false, because
                // with flag true the frame container is GONE whatever the hidden state is.
                if ((dirtyFlags & 0x642L) != 0) {
                    dirtyFlags |= notFlag ? 0x1000000L : 0x800000L;
                }
            } else {
                viewModelFlag = null;
                viewModelFlagValue = null;
                flag = false;
                notFlag = false;
            }

            // 0x680 covers the expand icon, the view model and the everything bit; a null Integer
            // unboxes to 0.
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData viewModelExpandIcon;
                if (viewModel != null) {
                    viewModelExpandIcon = viewModel.getExpandIcon();
                } else {
                    viewModelExpandIcon = null;
                }
                updateLiveDataRegistration(7, viewModelExpandIcon);
                expandIcon = ViewDataBinding.safeUnbox(viewModelExpandIcon != null ? (Integer) viewModelExpandIcon.getValue() : null);
            } else {
                expandIcon = 0;
            }
        } else {
            // None of these defaults reaches a view, because every write below is guarded by a
            // mask that is also clear on this path.
            viewModelSnapshotEnabled = null;
            viewModelFlag = null;
            viewModelFlagValue = null;
            viewModelSnapshotEnabledValue = null;
            bottomBarVisibility = 0;
            reboot = false;
            coordinatorVisibility = 0;
            expandIcon = 0;
            snapshotDisabled = false;
            flag = false;
            notFlag = false;
        }

        boolean hiddenState;
        // Read only on the flag-false branch: the value of viewModel.hiddenState is itself the
        // LiveData that gets registered at slot 1.
        if ((dirtyFlags & 0x1000000L) != 0) {
            LiveData viewModelHiddenState;
            if (viewModel != null) {
                viewModelHiddenState = (MutableLiveData) viewModel.hiddenState.getValue();
            } else {
                viewModelHiddenState = null;
            }
            updateLiveDataRegistration(1, viewModelHiddenState);
            hiddenState = ViewDataBinding.safeUnbox(viewModelHiddenState != null ? (Boolean) viewModelHiddenState.getValue() : noValue);
        } else {
            hiddenState = false;
        }
        // Reads snapshot-enabled again for the tab branch, covering the case where only the flag
        // bit was dirty and the snapshot block above did not run; if there is no LiveData, it
        // falls back to the value read earlier.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (viewModel != null) {
                viewModelSnapshotEnabled = viewModel.getSnapshotEnabled();
            }
            updateLiveDataRegistration(3, viewModelSnapshotEnabled);
            snapshotDisabled = !ViewDataBinding.safeUnbox(viewModelSnapshotEnabled != null ? (Boolean) viewModelSnapshotEnabled.getValue() : viewModelSnapshotEnabledValue);
            if ((dirtyFlags & 0x608L) != 0) {
                dirtyFlags |= snapshotDisabled ? 0x400000L : 0x200000L;
            }
        }
        // Reads flag only when reboot is true, because with reboot false ctrlFrame is GONE without
        // it.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (viewModel != null) {
                viewModelFlag = viewModel.getFlag();
            }
            updateLiveDataRegistration(6, viewModelFlag);
            flag = ViewDataBinding.safeUnbox(viewModelFlag != null ? (Boolean) viewModelFlag.getValue() : viewModelFlagValue);
        }

        // ctrlFrame: shown while rebooting and the flag is set
        long ctrlFrameDirty = dirtyFlags & 0x650L;
        int ctrlFrameVisibility;
        if (ctrlFrameDirty != 0) {
            // Works out reboot && flag by forcing flag false when not rebooting: reboot true with
            // flag true gives VISIBLE, and reboot false gives GONE. notFlag was taken earlier, so
            // this override does not reach the tab or container logic.
            if (!reboot) {
                flag = false;
            }
            if (ctrlFrameDirty != 0) {
                dirtyFlags |= flag ? 0x1000L : 0x800L;
            }
            ctrlFrameVisibility = flag ? View.VISIBLE : View.GONE;
        } else {
            ctrlFrameVisibility = 0;
        }

        // tabLayout: shown when the flag is not set and the snapshot is disabled
        long tabLayoutDirty = dirtyFlags & 0x648L;
        int tabLayoutVisibility;
        if (tabLayoutDirty != 0) {
            // tabLayout is VISIBLE only when flag is false and snapshotDisabled is true, for
            // example flag false with snapshot-enabled null; flag true always gives GONE.
            if (!notFlag) {
                snapshotDisabled = false;
            }
            if (tabLayoutDirty != 0) {
                dirtyFlags |= snapshotDisabled ? 0x4000000L : 0x2000000L;
            }
            tabLayoutVisibility = snapshotDisabled ? View.VISIBLE : View.GONE;
        } else {
            tabLayoutVisibility = 0;
        }

        // frameContainer: shown when the flag is not set and the hidden state is set
        long frameContainerDirty = dirtyFlags & 0x642L;
        int frameContainerVisibility;
        if (frameContainerDirty != 0) {
            // frameContainer is VISIBLE only when flag is false and the hidden state is true;
            // hiddenState stays false unless the 0x1000000 pass read it.
            if (!notFlag) {
                hiddenState = false;
            }
            if (frameContainerDirty != 0) {
                dirtyFlags |= hiddenState ? 0x100000L : 0x80000L;
            }
            frameContainerVisibility = hiddenState ? View.VISIBLE : View.GONE;
        } else {
            frameContainerVisibility = 0;
        }

        // Each write uses the same mask that guarded its computation, so a view is only touched
        // when one of its inputs changed.
        if ((dirtyFlags & 0x648L) != 0) {
            this.tabLayout.setVisibility(tabLayoutVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.coordinatorLayout.setVisibility(coordinatorVisibility);
        }
        if ((dirtyFlags & 0x642L) != 0) {
            this.frameContainer.setVisibility(frameContainerVisibility);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // The new view model goes to the three includes only when the view model or the
            // everything bit is dirty.
            this.alarmToolBinding.setViewModel(viewModel);
            this.liveVideoBinding.setPreviewViewModel(viewModel);
            this.titleBarBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x650L) != 0) {
            this.ctrlFrame.setVisibility(ctrlFrameVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // Sets the placeholder through the image binding adapter, using the expand icon value
            // or 0 when there is no value.
            ImageBindingAdaptersKt.setSrc(this.ivPlaceholder, expandIcon);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.bottomBar.setVisibility(bottomBarVisibility);
        }
        // The includes run last, after their variables were set above, so they bind against the
        // current view model.
        executeBindingsOn(liveVideoBinding);
        executeBindingsOn(titleBarBinding);
        executeBindingsOn(alarmToolBinding);
    }
}
