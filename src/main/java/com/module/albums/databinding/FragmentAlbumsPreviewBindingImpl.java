/*
 * Binds the albums preview fragment layout, whose root frame includes three bar layouts and holds
 * a view pager, and tracks what needs rebinding in a bit mask of dirty flags. setViewModel and
 * invalidateAll set bits and request a rebind; executeBindings later copies and clears the mask
 * under the instance lock, pushes the view model into the three included bindings and runs their
 * own pending bindings. Lifecycle owner and pending-binding checks are forwarded to the same three
 * children.
 */
package com.module.albums.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.albums.R;

public class FragmentAlbumsPreviewBindingImpl extends FragmentAlbumsPreviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots are mapped: the root frame at 0, the included top, land top and bottom bars
        // at 1 to 3, and the view pager at 4; all three includes sit inside the view at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"albums_preview_top_bar", "albums_preview_land_top_bar", "albums_preview_bottom_bar"},
            new int[] {1, 2, 3},
            new int[] {R.layout.albums_preview_top_bar,
                R.layout.albums_preview_land_top_bar,
                R.layout.albums_preview_bottom_bar});
        sViewsWithIds = new SparseIntArray();
        // The view pager is not an include, so it is located by its id and stored in slot 4.
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    public FragmentAlbumsPreviewBindingImpl(@NonNull android.view.View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills a five-element array from the include and id tables, and the private
        // constructor casts each slot to its field type.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAlbumsPreviewBindingImpl(android.view.View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[0]
            , (com.module.albums.databinding.AlbumsPreviewBottomBarBinding) bindings[3]
            , (com.module.albums.databinding.AlbumsPreviewLandTopBarBinding) bindings[2]
            , (com.module.albums.databinding.AlbumsPreviewTopBarBinding) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.frameContainer.setTag(null);
        // Each included binding is registered as contained by this one, so its rebinding is tied
        // to this binding.
        setContainedBinding(this.bottomBar);
        setContainedBinding(this.landTopBar);
        setContainedBinding(this.topBar);
        setRootTag(root);
        // Runs once at construction so the first executeBindings pushes the view model into the
        // bars even if it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because executeBindings only reads bits
                // 0x8 and 0x10; for example, after this line the mask is 0x10, and 0x10 & 0x18 is
                // nonzero.
                mDirtyFlags = 0x10L;
        }
        topBar.invalidateAll();
        landTopBar.invalidateAll();
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own mask is checked first, then each child in turn; pending work in any of the
            // four makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        if (landTopBar.hasPendingBindings()) {
            return true;
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14, the same id setViewModel notifies, is accepted; any other id leaves
        // nothing set and returns false.
        if (14 == variableId) {
            setViewModel((com.module.albums.viewmodel.AlbumsPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.module.albums.viewmodel.AlbumsPreviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 records a view model change; requestRebind then schedules a later
            // executeBindings instead of binding at once.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
        landTopBar.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result means a dirty bit was set. Local ids 0, 1 and 2 each set a different bit,
        // and any other id returns false.
        switch (localFieldId) {
            case 0 :
                // Only field id 0 counts as a change here; any other field id returns false and
                // sets no bit.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                        }
                    return true;
                }
                return false;
            case 1 :
                return onChangeTopBar(fieldId);
            case 2 :
                return onChangeBottomBar(fieldId);
        }
        return false;
    }
    public final boolean onChangeTopBar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
            return false;
    }
    public final boolean onChangeBottomBar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
            return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared in one locked step, so a change that arrives while
            // binding runs sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.module.albums.viewmodel.AlbumsPreviewViewModel viewModel = mViewModel;
        // 0x18 is the view model bit 0x8 OR the invalidateAll bit 0x10; either one makes all three
        // bars receive the current view model.
        if ((dirtyFlags & 0x18L) != 0) {
            this.bottomBar.setViewModel(viewModel);
            this.landTopBar.setViewModel(viewModel);
            this.topBar.setViewModel(viewModel);
        }
        // Children execute their own pending bindings on every pass whatever the mask holds.
        executeBindingsOn(topBar);
        executeBindingsOn(landTopBar);
        executeBindingsOn(bottomBar);
    }
    /**
     * The all-ones start value is replaced with 0x10 by the constructor's invalidateAll before any
     * binding pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): landTopBar
        flag 1 (0x2L): topBar
        flag 2 (0x4L): bottomBar
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
