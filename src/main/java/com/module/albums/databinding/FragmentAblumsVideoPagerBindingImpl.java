/*
 * Binds a video page to a VideoPagerViewModel. The progress bar follows the play-state LiveData,
 * the pause icon and cover image follow the pause-state LiveData, and the included seekbar binding
 * receives the same view model. The dirty bits are 0x1 play state, 0x2 seekbar, 0x4 pause state,
 * 0x8 view model and 0x10 full invalidate. Invalidation, pending checks, the lifecycle owner and
 * executeBindings are all forwarded to the seekbar binding, keeping it in step with this parent.
 */
package com.module.albums.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.module.albums.R;
import com.module.albums.viewmodel.VideoPagerViewModel;

public class FragmentAblumsVideoPagerBindingImpl extends FragmentAblumsVideoPagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots. Under the root at index 0, the albums_preview_seekbar layout is
        // included into slot 4, and the video frame id takes slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"albums_preview_seekbar"},
            new int[] {4},
            new int[] { R.layout.albums_preview_seekbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.albums_video_fl, 5);
    }

    public FragmentAblumsVideoPagerBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAblumsVideoPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[3]
            , (AlbumsPreviewSeekbarBinding) bindings[4]
            );
        this.pauseIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.coverImage.setTag(null);
        this.progressBar.setTag(null);
        // Registers the seekbar as a child binding of this one.
        setContainedBinding(this.seekbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 falls within every mask that executeBindings checks, so the first pass sets
                // every view and hands the view model to the seekbar.
                mDirtyFlags = 0x10L;
        }
        seekbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the seekbar also counts, even when this binding's own flags are clear.
        if (seekbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the seekbar's LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        seekbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((VideoPagerViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable VideoPagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is play state, 1 is the seekbar and 2 is pause state. Each case sets its own bit
        // and returns true only for field id 0.
        switch (localFieldId) {
            case 0 :
                // viewModel.playState changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeSeekbarBinding(fieldId);
            case 2 :
                return onChangeViewModelPauseState(fieldId);
        }
        return false;
    }
    public final boolean onChangeSeekbarBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelPauseState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        VideoPagerViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelPlayState = null;
        int viewModelPlayStateViewVISIBLEViewGONE = 0;
        int viewModelPauseStateViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewModelPauseState = null;

        if ((dirtyFlags & 0x1dL) != 0) {

            // Mask 0x19 (play state, view model, invalidate) recomputes the progress bar.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playState
                        viewModelPlayState = viewModel.getPlayState();
                    }
                    updateLiveDataRegistration(0, viewModelPlayState);

                // A null LiveData or a null value unboxes to false, which makes the progress bar
                // GONE; true leaves it at 0, View.VISIBLE.
                boolean playState = ViewDataBinding.safeUnbox(viewModelPlayState != null ? viewModelPlayState.getValue() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= playState ? 0x40L : 0x20L;
                }
                if (!playState) {
                    viewModelPlayStateViewVISIBLEViewGONE = View.GONE;
                }
            }
            // Mask 0x1c (pause state, view model, invalidate) recomputes the pause icon and the
            // cover.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pauseState
                        viewModelPauseState = viewModel.getPauseState();
                    }
                    updateLiveDataRegistration(2, viewModelPauseState);

                boolean pauseState = ViewDataBinding.safeUnbox(viewModelPauseState != null ? viewModelPauseState.getValue() : null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= pauseState ? 0x100L : 0x80L;
                }
                // The inverse of play state: pause state true hides both the pause icon and the
                // cover image, while false or null shows both. For example, a value of true gives
                // GONE for both views.
                if (pauseState) {
                    viewModelPauseStateViewVISIBLEViewGONE = View.GONE;
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.pauseIcon.setVisibility(viewModelPauseStateViewVISIBLEViewGONE);
            this.coverImage.setVisibility(viewModelPauseStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.progressBar.setVisibility(viewModelPlayStateViewVISIBLEViewGONE);
        }
        // Mask 0x18 means only a new view model or a full invalidate passes the view model down; a
        // LiveData change does not.
        if ((dirtyFlags & 0x18L) != 0) {

                this.seekbarBinding.setVideoPagerViewModel(viewModel);
        }
        // Runs on every pass, so any pending seekbar work is applied together with the parent.
        executeBindingsOn(seekbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
