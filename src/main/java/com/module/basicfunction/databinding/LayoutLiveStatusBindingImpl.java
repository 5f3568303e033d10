/*
 * Drives a live status layout from four LiveData values of a BasePreviewViewModel: the text of
 * statusText and the visibility of timeText, progressBar and statusText. Each LiveData has an
 * observer slot and a dirty bit: slot 0 title bit 1, slot 1 privacy bit 2, slot 2 enabled bit 4,
 * slot 3 record switch bit 8. Bit 16 marks a new view model and bit 32 a full refresh.
 * setViewModel, onFieldChange and invalidateAll set bits and request a rebind; executeBindings
 * takes and clears the bits, re-reads the affected LiveData and updates only the views whose masks
 * match. statusText visibility combines the enabled and privacy values, so a change to either
 * recomputes it.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.module.basicfunction.BasePreviewViewModel;

public class LayoutLiveStatusBindingImpl extends LayoutLiveStatusBinding {

    // Bit set of pending binding updates
    public long mDirtyFlags = -1L;

    /**
     * Declared here because the base class has no field for it; it comes from bindings[3].
     */
    @NonNull
    public final TextView timeText;

    public LayoutLiveStatusBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings returns four views: the root ConstraintLayout at index 0, then progressBar,
        // statusText and timeText at indexes 1, 2 and 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private LayoutLiveStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ProgressBar) bindings[1]
                , (TextView) bindings[2]
        );
        this.progressBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        this.setRootTag(root);
        // Bit 32 is in every mask below (49, 50, 54 and 56), so the first pass sets every view.
        this.invalidateAll();
    }

    @Override
    public final void setViewModel(@Nullable BasePreviewViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 16 is also in all four masks, so a new view model re-registers all four LiveData
            // slots and refreshes every view.
            mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because bit 32 alone selects every block.
            this.mDirtyFlags = 32L;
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
            default:
                variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 title, 1 privacy, 2 enabled,
        // 3 record switch. Each handler sets its bit only for fieldId 0 and returns true so a
        // rebind follows.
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
                return this.onFourthLiveDataChanged(fieldId);
            case 3:
                return this.onFifthLiveDataChanged(fieldId);
            default:
                return false;
        }
    }

    /**
     * Handler for slot 2 (enabled); bit 4 appears only in mask 54, so only statusText visibility
     * is recomputed.
     */
    public final boolean onFourthLiveDataChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for slot 1 (privacy); bit 2 is in masks 50 and 54, so both timeText and statusText
     * visibility are recomputed.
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
     * Handler for slot 3 (record switch); bit 8 appears only in mask 56, which drives progressBar
     * visibility.
     */
    public final boolean onFifthLiveDataChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copying and clearing under the lock lets a change that arrives mid-pass set fresh
            // bits and cause another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean viewModelEnabledPvalue = null;
        int timeTextVisibility = 0;
        MutableLiveData<Boolean> viewModelPrivacyLive = null;
        int progressBarVisibility = 0;
        String viewModelTitle = null;
        LiveData<String> viewModelTitle1 = null;
        Boolean viewModelPrivacyLiveGetValue = null;
        boolean viewModelEnabledPvalueUnbox = false;
        LiveData<Boolean> viewModelEnabled = null;
        BasePreviewViewModel viewModel = this.mViewModel;
        // Starts false and becomes true only when the enabled value is true and the privacy value
        // is false; it then decides statusText visibility.
        boolean viewModelPrivacyLiveGetValueEnableValueViewVISIBLEViewGONE = false;
        int viewModelEnabledOnValueStatusTextVISIBLEStatusTextGONE = 0;
        MutableLiveData<Boolean> viewModelRecordSwitchLive = null;
        Boolean viewModelRecordSwitchLiveGetValue = null;
        boolean viewModelRecordSwitchLiveGetValueUnbox = false;
        boolean viewModelPrivacyLiveGetValueDisablePrivacy = false;

        if ((63L & dirtyFlags) != 0L) {


            // 49 is 32|16|1: a refresh, a new view model or a title change. viewModelTitle stays
            // null when the view model or its LiveData is null.
            if ((dirtyFlags & 49L) != 0L) {

                if (viewModel != null) {
                    viewModelTitle1 = viewModel.getTitle();
                }

                this.updateLiveDataRegistration(0, viewModelTitle1);
                if (viewModelTitle1 != null) {
                    viewModelTitle = viewModelTitle1.getValue();
                }


            }

            // 50 is 32|16|2. timeText gets 0 (VISIBLE) only when the privacy value is true; false
            // or null gives 8 (GONE).
            if ((dirtyFlags & 50L) != 0L) {
                if (viewModel != null) {
                    viewModelPrivacyLive = viewModel.getPrivacyLive();
                }

                this.updateLiveDataRegistration(1, viewModelPrivacyLive);
                if (viewModelPrivacyLive != null) {
                    viewModelPrivacyLiveGetValue = viewModelPrivacyLive.getValue();
                }


                viewModelPrivacyLiveGetValueDisablePrivacy = ViewDataBinding.safeUnbox(viewModelPrivacyLiveGetValue);
                if ((dirtyFlags & 50L) != 0L) {
                    if (viewModelPrivacyLiveGetValueDisablePrivacy) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }

                if (viewModelPrivacyLiveGetValueDisablePrivacy) {
                    timeTextVisibility = 0;
                } else {
                    timeTextVisibility = 8;
                }

            }

            // 54 is 32|16|4|2 and includes the privacy bit because statusText visibility depends
            // on privacy as well. A true enabled value sets local bit 8192, and only that bit lets
            // the following privacy block run.
            if ((dirtyFlags & 54L) != 0L) {
                if (viewModel != null) {
                    viewModelEnabled = viewModel.getEnabled();
                }

                this.updateLiveDataRegistration(2, viewModelEnabled);
                if (viewModelEnabled != null) {
                    viewModelEnabledPvalue = viewModelEnabled.getValue();
                }


                viewModelEnabledPvalueUnbox = ViewDataBinding.safeUnbox(viewModelEnabledPvalue);
                if ((dirtyFlags & 54L) != 0L) {
                    if (viewModelEnabledPvalueUnbox) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }

            }
            // 56 is 32|16|8: progressBar is visible only while the record switch value is true.
            if ((dirtyFlags & 56L) != 0L) {
                if (viewModel != null) {
                    viewModelRecordSwitchLive = viewModel.getRecordSwitchLive();
                }

                this.updateLiveDataRegistration(3, viewModelRecordSwitchLive);
                if (viewModelRecordSwitchLive != null) {
                    viewModelRecordSwitchLiveGetValue = viewModelRecordSwitchLive.getValue();
                }


                viewModelRecordSwitchLiveGetValueUnbox = ViewDataBinding.safeUnbox(viewModelRecordSwitchLiveGetValue);
                if ((dirtyFlags & 56L) != 0L) {
                    if (viewModelRecordSwitchLiveGetValueUnbox) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }

                if (viewModelRecordSwitchLiveGetValueUnbox) {
                    progressBarVisibility = 0;
                } else {
                    progressBarVisibility = 8;
                }

            }
        }

        // Privacy state only matters for the status text while enabled
        if ((dirtyFlags & 8192L) != 0L) {
            // Privacy is read again because this block can run when only the enabled bit changed.
            // Example: dirtyFlags 4 gives 4&50 of 0, so the earlier privacy block was skipped, but
            // 4&54 is nonzero; with enabled true, bit 8192 brings execution here.
            if (viewModel != null) {
                viewModelPrivacyLive = viewModel.getPrivacyLive();
            }

            this.updateLiveDataRegistration(1, viewModelPrivacyLive);
            if (viewModelPrivacyLive != null) {
                viewModelPrivacyLiveGetValue = viewModelPrivacyLive.getValue();
            }


            viewModelPrivacyLiveGetValueDisablePrivacy = ViewDataBinding.safeUnbox(viewModelPrivacyLiveGetValue);
            if ((dirtyFlags & 50L) != 0L) {
                if (viewModelPrivacyLiveGetValueDisablePrivacy) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }

            // Example: enabled true and privacy false give true here, so statusText becomes
            // VISIBLE; privacy true gives false and GONE.
            viewModelPrivacyLiveGetValueEnableValueViewVISIBLEViewGONE = !viewModelPrivacyLiveGetValueDisablePrivacy;
        }

        // Status text is shown only while enabled and not in privacy mode
        if ((dirtyFlags & 54L) != 0L) {
            // When enabled is false or null, the privacy block did not run; the flag is forced
            // false so statusText is GONE whatever the privacy value.
            if (!viewModelEnabledPvalueUnbox) {
                viewModelPrivacyLiveGetValueEnableValueViewVISIBLEViewGONE = false;
            }

            if ((dirtyFlags & 54L) != 0L) {
                if (viewModelPrivacyLiveGetValueEnableValueViewVISIBLEViewGONE) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            if (viewModelPrivacyLiveGetValueEnableValueViewVISIBLEViewGONE) {
                viewModelEnabledOnValueStatusTextVISIBLEStatusTextGONE = 0;
            } else {
                viewModelEnabledOnValueStatusTextVISIBLEStatusTextGONE = 8;
            }
        }

        // Each view is set only when its own mask matched, so a change to one input leaves views
        // that do not depend on it untouched.
        if ((dirtyFlags & 56L) != 0L) {
            this.progressBar.setVisibility(progressBarVisibility);
        }

        if ((dirtyFlags & 50L) != 0L) {
            this.timeText.setVisibility(timeTextVisibility);
        }

        if ((dirtyFlags & 49L) != 0L) {
            // The title sets statusText's text through the binding adapter, separately from its
            // visibility, which follows mask 54.
            TextViewBindingAdapter.setText(this.statusText, viewModelTitle);
        }

        if ((dirtyFlags & 54L) != 0L) {
            this.statusText.setVisibility(viewModelEnabledOnValueStatusTextVISIBLEStatusTextGONE);
        }
    }

}
