/*
 * Keeps the preview bottom bar in step with two Boolean LiveData of AlbumsPreviewViewModel:
 * selectedState hides the whole bar, and checkedState hides the delete, download and share
 * layouts. Change notifications and setViewModel only set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots those bits and touches only the views whose inputs
 * changed. Click listeners are attached on a full rebind and read the current view model when
 * tapped, so replacing the model needs no rewiring.
 */
package com.module.albums.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import sellevia.AlbumShareHelper;

import app.album.AlbumInfo;

import app.event.ValueHolder;

import com.module.albums.R;
import com.module.albums.viewmodel.AlbumsPreviewViewModel;
import com.tencent.mars.xlog.Log;

import app.listener2.ClickAdapter;

import logging.LogConfig;

import java.util.List;

/**
 * Binds the preview bottom bar to AlbumsPreviewViewModel and routes its icon clicks through
 * ClickAdapter source ids to onCallbackClick.
 */
public class AlbumsPreviewBottomBarBindingImpl extends AlbumsPreviewBottomBarBinding implements ClickAdapter.IndexClickCallback {

    /**
     * Only layout_full_screen, in slot 8, has an id without expressions; slots 0 to 7 carry
     * expressions, which is why their tags are cleared after mapping.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_full_screen, 8);
    }

    // listeners
    @Nullable
    public final ClickAdapter fullScreenClickListener;
    @Nullable
    public final ClickAdapter shareClickListener;
    @Nullable
    public final ClickAdapter deleteClickListener;
    @Nullable
    public final ClickAdapter downloadClickListener;

    /**
     * Bit 1 marks a selectedState change, 2 a checkedState change, 4 a new view model and 8 a full
     * rebind; starting at -1 sets every bit until invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public AlbumsPreviewBottomBarBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private AlbumsPreviewBottomBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as follows: 6 edit icon, 2 save icon, 7 full-screen icon, 4 share icon, 0
        // bottom bar, 5 delete layout, 1 download layout and 3 share layout.
        super(bindingComponent, root, (ImageView) bindings[6], (ImageView) bindings[2], (ImageView) bindings[7], (ImageView) bindings[4], (ConstraintLayout) bindings[0], (FrameLayout) bindings[5], (FrameLayout) bindings[1], (FrameLayout) bindings[3]);
        this.editIcon.setTag(null);
        this.saveIcon.setTag(null);
        this.fullScreenIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.layoutBottomBar.setTag(null);
        this.layoutDelete.setTag(null);
        this.layoutDownload.setTag(null);
        this.layoutShare.setTag(null);
        setRootTag(root);
        // listeners
        fullScreenClickListener = new ClickAdapter(this, 4);
        // The source ids given here are what onIndexClick switches on: 1 download, 2 share, 3
        // delete dialog and 4 saveResultState.
        shareClickListener = new ClickAdapter(this, 2);
        deleteClickListener = new ClickAdapter(this, 3);
        downloadClickListener = new ClickAdapter(this, 1);
        // Bit 8 from invalidateAll is also what attaches the click listeners on the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        // Slot 0 is registered to selectedState and slot 1 to checkedState.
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
        // Bits are taken and cleared under the lock, so changes arriving during the bind schedule
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int checkedStateFlagEditFlagsViewVISIBLEViewGONE = 0;
        boolean checkedState = false;
        int selectedStateFlagEditFlagsViewVISIBLEViewGONE = 0;
        boolean selectedState = false;
        LiveData<Boolean> viewModelSelectedState = null;
        AlbumsPreviewViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelCheckedState = null;


        // Mask 13 is bits 1, 4 and 8, the inputs of selectedState; mask 14 is bits 2, 4 and 8, the
        // inputs of checkedState.
        if ((dirtyFlags & 15L) != 0) {


            if ((dirtyFlags & 13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSelectedState()
                        viewModelSelectedState = viewModel.getSelectedState();
                    }
                    updateLiveDataRegistration(0, viewModelSelectedState);


                    // When selectedState is true the whole bar is hidden with GONE; false, or a
                    // null LiveData or value, shows it.
                    if (viewModelSelectedState != null) {
                        // read viewModel.getSelectedState().getValue()
                        selectedState = safeUnbox(viewModelSelectedState.getValue());
                    }


                if((dirtyFlags & 13L) != 0) {
                    if(selectedState) {
                            dirtyFlags |= 128L;
                    }
                    else {
                            dirtyFlags |= 64L;
                    }
                }


                    // read selectedState ? View.GONE : View.VISIBLE
                    selectedStateFlagEditFlagsViewVISIBLEViewGONE = selectedState ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 14L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.checkedState
                        viewModelCheckedState = viewModel.getCheckedState();
                    }
                    updateLiveDataRegistration(1, viewModelCheckedState);


                    // When checkedState is true the three action layouts become INVISIBLE and keep
                    // their space; false or null shows them.
                    if (viewModelCheckedState != null) {
                        // read viewModel.checkedState.getValue()
                        checkedState = safeUnbox(viewModelCheckedState.getValue());
                    }


                if((dirtyFlags & 14L) != 0) {
                    if(checkedState) {
                            dirtyFlags |= 32L;
                    }
                    else {
                            dirtyFlags |= 16L;
                    }
                }


                    // read checkedState ? View.INVISIBLE : View.VISIBLE
                    checkedStateFlagEditFlagsViewVISIBLEViewGONE = checkedState ? View.INVISIBLE : View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 8L) != 0) {

            // The listeners depend on no view model value, so they are set only on a full rebind;
            // the edit icon opens the delete dialog and the save icon triggers the download.
            this.editIcon.setOnClickListener(this.deleteClickListener);
            this.saveIcon.setOnClickListener(this.downloadClickListener);
            this.fullScreenIcon.setOnClickListener(this.fullScreenClickListener);
            this.shareIcon.setOnClickListener(this.shareClickListener);
        }
        if ((dirtyFlags & 13L) != 0) {

            this.layoutBottomBar.setVisibility(selectedStateFlagEditFlagsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 14L) != 0) {

            this.layoutDelete.setVisibility(checkedStateFlagEditFlagsViewVISIBLEViewGONE);
            this.layoutDownload.setVisibility(checkedStateFlagEditFlagsViewVISIBLEViewGONE);
            this.layoutShare.setVisibility(checkedStateFlagEditFlagsViewVISIBLEViewGONE);
        }

    }

    @Override
    public final void onIndexClick(int sourceId) {
        // localize variables for thread safety
            AlbumsPreviewViewModel viewModel = mViewModel;



        // Each case checks the local copy for null and does nothing when no view model is set.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    int logLevel = LogConfig.level;
                    Log.d("AlbumsPreviewViewModel", "Download");
                    // Each tap sets a new ValueHolder wrapping TRUE on downloadEvent.
                    viewModel.downloadEvent.setValue(new ValueHolder<>(Boolean.TRUE));
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    int logLevel = LogConfig.level;
                    Log.d("AlbumsPreviewViewModel", "Share");
                    // Shares whichever albums are selected at the moment of the tap, using the
                    // view model's context.
                    List<AlbumInfo> list = viewModel.getSelectedAlbums();
                    AlbumShareHelper.share(viewModel.context, list);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // viewModel.showDeleteDialog()
                    viewModel.showDeleteDialog();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The full-screen icon, source id 4, sets a new ValueHolder wrapping TRUE on
                // saveResultState.
                if (viewModelJavaLangObjectNull) {



                    // viewModel.saveResultState.setValue(true)
                    viewModel.saveResultState.setValue(new ValueHolder<>(Boolean.TRUE));
                }
                break;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 14 is accepted; any other id returns false.
        if (14 == variableId) {
            setViewModel((AlbumsPreviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable AlbumsPreviewViewModel ViewModel) {
        // Records the model, marks bit 4 so both masks recompute, notifies property 14 and
        // requests a rebind.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

}
