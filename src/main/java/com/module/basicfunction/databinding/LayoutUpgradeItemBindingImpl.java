/*
 * Keeps two text views of a firmware upgrade item in step with a FirmwareUpgradeProgress view
 * model. Setting the view model, or a change reported for either of its LiveData strings, ORs a
 * bit into mDirtyFlags and asks for a rebind. executeBindings then takes and clears the bits under
 * the lock. It re-reads only the LiveData whose bits are set, re-registers observers on them and
 * writes the values into messageView and progressView.
 */
package com.module.basicfunction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.module.basicfunction.R;

import app.devicesettings.ui.FirmwareUpgradeProgress;

public class LayoutUpgradeItemBindingImpl extends LayoutUpgradeItemBinding {
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_icon, 3);
    }

    public LayoutUpgradeItemBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills 4 slots: 0 is the root ConstraintLayout, 1 and 2 are the message and
        // progress text views, and 3 is iv_icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LayoutUpgradeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.messageView.setTag(null);
        this.progressView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts with only the full-invalidation bit, so the first pass writes both text views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both update masks (0xd and 0xe), so every text view is rewritten
                // on the next pass.
                mDirtyFlags = 0x8L;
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
        if (14 == variableId) {
            setViewModel((FirmwareUpgradeProgress) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable FirmwareUpgradeProgress viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new or null view model refreshes both texts and moves
            // both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for messageText (bit
        // 0x1), 1 for progressText (bit 0x2).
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
                return onChangeViewModelProgressText(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelProgressText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a change arriving while views are written
        // sets fresh bits for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessageTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMessageText = null;
        java.lang.String viewModelProgressTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelProgressText = null;
        FirmwareUpgradeProgress viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is messageText (0x1), view model (0x4) and full invalidation (0x8); a
            // progressText-only change skips this block and leaves messageView untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageText
                        viewModelMessageText = viewModel.getMessageText();
                    }
                    // Points observer slot 0 at the current messageText LiveData; null is passed
                    // when there is no view model.
                    updateLiveDataRegistration(0, viewModelMessageText);


                    if (viewModelMessageText != null) {
                        // read viewModel.messageText.getValue()
                        viewModelMessageTextGetValue = viewModelMessageText.getValue();
                    }
            }
            // Example: progressText posts a value, onFieldChange sets 0x2; 0x2 & 0xd is 0 and 0x2
            // & 0xe is 2, so only progressView is rewritten.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressText
                        viewModelProgressText = viewModel.getProgressText();
                    }
                    updateLiveDataRegistration(1, viewModelProgressText);


                    if (viewModelProgressText != null) {
                        // read viewModel.progressText.getValue()
                        viewModelProgressTextGetValue = viewModelProgressText.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, viewModelMessageTextGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressView, viewModelProgressTextGetValue);
        }
    }
    /**
     * Pending-change bits, touched only inside synchronized(this); the all-ones start value is
     * replaced by invalidateAll before the constructor returns.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
