/*
 * Drives the visibility of three alarm icons from three Boolean LiveData on a BasePlayViewModel:
 * alarmLiveB controls iconFirst, alarmLiveC controls iconSecond and alarmLiveA controls iconThird.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-reads only the affected LiveData,
 * re-registers observers and applies VISIBLE or GONE.
 */
package com.module.device.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.alert.state.BasePlayViewModel;

public class LayoutAlarmInclude2BindingImpl extends LayoutAlarmInclude2Binding {

    /**
     * Pending-change bits: 0x1 alarmLiveB, 0x2 alarmLiveC, 0x4 alarmLiveA, 0x8 new view model,
     * 0x10 full invalidation. It starts at -1, with all bits set, and every access shown here
     * happens under the instance lock.
     */
    public long mDirtyFlags = -1L;

    public LayoutAlarmInclude2BindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects the layout's four tagged views into an array ordered by tag, so
        // index 1 is passed as iconThird and indices 2 and 3 as iconFirst and iconSecond.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private LayoutAlarmInclude2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            );
        // Clears the tags that mapBindings used to find the views; setRootTag then attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.iconThird.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the icons reflect the view model before any change arrives.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x10 alone is enough because every mask in executeBindings
            // includes it, so all three icons recompute.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 14 is routed to setViewModel, and the cast throws ClassCastException for a value
        // that is not a BasePlayViewModel; any other id returns false and changes nothing.
        if (14 == variableId) {
            setViewModel((BasePlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable BasePlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three icon masks, so a new or null model refreshes every icon and
            // moves the observers to the new model's LiveData.
            mDirtyFlags |= 0x8L;
        }
        // Uses the same id 14 that setVariable accepts.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the registration id used in executeBindings: 0 is alarmLiveB, 1 is
        // alarmLiveC and 2 is alarmLiveA. A true result asks the framework to rebind, and an
        // unknown id returns false.
        switch (localFieldId) {
            case 0 : {
                MutableLiveData<?> viewModelAlarmLiveB = (MutableLiveData<?>) object;
                // field id 0 stands for the whole observed object
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                MutableLiveData<?> viewModelAlarmLiveC = (MutableLiveData<?>) object;
                return onChangeViewModelAlarmLiveC(fieldId);
            }
            case 2 : {
                MutableLiveData<?> viewModelAlarmLiveA = (MutableLiveData<?>) object;
                return onChangeViewModelAlarmLiveA(fieldId);
            }
        }
        return false;
    }

    /**
     * Marks alarmLiveC as changed (0x2) only for field id 0; other field ids return false.
     */
    public final boolean onChangeViewModelAlarmLiveC(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAlarmLiveA(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are never applied, because the same mask that skips a branch also skips
        // its setVisibility call below.
        int viewModelAlarmLiveBVisibility = 0;
        int viewModelAlarmLiveCVisibility = 0;
        int viewModelAlarmLiveAVisibility = 0;
        BasePlayViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1, meaning full invalidation, a new model or an alarmLiveB
            // change. For example, if only alarmLiveA posts, dirty is 0x4: this block and the 0x1a
            // block are skipped and only the 0x1c block runs.
            if ((dirtyFlags & 0x19L) != 0) {
                    MutableLiveData<Boolean> viewModelAlarmLiveB = null;
                    if (viewModel != null) {
                        // read viewModel.alarmLiveB
                        viewModelAlarmLiveB = viewModel.getAlarmLiveB();
                    }
                    // Observes the current LiveData under id 0 and replaces the previously
                    // observed object; with a null model it passes null, which drops the observer.
                    updateLiveDataRegistration(0, viewModelAlarmLiveB);


                    Boolean viewModelAlarmLiveBGetValue = null;
                    if (viewModelAlarmLiveB != null) {
                        // read viewModel.alarmLiveB.getValue()
                        viewModelAlarmLiveBGetValue = viewModelAlarmLiveB.getValue();
                    }


                    // safeUnbox turns a null value into false, so an unset LiveData or a null
                    // model hides the icon.
                    boolean safeUnboxViewModelAlarmLiveB = ViewDataBinding.safeUnbox(viewModelAlarmLiveBGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(safeUnboxViewModelAlarmLiveB) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // GONE rather than INVISIBLE, so a hidden icon also gives up its layout space.
                    viewModelAlarmLiveBVisibility = ((safeUnboxViewModelAlarmLiveB) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1a is 0x10 | 0x8 | 0x2, the alarmLiveC path that feeds iconSecond.
            if ((dirtyFlags & 0x1aL) != 0) {
                    MutableLiveData<Boolean> viewModelAlarmLiveC = null;
                    if (viewModel != null) {
                        // read viewModel.alarmLiveC
                        viewModelAlarmLiveC = viewModel.getAlarmLiveC();
                    }
                    updateLiveDataRegistration(1, viewModelAlarmLiveC);


                    Boolean viewModelAlarmLiveCGetValue = null;
                    if (viewModelAlarmLiveC != null) {
                        // read viewModel.alarmLiveC.getValue()
                        viewModelAlarmLiveCGetValue = viewModelAlarmLiveC.getValue();
                    }


                    boolean safeUnboxViewModelAlarmLiveC = ViewDataBinding.safeUnbox(viewModelAlarmLiveCGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(safeUnboxViewModelAlarmLiveC) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    viewModelAlarmLiveCVisibility = ((safeUnboxViewModelAlarmLiveC) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1c is 0x10 | 0x8 | 0x4, the alarmLiveA path that feeds iconThird, registered under
            // id 2.
            if ((dirtyFlags & 0x1cL) != 0) {
                    MutableLiveData<Boolean> viewModelAlarmLiveA = null;
                    if (viewModel != null) {
                        // read viewModel.alarmLiveA
                        viewModelAlarmLiveA = viewModel.getAlarmLiveA();
                    }
                    updateLiveDataRegistration(2, viewModelAlarmLiveA);


                    Boolean viewModelAlarmLiveAGetValue = null;
                    if (viewModelAlarmLiveA != null) {
                        // read viewModel.alarmLiveA.getValue()
                        viewModelAlarmLiveAGetValue = viewModelAlarmLiveA.getValue();
                    }


                    boolean safeUnboxViewModelAlarmLiveA = ViewDataBinding.safeUnbox(viewModelAlarmLiveAGetValue);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(safeUnboxViewModelAlarmLiveA) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    viewModelAlarmLiveAVisibility = ((safeUnboxViewModelAlarmLiveA) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // An icon is touched only when its own mask matched, so the other icons keep their current
        // visibility.
        if ((dirtyFlags & 0x19L) != 0) {
            this.iconFirst.setVisibility(viewModelAlarmLiveBVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.iconSecond.setVisibility(viewModelAlarmLiveCVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.iconThird.setVisibility(viewModelAlarmLiveAVisibility);
        }
    }
}
