/*
 * Binds the landscape split-mode selector. Each of three image buttons takes its icon and selected
 * state from a SplitViewModel LiveData flag and forwards clicks to the model. A fourth LiveData,
 * getOrientation, shows or hides all three buttons together. Dirty bits are 0x1, 0x2 and 0x4 for
 * the mode flags in slots 0 to 2, 0x8 for the orientation LiveData in slot 3, 0x10 for a new view
 * model and 0x20 for invalidateAll. Callbacks only set bits. executeBindings takes them and
 * updates only the views whose masks match.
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
import androidx.lifecycle.MutableLiveData;

import com.module.basicfunction.R;
import com.module.basicfunction.fragment.split.SplitViewModel;

public class FragmentSplitBindingLandImpl extends FragmentSplitBinding {

    // listeners
    public OnClickListenerImpl mSplit4Listener;
    /**
     * Reused listener instances, repointed at the current view model on each pass that rebuilds
     * listeners.
     */
    public OnClickListenerImpl1 mSplit9Listener;
    public OnClickListenerImpl2 mSplit1Listener;

    public FragmentSplitBindingLandImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 4 slots: the root at index 0 and the three landscape image views at 1 to 3, found by
        // binding tags.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private FragmentSplitBindingLandImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // 4 observed fields: the three mode flags plus orientation. The portrait view slots are
        // null.
        super(bindingComponent, root, 4
            , null
            , (ImageView) bindings[1]
            , null
            , (ImageView) bindings[2]
            , null
            , (ImageView) bindings[3]
            );
        // Clears the binding tags left on the views once mapBindings has found them.
        this.split1LandView.setTag(null);
        this.split4LandView.setTag(null);
        this.split9LandView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 sits inside every mask below (0x30, 0x31, 0x32, 0x34, 0x38), so all values
                // are recomputed and applied.
                mDirtyFlags = 0x20L;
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
        // Id 14 selects the view model. Any other variable id is rejected with false.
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
            // 0x10 is part of every mask, so swapping the model rebinds listeners, icons,
            // selection and visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls: 0 twoModeFlag, 1 oneModeFlag, 2
        // zeroModeFlag, 3 orientation. Only fieldId 0, a change of the value, marks anything
        // dirty.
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
            case 3 :
                return onVisibilityChanged(fieldId);
        }
        return false;
    }
    /**
     * Despite its name, this handles slot 3, the orientation LiveData. Bit 0x8 re-runs only the
     * visibility branch, through mask 0x38.
     */
    public final boolean onVisibilityChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 (zeroModeFlag): bit 0x4 refreshes the split 1 icon and its selected state.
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
     * Slot 1 (oneModeFlag): bit 0x2 refreshes the split 4 icon and its selected state.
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
        // Snapshot and reset under the lock, so bits set by a concurrent callback survive for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SplitViewModel viewModel = mViewModel;
        OnClickListenerImpl split4Listener;
        boolean viewModelTwoModeFlagGetValueBoolean1;
        Drawable viewModelTwoModeFlagBoolean1Drawab;
        Drawable viewModelOneModeFlagBoolean1Drawab2;
        Drawable viewModelZeroModeFlagBoolean1Drawab1;
        int viewModelOrientationGetValueInt1;
        boolean viewModelOneModeFlagGetValueBoolean1;
        OnClickListenerImpl1 split9Listener;
        OnClickListenerImpl2 split1Listener;
        boolean viewModelZeroModeFlagGetValueBoolean1;

        if ((dirtyFlags & 0x3fL) != 0) {
            // A null model leaves all three listeners null, which detaches the click handlers
            // below.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                split4Listener = mSplit4Listener;
                if (split4Listener == null) {
                    split4Listener = new OnClickListenerImpl();
                    mSplit4Listener = split4Listener;
                }
                split4Listener.value = viewModel;
                split9Listener = mSplit9Listener;
                if (split9Listener == null) {
                    split9Listener = new OnClickListenerImpl1();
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
                split9Listener = null;
                split1Listener = null;
            }

            // Example: the split 9 flag posts false, so onFieldChange(0, …, 0) sets 0x1. Only mask
            // 0x31 matches, so split9LandView gets the unlit land icon and setSelected(false), and
            // nothing else is touched.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Boolean> viewModelTwoModeFlag = viewModel != null ? viewModel.getTwoModeFlag() : null;
                // Re-registers slot 0 against the current model's LiveData, so a replaced model
                // stops feeding the old flag's posts in.
                updateLiveDataRegistration(0, viewModelTwoModeFlag);
                // The unboxed value is kept because it drives both the icon choice and setSelected
                // below.
                viewModelTwoModeFlagGetValueBoolean1 = ViewDataBinding.safeUnbox(viewModelTwoModeFlag != null ? viewModelTwoModeFlag.getValue() : null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelTwoModeFlagGetValueBoolean1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                viewModelTwoModeFlagBoolean1Drawab = viewModelTwoModeFlagGetValueBoolean1 ? AppCompatResources.getDrawable(split9LandView.getContext(), R.drawable.ic_split_9_land_on) : AppCompatResources.getDrawable(split9LandView.getContext(), R.drawable.ic_split_9_land);
            } else {
                // False here is never applied, because setSelected for split 9 is gated by the
                // same 0x31 mask.
                viewModelTwoModeFlagGetValueBoolean1 = false;
                viewModelTwoModeFlagBoolean1Drawab = null;
            }

            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<Boolean> viewModelOneModeFlag = viewModel != null ? viewModel.getOneModeFlag() : null;
                updateLiveDataRegistration(1, viewModelOneModeFlag);
                viewModelOneModeFlagGetValueBoolean1 = ViewDataBinding.safeUnbox(viewModelOneModeFlag != null ? viewModelOneModeFlag.getValue() : null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelOneModeFlagGetValueBoolean1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                viewModelOneModeFlagBoolean1Drawab2 = viewModelOneModeFlagGetValueBoolean1 ? AppCompatResources.getDrawable(split4LandView.getContext(), R.drawable.ic_split_4_land_on) : AppCompatResources.getDrawable(split4LandView.getContext(), R.drawable.ic_split_4_land);
            } else {
                viewModelOneModeFlagGetValueBoolean1 = false;
                viewModelOneModeFlagBoolean1Drawab2 = null;
            }

            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<Boolean> viewModelZeroModeFlag = viewModel != null ? viewModel.getZeroModeFlag() : null;
                // Slot 2 must agree with case 2 in onFieldChange.
                updateLiveDataRegistration(2, viewModelZeroModeFlag);
                viewModelZeroModeFlagGetValueBoolean1 = ViewDataBinding.safeUnbox(viewModelZeroModeFlag != null ? viewModelZeroModeFlag.getValue() : null);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelZeroModeFlagGetValueBoolean1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                viewModelZeroModeFlagBoolean1Drawab1 = viewModelZeroModeFlagGetValueBoolean1 ? AppCompatResources.getDrawable(split1LandView.getContext(), R.drawable.ic_split_1_land_on) : AppCompatResources.getDrawable(split1LandView.getContext(), R.drawable.ic_split_1_land);
            } else {
                viewModelZeroModeFlagGetValueBoolean1 = false;
                viewModelZeroModeFlagBoolean1Drawab1 = null;
            }

            // Example: orientation posts false, so onVisibilityChanged sets 0x8. 0x8 & 0x38 is
            // nonzero and the other masks miss, so all three buttons become GONE while their icons
            // are left as they are.
            if ((dirtyFlags & 0x38L) != 0) {
                MutableLiveData<Boolean> viewModelOrientation = viewModel != null ? viewModel.getOrientation() : null;
                // Slot 3 feeds onFieldChange case 3, which is why the base was built with four
                // local fields.
                updateLiveDataRegistration(3, viewModelOrientation);
                // A null model or a null value unboxes to false, which hides the buttons.
                boolean viewModelOrientationGetValue = ViewDataBinding.safeUnbox(viewModelOrientation != null ? viewModelOrientation.getValue() : null);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelOrientationGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // buttons are shown only while the flag is set
                viewModelOrientationGetValueInt1 = viewModelOrientationGetValue ? View.VISIBLE : View.GONE;
            } else {
                // 0 is never applied to a view, because setVisibility runs only under the same
                // 0x38 mask.
                viewModelOrientationGetValueInt1 = 0;
            }
        }
        else {
            viewModelOrientationGetValueInt1 = 0;
            viewModelOneModeFlagGetValueBoolean1 = false;
            split9Listener = null;
            split4Listener = null;
            viewModelZeroModeFlagGetValueBoolean1 = false;
            split1Listener = null;
            viewModelTwoModeFlagBoolean1Drawab = null;
            viewModelZeroModeFlagBoolean1Drawab1 = null;
            viewModelTwoModeFlagGetValueBoolean1 = false;
            viewModelOneModeFlagBoolean1Drawab2 = null;
        }
        // Listener attachment is gated by 0x30 like their computation, so null placeholders from
        // the outer else never reach the views.
        if ((dirtyFlags & 0x30L) != 0) {
            this.split1LandView.setOnClickListener(split1Listener);
            this.split4LandView.setOnClickListener(split4Listener);
            this.split9LandView.setOnClickListener(split9Listener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // setSelected and the drawable are both set, so a selector or a state-aware drawable
            // can reflect the mode as well as the icon swap.
            this.split1LandView.setSelected(viewModelZeroModeFlagGetValueBoolean1);
            ImageViewBindingAdapter.setImageDrawable(this.split1LandView, viewModelZeroModeFlagBoolean1Drawab1);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The same visibility goes to all three buttons, so they always appear or disappear as
            // a group.
            this.split1LandView.setVisibility(viewModelOrientationGetValueInt1);
            this.split4LandView.setVisibility(viewModelOrientationGetValueInt1);
            this.split9LandView.setVisibility(viewModelOrientationGetValueInt1);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.split4LandView.setSelected(viewModelOneModeFlagGetValueBoolean1);
            ImageViewBindingAdapter.setImageDrawable(this.split4LandView, viewModelOneModeFlagBoolean1Drawab2);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.split9LandView.setSelected(viewModelTwoModeFlagGetValueBoolean1);
            ImageViewBindingAdapter.setImageDrawable(this.split9LandView, viewModelTwoModeFlagBoolean1Drawab);
        }
    }
    // Listener Stub Implementations
    public static final class OnClickListenerImpl implements View.OnClickListener {
        public SplitViewModel value;
        @Override
        public final void onClick(View arg0) {
            this.value.onClickOne(arg0); 
        }
    }
    /**
     * Wired to split9LandView; calls onClickTwo.
     */
    public static final class OnClickListenerImpl1 implements View.OnClickListener {
        public SplitViewModel value;
        @Override
        public final void onClick(View arg0) {
            this.value.onClickTwo(arg0); 
        }
    }
    /**
     * Wired to split1LandView; calls onClickZero.
     */
    public static final class OnClickListenerImpl2 implements View.OnClickListener {
        public SplitViewModel value;
        @Override
        public final void onClick(View arg0) {
            this.value.onClickZero(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
