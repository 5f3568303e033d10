/*
 * Keeps the albums bottom bar in step with AlbumsViewModel: exportState picks the select-all
 * checkbox drawable, and loadingState shows or hides the whole bar. LiveData changes and
 * setViewModel only set bits in mDirtyFlags and request a rebind; executeBindings later takes
 * those bits and updates just the views whose inputs changed.
 */
package com.module.albums.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.module.albums.R;
import com.module.albums.viewmodel.AlbumsViewModel;

public class AlbumsBottomBarBindingImpl extends AlbumsBottomBarBinding {

    /**
     * These are views with ids but no expressions, mapped to slots 2 to 9 of the ten-slot bindings
     * array; slots 0 and 1 hold the root layout and the select-all icon.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_divide_line, 2);
        sViewsWithIds.put(R.id.layout_select_all, 3);
        sViewsWithIds.put(R.id.layout_download, 4);
        sViewsWithIds.put(R.id.iv_download, 5);
        sViewsWithIds.put(R.id.layout_share, 6);
        sViewsWithIds.put(R.id.iv_share, 7);
        sViewsWithIds.put(R.id.layout_delete, 8);
        sViewsWithIds.put(R.id.iv_delete, 9);
    }

    /**
     * Bit 1 marks an exportState change, 2 a loadingState change, 4 a new view model and 8 a full
     * rebind. Starting at -1 sets every bit until invalidateAll runs, and access is guarded by
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public AlbumsBottomBarBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private AlbumsBottomBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as follows: 1 icon, 0 root layout, 8 delete, 4 download, 3
        // select-all and 6 share.
        super(bindingComponent, root, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (FrameLayout) bindings[8], (FrameLayout) bindings[4], (LinearLayout) bindings[3], (FrameLayout) bindings[6]);
        selectAllIcon.setTag(null);
        rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind once the fields and tags are in place.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 on its own falls inside both masks 13 and 14, so every view is recomputed.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public final boolean onSecondLiveDataChanged(int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered to exportState and slot 1 to loadingState, so each change sets its
        // own dirty bit.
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
                return onSecondLiveDataChanged(fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that arrives mid-bind
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rootLayoutVisibleState = 0;
        boolean loadingState = false;
        boolean exportState = false;
        Drawable selectAllIconAndroidDrawableIcCheckboxSelected = null;
        LiveData<Boolean> viewModelExportState = null;
        LiveData<Boolean> viewModelLoadingState = null;
        AlbumsViewModel viewModel = mViewModel;


        // Example: setViewModel sets 4, and both 4 & 13 and 4 & 14 are nonzero, so both values are
        // recomputed. An exportState change sets only 1, and 1 & 14 is 0, so the bar's visibility
        // is left alone.
        if ((dirtyFlags & 15L) != 0) {


            if ((dirtyFlags & 13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exportState
                        viewModelExportState = viewModel.exportState;
                    }
                    // Re-registering slot 0 with the current LiveData, or with null, moves
                    // observation to the present view model's exportState.
                    updateLiveDataRegistration(0, viewModelExportState);


                    // A null view model or a null value unboxes to false, which gives the
                    // unselected checkbox.
                    if (viewModelExportState != null) {
                        // read viewModel.exportState.getValue()
                        exportState = safeUnbox(viewModelExportState.getValue());
                    }


                if((dirtyFlags & 13L) != 0) {
                    if(exportState) {
                            dirtyFlags |= 32L;
                    }
                    else {
                            dirtyFlags |= 16L;
                    }
                }

                    // read selectAllIcon.getContext(), exportState ? @drawable/ic_checkbox_selected : @drawable/ic_checkbox_unselected
                    selectAllIconAndroidDrawableIcCheckboxSelected = AppCompatResources.getDrawable(selectAllIcon.getContext(), exportState ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox_unselected);
            }
            if ((dirtyFlags & 14L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.loadingState
                        viewModelLoadingState = viewModel.loadingState;
                    }
                    updateLiveDataRegistration(1, viewModelLoadingState);


                    // A null loadingState or null value unboxes to false, so the bar becomes GONE;
                    // true makes it VISIBLE.
                    if (viewModelLoadingState != null) {
                        // read viewModel.loadingState.getValue()
                        loadingState = safeUnbox(viewModelLoadingState.getValue());
                    }


                if((dirtyFlags & 14L) != 0) {
                    if(loadingState) {
                            dirtyFlags |= 128L;
                    }
                    else {
                            dirtyFlags |= 64L;
                    }
                }


                    // read loadingState ? View.VISIBLE : View.GONE
                    rootLayoutVisibleState = loadingState ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 13L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.selectAllIcon, selectAllIconAndroidDrawableIcCheckboxSelected);
        }
        if ((dirtyFlags & 14L) != 0) {

            this.rootLayout.setVisibility(rootLayoutVisibleState);
        }
        // batch finished
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 14 is accepted; any other id returns false, telling the caller the
        // variable was not applied.
        if (14 == variableId) {
            setViewModel((AlbumsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable AlbumsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }


}
