/*
 * Ties a BaseDownloadFileViewModel to the list layout: the tip text hides while the model's
 * loading flag is true and shows otherwise. setViewModel, or a value change of the observed
 * LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings then clears the flags,
 * re-registers the LiveData of the current model, reads its value and sets the tip text's
 * visibility. The other views are held only as references.
 */
package com.module.basicfunction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.module.basicfunction.R;
import com.module.basicfunction.viewmodel.BaseDownloadFileViewModel;

public class FragmentDownloadFileListBindingImpl extends FragmentDownloadFileListBinding  {

    @Nullable
    public static final  SparseIntArray sViewsWithIds;
    static {
        // Maps view IDs to binding indexes so mapBindings can place views by ID. Index 1, the tip
        // text, is absent here because it is found by its layout tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cancle, 2);
        sViewsWithIds.put(R.id.tv_download_file_list_tip, 3);
        sViewsWithIds.put(R.id.tv_download_file_list, 4);
        sViewsWithIds.put(R.id.download_file_list_rv, 5);
        sViewsWithIds.put(R.id.iv_download_list_null, 6);
    }

    public FragmentDownloadFileListBindingImpl(@NonNull View _root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots: 0 is the root, 1 the tagged tip text, and 2 to 6 are the ID-mapped views.
        this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 7, null, sViewsWithIds));
    }
    private FragmentDownloadFileListBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        super(bindingComponent, _root
            , (RecyclerView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tipText.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 means rebind everything. executeBindings tests 0x7, which covers 0x1 for the
                // loading flag, 0x2 for the view model and 0x4 for a full pass.
                mDirtyFlags = 0x4L;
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
        // 15 is the variable id of viewModel. Other ids return false and change nothing.
        if (15 == variableId) {
            setViewModel((BaseDownloadFileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable BaseDownloadFileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings move the LiveData observer to the new model's
            // loading flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field: the loadingFlag LiveData registered in
                // executeBindings.
                return onChangeViewModelLoadingFlag((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingFlag(MutableLiveData<Boolean> ViewModelLoadingFlag, int fieldId) {
        // fieldId 0 means the LiveData value changed. Returning true makes the base class schedule
        // a rebind.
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
        synchronized(this) {
            // Copy and clear under the lock, so changes that arrive during binding set new bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<Boolean> viewModelLoadingFlag = null;
        Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingFlag = false;
        int boundViewModelLoadingFlagViewGONEViewVISIBLE = 0;
        BaseDownloadFileViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model the flag stays null. Passing null to
                // updateLiveDataRegistration then drops any earlier observer.
                if (viewModel != null) {
                    // read viewModel.loadingFlag
                    viewModelLoadingFlag = viewModel.getLoadingFlag();
                }
                // Runs on every dirty pass, so the binding always observes whichever LiveData the
                // current model returns.
                updateLiveDataRegistration(0, viewModelLoadingFlag);


                if (viewModelLoadingFlag != null) {
                    // read viewModel.loadingFlag.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingFlag = viewModelLoadingFlag.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingFlag.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingFlag = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingFlag);
            if ((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingFlag) {
                        // These bits only record the branch taken, in the local copy; no later
                        // test in this pass reads them.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingFlag.getValue()) ? View.GONE : View.VISIBLE
                boundViewModelLoadingFlagViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingFlag) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.tipText.setVisibility(boundViewModelLoadingFlagViewGONEViewVISIBLE);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
