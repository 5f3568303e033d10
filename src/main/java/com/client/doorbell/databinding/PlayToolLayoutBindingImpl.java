/*
 * Wires the three play tool buttons to a PlayToolModel. Each button has its own ViewClickHandler
 * with an id. A tap comes back to _internalCallbackOnClick, which picks the model method by that
 * id and reads the current model only at that moment. Setting the model therefore needs no view
 * update, and executeBindings only attaches the listeners, on the first pass.
 */
package com.client.doorbell.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.client.doorbell.answer.DoorbellAnswerViewModel;

import callback.ViewClickHandler;

import model.PlayToolModel;

public class PlayToolLayoutBindingImpl extends PlayToolLayoutBinding implements ViewClickHandler.ClickCallback {


    @Nullable
    public final ViewClickHandler mCallback1;
    @Nullable
    public final ViewClickHandler mCallback3;
    @Nullable
    public final ViewClickHandler mCallback2;

    public PlayToolLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
        invalidateAll();
    }
    private PlayToolLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Binding indices do not follow button order: index 3 is the first button, 1 the second
        // and 2 the third. These casts must match those positions.
        super(bindingComponent, root, (ImageView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[2]
        );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickHandler(this, 1);
        // Handler ids do not follow button order either. executeBindings pairs the first button
        // with 3, the second with 1 and the third with 2, and _internalCallbackOnClick maps each
        // id back to the matching button method.
        mCallback3 = new ViewClickHandler(this, 3);
        mCallback2 = new ViewClickHandler(this, 2);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable  Object variable) {
        boolean variableSet = true;
        // Id 3 stores the model and sets 0x1, a bit no view mask reads, so the rebind leaves the
        // screen as it is.
        if (3 == variableId) {
            mPlayToolModel = (PlayToolModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        else if (14 == variableId) {
            // the view model variable is not used by this layout
            DoorbellAnswerViewModel vm = (DoorbellAnswerViewModel) variable;
        }
        else {
            // Any id other than 3 or 14 is reported as not taken by this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout registers no observables, so no field change can mark it dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x4 is set only by invalidateAll, which the constructor calls, so the listeners are
        // attached once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstButton.setOnClickListener(mCallback3);
            this.secondButton.setOnClickListener(mCallback1);
            this.thirdButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The initial-binding bit; it is the only bit that executeBindings acts on.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        PlayToolModel playToolModel = mPlayToolModel;
        boolean playToolModelJavaLangObjectNull = false;

        playToolModelJavaLangObjectNull = (playToolModel) != (null);
        // Example: a tap on the first button arrives with id 3 and calls onFirstButtonClick. If no
        // model is set, the tap does nothing.
        switch (sourceId) {
            case 1 :
                if (playToolModelJavaLangObjectNull) {
                    playToolModel.onSecondButtonClick();
                }
                break;
            case 2 :
                if (playToolModelJavaLangObjectNull) {
                    playToolModel.onThirdButtonClick();
                }
                break;
            case 3 :
                if (playToolModelJavaLangObjectNull) {
                    playToolModel.onFirstButtonClick();
                }
                break;
        }
    }
    /* flag mapping
        0x1L: playToolModel
        0x4L: initial binding
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
