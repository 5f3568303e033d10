/*
 * Binds a CloudItem view model to a full-screen live item: a title, a cover image, two video
 * surfaces, a message text, a progress view and a status layout, plus two included layouts that
 * receive the same model. setVariable and the LiveData change callbacks only set bits in
 * mDirtyFlags under the object lock and ask for a rebind. executeBindings later takes and clears
 * those bits, re-reads just the sources whose bits are set, re-registers observers on them and
 * updates only the views those sources feed. Each visibility combines two sources, and the second
 * source of a pair is read only when the first lets the view show. The included bindings are
 * executed last, after the model has been passed down to them.
 */
package com.module.device.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.device.util.ImageBindingAdaptersKt;

import app.alert.state.CloudItem;

public class ItemFullScreenLiveBindingImpl extends ItemFullScreenLiveBinding {

    /**
     * Shared by all instances, built once in the static block and read by mapBindings in the
     * public constructor.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * Message text view taken from slot 4; its text and visibility are written only in
     * executeBindings.
     */
    @NonNull
    public final TextView mboundView4;
    /**
     * Pending-change bits: bit 1 << n marks local field id n for n from 0 to 11 (for example 0x40
     * for the coverUrl source and 0x800 for message), 0x1000 marks a new view model and 0x2000 a
     * full reset. It starts as all ones until the constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;

    static {
        // Ten slots: indices 0 to 7 hold views of this layout, with the root at 0, and 8 and 9
        // hold the included bindings.
        sIncludes = new IncludedLayouts(10);
        // Both layouts are included under root slot 0, the status layout at slot 8 and the alarm
        // layout at slot 9.
        sIncludes.setIncludes(0, new String[] {"device_list_item_status", "layout_alarm_include"}, new int[] {8, 9}, new int[] {
                com.module.device.R.layout.device_list_item_status, com.module.device.R.layout.layout_alarm_include});
    }

    public ItemFullScreenLiveBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Walks the inflated view tree once, collecting views and included bindings into an array
        // indexed by slot, then hands it to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, null));
    }

    private ItemFullScreenLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the slots in its own parameter order, not slot order; a wrong index
        // here would cast the wrong object and fail at runtime with ClassCastException.
        super(bindingComponent, root, (com.module.device.databinding.LayoutAlarmIncludeBinding) bindings[9]
                , (com.module.device.databinding.DeviceListItemStatusBinding) bindings[8]
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[7]
                , (com.module.videoplayer.RSSurfaceView) bindings[1]
                , (com.module.videoplayer.RSSurfaceView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[2]
        );
        // Marks both included bindings as children of this one before any binding runs.
        this.setContainedBinding(this.layoutAlarmInclude);
        this.setContainedBinding(this.deviceListItemStatus);
        // Clears the placeholder tags that mapBindings used to find these views.
        this.iv.setTag(null);
        this.layoutRoot.setTag(null);
        this.mAlarmBinding.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.svPrimary.setTag(null);
        this.svSecondary.setTag(null);
        this.title.setTag(null);
        this.viewStatusLayout.setTag(null);
        // Stores this binding on the root view so it can be found again from the root.
        this.setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2000L;
        }
        deviceListItemStatus.invalidateAll();
        layoutAlarmInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            this.mViewModel = (CloudItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                MutableLiveData viewModelShowName = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                MutableLiveData viewModelRecording = (MutableLiveData) object;
                return onViewModelRecording(fieldId);
            }
            case 2: {
                // Index 2 is the included status binding; its bit 0x4, like 0x400 for the alarm
                // include at index 10, is in no mask of executeBindings, so it only keeps
                // hasPendingBindings true until the next pass clears all bits.
                DeviceListItemStatusBinding deviceListItemStatusBinding = (DeviceListItemStatusBinding) object;
                return onDeviceListItemStatus(fieldId);
            }
            case 3: {
                MutableLiveData viewModelNameHidden = (MutableLiveData) object;
                return onViewModelOnline(fieldId);
            }
            case 4: {
                MutableLiveData viewModelMessageVisible = (MutableLiveData) object;
                return onViewModelCaption(fieldId);
            }
            case 5: {
                MutableLiveData viewModelDeviceName = (MutableLiveData) object;
                return onViewModelTitle(fieldId);
            }
            case 6: {
                MutableLiveData viewModelCoverUrl = (MutableLiveData) object;
                return onViewModelAlarmText(fieldId);
            }
            case 7: {
                MutableLiveData viewModelPlaying = (MutableLiveData) object;
                return onViewModelVisibility(fieldId);
            }
            case 8: {
                MutableLiveData viewModelShowProgress = (MutableLiveData) object;
                return onViewModelStatusText(fieldId);
            }
            case 9: {
                MutableLiveData viewModelProgressEnabled = (MutableLiveData) object;
                return onViewModelNote(fieldId);
            }
            case 10: {
                LayoutAlarmIncludeBinding layoutAlarmIncludeBinding = (LayoutAlarmIncludeBinding) object;
                return onLayoutAlarmInclude(fieldId);
            }
            case 11: {
                MutableLiveData viewModelMessage = (MutableLiveData) object;
                return onViewModelPending(fieldId);
            }
        }
        return false;
    }

    /**
     * Each helper here sets one bit only for fieldId 0, the whole-object change, and returns false
     * for any other field id.
     */
    public final boolean onLayoutAlarmInclude(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onDeviceListItemStatus(int fieldId) {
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
    public final boolean onViewModelRecording(int fieldId) {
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
    public final boolean onViewModelCaption(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onViewModelAlarmText(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onViewModelNote(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onViewModelTitle(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onViewModelStatusText(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onViewModelVisibility(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onViewModelOnline(int fieldId) {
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
    public final boolean onViewModelPending(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.deviceListItemStatus.setLifecycleOwner(lifecycleOwner);
        this.layoutAlarmInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CloudItem viewModel = mViewModel;
        boolean showName;
        String deviceName;
        String coverUrl;
        boolean playing;
        int coverVisibility;
        boolean showProgress;
        String message;
        boolean messageNotEmpty;
        int surfaceVisibility;

        // 0x3bfb covers every source bit plus the model and reset bits, but not 0x4 or 0x400, so a
        // change inside an included binding skips every read here.
        if ((dirtyFlags & 0x3bfbL) != 0) {
            // The title visibility needs both showName (0x1) and nameHidden (0x8), so a change to
            // either, a new model or a reset re-reads showName.
            long showNameDirty = dirtyFlags & 0x3009L;
            if (showNameDirty != 0) {
                LiveData viewModelShowName = null;
                if (viewModel != null) {
                    viewModelShowName = viewModel.getShowName();
                }
                // Registers the current source under index 0, replacing any observer on an earlier
                // one, so its changes come back through onFieldChange; a null model registers null
                // and reads as false.
                updateLiveDataRegistration(0, viewModelShowName);
                showName = ViewDataBinding.safeUnbox(viewModelShowName != null ? (Boolean) viewModelShowName.getValue() : null);
                if (showNameDirty != 0) {
                    // Only a true showName sets 0x2000000, which lets the nameHidden source be
                    // read below; when it is false, nameHidden is neither read nor registered in
                    // this pass.
                    if (showName) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                showName = false;
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                LiveData viewModelDeviceName = null;
                if (viewModel != null) {
                    // The title text comes from getHintLive under index 5; a null model or source
                    // leaves the text null.
                    viewModelDeviceName = viewModel.getHintLive();
                }
                updateLiveDataRegistration(5, viewModelDeviceName);
                if (viewModelDeviceName != null) {
                    deviceName = (String) viewModelDeviceName.getValue();
                } else {
                    deviceName = null;
                }
            } else {
                deviceName = null;
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                LiveData viewModelCoverUrl = null;
                if (viewModel != null) {
                    viewModelCoverUrl = viewModel.coverUrl;
                }
                updateLiveDataRegistration(6, viewModelCoverUrl);
                if (viewModelCoverUrl != null) {
                    coverUrl = (String) viewModelCoverUrl.getValue();
                } else {
                    coverUrl = null;
                }
            } else {
                coverUrl = null;
            }
            // 0x3082 covers the online value (0x80) and recording (0x2), because the status layout
            // visibility needs both, so a change to either re-reads this value.
            if ((dirtyFlags & 0x3082L) != 0) {
                LiveData viewModelPlaying = null;
                if (viewModel != null) {
                    // the device is online: the surfaces stay while its player stops, as its starts need them
                    viewModelPlaying = viewModel.getOnlineLive();
                }
                updateLiveDataRegistration(7, viewModelPlaying);
                playing = ViewDataBinding.safeUnbox(viewModelPlaying != null ? (Boolean) viewModelPlaying.getValue() : null);
                if ((dirtyFlags & 0x3080L) != 0) {
                    dirtyFlags |= playing ? 2147483648L : 1073741824L;
                }
                if ((dirtyFlags & 0x3082L) != 0) {
                    if (playing) {
                        // 0x200000000 is set only when playing is true, and it is the only trigger
                        // for reading recording below.
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                long playingVisibilityDirty = dirtyFlags & 0x3080L;
                if (playingVisibilityDirty != 0) {
                    boolean notPlaying = !playing;
                    // surfaces are shown while playing, the cover and status otherwise
                    surfaceVisibility = playing ? View.VISIBLE : View.GONE;
                    if (playingVisibilityDirty != 0) {
                        dirtyFlags |= notPlaying ? 536870912L : 268435456L;
                    }
                    // The cover and the included status view take the opposite of the surfaces:
                    // for example, playing false gives both surfaces GONE and the cover VISIBLE.
                    coverVisibility = notPlaying ? View.VISIBLE : View.GONE;
                } else {
                    // Zero equals View.VISIBLE, but these defaults are never written, because the
                    // setVisibility calls that use them are gated by the same 0x3080 mask.
                    coverVisibility = 0;
                    surfaceVisibility = 0;
                }
            } else {
                playing = false;
                coverVisibility = 0;
                surfaceVisibility = 0;
            }
            // Progress visibility needs showProgress (0x100) and progressEnabled (0x200), so
            // either change re-reads showProgress.
            long showProgressDirty = dirtyFlags & 0x3300L;
            if (showProgressDirty != 0) {
                LiveData viewModelShowProgress = null;
                if (viewModel != null) {
                    viewModelShowProgress = viewModel.showProgress;
                }
                updateLiveDataRegistration(8, viewModelShowProgress);
                showProgress = ViewDataBinding.safeUnbox(viewModelShowProgress != null ? (Boolean) viewModelShowProgress.getValue() : null);
                if (showProgressDirty != 0) {
                    if (showProgress) {
                        // Only a true showProgress sets 0x20000, which lets progressEnabled be
                        // read below.
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                showProgress = false;
            }
            // The message view depends on message (0x800) and messageVisible (0x10), so either
            // change re-reads the message.
            long messageDirty = dirtyFlags & 0x3810L;
            if (messageDirty != 0) {
                LiveData viewModelMessage = null;
                if (viewModel != null) {
                    viewModelMessage = viewModel.getMessage();
                }
                updateLiveDataRegistration(11, viewModelMessage);
                if (viewModelMessage != null) {
                    message = (String) viewModelMessage.getValue();
                } else {
                    message = null;
                }
                // A null message counts as not empty, because equals on a literal returns false
                // for null; only an empty string gives false here, and that later forces the
                // message view GONE.
                messageNotEmpty = !"".equals(message);
                if (messageDirty != 0) {
                    if (messageNotEmpty) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                message = null;
                messageNotEmpty = false;
            }
        } else {
            // Reached when only included-binding bits were set; every setter below is gated by a
            // mask that was not hit, so these defaults are never applied.
            deviceName = null;
            coverUrl = null;
            message = null;
            showName = false;
            showProgress = false;
            surfaceVisibility = 0;
            playing = false;
            coverVisibility = 0;
            messageNotEmpty = false;
        }
        boolean recording;
        // Reached only when playing was true above; otherwise recording stays unregistered and
        // false.
        if ((dirtyFlags & 0x200000000L) != 0) {
            LiveData viewModelRecording = null;
            if (viewModel != null) {
                viewModelRecording = viewModel.getRecordingLive();
            }
            updateLiveDataRegistration(1, viewModelRecording);
            recording = ViewDataBinding.safeUnbox(viewModelRecording != null ? (Boolean) viewModelRecording.getValue() : null);
        } else {
            recording = false;
        }
        boolean nameNotHidden;
        // Read only when showName was true; the value is inverted, so a false or null nameHidden
        // gives nameNotHidden true.
        if ((dirtyFlags & 0x2000000L) != 0) {
            LiveData viewModelNameHidden = null;
            if (viewModel != null) {
                viewModelNameHidden = viewModel.nameHidden;
            }
            updateLiveDataRegistration(3, viewModelNameHidden);
            nameNotHidden = !ViewDataBinding.safeUnbox(viewModelNameHidden != null ? (Boolean) viewModelNameHidden.getValue() : null);
        } else {
            nameNotHidden = false;
        }
        boolean messageVisible;
        // Read only when the message was not empty, because 0x8000 is set only in that branch.
        if ((dirtyFlags & 0x8000L) != 0) {
            LiveData viewModelMessageVisible = null;
            if (viewModel != null) {
                viewModelMessageVisible = viewModel.getMessageVisible();
            }
            updateLiveDataRegistration(4, viewModelMessageVisible);
            messageVisible = ViewDataBinding.safeUnbox(viewModelMessageVisible != null ? (Boolean) viewModelMessageVisible.getValue() : null);
        } else {
            messageVisible = false;
        }
        boolean progressEnabled;
        // Read only when showProgress was true, because 0x20000 is set only in that branch.
        if ((dirtyFlags & 0x20000L) != 0) {
            LiveData viewModelProgressEnabled = null;
            if (viewModel != null) {
                viewModelProgressEnabled = viewModel.progressEnabled;
            }
            updateLiveDataRegistration(9, viewModelProgressEnabled);
            progressEnabled = ViewDataBinding.safeUnbox(viewModelProgressEnabled != null ? (Boolean) viewModelProgressEnabled.getValue() : null);
        } else {
            progressEnabled = false;
        }
        // The message view shows only when the message is not empty and messageVisible is true; an
        // empty message with messageVisible true still gives GONE.
        long messageVisibilityDirty = dirtyFlags & 0x3810L;
        int messageVisibility;
        if (messageVisibilityDirty != 0) {
            if (!messageNotEmpty) {
                messageVisible = false;
            }
            if (messageVisibilityDirty != 0) {
                dirtyFlags |= messageVisible ? 524288L : 262144L;
            }
            messageVisibility = messageVisible ? View.VISIBLE : View.GONE;
        } else {
            messageVisibility = 0;
        }
        // The progress view is VISIBLE only when showProgress and progressEnabled are both true.
        long progressVisibilityDirty = dirtyFlags & 0x3300L;
        int progressVisibility;
        if (progressVisibilityDirty != 0) {
            if (!showProgress) {
                progressEnabled = false;
            }
            if (progressVisibilityDirty != 0) {
                dirtyFlags |= progressEnabled ? 2097152L : 1048576L;
            }
            progressVisibility = progressEnabled ? View.VISIBLE : View.GONE;
        } else {
            progressVisibility = 0;
        }
        // The title is VISIBLE only when showName is true and nameHidden is false or null.
        long nameVisibilityDirty = dirtyFlags & 0x3009L;
        int nameVisibility;
        if (nameVisibilityDirty != 0) {
            if (!showName) {
                nameNotHidden = false;
            }
            if (nameVisibilityDirty != 0) {
                dirtyFlags |= nameNotHidden ? 134217728L : 67108864L;
            }
            nameVisibility = nameNotHidden ? View.VISIBLE : View.GONE;
        } else {
            nameVisibility = 0;
        }
        // The status layout is VISIBLE only while playing and recording are both true; playing
        // false hides it whatever recording holds.
        long recordingVisibilityDirty = dirtyFlags & 0x3082L;
        int recordingVisibility;
        if (recordingVisibilityDirty != 0) {
            if (!playing) {
                recording = false;
            }
            if (recordingVisibilityDirty != 0) {
                dirtyFlags |= recording ? 8388608L : 4194304L;
            }
            recordingVisibility = recording ? View.VISIBLE : View.GONE;
        } else {
            recordingVisibility = 0;
        }
        // The included layouts get the model only on a new model or a reset, not on each LiveData
        // change.
        if ((dirtyFlags & 0x3000L) != 0) {
            layoutAlarmInclude.setViewModel(viewModel);
            deviceListItemStatus.setViewModel(viewModel);
        }
        // The included status root, the cover and both surfaces are written only when the online
        // value changes, or on a new model or a reset.
        if ((dirtyFlags & 0x3080L) != 0) {
            deviceListItemStatus.getRoot().setVisibility(coverVisibility);
            iv.setVisibility(coverVisibility);
            svPrimary.setVisibility(surfaceVisibility);
            svSecondary.setVisibility(surfaceVisibility);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // Also runs with a null coverUrl, for example after a null model.
            ImageBindingAdaptersKt.setCoverSrc(iv, coverUrl);
        }
        if ((dirtyFlags & 0x3300L) != 0) {
            mAlarmBinding.setVisibility(progressVisibility);
        }
        // The text follows message, model or reset changes only, while the visibility below also
        // follows messageVisible (0x10).
        if ((dirtyFlags & 0x3800L) != 0) {
            TextViewBindingAdapter.setText(mboundView4, message);
        }
        if ((dirtyFlags & 0x3810L) != 0) {
            mboundView4.setVisibility(messageVisibility);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            TextViewBindingAdapter.setText(title, deviceName);
        }
        if ((dirtyFlags & 0x3009L) != 0) {
            title.setVisibility(nameVisibility);
        }
        if ((dirtyFlags & 0x3082L) != 0) {
            viewStatusLayout.setVisibility(recordingVisibility);
        }
        // The included bindings execute after the setViewModel calls above, so they bind against
        // this pass's model.
        executeBindingsOn(deviceListItemStatus);
        executeBindingsOn(layoutAlarmInclude);
    }
}
