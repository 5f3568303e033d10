/*
 * Implements the function-layout binding. Setters record which inputs changed as bits in
 * mDirtyFlags and request a rebind, and onFieldChange marks the view model's item-flag LiveData as
 * changed. executeBindings takes and clears those bits to show either funcRow2 or funcRow3, and on
 * full invalidation it attaches the click listeners. Clicks come back through onIndexClick, which
 * reads the current action listener and passes it a direction string.
 */
package com.module.fenvatec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.listener2.ClickAdapter;

import com.module.fenvatec.R;
import com.module.fenvatec.event.activityzone.SmartZoneFragment;
import com.module.fenvatec.event.activityzone.SmartZoneViewModel;
import com.module.fenvatec.event.activityzone.ActivityZoneTypes;

public class EvriVoFuncLayoutBindingImpl extends EvriVoFuncLayoutBinding implements ClickAdapter.IndexClickCallback  {

    /**
     * Maps view ids that have no public field to binding slots 6 to 14, so mapBindings can fill
     * all 15 slots; slots 0 to 5 hold the rows and frames passed to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 item-flag LiveData changed, 0x4 action listener set, 0x8 variable 6 set, 0x10 view
     * model set, 0x20 full invalidation. Starting at -1L marks everything pending until the
     * constructor's invalidateAll narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final ClickAdapter mCallback1;
    @Nullable
    public final ClickAdapter mCallback3;
    @Nullable
    public final ClickAdapter mCallback2;
    static {
        sViewsWithIds.put(R.id.tv_smart_zone_func_desc, 6);
        sViewsWithIds.put(R.id.iv_smart_zone_func_desc_1, 7);
        sViewsWithIds.put(R.id.tv_smart_zone_func_desc_1, 8);
        sViewsWithIds.put(R.id.iv_smart_zone_func_desc_2, 9);
        sViewsWithIds.put(R.id.tv_smart_zone_func_desc_2, 10);
        sViewsWithIds.put(R.id.smart_zone_line_tv_desc, 11);
        sViewsWithIds.put(R.id.iv_line_a_and_b, 12);
        sViewsWithIds.put(R.id.iv_line_b_to_a, 13);
        sViewsWithIds.put(R.id.iv_line_a_to_b, 14);
    }

    public EvriVoFuncLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private EvriVoFuncLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[1]
            );
        this.funcFrame1.setTag(null);
        this.funcFrame2.setTag(null);
        this.funcFrame3.setTag(null);
        this.funcRow1.setTag(null);
        this.funcRow2.setTag(null);
        this.funcRow3.setTag(null);
        setRootTag(root);
        // Each adapter gets this binding and a source id that match the cases in onIndexClick:
        // mCallback1 (2) maps to "B->A", mCallback2 (1) to "A<->B" and mCallback3 (3) to "A->B".
        mCallback1 = new ClickAdapter(this, 2);
        mCallback3 = new ClickAdapter(this, 3);
        mCallback2 = new ClickAdapter(this, 1);
        // Runs after every field is assigned, so the first pass sets listeners and row visibility
        // from a complete object.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
            return false;
        }
    }

    @Override
    @SuppressWarnings("MagicConstant")
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids: 5 funcEvents, 10 actionListener, 6 a direction value, 14 viewModel; any
        // other id returns false, so the caller knows this layout does not declare it.
        if (5 == variableId) {
            setFuncEvents((ActivityZoneTypes) variable);
        }
        else if (10 == variableId) {
            setActionListener((SmartZoneFragment.ZoneActionHandler) variable);
        }
        else if (6 == variableId) {
            // the value is only type-checked, not stored
            ActivityZoneTypes.Direction funcType = (ActivityZoneTypes.Direction) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else if (14 == variableId) {
            setViewModel((SmartZoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFuncEvents(@Nullable ActivityZoneTypes FuncEvents) {
    }
    @Override
    public final void setActionListener(@Nullable SmartZoneFragment.ZoneActionHandler ActionListener) {
        // Only 0x4 is set, and neither rebind mask tests it; the new listener takes effect because
        // onIndexClick reads mActionListener at click time.
        this.mActionListener = ActionListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable SmartZoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in the 0x31 mask, so the next pass re-reads the new view model's item flag
            // and moves the LiveData registration to it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item-flag LiveData registered in executeBindings; no other slot is
        // registered here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasItemsFlag((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasItemsFlag(MutableLiveData<Boolean> ViewModelHasItemsFlag, int fieldId) {
        // Returning true makes the base class schedule a rebind, and 0x1 in the 0x31 mask then
        // recomputes row visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the shared bits under the lock, so changes arriving during this
        // pass stay set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        MutableLiveData<Boolean> viewModelHasItemsFlag = null;
        SmartZoneViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasItemsFlagGetValue = false;
        int funcRow2Vi = 0;
        int funcRow3Vi = 0;

        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    viewModelHasItemsFlag = viewModel.getHasItemsFlag();
                }
                // With no view model this registers null, which drops any observer left on a
                // previous view model's LiveData.
                updateLiveDataRegistration(0, viewModelHasItemsFlag);

                // safeUnbox turns a null LiveData or a null value into false, so a missing flag
                // shows funcRow3 and hides funcRow2.
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasItemsFlagGetValue = ViewDataBinding.safeUnbox(viewModelHasItemsFlag != null ? viewModelHasItemsFlag.getValue() : null);
            if((dirtyFlags & 0x31L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasItemsFlagGetValue) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

            // The two rows are exclusive: a true flag gives funcRow2 VISIBLE and funcRow3 GONE,
            // and a false flag gives the reverse.
            if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasItemsFlagGetValue) {
                    funcRow2Vi = View.VISIBLE;
            } else {
                    funcRow2Vi = View.GONE;
            }
            if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasItemsFlagGetValue) {
                    funcRow3Vi = View.GONE;
            } else {
                    funcRow3Vi = View.VISIBLE;
            }
        }

        // Only invalidateAll sets 0x20, so listeners are attached on the first pass and after a
        // full invalidation, not on each change.
        if ((dirtyFlags & 0x20L) != 0) {
            // funcFrame1 sends "A->B", funcFrame2 sends "A<->B" and funcFrame3 sends "B->A", the
            // frames SmartZoneFragment.updateDirectionButtons marks for these directions.
            this.funcFrame1.setOnClickListener(mCallback3);
            this.funcFrame2.setOnClickListener(mCallback2);
            this.funcFrame3.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.funcRow2.setVisibility(funcRow2Vi);
            this.funcRow3.setVisibility(funcRow3Vi);
        }
    }

    @Override
    public final void onIndexClick(int sourceId) {
        // Copied once, so a listener swapped during the call does not change which object is used;
        // a null listener or an unknown source id makes the click do nothing.
        SmartZoneFragment.ZoneActionHandler actionListener = mActionListener;
        switch (sourceId) {
            case 1: {
                if (actionListener != null) {
                    actionListener.onDirectionSelected("A<->B");
                }
                break;
            }
            case 2: {
                if (actionListener != null) {
                    actionListener.onDirectionSelected("B->A");
                }
                break;
            }
            case 3: {
                if (actionListener != null) {
                    actionListener.onDirectionSelected("A->B");
                }
                break;
            }
        }
    }
}
