/*
 * Keeps a device list item's status views in step with four Boolean LiveData values of a
 * BasePlayViewModel: its timezone warning, mute, recording and online state. Setting the view
 * model, or a change in any observed value, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, re-reads only the affected LiveData, and
 * pushes visibility, colors and the action drawable to the views. The two ClickAdapter instances
 * route clicks from the play and status buttons back through onIndexClick, which starts playback
 * on the view model. Within this class the flag word is read and written only under the instance
 * lock.
 */
package com.module.device.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.module.device.R;

import app.alert.state.BasePlayViewModel;

import app.listener2.ClickAdapter;

/**
 * Binds the view model's status, mute, recording and online LiveData to the status item views. It
 * also receives clicks from both ClickAdapter instances through their source ids.
 */
public class DeviceListItemStatusBindingV26Impl extends DeviceListItemStatusBinding implements ClickAdapter.IndexClickCallback {

    /**
     * Maps the grid layout's id to slot 11 of the 12-slot array that mapBindings fills.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_dev_status_grid, 11);
    }
    // Bits 0x1-0x8: live data fields, 0x10: view model, 0x20: full rebind
    public long mDirtyFlags = -1L;
    /**
     * Reports clicks with source id 1 and is attached to playButton on a full rebind.
     */
    @Nullable
    public final ClickAdapter clickListener1;
    /**
     * Reports clicks with source id 2 and is attached to statusButton on a full rebind.
     */
    @Nullable
    public final ClickAdapter clickListener2;

    /**
     * mapBindings collects the views under root into a 12-slot array, and the private constructor
     * unpacks that array by index.
     */
    public DeviceListItemStatusBindingV26Impl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private DeviceListItemStatusBindingV26Impl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Clears the tag of each bound view; setRootTag then attaches this binding to root.
        this.rootLayout.setTag(null);
        this.statusIcon.setTag(null);
        this.playButton.setTag(null);
        this.statusButton.setTag(null);
        this.rootLayoutGrid.setTag(null);
        this.panelLeft.setTag(null);
        this.panelRight.setTag(null);
        this.labelRightUp.setTag(null);
        this.labelRightBottom.setTag(null);
        this.infoLayout.setTag(null);
        this.controlPanel.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll, so the first executeBindings pass can
        // attach them.
        clickListener1 = new ClickAdapter(this, 1);
        clickListener2 = new ClickAdapter(this, 2);
        // Replaces the initial -1 with 0x20 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x20 is part of every mask that
                // executeBindings tests, so any field bits pending at this point are covered
                // anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag word means a rebind was requested and executeBindings has not yet
            // taken it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted, the same id that setViewModel passes to
        // notifyPropertyChanged; any other id returns false to tell the caller nothing was set.
        if (14 == variableId) {
            setViewModel((app.alert.state.BasePlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable app.alert.state.BasePlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every branch mask in executeBindings, so all four LiveData are
            // fetched again from the new model and their observations move to it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the timezone
        // warning, 1 mute, 2 recording and 3 online. Only fieldId 0 marks a bit, and returning
        // true asks the base class for a rebind.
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
                return onChangeViewModelMuteLive(fieldId);
            case 2 :
                return onChangeViewModelRecordingLive(fieldId);
            case 3 :
                return onChangeViewModelOnlineLive(fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x2. Mute feeds all three visibility groups, so 0x2 appears in the 0x33, 0x36 and
     * 0x3a masks.
     */
    public final boolean onChangeViewModelMuteLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 selects the recording block and, through 0x34, the controlPanel visibility.
     */
    public final boolean onChangeViewModelRecordingLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 selects the online block, and through 0x38 it also refreshes the colors, the status
     * drawable and the play button.
     */
    public final boolean onChangeViewModelOnlineLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Takes and clears the flags in one locked step, so a change that arrives during the bind
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BasePlayViewModel viewModel = mViewModel;
        boolean viewModelStatus = false;
        int statusBarVisibility = 0;
        boolean notRecording = false;
        int labelSecondaryTextColor = 0;
        int panelRightColor = 0;
        int panelLeftColor = 0;
        int labelPrimaryTextColor = 0;
        Drawable actionButtonDrawable = null;
        int playButtonVisibility = 0;
        boolean offline = false;
        int statusIconVisibility = 0;

        // Each mask combines field bits with 0x10 and 0x20: 0x33 covers the warning plus mute,
        // 0x36 recording plus mute, 0x3a online plus mute, while 0x38 and 0x34 cover online or
        // recording alone. Bits from 0x40 upward exist only in this local copy and record which
        // way each Boolean went; only the two mute checks below test any of them.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x33L) != 0) {
                LiveData<Boolean> viewModelStatusLive = null;
                if (viewModel != null) {
                    // The timezone warning becomes viewModelStatus, which gates infoLayout and
                    // rootLayoutGrid.
                    viewModelStatusLive = viewModel.getTimezoneWarning();
                }
                updateLiveDataRegistration(0, viewModelStatusLive);
                // safeUnbox turns a null LiveData or an unset value into false, so without a view
                // model every LiveData-derived Boolean reads false.
                viewModelStatus = ViewDataBinding.safeUnbox(viewModelStatusLive != null ? viewModelStatusLive.getValue() : null);
                if ((dirtyFlags & 0x33L) != 0) {
                    if (viewModelStatus) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0x36L) != 0) {
                LiveData<Boolean> viewModelRecordingLive = null;
                if (viewModel != null) {
                    viewModelRecordingLive = viewModel.getRecordingLive();
                }
                updateLiveDataRegistration(2, viewModelRecordingLive);
                boolean recording = ViewDataBinding.safeUnbox(viewModelRecordingLive != null ? viewModelRecordingLive.getValue() : null);
                if ((dirtyFlags & 0x34L) != 0) {
                    if (recording) {
                        dirtyFlags |= 0x200000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    // controlPanel is shown only while recording.
                    statusBarVisibility = recording ? View.VISIBLE : View.GONE;
                }
                // notRecording is computed whenever this block runs, because the panel block below
                // depends on it under the same 0x36 mask.
                notRecording = !recording;
                if ((dirtyFlags & 0x36L) != 0) {
                    if (notRecording) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x4000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x3aL) != 0) {
                LiveData<Boolean> viewModelOnlineLive = null;
                if (viewModel != null) {
                    viewModelOnlineLive = viewModel.getOnlineLive();
                }
                updateLiveDataRegistration(3, viewModelOnlineLive);
                boolean online = ViewDataBinding.safeUnbox(viewModelOnlineLive != null ? viewModelOnlineLive.getValue() : null);
                if ((dirtyFlags & 0x38L) != 0) {
                    if (online) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x200000000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    // Online gives black labels, transparent panel backgrounds and the play
                    // drawable; offline gives white labels, the offline background and the offline
                    // drawable.
                    labelSecondaryTextColor = ViewDataBinding.getColorFromResource(labelRightBottom, online ? R.color.black : R.color.white);
                    panelRightColor = ViewDataBinding.getColorFromResource(panelRight, online ? R.color.trans_bg : R.color.dev_offline_bg);
                    panelLeftColor = online ? ViewDataBinding.getColorFromResource(panelLeft, R.color.trans_bg)
                            : ViewDataBinding.getColorFromResource(panelLeft, R.color.dev_offline_bg);
                    labelPrimaryTextColor = ViewDataBinding.getColorFromResource(labelRightUp, online ? R.color.black : R.color.white);
                    actionButtonDrawable = AppCompatResources.getDrawable(statusButton.getContext(), online ? R.drawable.ic_play_normal : R.drawable.ic_offline);
                    // 8 is View.GONE, so the play button is hidden while offline.
                    if (!online) {
                        playButtonVisibility = 8;
                    }
                    else {
                        playButtonVisibility = 0;
                    }
                }
                offline = !online;
                if ((dirtyFlags & 0x3aL) != 0) {
                    if (offline) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    dirtyFlags |= offline ? 0x8000000000L : 0x4000000000L;
                }
                // statusIcon keeps 0 (View.VISIBLE) while offline and gets 8 (View.GONE) while
                // online.
                if ((dirtyFlags & 0x38L) != 0 && !offline) {
                    statusIconVisibility = 8;
                }
            }
        }
        boolean muted = false;
        boolean notMuted = false;
        // Mute is read only when a branch bit shows it can matter: 0x8288880 holds the bits for
        // warning set, not recording and offline. Example: if only mute changed (0x2) with the
        // warning off, recording on and online on, the pass sets 0x40, 0x4000, 0x40000, 0x4000000,
        // 0x400 and 0x100000. None of these is in the mask, so muted stays false, and every
        // dependent result is false either way.
        if ((dirtyFlags & 0x8288880L) != 0) {
            LiveData<Boolean> viewModelMuteLive = null;
            if (viewModel != null) {
                viewModelMuteLive = viewModel.getMuteLive();
            }
            updateLiveDataRegistration(1, viewModelMuteLive);
            muted = ViewDataBinding.safeUnbox(viewModelMuteLive != null ? viewModelMuteLive.getValue() : null);
            // notMuted is derived only under the bits for warning set, offline or not recording.
            // Otherwise it stays false, which nothing reads, because each consumer first tests one
            // of those conditions.
            if ((dirtyFlags & 0x280080L) != 0) {
                notMuted = !muted;
            }
        }
        int infoLayoutVisibility = 0;
        int controlLayoutVisibility = 0;
        if ((dirtyFlags & 0x33L) != 0) {
            // With the warning on, infoLayout shows when not muted and rootLayoutGrid shows when
            // muted; with the warning off, both are gone.
            boolean statusAndNotMuted = viewModelStatus ? notMuted : false;
            boolean statusAndMuted = viewModelStatus ? muted : false;
            if ((dirtyFlags & 0x33L) != 0) {
                dirtyFlags |= statusAndNotMuted ? 0x20000000L : 0x10000000L;
            }
            if ((dirtyFlags & 0x33L) != 0) {
                dirtyFlags |= statusAndMuted ? 0x80000000000L : 0x40000000000L;
            }
            infoLayoutVisibility = statusAndNotMuted ? View.VISIBLE : View.GONE;
            controlLayoutVisibility = statusAndMuted ? View.VISIBLE : View.GONE;
        }
        int labelSecondaryVisibility = 0;
        int labelPrimaryVisibility = 0;
        if ((dirtyFlags & 0x3aL) != 0) {
            // While offline, labelRightBottom shows when muted and labelRightUp shows when not
            // muted; online hides both.
            boolean offlineAndMuted = offline ? muted : false;
            boolean offlineAndNotMuted = offline ? notMuted : false;
            if ((dirtyFlags & 0x3aL) != 0) {
                dirtyFlags |= offlineAndMuted ? 0x80000000L : 0x40000000L;
            }
            if ((dirtyFlags & 0x3aL) != 0) {
                dirtyFlags |= offlineAndNotMuted ? 0x800000L : 0x400000L;
            }
            labelSecondaryVisibility = offlineAndNotMuted ? View.VISIBLE : View.GONE;
            labelPrimaryVisibility = offlineAndMuted ? View.VISIBLE : View.GONE;
        }
        int panelLeftVisibility = 0;
        int panelRightVisibility = 0;
        if ((dirtyFlags & 0x36L) != 0) {
            // Recording forces both mute values to false, which hides both panels. These lines
            // must come after the warning and offline blocks, because those blocks need the real
            // mute values.
            if (!notRecording) {
                notMuted = false;
            }
            if (!notRecording) {
                muted = false;
            }
            if ((dirtyFlags & 0x36L) != 0) {
                dirtyFlags |= notMuted ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x36L) != 0) {
                dirtyFlags |= muted ? 0x2000L : 0x1000L;
            }
            panelLeftVisibility = notMuted ? View.VISIBLE : View.GONE;
            panelRightVisibility = muted ? View.VISIBLE : View.GONE;
        }
        // Each view is written only when its mask matched, so a view whose inputs did not change
        // keeps its current state.
        if ((dirtyFlags & 0x38L) != 0) {
            statusIcon.setVisibility(statusIconVisibility);
            playButton.setVisibility(playButtonVisibility);
            ImageViewBindingAdapter.setImageDrawable(statusButton, actionButtonDrawable);
            ViewBindingAdapter.setBackground(panelLeft, Converters.convertColorToDrawable(panelLeftColor));
            ViewBindingAdapter.setBackground(panelRight, Converters.convertColorToDrawable(panelRightColor));
            labelRightUp.setTextColor(labelPrimaryTextColor);
            labelRightBottom.setTextColor(labelSecondaryTextColor);
        }
        // Listeners are attached only on a full rebind (0x20), which the constructor triggers.
        if ((dirtyFlags & 0x20L) != 0) {
            playButton.setOnClickListener(clickListener1);
            statusButton.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            controlPanel.setVisibility(statusBarVisibility);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            panelLeft.setVisibility(panelLeftVisibility);
            panelRight.setVisibility(panelRightVisibility);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            labelRightBottom.setVisibility(labelPrimaryVisibility);
            labelRightUp.setVisibility(labelSecondaryVisibility);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            infoLayout.setVisibility(infoLayoutVisibility);
            rootLayoutGrid.setVisibility(controlLayoutVisibility);
        }
    }

    @Override
    public final void onIndexClick(int sourceId) {
        // Source ids 1 (playButton) and 2 (statusButton) both start playback on the current view
        // model; any other id, or a null view model, does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                app.alert.state.BasePlayViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.startPlay();
                }
            }
        }
        else {
            app.alert.state.BasePlayViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.startPlay();
            }
        }
    }
}
