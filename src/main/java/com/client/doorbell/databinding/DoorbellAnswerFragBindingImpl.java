/*
 * Binds the doorbell answer screen to a DoorbellAnswerViewModel. It maps the inflated views and
 * three included layouts into fields, observes four LiveData values on the view model (status,
 * mute, record panel and voice panel) and applies them to the call timer and the two list views.
 * Each observed source or variable owns one bit in mDirtyFlags. Setters and change callbacks set
 * bits and request a rebind; executeBindings takes and clears the bits, then updates only the
 * views whose mask intersects them. The view model is also pushed into the included bindings,
 * which are executed after this binding's own views.
 */
package com.client.doorbell.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.client.doorbell.answer.DoorbellAnswerViewModel;
import com.client.doorbell.widget.QuickReplyListView;
import com.client.doorbell.widget.VoiceListView;
import com.module.basicfunction.databinding.LiveIncludeVideoPortToolDoorbell2Binding;

import app.device.util.ImageBindingAdaptersKt;
import app.talk.TalkBindingAdapters;

import listener.PlayToolModel;

public class DoorbellAnswerFragBindingImpl extends DoorbellAnswerFragBinding  {

    /**
     * Describes the three layouts included under the root view (slot 0): their tags, the binding
     * slots 4, 5 and 6 they fill, and their layout resources, so mapBindings can build a nested
     * binding for each.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by tag; doorbell_name_tv goes into slot 7 of the
     * bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 8 matches the slot count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"live_video_layout", "live_include_video_port_tool_doorbell_2", "doorbell_answer_tool_layout"},
            new int[] {4, 5, 6},
            new int[] {com.client.doorbell.R.layout.live_video_layout, com.module.basicfunction.R.layout.live_include_video_port_tool_doorbell_2,
                com.client.doorbell.R.layout.doorbell_answer_tool_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.client.doorbell.R.id.doorbell_name_tv, 7);
    }
    // listeners
    public DoorbellAnswerChronometerListener chronometerListener;
    // dirty flags, one bit per observed field or variable
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and returns an Object[8], which the private constructor casts to
     * typed fields. The slot numbers must agree with sIncludes and sViewsWithIds.
     */
    public DoorbellAnswerFragBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DoorbellAnswerFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 is the root layout, 7 the name text, 1 the call timer, 4, 6 and 5 the included
        // bindings, 3 the quick-reply list and 2 the voice list.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[7]
            , (Chronometer) bindings[1]
            , (LiveVideoLayoutBinding) bindings[4]
            , (DoorbellAnswerToolLayoutBinding) bindings[6]
            , (LiveIncludeVideoPortToolDoorbell2Binding) bindings[5]
            , (QuickReplyListView) bindings[3]
            , (VoiceListView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.callTimer.setTag(null);
        // Links each included binding to this one as its container.
        setContainedBinding(this.liveVideoLayout);
        setContainedBinding(this.toolLayout);
        setContainedBinding(this.portToolLayout);
        this.quickReplyList.setTag(null);
        this.voiceList.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x200 is the invalidate-all bit, and every view mask in
                // executeBindings contains it (0x300, 0x308, 0x310 and so on), so any bits already
                // pending are covered.
                mDirtyFlags = 0x200L;
        }
        // The included bindings keep their own dirty flags, so each is invalidated separately.
        liveVideoLayout.invalidateAll();
        portToolLayout.invalidateAll();
        toolLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding or any included binding still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (liveVideoLayout.hasPendingBindings()) {
            return true;
        }
        if (portToolLayout.hasPendingBindings()) {
            return true;
        }
        if (toolLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 routes to setListener and id 14 to setViewModel. Any other id returns
        // false, telling the caller this layout does not use that variable.
        if (3 == variableId) {
            setListener((PlayToolModel) variable);
        }
        else if (14 == variableId) {
            setViewModel((DoorbellAnswerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setListener(@Nullable PlayToolModel Listener) {
        // Only stores the reference; unlike setViewModel, it sets no dirty bit and requests no
        // rebind.
        this.mListener = Listener;
    }
    @Override
    public final void setViewModel(@Nullable DoorbellAnswerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 marks a new view model. Every view mask in executeBindings contains it, so
            // all views are re-read on the next pass.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to each included binding so their LiveData observers follow the same lifecycle
        // as this one.
        super.setLifecycleOwner(lifecycleOwner);
        liveVideoLayout.setLifecycleOwner(lifecycleOwner);
        portToolLayout.setLifecycleOwner(lifecycleOwner);
        toolLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a source was registered under. Slots 3 to 6 are the LiveData
        // registered in executeBindings and map to bits 0x8, 0x10, 0x20 and 0x40. Only fieldId 0
        // sets a bit; any other id returns false and leaves the flags unchanged.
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
                return onChangeToolLayout(fieldId);
            case 2 :
                return onChangeLiveVideoLayout(fieldId);
            case 3 :
                return onChangeLiveDataAt3(fieldId);
            case 4 :
                return onChangeLiveDataAt4(fieldId);
            case 5 :
                return onChangeLiveDataAt5(fieldId);
            case 6 :
                return onChangeLiveDataAt6(fieldId);
        }
        return false;
    }
    public final boolean onChangeToolLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLiveVideoLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each change handler sets one bit and returns true so a rebind follows. Here 0x8 reaches the
     * call timer's visibility through mask 0x308.
     */
    public final boolean onChangeLiveDataAt3(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLiveDataAt4(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLiveDataAt5(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLiveDataAt6(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so changes that arrive while views
            // are being written set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DoorbellAnswerViewModel viewModel = this.mViewModel;
        int viewModelStatusVisibilityLiveGetValue;
        boolean viewModelMuteStateLiveGetValue;
        int viewModelRecordPanelVisibilityLiveGetValue;
        DoorbellAnswerChronometerListener viewModelTickListener;
        // Initialised here because the voice-panel branch below has no else. The value is written
        // to a view only under mask 0x340, which is when that branch ran.
        int viewModelVoicePanelVisibilityLiveGetValue = 0;

        // 0x378 is the union of every mask that needs a value from the view model. When none of
        // those bits is set, the defaults in the else branch are never applied, because each
        // setter is guarded by one of the same masks.
        if ((dirtyFlags & 0x378L) != 0) {
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<Integer> viewModelStatusVisibilityLive;
                if (viewModel != null) {
                    viewModelStatusVisibilityLive = viewModel.statusVisibilityLive;
                } else {
                    viewModelStatusVisibilityLive = null;
                }
                // Moves the slot-3 observer to the current LiveData, or drops it when that is
                // null, so a later value change comes back through onChangeLiveDataAt3.
                updateLiveDataRegistration(3, viewModelStatusVisibilityLive);
                // safeUnbox turns a missing view model, LiveData or value into 0. Example:
                // statusVisibilityLive emits a value and bit 0x8 is set. 0x8 & 0x308 is non-zero,
                // so it is read here, while 0x8 & 0x310 is zero and the mute branch is skipped.
                viewModelStatusVisibilityLiveGetValue = ViewDataBinding.safeUnbox(viewModelStatusVisibilityLive != null ? viewModelStatusVisibilityLive.getValue() : null);
            } else {
                viewModelStatusVisibilityLiveGetValue = 0;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData<Boolean> viewModelMuteStateLive;
                if (viewModel != null) {
                    viewModelMuteStateLive = viewModel.muteStateLive;
                } else {
                    viewModelMuteStateLive = null;
                }
                updateLiveDataRegistration(4, viewModelMuteStateLive);
                viewModelMuteStateLiveGetValue = ViewDataBinding.safeUnbox(viewModelMuteStateLive != null ? viewModelMuteStateLive.getValue() : null);
            } else {
                viewModelMuteStateLiveGetValue = false;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<Integer> viewModelRecordPanelVisibilityLive;
                if (viewModel != null) {
                    viewModelRecordPanelVisibilityLive = viewModel.recordPanelVisibilityLive;
                } else {
                    viewModelRecordPanelVisibilityLive = null;
                }
                updateLiveDataRegistration(5, viewModelRecordPanelVisibilityLive);
                viewModelRecordPanelVisibilityLiveGetValue = ViewDataBinding.safeUnbox(viewModelRecordPanelVisibilityLive != null ? viewModelRecordPanelVisibilityLive.getValue() : null);
            } else {
                viewModelRecordPanelVisibilityLiveGetValue = 0;
            }
            // The tick listener is prepared only when the view model changed or everything was
            // invalidated, and only for a non-null view model. Otherwise it stays null.
            if (((dirtyFlags & 0x300L) != 0)
                        && (viewModel != null)) {
                // reuse the cached tick listener and point it at the current view model
                viewModelTickListener = chronometerListener;
                if (viewModelTickListener == null) {
                    viewModelTickListener = new DoorbellAnswerChronometerListener();
                    chronometerListener = viewModelTickListener;
                }
                viewModelTickListener.value = viewModel;
            } else {
                viewModelTickListener = null;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData<Integer> viewModelVoicePanelVisibilityLive;
                if (viewModel != null) {
                    viewModelVoicePanelVisibilityLive = viewModel.voicePanelVisibilityLive;
                } else {
                    viewModelVoicePanelVisibilityLive = null;
                }
                updateLiveDataRegistration(6, viewModelVoicePanelVisibilityLive);
                viewModelVoicePanelVisibilityLiveGetValue = ViewDataBinding.safeUnbox(viewModelVoicePanelVisibilityLive != null ? viewModelVoicePanelVisibilityLive.getValue() : null);
            }
        } else {
            viewModelStatusVisibilityLiveGetValue = 0;
            viewModelVoicePanelVisibilityLiveGetValue = 0;
            viewModelTickListener = null;
            viewModelMuteStateLiveGetValue = false;
            viewModelRecordPanelVisibilityLiveGetValue = 0;
        }

        if ((dirtyFlags & 0x308L) != 0) {
            this.callTimer.setVisibility(viewModelStatusVisibilityLiveGetValue);
        }
        // Runs only on a new view model or full invalidation. The tick listener goes to the
        // chronometer adapter, and the view model goes to all three included bindings; toolLayout
        // receives it both as its tool callbacks and as its view model.
        if ((dirtyFlags & 0x300L) != 0) {
            ImageBindingAdaptersKt.setChronometerTick(this.callTimer, viewModelTickListener);
            this.liveVideoLayout.setPreviewViewModel(viewModel);
            this.toolLayout.setToolCallbacks(viewModel);
            this.toolLayout.setViewModel(viewModel);
            this.portToolLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The running state of callTimer follows muteStateLive.
            TalkBindingAdapters.setTimerRunning(this.callTimer, viewModelMuteStateLiveGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // A missing value unboxes to 0, which is View.VISIBLE.
            this.quickReplyList.setVisibility(viewModelRecordPanelVisibilityLiveGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.voiceList.setVisibility(viewModelVoicePanelVisibilityLiveGetValue);
        }
        // Included bindings run after they have been given the current view model, so they bind
        // against it in the same pass.
        executeBindingsOn(this.liveVideoLayout);
        executeBindingsOn(this.portToolLayout);
        executeBindingsOn(this.toolLayout);
    }
    // Listener Stub Implementations
    public static final class DoorbellAnswerChronometerListener implements Chronometer.OnChronometerTickListener {
        /**
         * Set in executeBindings whenever a non-null view model is bound. Each tick forwards the
         * chronometer to that model's bindChronometer.
         */
        public DoorbellAnswerViewModel value;
        @Override
        public final void onChronometerTick(Chronometer arg0) { this.value.bindChronometer(arg0); }
    }
}
