/*
 * Concrete binding for the system message screen that ties the pull-to-refresh spinner to the view
 * model's loading LiveData. The constructor maps the inflated views into a four-slot array, wraps
 * the included select/edit layout through bindSelectEdit and requests a full bind. setViewModel
 * and onFieldChange only set bits in mDirtyFlags under the object lock. executeBindings takes and
 * clears those bits, reads the LiveData again, keeps it registered as observed field 0 and pushes
 * its value into setRefreshing.
 */
package com.client.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.client.message.R;
import com.client.message.viewmodel.SysMessageViewModel;

public class SystemMsgFragmentBindingImpl extends SystemMsgFragmentBinding {

    /**
     * Only two ids are listed: the include goes to slot 2 and the list to slot 3. Slot 0 holds the
     * root, and slot 1 is filled by mapBindings without an id entry.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_select_edit, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
    }

    // bit 0: loading data changed, bit 1: view model changed, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public SystemMsgFragmentBindingImpl(@NonNull View root,
                                        @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SystemMsgFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        super(bindingComponent, root
                , bindSelectEdit(bindings[2])
                , (SwipeRefreshLayout) bindings[0]
                , (RecyclerView) bindings[3]
        );
        ((LinearLayout) bindings[1]).setTag(null);
        // Clears the root's tag after mapping. setRootTag links this binding to root, and
        // invalidateAll schedules the first full bind.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Binds the included select/edit layout, failing if one of its required views is missing
    private static LayoutSelectEditBinding bindSelectEdit(Object included) {
        // An empty slot yields a null nested binding rather than an exception.
        if (included == null) {
            return null;
        }
        View includedRoot = (View) included;
        // Lookups run in the order ivCheckAllDelete, ivCheckAllHaveRead, tvSelectedCount, and id
        // always holds the id being searched. If ivCheckAllHaveRead is absent, the message names
        // R.id.iv_check_all_have_read and the count label is never looked up.
        int id = R.id.iv_check_all_delete;
        ImageFilterView ivCheckAllDelete = (ImageFilterView) ViewBindings.findChildViewById(includedRoot, id);
        if (ivCheckAllDelete != null) {
            id = R.id.iv_check_all_have_read;
            ImageFilterView ivCheckAllHaveRead = (ImageFilterView) ViewBindings.findChildViewById(includedRoot, id);
            if (ivCheckAllHaveRead != null) {
                id = R.id.tv_selected_count;
                TextView tvSelectedCount = (TextView) ViewBindings.findChildViewById(includedRoot, id);
                if (tvSelectedCount != null) {
                    // The include root must be a ConstraintLayout, or the cast throws
                    // ClassCastException before the binding is built.
                    return new LayoutSelectEditBinding((ConstraintLayout) includedRoot, ivCheckAllDelete,
                            ivCheckAllHaveRead, tvSelectedCount);
                }
            }
        }
        String resourceName = includedRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1 with only the full-rebind bit, which hasPendingBindings
            // then reports as pending.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 is the variable id of the view model
        if (16 == variableId) {
            setViewModel((SysMessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable SysMessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 records the new view model. notifyPropertyChanged tells observers, and
            // requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is tracked. For it, field id 0 sets bit 0 and returns true so the
        // base class schedules a rebind; any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData<?> ViewModelLoading = (MutableLiveData<?>) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset share one lock, so a flag set by another thread after the reset is
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGetValueJavaLangObjectNullViewModelLoadingGetValueJavaLangBooleanFalse = false;
        SysMessageViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelLoading = null;
        Boolean viewModelLoadingGetValueJavaLangObject = null;

        // 0x7 masks all three bits, so any pending change reruns the reads; with dirtyFlags 0x1,
        // for instance, 0x1 & 0x7 is 1.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
            }
            // Registering null when there is no view model drops any earlier LiveData from slot 0.
            updateLiveDataRegistration(0, viewModelLoading);


            if (viewModelLoading != null) {
                // read viewModel.loading.getValue()
                viewModelLoadingGetValueJavaLangObject = viewModelLoading.getValue();
            }


            // read safeUnbox(viewModel.loading.getValue())
            viewModelLoadingGetValueJavaLangObjectNullViewModelLoadingGetValueJavaLangBooleanFalse = ViewDataBinding.safeUnbox(viewModelLoadingGetValueJavaLangObject);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null LiveData or null value unboxes to false, so the spinner is hidden when
            // loading is unknown.
            this.swipeRefreshLayout.setRefreshing(viewModelLoadingGetValueJavaLangObjectNullViewModelLoadingGetValueJavaLangBooleanFalse);
        }
    }
}
