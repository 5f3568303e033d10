/*
 * Shows or hides three overlay icons from three boolean LiveData values on a
 * LiveChannelPlayEntity. hasAudio drives secondIcon, unusedFlag drives thirdIcon and mutedLive
 * drives firstIcon, each VISIBLE when true and GONE otherwise. Each LiveData has its own observer
 * slot and dirty bit (0x1, 0x2, 0x4), the view model has 0x8 and full invalidation has 0x10.
 * setViewModel, LiveData changes and invalidateAll only set bits and request a rebind.
 * executeBindings turns the set bits into reads and setVisibility calls on the affected icons
 * only.
 */
package com.module.basicfunction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.state2.LiveChannelPlayEntity;

public class LayoutVideoAlarmIncludeBindingImpl extends LayoutVideoAlarmIncludeBinding {

    public LayoutVideoAlarmIncludeBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // All 4 slots come from the layout's bound views, so no view-id table or include table is
        // passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private LayoutVideoAlarmIncludeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: slot 1 is firstIcon, 2 is secondIcon and 3 is
        // thirdIcon; swapping these casts would tie each icon to the wrong LiveData.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.firstIcon.setTag(null);
        setRootTag(root);
        // Only the full-invalidation bit is set at first, so the first pass evaluates all three
        // LiveData and sets every icon's visibility.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in all three masks (0x19, 0x1a, 0x1c), so a full invalidation
                // refreshes every icon.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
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
        // Only id 14 is accepted; a non-null object of another type under that id fails the cast
        // with ClassCastException.
        if (14 == variableId) {
            setViewModel((LiveChannelPlayEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable LiveChannelPlayEntity viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 is in every mask, so replacing the view model re-reads all three LiveData and
            // re-points their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls: 0 is hasAudio, 1 is unusedFlag and 2
        // is mutedLive; an unknown slot sets nothing and returns false.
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
                return onChangeViewModelUnusedFlag(fieldId);
            case 2 :
                return onChangeViewModelMutedLive(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelUnusedFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMutedLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The snapshot is taken and cleared under the lock, so bits set during this pass wait for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelHasAudioGetValue = null;
        boolean safeUnboxViewModelHasAudioGetValue = false;
        int viewModelHasAudioViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasAudio = null;
        java.lang.Boolean viewModelUnusedFlagGetValue = null;
        java.lang.Boolean viewModelMutedLiveGetValue = null;
        boolean safeUnboxViewModelUnusedFlagGetValue = false;
        int viewModelUnusedFlagViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUnusedFlag = null;
        boolean safeUnboxViewModelMutedLiveGetValue = false;
        int viewModelMutedLiveViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMutedLive = null;
        LiveChannelPlayEntity viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is hasAudio, view model and full invalidation. Example: only mutedLive changes
            // (0x4); 0x4 & 0x19 and 0x4 & 0x1a are 0, so only the mutedLive block and firstIcon
            // run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasAudio
                        viewModelHasAudio = viewModel.getHasAudio();
                    }
                    // Slot 0 follows whichever hasAudio LiveData is current; with no view model,
                    // null is passed.
                    updateLiveDataRegistration(0, viewModelHasAudio);


                    // A missing view model, a missing LiveData or a null value all become false
                    // through safeUnbox, which makes the icon GONE.
                    if (viewModelHasAudio != null) {
                        // read viewModel.hasAudio.getValue()
                        viewModelHasAudioGetValue = viewModelHasAudio.getValue();
                    }


                    // read safeUnbox(viewModel.hasAudio.getValue())
                    safeUnboxViewModelHasAudioGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasAudioGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(safeUnboxViewModelHasAudioGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read safeUnbox(viewModel.hasAudio.getValue()) ? View.VISIBLE : View.GONE
                    viewModelHasAudioViewVISIBLEViewGONE = safeUnboxViewModelHasAudioGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Same steps for unusedFlag under mask 0x1a, feeding thirdIcon.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unusedFlag
                        viewModelUnusedFlag = viewModel.getUnusedFlag();
                    }
                    updateLiveDataRegistration(1, viewModelUnusedFlag);


                    if (viewModelUnusedFlag != null) {
                        // read viewModel.unusedFlag.getValue()
                        viewModelUnusedFlagGetValue = viewModelUnusedFlag.getValue();
                    }


                    // read safeUnbox(viewModel.unusedFlag.getValue())
                    safeUnboxViewModelUnusedFlagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnusedFlagGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(safeUnboxViewModelUnusedFlagGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read safeUnbox(viewModel.unusedFlag.getValue()) ? View.VISIBLE : View.GONE
                    viewModelUnusedFlagViewVISIBLEViewGONE = safeUnboxViewModelUnusedFlagGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Same steps for mutedLive under mask 0x1c, feeding firstIcon.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mutedLive
                        viewModelMutedLive = viewModel.getMutedLive();
                    }
                    updateLiveDataRegistration(2, viewModelMutedLive);


                    if (viewModelMutedLive != null) {
                        // read viewModel.mutedLive.getValue()
                        viewModelMutedLiveGetValue = viewModelMutedLive.getValue();
                    }


                    // read safeUnbox(viewModel.mutedLive.getValue())
                    safeUnboxViewModelMutedLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMutedLiveGetValue);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(safeUnboxViewModelMutedLiveGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read safeUnbox(viewModel.mutedLive.getValue()) ? View.VISIBLE : View.GONE
                    viewModelMutedLiveViewVISIBLEViewGONE = safeUnboxViewModelMutedLiveGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Each icon is written under the same mask that computed its value, so an icon whose
        // inputs did not change keeps its visibility rather than taking the 0 (VISIBLE) default.
        if ((dirtyFlags & 0x19L) != 0) {

            this.secondIcon.setVisibility(viewModelHasAudioViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.thirdIcon.setVisibility(viewModelUnusedFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.firstIcon.setVisibility(viewModelMutedLiveViewVISIBLEViewGONE);
        }
    }
    /**
     * Pending-change bits, guarded by synchronized(this); invalidateAll in the constructor
     * overwrites the all-ones start value with 0x10.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
