/*
 * Binds the IPC live-preview screen to an IpcPreviewViewModel. It observes six of the model's
 * LiveData values (statsLive, playLive, flag, videoSwitch, muteSound and spotlightEnabled) and
 * turns them into text, visibilities and an alarm margin. It also hands the model, the lifecycle
 * owner and every invalidate call on to five included layout bindings. Setters and change
 * callbacks only set bits in mDirtyFlags. executeBindings takes a snapshot of the bits, clears
 * them, evaluates only the expressions whose masks match, writes the changed views and then runs
 * the included bindings. Some values depend on others, so a few reads happen only after an earlier
 * branch has set an extra local bit.
 */
package com.client.ipc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.client.ipc.R;

import app.device.util.ImageBindingAdaptersKt;
import marginadapter.AlarmMarginAdapter;

/**
 * 监控预览的主界面Binding
 */
public class FragmentIpcPreviewBindingImpl extends FragmentIpcPreviewBinding {

    /**
     * Describes the five layouts included directly under the root (slot 0), placed in slots 4 to 8
     * in the order listed, so mapBindings creates a child binding for each of them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"live_title_bar_land", "live_include_video_function", "layout_alarm_live_include", "layout_live_status", "layout_alarm_tool"},
            new int[] {4, 5, 6, 7, 8},
            new int[] {com.module.basicfunction.R.layout.live_title_bar_land, com.module.basicfunction.R.layout.live_include_video_function, com.module.basicfunction.R.layout.layout_alarm_live_include, com.module.basicfunction.R.layout.layout_live_status, com.module.basicfunction.R.layout.layout_alarm_tool});
        // Plain views with ids get slots 9 to 14, after the bound views in slots 0–3 and the
        // includes in slots 4–8, so the fifteen slots are all used.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.live_play_video_fl, 9);
        sViewsWithIds.put(R.id.fun_content_fl, 10);
        sViewsWithIds.put(R.id.rl_rectangular_vertical_land, 11);
        sViewsWithIds.put(R.id.rectangular_view_vertical_land, 12);
        sViewsWithIds.put(R.id.rl_rectangular_horizontal_land, 13);
        sViewsWithIds.put(R.id.rectangular_view_horizontal_land, 14);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView3;
    // listeners
    public ChronometerTickListener mViewModelRecordingOnChronometerTickAndroidWidgetChronometerOnChronometerTickListener;

    /**
     * Collects the root's views and included bindings into a fifteen-slot array (indexes 0–14) and
     * passes it to the private constructor.
     */
    public FragmentIpcPreviewBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the base constructor's parameter order; for example slot 14 becomes
     * horizontalRectangular and slot 12 verticalRectangular, while their RelativeLayout parents
     * come from slots 13 and 11.
     */
    private FragmentIpcPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[10]
            , (com.module.basicfunction.databinding.LayoutAlarmToolBinding) bindings[8]
            , (com.module.basicfunction.databinding.LayoutLiveStatusBinding) bindings[7]
            , (com.module.basicfunction.databinding.LayoutAlarmLiveIncludeBinding) bindings[6]
            , (com.module.basicfunction.databinding.LiveTitleBarLandBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (com.module.basicfunction.databinding.LiveIncludeVideoFunctionBinding) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Chronometer) bindings[1]
            , (com.obrora.uikit.ptzcontrol.RectangularView) bindings[14]
            , (com.obrora.uikit.ptzcontrol.RectangularView) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            );
        // Attaches each include as a child of this binding, so that its requests to rebind are
        // routed through this parent.
        setContainedBinding(this.alarmToolBinding);
        setContainedBinding(this.liveStatusBinding);
        setContainedBinding(this.alarmLiveIncludeBinding);
        setContainedBinding(this.liveTitleBarLandBinding);
        setContainedBinding(this.liveVideoFunctionBinding);
        this.landControlFrame.setTag(null);
        // mboundView3 has no field in the base class; this subclass keeps it and sets its text
        // from statsLive and its visibility from playLive.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rootConstraintLayout.setTag(null);
        this.recordTimer.setTag(null);
        setRootTag(root);
        // Starts with the invalidate-all bit set and every include invalidated, so the first pass
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is part of every mask in executeBindings (for example 0x1801 and 0x1e27),
                // so this single bit refreshes every expression.
                mDirtyFlags = 0x1000L;
        }
        // The includes are invalidated as well, so they rebind on the next pass even if none of
        // their own inputs changed.
        liveTitleBarLandBinding.invalidateAll();
        liveVideoFunctionBinding.invalidateAll();
        alarmLiveIncludeBinding.invalidateAll();
        liveStatusBinding.invalidateAll();
        alarmToolBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if this binding has a dirty bit or if any of the five includes still has
     * bindings waiting; the first hit returns early.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (liveTitleBarLandBinding.hasPendingBindings()) {
            return true;
        }
        if (liveVideoFunctionBinding.hasPendingBindings()) {
            return true;
        }
        if (alarmLiveIncludeBinding.hasPendingBindings()) {
            return true;
        }
        if (liveStatusBinding.hasPendingBindings()) {
            return true;
        }
        if (alarmToolBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 15 is the only variable accepted and routes to setViewModel; any other id returns
            // false.
            if (15 == variableId) {
                setViewModel((com.client.ipc.viewmodel.IpcPreviewViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.client.ipc.viewmodel.IpcPreviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x800 marks a new view model; it is in every mask, so every LiveData is read from
            // the new object and every include receives it.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Passes the same owner on to each include, so their LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        liveTitleBarLandBinding.setLifecycleOwner(lifecycleOwner);
        liveVideoFunctionBinding.setLifecycleOwner(lifecycleOwner);
        alarmLiveIncludeBinding.setLifecycleOwner(lifecycleOwner);
        liveStatusBinding.setLifecycleOwner(lifecycleOwner);
        alarmToolBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot used with updateLiveDataRegistration: 0 statsLive, 1 playLive, 2
     * flag, 5 spotlightEnabled, 9 videoSwitch and 10 muteSound, while 3, 4, 6, 7 and 8 belong to
     * the includes. Each accepted change sets bit 1 << localFieldId, so slot 10 sets 0x400.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // field id 0 means the observed value itself changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelPlayLive(fieldId);
            case 2 :
                return onChangeViewModelFlag(fieldId);
            case 3 :
                return onChangeLiveStatusBinding(fieldId);
            case 4 :
                return onChangeLiveTitleBarLandBinding(fieldId);
            case 5 :
                return onChangeViewModelSpotlightEnabled(fieldId);
            case 6 :
                return onChangeLiveVideoFunctionBinding(fieldId);
            case 7 :
                return onChangeAlarmLiveIncludeBinding(fieldId);
            case 8 :
                return onChangeAlarmToolBinding(fieldId);
            case 9 :
                return onChangeViewModelVideoSwitch(fieldId);
            case 10 :
                return onChangeViewModelMuteSound(fieldId);
        }
        return false;
    }
    /**
     * The handlers below all follow one rule: only field id 0 marks their bit dirty, and any other
     * field id returns false.
     */
    public boolean onChangeViewModelPlayLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeViewModelFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeLiveStatusBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeLiveTitleBarLandBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeViewModelSpotlightEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeLiveVideoFunctionBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeAlarmLiveIncludeBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeAlarmToolBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeViewModelVideoSwitch(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeViewModelMuteSound(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock, so a change that arrives
            // during the pass sets fresh bits and is handled by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelPlayLiveGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStatsLive = null;
        boolean viewModelPlayLiveGetValue = false;
        java.lang.Boolean viewModelFlagGetValueBoolean = false;
        float layoutAlarmMarginFlag = 0;
        boolean viewModelFlagGetValue = false;
        int viewModelPlayLiveViewVISIBLEViewGONE = 0;
        int viewModelMuteSoundLiveDataViewModelMuteSoundLiveDataGetValue = 0;
        boolean viewModelMuteSoundLiveDataGetValue = false;
        java.lang.Boolean viewModelMuteSoundLiveDataGetValueBoolean = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFlag = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPlayLive = null;
        com.client.ipc.viewmodel.IpcPreviewViewModel viewModel = mViewModel;
        int viewModelVideoSwitchLiveDataViewModelVideoSwitchLiveDataGetValue = 0;
        ChronometerTickListener viewModelRecordingOnChronometerTickAndroidWidgetChronometerOnChronometerTickListener = null;
        java.lang.String viewModelStatsLiveGetValue = null;
        boolean viewModelVideoSwitchLiveGetValue = false;
        java.lang.Boolean viewModelVideoSwitchLiveGetValueBoolean = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMuteSoundLiveData = null;
        java.lang.Boolean viewModelSpotlightEnabledGetValue = null;
        boolean viewModelSpotlightEnabledGetValuePrimitive = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVideoSwitchLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSpotlightEnabled = null;
        int viewModelRecordingAndroidViewViewGONEViewVISIBLE1 = 0;

        // 0x1e27 joins the bits of the six LiveData inputs, the view model and invalidate-all. The
        // include bits 0x8, 0x10, 0x40, 0x80 and 0x100 are left out, so a change inside an include
        // alone reads nothing from the view model.
        if ((dirtyFlags & 0x1e27L) != 0) {


            // 0x1801 is statsLive 0x1 | view model 0x800 | invalidate-all 0x1000; a null view
            // model or null value leaves the text null.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statsLive
                        viewModelStatsLive = viewModel.getStatsLive();
                    }
                    // Points observer slot 0 at the current LiveData, or drops it when that is
                    // null, so later statsLive changes arrive as onFieldChange(0, ...).
                    updateLiveDataRegistration(0, viewModelStatsLive);


                    if (viewModelStatsLive != null) {
                        // read viewModel.statsLive.getValue()
                        viewModelStatsLiveGetValue = viewModelStatsLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playLive
                        viewModelPlayLive = viewModel.getPlayLive();
                    }
                    // A null playLive value unboxes to false, which hides mboundView3 with
                    // View.GONE.
                    updateLiveDataRegistration(1, viewModelPlayLive);


                    if (viewModelPlayLive != null) {
                        // read viewModel.playLive.getValue()
                        viewModelPlayLiveGetValueBoolean = viewModelPlayLive.getValue();
                    }


                    // read safeUnbox(viewModel.playLive.getValue())
                    viewModelPlayLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayLiveGetValueBoolean);
                if((dirtyFlags & 0x1802L) != 0) {
                    if(viewModelPlayLiveGetValue) {
                            // Branch bits (0x400000 for true, 0x200000 for false) are written to
                            // the local copy of the flags only, never to mDirtyFlags.
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.playLive.getValue() ? View.VISIBLE : View.GONE
                    viewModelPlayLiveViewVISIBLEViewGONE = ((viewModelPlayLiveGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1804 adds the flag bit 0x4 to the view-model and invalidate-all bits; flag feeds
            // both the alarm margin and the landControlFrame check further down.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flag
                        viewModelFlag = viewModel.getFlag();
                    }
                    updateLiveDataRegistration(2, viewModelFlag);


                    if (viewModelFlag != null) {
                        // read viewModel.flag.getValue()
                        viewModelFlagGetValueBoolean = viewModelFlag.getValue();
                    }


                    // read safeUnbox(viewModel.flag.getValue())
                    viewModelFlagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlagGetValueBoolean);
                if((dirtyFlags & 0x1804L) != 0) {
                    if(viewModelFlagGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.flag.getValue() ? @dimen/alarm_margin : @dimen/alarm_margin_0
                    layoutAlarmMarginFlag = ((viewModelFlagGetValue) ? (getRoot().getResources().getDimension(R.dimen.alarm_margin)) : (getRoot().getResources().getDimension(R.dimen.alarm_margin_0)));
            }
            // Runs only for a new view model or invalidate-all. The listener object is created
            // once and reused, and only its value is pointed at the current model; with no model,
            // the local stays null and setChronometerTick receives null.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::bindChronometer, reusing the cached listener
                        if (mViewModelRecordingOnChronometerTickAndroidWidgetChronometerOnChronometerTickListener == null) {
                            mViewModelRecordingOnChronometerTickAndroidWidgetChronometerOnChronometerTickListener = new ChronometerTickListener();
                        }
                        viewModelRecordingOnChronometerTickAndroidWidgetChronometerOnChronometerTickListener = mViewModelRecordingOnChronometerTickAndroidWidgetChronometerOnChronometerTickListener;
                        viewModelRecordingOnChronometerTickAndroidWidgetChronometerOnChronometerTickListener.value = viewModel;
                    }
            }
            // 0x1a20 includes spotlightEnabled's bit 0x20 as well as videoSwitch's 0x200, because
            // recordTimer's visibility combines the two values.
            if ((dirtyFlags & 0x1a20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoSwitch
                        viewModelVideoSwitchLiveData = viewModel.getVideoSwitch();
                    }
                    updateLiveDataRegistration(9, viewModelVideoSwitchLiveData);


                    if (viewModelVideoSwitchLiveData != null) {
                        // read viewModel.videoSwitch.getValue()
                        viewModelVideoSwitchLiveGetValueBoolean = viewModelVideoSwitchLiveData.getValue();
                    }


                    // read safeUnbox(viewModel.videoSwitch.getValue())
                    viewModelVideoSwitchLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVideoSwitchLiveGetValueBoolean);
                if((dirtyFlags & 0x1a20L) != 0) {
                    if(viewModelVideoSwitchLiveGetValue) {
                            // A true videoSwitch sets 0x100000 locally, which is the only
                            // condition that makes the spotlightEnabled read further down run.
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.videoSwitch.getValue() ? View.VISIBLE : View.GONE
                    viewModelVideoSwitchLiveDataViewModelVideoSwitchLiveDataGetValue = ((viewModelVideoSwitchLiveGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c04 includes flag's bit 0x4 as well as muteSound's 0x400, because
            // landControlFrame is visible only when both values are true.
            if ((dirtyFlags & 0x1c04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.muteSound
                        viewModelMuteSoundLiveData = viewModel.getMuteSound();
                    }
                    updateLiveDataRegistration(10, viewModelMuteSoundLiveData);


                    if (viewModelMuteSoundLiveData != null) {
                        // read viewModel.muteSound.getValue()
                        viewModelMuteSoundLiveDataGetValueBoolean = viewModelMuteSoundLiveData.getValue();
                    }


                    // read safeUnbox(viewModel.muteSound.getValue())
                    viewModelMuteSoundLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMuteSoundLiveDataGetValueBoolean);
                if((dirtyFlags & 0x1c04L) != 0) {
                    if(viewModelMuteSoundLiveDataGetValue) {
                            // A true muteSound sets 0x10000 locally, which makes flag be read
                            // again below.
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
        }

        // Makes sure flag is current whenever muteSound is true. Example: if only 0x400 is dirty,
        // the 0x1804 block is skipped, so without this read viewModelFlagGetValue would stay false
        // and landControlFrame would be hidden wrongly.
        if ((dirtyFlags & 0x10000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.flag
                    viewModelFlag = viewModel.getFlag();
                }
                updateLiveDataRegistration(2, viewModelFlag);


                if (viewModelFlag != null) {
                    // read viewModel.flag.getValue()
                    viewModelFlagGetValueBoolean = viewModelFlag.getValue();
                }


                // read safeUnbox(viewModel.flag.getValue())
                viewModelFlagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlagGetValueBoolean);
            if((dirtyFlags & 0x1804L) != 0) {
                if(viewModelFlagGetValue) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        // Reached only when videoSwitch is true. When videoSwitch is false the recordTimer result
        // is View.GONE whatever spotlightEnabled holds, so that read is not needed then.
        if ((dirtyFlags & 0x100000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.spotlightEnabled
                    viewModelSpotlightEnabled = viewModel.getSpotlightEnabled();
                }
                updateLiveDataRegistration(5, viewModelSpotlightEnabled);


                if (viewModelSpotlightEnabled != null) {
                    // read viewModel.spotlightEnabled.getValue()
                    viewModelSpotlightEnabledGetValue = viewModelSpotlightEnabled.getValue();
                }


                // read safeUnbox(viewModel.spotlightEnabled.getValue())
                viewModelSpotlightEnabledGetValuePrimitive = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSpotlightEnabledGetValue);
        }

        if ((dirtyFlags & 0x1c04L) != 0) {

                // read (viewModel.muteSound.getValue() && viewModel.flag.getValue()) ? View.VISIBLE : View.GONE
                viewModelMuteSoundLiveDataViewModelMuteSoundLiveDataGetValue = ((viewModelMuteSoundLiveDataGetValue && viewModelFlagGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x1a20L) != 0) {

                // read viewModelSpotlightEnabledGetValuePrimitive ? viewModelVideoSwitchLiveDataViewModelVideoSwitchLiveDataGetValue : View.GONE
                viewModelRecordingAndroidViewViewGONEViewVISIBLE1 = ((viewModelSpotlightEnabledGetValuePrimitive) ? (viewModelVideoSwitchLiveDataViewModelVideoSwitchLiveDataGetValue) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // Applies the margin chosen from flag to the root view of the alarm-tool include.
            AlarmMarginAdapter.setMargin(this.alarmToolBinding.getRoot(), layoutAlarmMarginFlag);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // The includes get the new model only when the model itself changed or everything was
            // invalidated; the landscape title bar takes it through setPreviewViewModel.
            this.alarmToolBinding.setViewModel(viewModel);
            this.liveStatusBinding.setViewModel(viewModel);
            this.alarmLiveIncludeBinding.setViewModel(viewModel);
            this.liveTitleBarLandBinding.setPreviewViewModel(viewModel);
            this.liveVideoFunctionBinding.setViewModel(viewModel);
            ImageBindingAdaptersKt.setChronometerTick(this.recordTimer, viewModelRecordingOnChronometerTickAndroidWidgetChronometerOnChronometerTickListener);
        }
        if ((dirtyFlags & 0x1c04L) != 0) {

            // Uses the value computed from muteSound and flag; both of their bits lead here
            // through mask 0x1c04.
            this.landControlFrame.setVisibility(viewModelMuteSoundLiveDataViewModelMuteSoundLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // Text comes from statsLive; a null value is passed on to the adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelStatsLiveGetValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            this.mboundView3.setVisibility(viewModelPlayLiveViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a20L) != 0) {

            // Uses the combined spotlightEnabled and videoSwitch result computed earlier in this
            // pass.
            this.recordTimer.setVisibility(viewModelRecordingAndroidViewViewGONEViewVISIBLE1);
        }
        // Includes run after this binding has handed them the view model, so they bind against the
        // current model in the same pass.
        executeBindingsOn(liveTitleBarLandBinding);
        executeBindingsOn(liveVideoFunctionBinding);
        executeBindingsOn(alarmLiveIncludeBinding);
        executeBindingsOn(liveStatusBinding);
        executeBindingsOn(alarmToolBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.statsLive
        flag 1 (0x2L): viewModel.playLive
        flag 2 (0x4L): viewModel.flag
        flag 3 (0x8L): liveStatusBinding
        flag 4 (0x10L): liveTitleBarLandBinding
        flag 5 (0x20L): viewModel.spotlightEnabled
        flag 6 (0x40L): liveVideoFunctionBinding
        flag 7 (0x80L): alarmLiveIncludeBinding
        flag 8 (0x100L): alarmToolBinding
        flag 9 (0x200L): viewModel.videoSwitch
        flag 10 (0x400L): viewModel.muteSound
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): viewModel.flag.getValue() ? @dimen/alarm_margin : @dimen/alarm_margin_0
        flag 14 (0x4000L): viewModel.flag.getValue() ? @dimen/alarm_margin : @dimen/alarm_margin_0
        flag 15 (0x8000L): viewModel.muteSound.getValue()
        flag 16 (0x10000L): viewModel.muteSound.getValue()
        flag 19 (0x80000L): viewModel.videoSwitch.getValue() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewModel.videoSwitch.getValue() ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.playLive.getValue() ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): viewModel.playLive.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
    // Listener Stub Implementations
    public static final class ChronometerTickListener implements android.widget.Chronometer.OnChronometerTickListener{
        /**
         * The view model that ticks are forwarded to; executeBindings points it at the current
         * model each time the model changes.
         */
        public com.client.ipc.viewmodel.IpcPreviewViewModel value;

        @Override
        public void onChronometerTick(android.widget.Chronometer chronometer) {

                // Every tick of the Chronometer is passed to the model's bindChronometer along
                // with the chronometer that ticked.
                value.bindChronometer(chronometer);

        }
    }
}
