/*
 * Shows or hides three icons according to three Boolean LiveData values read from a
 * BasePreviewViewModel. setViewModel, a LiveData change reported through onFieldChange, and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits and updates only the icons whose inputs changed. Bits 1, 2 and 4 belong to the
 * main stream, audio and baby mode LiveData in observer slots 0, 1 and 2, bit 8 marks a new view
 * model and bit 16 a full refresh. The methods here change mDirtyFlags only while holding the
 * binding's own lock.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.module.basicfunction.BasePreviewViewModel;

public class LayoutAlarmLiveIncludeBindingImpl extends LayoutAlarmLiveIncludeBinding {

    // Bit set of pending binding updates
    public long mDirtyFlags = -1L;

    public LayoutAlarmLiveIncludeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects the layout's views into a four-entry array: the root layout at
        // index 0 and the three icons at indexes 1 to 3. The private constructor unpacks that
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private LayoutAlarmLiveIncludeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]);
        // The views' layout tags were only needed to locate them in mapBindings, so they are
        // cleared once the views are held in fields.
        this.rootLayout.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.setRootTag(root);
        // Bit 16 is part of every mask in executeBindings, so the first pass gives all three icons
        // their initial visibility.
        this.invalidateAll();
    }

    @Override
    public final void setViewModel(@Nullable BasePreviewViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in masks 25, 26 and 28, so a new view model re-registers all three LiveData
            // and recomputes every icon; a null view model leaves all three icons GONE on that
            // pass.
            mDirtyFlags |= 8L;
        }
        // 14 is the same variable id that setVariable accepts, so listeners on the viewModel
        // property hear of the change.
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, for example between a LiveData change and the next
            // executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because bit 16 alone matches every mask and makes earlier
            // bits redundant.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 14:
                this.setViewModel((BasePreviewViewModel) variable);
                break;
            // Any id other than 14 returns false, so the caller can tell the variable does not
            // belong to this layout.
            default:
                variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings (0 main
        // stream, 1 audio, 2 baby mode); a bit is set only for fieldId 0, and returning true makes
        // ViewDataBinding request a rebind.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return this.onSecondLiveDataChanged(fieldId);
            case 2:
                return this.onThirdLiveDataChanged(fieldId);
            default:
                return false;
        }
    }

    /**
     * Handler for slot 1, the audio LiveData; its bit 2 is only in mask 26, so only the second
     * icon is refreshed.
     */
    public final boolean onSecondLiveDataChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for slot 2, the baby mode LiveData; its bit 4 is only in mask 28, so only the third
     * icon is refreshed.
     */
    public final boolean onThirdLiveDataChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits and triggers another pass, so it is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int firstIconVisibility = 0;
        int secondIconVisibility = 0;
        Boolean viewModelStreamLiveGetValue = null;
        boolean viewModelStreamLiveGetValueUnbox = false;
        int thirdIconVisibility = 0;
        Boolean viewModelAudioEnabledPvalue = null;
        boolean viewModelAudioEnabledPvalueUnbox = false;
        LiveData<Boolean> viewModelStreamLive = null;
        Boolean viewModelBabyModeEnabledPvalue = null;
        boolean viewModelBabyModeEnabledPvalueUnbox = false;
        BasePreviewViewModel viewModel = this.mViewModel;
        LiveData<Boolean> viewModelAudioEnabled = null;
        LiveData<Boolean> viewModelBabyModeEnabled = null;

        // 31 is 16|8|4|2|1, so this outer check passes for any of the five input bits.
        if ((31L & dirtyFlags) != 0L) {
            // 25 is 16|8|1: a full refresh, a new view model or a main stream change. Example: if
            // only the audio LiveData changed, dirtyFlags is 2, so 2&25 is 0 and this block is
            // skipped while the 26 block runs.
            if ((dirtyFlags & 25L) != 0L) {
                if (viewModel != null) {
                    viewModelStreamLive = viewModel.getMainStreamLive();
                }

                // Registering slot 0 with whatever LiveData the view model returns now moves the
                // observer when the view model or its LiveData object has changed; passing null
                // removes the registration.
                this.updateLiveDataRegistration(0, viewModelStreamLive);
                if (viewModelStreamLive != null) {
                    viewModelStreamLiveGetValue = viewModelStreamLive.getValue();
                }


                // safeUnbox turns null into false, so a missing view model, a missing LiveData or
                // an unset value all hide the icon.
                viewModelStreamLiveGetValueUnbox = ViewDataBinding.safeUnbox(viewModelStreamLiveGetValue);
                if ((dirtyFlags & 25L) != 0L) {
                    if (viewModelStreamLiveGetValueUnbox) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }

                if (viewModelStreamLiveGetValueUnbox) {
                    // 0 is View.VISIBLE and 8 is View.GONE.
                    firstIconVisibility = 0;
                } else {
                    firstIconVisibility = 8;
                }

            }

            if ((dirtyFlags & 26L) != 0L) {
                if (viewModel != null) {
                    viewModelAudioEnabled = viewModel.getAudioEnabled();
                }

                this.updateLiveDataRegistration(1, viewModelAudioEnabled);
                if (viewModelAudioEnabled != null) {
                    viewModelAudioEnabledPvalue = viewModelAudioEnabled.getValue();
                }


                viewModelAudioEnabledPvalueUnbox = ViewDataBinding.safeUnbox(viewModelAudioEnabledPvalue);
                if ((dirtyFlags & 26L) != 0L) {
                    if (viewModelAudioEnabledPvalueUnbox) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }

                if (viewModelAudioEnabledPvalueUnbox) {
                    secondIconVisibility = 0;
                } else {
                    secondIconVisibility = 8;
                }

            }

            if ((dirtyFlags & 28L) != 0L) {
                if (viewModel != null) {
                    viewModelBabyModeEnabled = viewModel.getBabyModeEnabled();
                }

                this.updateLiveDataRegistration(2, viewModelBabyModeEnabled);
                if (viewModelBabyModeEnabled != null) {
                    viewModelBabyModeEnabledPvalue = viewModelBabyModeEnabled.getValue();
                }


                viewModelBabyModeEnabledPvalueUnbox = ViewDataBinding.safeUnbox(viewModelBabyModeEnabledPvalue);
                if ((dirtyFlags & 28L) != 0L) {
                    if (viewModelBabyModeEnabledPvalueUnbox) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }

                if (viewModelBabyModeEnabledPvalueUnbox) {
                    thirdIconVisibility = 0;
                } else {
                    thirdIconVisibility = 8;
                }

            }
        }


        // Each icon is touched only when its own mask matched, so a change to one LiveData leaves
        // the other icons as they are.
        if ((dirtyFlags & 25L) != 0L) {
            this.firstIcon.setVisibility(firstIconVisibility);
        }


        if ((dirtyFlags & 26L) != 0L) {
            this.secondIcon.setVisibility(secondIconVisibility);
        }


        if ((dirtyFlags & 28L) != 0L) {
            this.thirdIcon.setVisibility(thirdIconVisibility);
        }
    }
}
