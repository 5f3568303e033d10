/*
 * Binds the IPC control fragment's views to an IpcCtrlViewModel by observing four of its LiveData
 * values. modeState sets the expandable layout's row count, toggleState sets whether a click may
 * collapse it, iconLiveData sets the expand icon and its description, and playingState shows or
 * hides container2. Setters and change callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes a snapshot of those bits, clears them, reads only the values
 * whose masks intersect them and pushes the results to the views. Bit 0x10 (new view model) and
 * bit 0x20 (invalidate all) are part of every mask, so either one refreshes every view.
 */
package com.client.ipc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.client.ipc.R;

import app.device.util.ImageBindingAdaptersKt;

public class FragmentIpcCtrlBindingImpl extends FragmentIpcCtrlBinding {

    /**
     * Maps the ids of views that have no binding expression to their slots in the bindings array:
     * fragment_frame goes to slot 4 and rv to slot 5, after slots 0–3, which hold the bound views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_frame, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout container2;

    /**
     * Collects the root's views into a six-slot array (indexes 0–5) and hands it to the private
     * constructor, which casts each slot to its view type.
     */
    public FragmentIpcCtrlBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentIpcCtrlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order: slot 1 is the expandable
        // layout, slot 0 the root container, slot 5 the RecyclerView and slot 3 the expand icon.
        super(bindingComponent, root
            , (com.obrora.uikit.expandlayout.ExpandableLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            );
        this.expandableLayout.setTag(null);
        this.container.setTag(null);
        // container2 has no field in the base class, so this subclass keeps it itself; its
        // visibility follows playingState.
        this.container2 = (android.widget.RelativeLayout) bindings[2];
        this.container2.setTag(null);
        this.expandIcon.setTag(null);
        setRootTag(root);
        // Starts with the invalidate-all bit set, so the first executeBindings pass fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x20 on its own already matches every mask in
                // executeBindings, so any earlier bits add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 15 is the only id accepted, and it routes to setViewModel. Any other id returns
     * false so the caller can tell the value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (15 == variableId) {
                setViewModel((com.client.ipc.viewmodel.IpcCtrlViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.client.ipc.viewmodel.IpcCtrlViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 marks a new view model. It is in every mask, so each LiveData is read again
            // from the new object and its observer is registered again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
     * modeState, 1 toggleState, 2 iconLiveData and 3 playingState. Each accepted change sets bit 1
     * << localFieldId, so slot 2 sets 0x4. Unknown slots and non-zero field ids return false and
     * mark nothing dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // field id 0 means the observed value itself changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelToggleState(fieldId);
            case 2 :
                return onChangeViewModelIconLiveData(fieldId);
            case 3 :
                return onChangeViewModelPlayingState(fieldId);
        }
        return false;
    }
    /**
     * toggleState, iconLiveData and playingState below follow the same rule: only field id 0 marks
     * the value dirty.
     */
    public boolean onChangeViewModelToggleState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeViewModelIconLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeViewModelPlayingState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock, so a change that arrives
            // during the pass sets fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelModeState = null;
        int viewModelModeStateGetValue = 0;
        boolean viewModelToggleStateGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelToggleState = null;
        com.client.ipc.viewmodel.IpcCtrlViewModel viewModel = this.mViewModel;
        java.lang.Integer viewModelModeStateGetValueJava = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIconLiveData = null;
        boolean viewModelPlayingStateGetValue = false;
        int viewModelIconLiveDataGetValue = 0;
        java.lang.Integer viewModelIconLiveDataGetValueJava = null;
        java.lang.Boolean viewModelToggleStateGetValueJava = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPlayingState = null;
        int viewModelIconLiveDataViewModelPlayingStateViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelPlayingStateGetValueJava = null;

        // 0x3f covers every input bit (the four LiveData values, the view model and
        // invalidate-all); when none of them is set, no value is read at all.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 is modeState 0x1 | view model 0x10 | invalidate-all 0x20. For example,
            // when only toggleState changed (0x2), this block is skipped and the row count is left
            // as it was.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.modeState
                        viewModelModeState = viewModel.modeState.getValue();
                    }
                    // Points observer slot 0 at the current LiveData, or drops it when that is
                    // null, so later modeState changes arrive as onFieldChange(0, ...).
                    updateLiveDataRegistration(0, viewModelModeState);


                    // When either the view model or its value is null, the boxed local stays null
                    // and safeUnbox turns it into 0.
                    if (viewModelModeState != null) {
                        // read viewModel.modeState.getValue()
                        viewModelModeStateGetValueJava = viewModelModeState.getValue();
                    }


                    // read safeUnbox(viewModel.modeState.getValue())
                    viewModelModeStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelModeStateGetValueJava);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toggleState
                        viewModelToggleState = viewModel.toggleState.getValue();
                    }
                    updateLiveDataRegistration(1, viewModelToggleState);


                    // A null toggleState value unboxes to false, which is then passed to
                    // setIsAllowClickCollapsed.
                    if (viewModelToggleState != null) {
                        // read viewModel.toggleState.getValue()
                        viewModelToggleStateGetValueJava = viewModelToggleState.getValue();
                    }


                    // read safeUnbox(viewModel.toggleState.getValue())
                    viewModelToggleStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelToggleStateGetValueJava);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconLiveData
                        viewModelIconLiveData = viewModel.getIconLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelIconLiveData);


                    if (viewModelIconLiveData != null) {
                        // read viewModel.iconLiveData.getValue()
                        viewModelIconLiveDataGetValueJava = viewModelIconLiveData.getValue();
                    }




                    // read safeUnbox(viewModel.iconLiveData.getValue())
                    viewModelIconLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIconLiveDataGetValueJava);
            }
            // A playingState of true gives View.VISIBLE for container2; false, a null value or no
            // view model gives View.GONE.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playingState
                        viewModelPlayingState = viewModel.playingState.getValue();
                    }
                    updateLiveDataRegistration(3, viewModelPlayingState);


                    if (viewModelPlayingState != null) {
                        // read viewModel.playingState.getValue()
                        viewModelPlayingStateGetValueJava = viewModelPlayingState.getValue();
                    }


                    // read safeUnbox(viewModel.playingState.getValue())
                    viewModelPlayingStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayingStateGetValueJava);
                // Records which branch was taken (0x80 for true, 0x40 for false) in the local copy
                // of the flags only; these bits never reach mDirtyFlags.
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelPlayingStateGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.playingState.getValue() ? View.VISIBLE : View.GONE
                    viewModelIconLiveDataViewModelPlayingStateViewVISIBLEViewGONE = ((viewModelPlayingStateGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view is written only when its own mask matched, so a view whose input did not
        // change is left untouched.
        if ((dirtyFlags & 0x31L) != 0) {

            this.expandableLayout.setRowNum(viewModelModeStateGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.expandableLayout.setIsAllowClickCollapsed(viewModelToggleStateGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.container2.setVisibility(viewModelIconLiveDataViewModelPlayingStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // setSrc receives the drawable id from iconLiveData. The description is "Less" only
            // when that id equals ic_collapse and "More" for any other id, including 0.
            ImageBindingAdaptersKt.setSrc(this.expandIcon, viewModelIconLiveDataGetValue);
            this.expandIcon.setContentDescription(viewModelIconLiveDataGetValue == R.drawable.ic_collapse ? "Less" : "More");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.modeState
        flag 1 (0x2L): viewModel.toggleState
        flag 2 (0x4L): viewModel.iconLiveData
        flag 3 (0x8L): viewModel.playingState
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.playingState.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.playingState.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
