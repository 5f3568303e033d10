/*
 * Binds a video function overlay to a BasePreviewViewModel. The root layout is shown only while
 * loading is true, and btnSwitchA and btnSwitchB take their image and visibility from view-model
 * LiveData. Clicks on either button are routed through onItemSelected to a view-model action. The
 * two included tool layouts get nested bindings that receive the same view model and lifecycle
 * owner, and they are invalidated, checked and executed together with this one. Each input sets
 * one bit in mDirtyFlags; executeBindings snapshots the bits, reads only the inputs those bits
 * need, and adds branch bits on its local copy to decide which conditional LiveData to read.
 */
package com.module.basicfunction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.module.basicfunction.BasePreviewViewModel;
import com.module.basicfunction.R;

import clicks.IndexClickListener;

import app.playback2.ImageBindings;

public class LiveIncludeVideoFunctionBindingImpl extends LiveIncludeVideoFunctionBinding implements IndexClickListener.IndexCallback {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Size 5 matches the slot count; under slot 0 (the root) the two included layouts fill
        // slots 3 and 4, so mapBindings builds their nested bindings there.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"live_include_video_port_tool", "live_include_video_land_tool"},
            new int[] {3, 4},
            new int[] {R.layout.live_include_video_port_tool,
                R.layout.live_include_video_land_tool});
    }
    /**
     * Listener for btnSwitchA, created with index 2, the onItemSelected case that calls
     * postNetworkState.
     */
    @Nullable
    public final IndexClickListener mCallback1;
    /**
     * Listener for btnSwitchB, created with index 1, the onItemSelected case that calls
     * resetLoadingState.
     */
    @Nullable
    public final IndexClickListener mCallback2;

    public LiveIncludeVideoFunctionBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private LiveIncludeVideoFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root, 1 btnSwitchB, 2 btnSwitchA, 3 portToolBinding, 4 landToolBinding;
        // these casts must agree with the include table above.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.module.basicfunction.databinding.LiveIncludeVideoLandToolBinding) bindings[4]
            , (com.module.basicfunction.databinding.LiveIncludeVideoPortToolBinding) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout.setTag(null);
        // Marks this binding as the container of the nested one, so rebinds requested by the
        // nested binding are routed through this one.
        setContainedBinding(this.landToolBinding);
        setContainedBinding(this.portToolBinding);
        this.btnSwitchA.setTag(null);
        this.btnSwitchB.setTag(null);
        setRootTag(root);
        // Both listeners are built once here and attached only when the full-invalidation bit
        // 0x100 is set.
        mCallback1 = new IndexClickListener(this, 2);
        mCallback2 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every input mask and is the only bit that attaches the click
                // listeners; the nested bindings are invalidated too so their views are rewritten
                // in the same pass.
                mDirtyFlags = 0x100L;
        }
        portToolBinding.invalidateAll();
        landToolBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending here, since executeBindings runs
        // them through executeBindingsOn.
        if (portToolBinding.hasPendingBindings()) {
            return true;
        }
        if (landToolBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((com.module.basicfunction.BasePreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.module.basicfunction.BasePreviewViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x80 is part of every view-model mask in executeBindings, including 0x180, which
            // hands the new view model to both nested bindings.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so LiveData observers in the nested bindings follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        portToolBinding.setLifecycleOwner(lifecycleOwner);
        landToolBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots and bits: 0 splitIcon 0x1, 1 flag 0x2, 2 loop 0x4, 3 sdIconLive 0x8, 4
        // landToolBinding 0x10, 5 portToolBinding 0x20, 6 loading 0x40.
        switch (localFieldId) {
            case 0 :
                // fieldId 0 is BR._all
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelFlag(fieldId);
            case 2 :
                return onChangeViewModelLoop(fieldId);
            case 3 :
                return onChangeViewModelSdIconLive(fieldId);
            case 4 :
                return onChangeLandToolBinding(fieldId);
            case 5 :
                return onChangePortToolBinding(fieldId);
            case 6 :
                return onChangeViewModelLoading(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoop(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSdIconLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLandToolBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePortToolBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(int fieldId) {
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
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means changes during this pass set fresh bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BasePreviewViewModel viewModel = mViewModel;
        int viewModelSplitIconGetValue = 0;
        boolean viewModelFlagGetValue = false;
        int viewModelSdIconLiveGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean notViewModelLoading = false;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        boolean notViewModelLoop = false;
        boolean hideBtnSwitchB = false;
        int btnSwitchBVisibility = 0;
        boolean hideBtnSwitchA = false;
        int btnSwitchAVisibility = 0;

        // 0x1cf is every input bit except the two nested-binding bits 0x10 and 0x20.
        if ((dirtyFlags & 0x1cfL) != 0) {


            // splitIcon is read for its own change, a new view model or a full invalidation
            // (0x181); a missing LiveData or a null value unboxes to 0, which goes to setImageSrc
            // for btnSwitchB.
            if ((dirtyFlags & 0x181L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> viewModelSplitIcon = null;

                    if (viewModel != null) {
                        // read viewModel.getSplitIcon()
                        viewModelSplitIcon = viewModel.getSplitIcon();
                    }
                    updateLiveDataRegistration(0, viewModelSplitIcon);


                    // read safeUnbox(viewModel.getSplitIcon().getValue())
                    viewModelSplitIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSplitIcon != null ? viewModelSplitIcon.getValue() : null);
            }
            // flag feeds both button-visibility rules, so its mask 0x1c6 also covers loop (0x4)
            // and loading (0x40) changes.
            if ((dirtyFlags & 0x1c6L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFlag = null;

                    if (viewModel != null) {
                        // read viewModel.getFlag()
                        viewModelFlag = viewModel.getFlag();
                    }
                    updateLiveDataRegistration(1, viewModelFlag);


                    // read safeUnbox(viewModel.getFlag().getValue())
                    viewModelFlagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlag != null ? viewModelFlag.getValue() : null);
                // Under btnSwitchB's mask 0x186 a true flag adds 0x10000 and a false flag adds
                // 0x8000; only 0x8000 leads to reading loop below, since a true flag hides
                // btnSwitchB whatever loop holds.
                if((dirtyFlags & 0x186L) != 0) {
                    if(viewModelFlagGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // Under btnSwitchA's mask 0x1c2 a false flag adds 0x20000, which makes loading be
                // read further down even when loading itself did not change.
                if((dirtyFlags & 0x1c2L) != 0) {
                    if(viewModelFlagGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            // sdIconLive is evaluated for its own change, a new view model or a full invalidation
            // (0x188), and the unboxed int, 0 when absent, becomes btnSwitchA's image.
            if ((dirtyFlags & 0x188L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSdIconLive = null;

                    if (viewModel != null) {
                        // read viewModel.sdIconLive
                        viewModelSdIconLive = viewModel.sdIconLive.getValue();
                    }
                    updateLiveDataRegistration(3, viewModelSdIconLive);


                    // read safeUnbox(viewModel.sdIconLive.getValue())
                    viewModelSdIconLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSdIconLive != null ? viewModelSdIconLive.getValue() : null);
            }
            // A false or null loading makes notViewModelLoading true and the root layout GONE, so
            // the overlay shows only while loading is true.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoading()
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(6, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.getLoading().getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read !safeUnbox(viewModel.getLoading().getValue())
                    notViewModelLoading = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(notViewModelLoading) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    viewModelLoadingViewVISIBLEViewGONE = notViewModelLoading ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // This runs only when flag was false. Example: loop true gives notViewModelLoop false, so
        // btnSwitchB is VISIBLE; a null loop unboxes to false and the button is GONE.
        if ((dirtyFlags & 0x8000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoop = null;

                if (viewModel != null) {
                    // read viewModel.getLoop()
                    viewModelLoop = viewModel.getLoop();
                }
                updateLiveDataRegistration(2, viewModelLoop);


                // read !safeUnbox(viewModel.getLoop().getValue())
                notViewModelLoop = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoop != null ? viewModelLoop.getValue() : null);
        }
        // Covers a flag-only change: 0x2 & 0x1c0 is 0, so the block above skipped loading, yet
        // hideBtnSwitchA needs the current value when flag is false.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(6, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.getLoading().getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read !safeUnbox(viewModel.getLoading().getValue())
                notViewModelLoading = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            if((dirtyFlags & 0x1c0L) != 0) {
                if(notViewModelLoading) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x186L) != 0) {

                // read safeUnbox(viewModel.getFlag().getValue()) ? true : !safeUnbox(viewModel.getLoop().getValue())
                hideBtnSwitchB = viewModelFlagGetValue ? true : notViewModelLoop;
            if((dirtyFlags & 0x186L) != 0) {
                if(hideBtnSwitchB) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                btnSwitchBVisibility = hideBtnSwitchB ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // btnSwitchA is shown only when flag is false and loading is true; for example, flag false
        // with loading false gives hideBtnSwitchA true and GONE.
        if ((dirtyFlags & 0x1c2L) != 0) {

                // read safeUnbox(viewModel.getFlag().getValue()) ? true : !safeUnbox(viewModel.getLoading().getValue())
                hideBtnSwitchA = viewModelFlagGetValue ? true : notViewModelLoading;
            if((dirtyFlags & 0x1c2L) != 0) {
                if(hideBtnSwitchA) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                btnSwitchAVisibility = hideBtnSwitchA ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.rootLayout.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        // A new view model or a full invalidation (0x180) passes the same view model to both
        // nested bindings.
        if ((dirtyFlags & 0x180L) != 0) {

            this.landToolBinding.setViewModel(viewModel);
            this.portToolBinding.setViewModel(viewModel);
        }
        // Listeners are attached only on full invalidation, not on view-model or LiveData changes.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnSwitchA.setOnClickListener(mCallback1);
            this.btnSwitchB.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1c2L) != 0) {

            this.btnSwitchA.setVisibility(btnSwitchAVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            ImageBindings.setImageSrc(this.btnSwitchA, viewModelSdIconLiveGetValue);
        }
        if ((dirtyFlags & 0x186L) != 0) {

            this.btnSwitchB.setVisibility(btnSwitchBVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            ImageBindings.setImageSrc(this.btnSwitchB, viewModelSplitIconGetValue);
        }
        // The nested bindings run after this binding's views, so they see the view model handed to
        // them earlier in this pass.
        executeBindingsOn(portToolBinding);
        executeBindingsOn(landToolBinding);
    }
    /**
     * Maps a click index to a view-model action; with no view model set the click does nothing,
     * and indices other than 1 and 2 are ignored.
     */
    @Override
    public final void onItemSelected(int position) {
        switch(position) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.module.basicfunction.BasePreviewViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.postNetworkState();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.module.basicfunction.BasePreviewViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.resetLoadingState();
                }
                break;
            }
        }
    }
    /**
     * Pending-change bits, guarded by synchronized(this); invalidateAll in the constructor
     * replaces the all-ones start value with 0x100.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
