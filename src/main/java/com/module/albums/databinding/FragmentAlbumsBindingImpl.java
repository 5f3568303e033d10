/*
 * Binds the albums screen. It owns the top and bottom bar bindings as children and forwards its
 * AlbumsViewModel to both whenever the view model is set or everything is invalidated. The dirty
 * bits are 0x1 bottom bar, 0x2 top bar, 0x4 view model and 0x8 full invalidate. Invalidation,
 * pending checks, the lifecycle owner and binding execution all cascade to the two bars, top bar
 * first.
 */
package com.module.albums.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.module.albums.R;
import com.module.albums.viewmodel.AlbumsViewModel;

public class FragmentAlbumsBindingImpl extends FragmentAlbumsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root is index 0, the top bar layout is included into slot 1, the bottom
        // bar into slot 2, and the RecyclerView id takes slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"albums_top_bar", "albums_bottom_bar"},
            new int[] {1, 2},
            new int[] { R.layout.albums_top_bar, R.layout.albums_bottom_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.albums_rv, 3);
    }

    public FragmentAlbumsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAlbumsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[3]
            , (AlbumsBottomBarBinding) bindings[2]
            , (AlbumsTopBarBinding) bindings[1]
            );
        // Both included bars are registered as children before the root is tagged and the first
        // invalidate runs.
        setContainedBinding(this.bottomBar);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 falls within the 0xc mask, so the first pass hands the view model, possibly
                // null, to both bars.
                mDirtyFlags = 0x8L;
        }
        topBar.invalidateAll();
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        // True if this binding or either bar still has work; the bars are checked outside this
        // binding's lock.
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // Local field 0 is the bottom bar and 1 is the top bar. Each change sets its own bit, so
        // hasPendingBindings reports it.
        switch (localFieldId) {
            case 0 :
                // bottomBar changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeTopBar(fieldId);
        }
        return false;
    }
    public final boolean onChangeTopBar(int fieldId) {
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
        // Mask 0xc (view model or invalidate) is the only trigger for pushing the view model down;
        // a change inside a bar does not repeat it.
        if ((dirtyFlags & 0xcL) != 0) {


                this.bottomBar.setViewModel(viewModel);

                this.topBar.setViewModel(viewModel);
        }
        // Always runs both children, so their own pending changes are applied in the same pass.
        executeBindingsOn(topBar);
        executeBindingsOn(bottomBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
