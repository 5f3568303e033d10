/*
 * Binds the portrait split-mode selector: three image buttons for one, four and nine panes. Their
 * icons follow three LiveData flags of SplitViewModel, and their clicks call back into it. Changes
 * are recorded as bits in mDirtyFlags: 0x1, 0x2 and 0x4 for the flags observed in slots 0 to 2,
 * 0x8 for a new view model and 0x10 for invalidateAll. Setters and change callbacks only set bits
 * and request a rebind. executeBindings later takes the bits and refreshes only the views whose
 * masks they hit.
 */
package com.module.basicfunction.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.module.basicfunction.R;
import com.module.basicfunction.fragment.split.SplitViewModel;

public class FragmentSplitBindingImpl extends FragmentSplitBinding {

    // listeners
    public OnClickListenerImpl1 mSplit4Listener;
    /**
     * Listener objects are cached and reused across rebinds. Each pass only points their value at
     * the current view model.
     */
    public OnClickListenerImpl mSplit9Listener;
    public OnClickListenerImpl2 mSplit1Listener;

    public FragmentSplitBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 4 slots: the root at index 0 and the three tagged image views at 1 to 3. No id table is
        // passed, because the views are located by their binding tags.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private FragmentSplitBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // 3 observed fields, one per mode flag. Only the portrait views are supplied; the
        // landscape ones are null.
        super(bindingComponent, root, 3
            , (ImageView) bindings[1]
            , null
            , (ImageView) bindings[2]
            , null
            , (ImageView) bindings[3]
            , null
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.split1PortraitView.setTag(null);
        this.split4PortraitView.setTag(null);
        this.split9PortraitView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 alone falls inside every mask in executeBindings (0x18, 0x19, 0x1a, 0x1c),
                // so the next pass recomputes everything.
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
        // 14 is the id this binding routes to setViewModel. Any other id returns false to signal
        // the variable was not taken.
        if (14 == variableId) {
            setViewModel((SplitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable SplitViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies inside every mask in executeBindings, so a new model re-reads all three
            // flags and reattaches the listeners.
            mDirtyFlags |= 0x8L;
        }
        // Uses the same id 14 as setVariable, telling property listeners on this binding that the
        // view model changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is twoModeFlag, 1 is
        // oneModeFlag and 2 is zeroModeFlag. fieldId 0 means the LiveData value itself changed.
        switch (localFieldId) {
            case 0 :
                // split 9 state
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onSplit4StateChanged(fieldId);
            case 2 :
                return onSplit1StateChanged(fieldId);
        }
        return false;
    }
    /**
     * Slot 2 (zeroModeFlag) changed. Bit 0x4 refreshes only the split 1 icon, through mask 0x1c.
     */
    public final boolean onSplit1StateChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 (oneModeFlag) changed. Bit 0x2 refreshes only the split 4 icon, through mask 0x1a.
     */
    public final boolean onSplit4StateChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears under the same lock the setters use. A change arriving during this pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SplitViewModel viewModel = mViewModel;
        OnClickListenerImpl1 split4Listener;
        OnClickListenerImpl2 split1Listener;
        Drawable viewModelTwoModeFlagBoolean1Drawab;
        Drawable viewModelOneModeFlagBoolean1Drawab1;
        Drawable viewModelZeroModeFlagBoolean1Drawab2;
        OnClickListenerImpl split9Listener;

        // 0x1f is the union of all five bits. If none is set, nothing is computed, and the
        // per-view masks below skip every setter.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Listeners are built only when the model or everything changed and a model exists.
            // With a null model the views receive null listeners, so no attached listener has a
            // null value.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                split4Listener = mSplit4Listener;
                if (split4Listener == null) {
                    split4Listener = new OnClickListenerImpl1();
                    mSplit4Listener = split4Listener;
                }
                split4Listener.value = viewModel;
                split9Listener = mSplit9Listener;
                if (split9Listener == null) {
                    split9Listener = new OnClickListenerImpl();
                    mSplit9Listener = split9Listener;
                }
                split9Listener.value = viewModel;
                split1Listener = mSplit1Listener;
                if (split1Listener == null) {
                    split1Listener = new OnClickListenerImpl2();
                    mSplit1Listener = split1Listener;
                }
                split1Listener.value = viewModel;
            } else {
                split4Listener = null;
                split1Listener = null;
                split9Listener = null;
            }

            // Example: twoModeFlag posts true, so onFieldChange sets 0x1. 0x1 & 0x19 is nonzero
            // but 0x1 & 0x18 is zero, so only the split 9 icon is redrawn and the listeners stay
            // as they are.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> viewModelTwoModeFlag = viewModel != null ? viewModel.getTwoModeFlag() : null;
                // Moves the observer in slot 0 to this LiveData, or drops it when null, so that
                // later posts reach onFieldChange.
                updateLiveDataRegistration(0, viewModelTwoModeFlag);
                // A null model, a null LiveData or a null value all unbox to false, which selects
                // the unlit icon.
                boolean viewModelTwoModeFlagGetValueBoolean1 = ViewDataBinding.safeUnbox(viewModelTwoModeFlag != null ? viewModelTwoModeFlag.getValue() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelTwoModeFlagGetValueBoolean1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Both drawables are resolved from the view's own context on every pass that
                // reaches here.
                viewModelTwoModeFlagBoolean1Drawab = viewModelTwoModeFlagGetValueBoolean1 ? AppCompatResources.getDrawable(split9PortraitView.getContext(), R.drawable.ic_split_9_on) : AppCompatResources.getDrawable(split9PortraitView.getContext(), R.drawable.ic_split_9);
            } else {
                viewModelTwoModeFlagBoolean1Drawab = null;
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Boolean> viewModelOneModeFlag = viewModel != null ? viewModel.getOneModeFlag() : null;
                updateLiveDataRegistration(1, viewModelOneModeFlag);
                boolean viewModelOneModeFlagGetValueBoolean1 = ViewDataBinding.safeUnbox(viewModelOneModeFlag != null ? viewModelOneModeFlag.getValue() : null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelOneModeFlagGetValueBoolean1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                viewModelOneModeFlagBoolean1Drawab1 = viewModelOneModeFlagGetValueBoolean1 ? AppCompatResources.getDrawable(split4PortraitView.getContext(), R.drawable.ic_split_4_on) : AppCompatResources.getDrawable(split4PortraitView.getContext(), R.drawable.ic_split_4);
            } else {
                viewModelOneModeFlagBoolean1Drawab1 = null;
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Boolean> viewModelZeroModeFlag = viewModel != null ? viewModel.getZeroModeFlag() : null;
                // Slot 2 must match case 2 in onFieldChange, or zeroModeFlag posts would mark the
                // wrong bit.
                updateLiveDataRegistration(2, viewModelZeroModeFlag);
                boolean viewModelZeroModeFlagGetValueBoolean1 = ViewDataBinding.safeUnbox(viewModelZeroModeFlag != null ? viewModelZeroModeFlag.getValue() : null);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelZeroModeFlagGetValueBoolean1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                viewModelZeroModeFlagBoolean1Drawab2 = viewModelZeroModeFlagGetValueBoolean1 ? AppCompatResources.getDrawable(split1PortraitView.getContext(), R.drawable.ic_split_1_on) : AppCompatResources.getDrawable(split1PortraitView.getContext(), R.drawable.ic_split_1);
            } else {
                viewModelZeroModeFlagBoolean1Drawab2 = null;
            }
        } else {
            split9Listener = null;
            split4Listener = null;
            viewModelOneModeFlagBoolean1Drawab1 = null;
            viewModelTwoModeFlagBoolean1Drawab = null;
            split1Listener = null;
            viewModelZeroModeFlagBoolean1Drawab2 = null;
        }
        // Each setter is gated by the same mask as the computation of its value. The null
        // placeholders from the else branches are therefore never applied to a view.
        if ((dirtyFlags & 0x1cL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.split1PortraitView, viewModelZeroModeFlagBoolean1Drawab2);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.split1PortraitView.setOnClickListener(split1Listener);
            this.split4PortraitView.setOnClickListener(split4Listener);
            this.split9PortraitView.setOnClickListener(split9Listener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.split4PortraitView, viewModelOneModeFlagBoolean1Drawab1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.split9PortraitView, viewModelTwoModeFlagBoolean1Drawab);
        }
    }
    // Listener Stub Implementations
    public static final class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Wired to the split 9 view and calls onClickTwo. The class suffixes do not follow button
         * order, so match listeners by the method they call.
         */
        public SplitViewModel value;
        @Override
        public final void onClick(View arg0) {
            this.value.onClickTwo(arg0); 
        }
    }
    /**
     * Wired to the split 1 view; calls onClickZero.
     */
    public static final class OnClickListenerImpl2 implements View.OnClickListener {
        public SplitViewModel value;
        @Override
        public final void onClick(View arg0) {
            this.value.onClickZero(arg0); 
        }
    }
    /**
     * Wired to the split 4 view; calls onClickOne.
     */
    public static final class OnClickListenerImpl1 implements View.OnClickListener {
        public SplitViewModel value;
        @Override
        public final void onClick(View arg0) {
            this.value.onClickOne(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
