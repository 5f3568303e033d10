/*
 * Drives the top bar from an AlbumsViewModel. The list-mode icon follows the view model's
 * grid-mode LiveData, and the edit text follows its loadingState LiveData. A new view model or a
 * LiveData change sets a dirty bit and requests a rebind: 0x1 is grid mode, 0x2 is loadingState,
 * 0x4 is the view model and 0x8 is a full invalidate. executeBindings then re-reads only the
 * values whose masks match. Each pass re-registers the LiveData it read, so after a view model
 * swap the observers move to the new instance.
 */
package com.module.albums.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.module.albums.R;
import com.module.albums.viewmodel.AlbumsViewModel;

public class AlbumsTopBarBindingImpl extends AlbumsTopBarBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-only views take slots 3 to 8 of the nine-slot array. Slots 0 to 2 are the toolbar
        // root, the icon and the edit text. Slots 4 to 6 are mapped but stored in no field.
        sViewsWithIds.put(R.id.layout_back, 3);
        sViewsWithIds.put(R.id.iv_start, 4);
        sViewsWithIds.put(R.id.layout_middle, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.layout_list_mode, 7);
        sViewsWithIds.put(R.id.layout_edit, 8);
    }

    public AlbumsTopBarBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private AlbumsTopBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[7]
            , (Toolbar) bindings[0]
            , (TextView) bindings[2]
            );
        this.listModeIcon.setTag(null);
        this.toolbar.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both the 0xd and 0xe masks, so a full invalidate redraws both the
                // icon and the text.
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
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 14 is accepted, and it goes through setViewModel; other ids return false.
        if (14 == variableId) {
            setViewModel((AlbumsViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable AlbumsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the grid-mode LiveData and 1 is the loadingState LiveData, matching the
        // slots given to updateLiveDataRegistration. Returning true tells the framework that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                // viewModel.listMode changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelEditMode(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelEditMode(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlbumsViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelListMode = null;
        LiveData<Boolean> viewModelEditMode = null;
        Drawable listModeIconDrawable = null;
        String editTextText = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd (grid mode, view model, invalidate) selects the icon branch.
            if ((dirtyFlags & 0xdL) != 0) {
                    boolean listMode = false;
                    if (viewModel != null) {
                        // read viewModel.listMode
                        viewModelListMode = viewModel.getGridMode();
                    }
                    // Registers slot 0 even when the LiveData is null, which drops any observer on
                    // the previous view model's LiveData.
                    updateLiveDataRegistration(0, viewModelListMode);

                Boolean viewModelListModeGetValue = null;
                if (viewModelListMode != null) {
                    // read viewModel.listMode.getValue()
                    viewModelListModeGetValue = viewModelListMode.getValue();
                }
                // A missing LiveData or a null value leaves listMode false. For example, true
                // picks ic_grid_mode, while false or null picks albums_ic_list_mode.
                if (viewModelListModeGetValue != null) {
                    listMode = viewModelListModeGetValue;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= listMode ? 0x20L : 0x10L;
                }
                listModeIconDrawable = AppCompatResources.getDrawable(this.listModeIcon.getContext(),
                        listMode ? R.drawable.ic_grid_mode : R.drawable.albums_ic_list_mode);
            }
            // Mask 0xe (loadingState, view model, invalidate) selects the text branch.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editMode
                        viewModelEditMode = viewModel.loadingState;
                    }
                    updateLiveDataRegistration(1, viewModelEditMode);

                // safeUnbox turns null into false, so with no view model the text is
                // message_btn_edit; true switches it to message_btn_done.
                boolean editMode = ViewDataBinding.safeUnbox(viewModelEditMode != null ? viewModelEditMode.getValue() : null);
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= editMode ? 0x80L : 0x40L;
                }
                editTextText = this.editText.getResources().getString(
                        editMode ? R.string.message_btn_done : R.string.message_btn_edit);
            }
        }
        // Each view is written only when its branch above was computed, so a change to one value
        // leaves the other view untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.listModeIcon, listModeIconDrawable);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.editText, editTextText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

}
