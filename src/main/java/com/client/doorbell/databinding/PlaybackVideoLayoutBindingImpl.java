/*
 * Binds the playback video layout: a note TextView in the root frame, plus an included function
 * bar and status bar, all driven by one DoorbellPlaybackViewModel. The view model's playbackNote
 * and getDataState() LiveData sit in slots 1 and 3, and their changes come back through
 * onFieldChange, which only sets dirty bits. executeBindings then rewrites the note's text and
 * visibility and hands the model to both includes. Invalidation, pending checks, the lifecycle
 * owner and binding execution are all passed on to the two includes, so the parent and its
 * children refresh together.
 */
package com.client.doorbell.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.client.doorbell.R;
import com.client.doorbell.playback.DoorbellPlaybackViewModel;
import com.module.basicfunction.BasePlaybackViewModel;
import com.module.basicfunction.databinding.LayoutPlaybackStatusBinding;
import com.module.basicfunction.databinding.PlaybackIncludeVideoFunctionBinding;
import com.module.videoplayer.RSTextureView;

public class PlaybackVideoLayoutBindingImpl extends PlaybackVideoLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 is the root frame, 1 the note TextView, 2 and 3 the function bar
        // and status bar includes, and 4 the texture view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both includes sit under index 0. The names, slot numbers and layout ids are matched by
        // position, so the three arrays must keep the same length and order.
        sIncludes.setIncludes(0, 
            new String[] {"playback_include_video_function", "layout_playback_status"},
            new int[] {2, 3},
            new int[] { com.module.basicfunction.R.layout.playback_include_video_function,
                com.module.basicfunction.R.layout.layout_playback_status});
        sViewsWithIds = new SparseIntArray();
        // The texture view carries no binding expression, so it is found by its id instead of a
        // binding tag.
        sViewsWithIds.put(R.id.surface_view1, 4);
    }
    // views
    @NonNull
    public final TextView mboundView1;

    public PlaybackVideoLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlaybackVideoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LayoutPlaybackStatusBinding) bindings[3]
            , (PlaybackIncludeVideoFunctionBinding) bindings[2]
            , (RSTextureView) bindings[4]
            , (FrameLayout) bindings[0]
            );
        // Marks each include as contained in this binding, so the includes' rebind requests are
        // handled through this parent.
        setContainedBinding(this.statusLayout);
        setContainedBinding(this.functionLayout);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rootFrame.setTag(null);
        setRootTag(root);
        // This runs after the includes are in place, because invalidateAll also invalidates them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every mask of executeBindings (0x3a, 0x32, 0x38, 0x30), so the
                // first pass does everything.
                mDirtyFlags = 0x20L;
        }
        functionLayout.invalidateAll();
        statusLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The binding is pending if this binding or either include has changes not yet applied.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (functionLayout.hasPendingBindings()) {
            return true;
        }
        if (statusLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable  Object variable) {
        boolean variableSet = true;
        // Id 14 is the view model; any other id returns false.
        if (14 == variableId) {
            setViewModel((DoorbellPlaybackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable DoorbellPlaybackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 also lies in every mask, so a new model re-registers both LiveData and is
            // passed to the includes.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, so their LiveData observers follow the same lifecycle
        // as this binding's observers.
        super.setLifecycleOwner(lifecycleOwner);
        functionLayout.setLifecycleOwner(lifecycleOwner);
        statusLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot numbers: 0 is the function bar, 1 playbackNote, 2 the status bar and 3 the data
        // state. fieldId 0 means the whole object or value changed.
        switch (localFieldId) {
            case 0 :
                PlaybackIncludeVideoFunctionBinding FunctionLayout = (PlaybackIncludeVideoFunctionBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                            changed = true;
                    }
                }
                return changed;
            case 1 :
                MutableLiveData TitleField = (MutableLiveData) object;
                return onChangeTitleField(fieldId);
            case 2 :
                LayoutPlaybackStatusBinding StatusLayout = (LayoutPlaybackStatusBinding) object;
                return onChangeStatusLayout(fieldId);
            case 3 :
                MutableLiveData VisibleField = (MutableLiveData) object;
                return onChangeVisibleField(fieldId);
        }
        return false;
    }
    public final boolean onChangeStatusLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeTitleField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeVisibleField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock, so changes made during this pass schedule a
            // new pass.
            mDirtyFlags = 0;
        }
        java.lang.String titleGetValue = null;
        // The field is read through its base type, BasePlaybackViewModel, which supplies
        // getPlaybackNote and getDataState.
        BasePlaybackViewModel viewModel = mViewModel;
        // 0 equals View.VISIBLE, which stays unless the data state is false.
        int visibleGetDataStateViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3aL) != 0) {


            // Example: a new note posted to playbackNote arrives in slot 1 and sets 0x2. In the
            // next pass 0x2 & 0x32 is non-zero, so only the text is reread and set; 0x2 & 0x38 and
            // 0x2 & 0x30 are zero, so visibility and the includes are left alone.
            if ((dirtyFlags & 0x32L) != 0) {
                    MutableLiveData<String> title = null;
                    if (viewModel != null) {
                        // read viewModel.playbackNote
                        title = viewModel.getPlaybackNote();
                    }
                    // Re-registering moves slot 1 onto the current model's LiveData. With no
                    // model, the slot observes nothing and the text becomes null.
                    updateLiveDataRegistration(1, title);


                    if (title != null) {
                        // read viewModel.playbackNote.getValue()
                        titleGetValue = title.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    LiveData<Boolean> visibleGetDataState = null;
                    if (viewModel != null) {
                        // read viewModel.getDataState()
                        visibleGetDataState = viewModel.getDataState();
                    }
                    updateLiveDataRegistration(3, visibleGetDataState);

                    // A null LiveData or a null value unboxes to false, which hides the note.
                    boolean androidxDatabindingViewDataBindingSafeUnboxVisibleGetDataState = ViewDataBinding.safeUnbox(visibleGetDataState != null ? visibleGetDataState.getValue() : null);
                if((dirtyFlags & 0x38L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVisibleGetDataState) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // the note is shown only while the data state is true
                    if (!androidxDatabindingViewDataBindingSafeUnboxVisibleGetDataState) {
                        visibleGetDataStateViewVISIBLEViewGONE = View.GONE;
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The model is handed to both includes before their bindings run below, so they bind
            // against it in this same pass.
            this.statusLayout.setViewModel(viewModel);
            this.functionLayout.setPlaybackViewModel(viewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, titleGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView1.setVisibility(visibleGetDataStateViewVISIBLEViewGONE);
        }
        // The includes execute their own bindings last, after this binding's views and their model
        // are updated.
        executeBindingsOn(functionLayout);
        executeBindingsOn(statusLayout);
    }
    /* flag mapping
        0x1L: functionLayout
        0x2L: viewModel.playbackNote
        0x4L: statusLayout
        0x8L: viewModel.getDataState()
        0x10L: viewModel
        0x20L: initial binding
        0x40L, 0x80L: viewModel.getDataState() value false / true
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
