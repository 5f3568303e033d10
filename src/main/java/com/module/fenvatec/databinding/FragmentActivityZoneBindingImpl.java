/*
 * Concrete binding that connects an activity-zone screen to its view model and to three included
 * layouts. The constructor maps nine slots, registers the includes as contained bindings and calls
 * invalidateAll. The first executeBindings therefore attaches the click adapters, passes the view
 * model to every include and sets content visibility from the select flag. Later, the select
 * flag's LiveData, a new view model and the includes each set their own dirty bit. executeBindings
 * then redoes only the steps those bits select and runs the includes' pending bindings. Taps come
 * back through onIndexClick and change view-model flags.
 */
package com.module.fenvatec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listener2.ClickAdapter;

import com.module.fenvatec.R;
import com.module.fenvatec.alertdetection.motiondetection.activityzone.ActivityZoneViewModel;

public class FragmentActivityZoneBindingImpl extends FragmentActivityZoneBinding implements ClickAdapter.IndexClickCallback {

    // Included layouts
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // Views with IDs
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, includes three layouts bound into slots 5, 6 and 7, in the same order
        // as the names and layout ids. The size 9 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"activity_zone_top_bar", "activity_zone_land_tools", "activity_zone_fun_desc"},
                new int[]{5, 6, 7},
                new int[]{R.layout.activity_zone_top_bar, R.layout.activity_zone_land_tools, R.layout.activity_zone_fun_desc});
        sViewsWithIds = new SparseIntArray();
        // The video frame is the only plain view listed here; it lands in slot 8 and gets no
        // binding logic.
        sViewsWithIds.put(R.id.video_fl, 8);
    }

    @Nullable
    public final ClickAdapter mCallback3;
    @Nullable
    public final ClickAdapter mCallback4;
    @Nullable
    public final ClickAdapter mCallback5;
    /**
     * Bit 1 marks a funDesc change, 2 a topBar change, 4 a landTools change, 8 a new select value,
     * 0x10 a new view model and 0x20 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public FragmentActivityZoneBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(view, bindingComponent, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private FragmentActivityZoneBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
        // Slot order differs from parameter order: slot 2 is the start image, 4 the end image, 3
        // the middle image and 1 the content layout.
        super(component, root,
                (ImageView) bindings[2],
                (ImageView) bindings[4],
                (ImageView) bindings[3],
                (ActivityZoneLandToolsBinding) bindings[6],
                (ConstraintLayout) bindings[1],
                (ActivityZoneTopBarBinding) bindings[5],
                (ActivityZoneFunDescBinding) bindings[7],
                (FrameLayout) bindings[8]);
        this.startImage.setTag(null);
        this.endImage.setTag(null);
        this.middleImage.setTag(null);
        // Registering each include as a contained binding routes any rebind it requests through
        // this binding.
        this.setContainedBinding(this.landTools);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentLayout.setTag(null);
        this.setContainedBinding(this.topBar);
        this.setContainedBinding(this.funDesc);
        this.setRootTag(root);

        // In executeBindings, index 3 (mCallback5) is attached to the end image, 1 (mCallback3) to
        // the start image and 2 (mCallback4) to the middle image.
        mCallback5 = new ClickAdapter(this, 3);
        mCallback3 = new ClickAdapter(this, 1);
        mCallback4 = new ClickAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public final void onIndexClick(int viewId) {
        int flag = viewId;
        ActivityZoneViewModel viewModel;
        // Each case reads the current view model and does nothing when none is set. The start
        // image sets the nested overwrite flag and ends edit mode, the end image turns the select
        // flag on, and the middle image toggles edit mode.
        switch (flag) {
            case 1:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    // overwriteFlag holds another observable, and it is that inner value that is
                    // set to true, not overwriteFlag itself.
                    viewModel.overwriteFlag.getValue().setValue(true);
                    viewModel.getEditFlag().setValue(false);
                }
                break;
            case 3:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.getSelectFlag().setValue(true);
                }
                break;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.toggleEditFlag();
                }
                break;
        }
    }

    @Override
    public final void setViewModel(@Nullable ActivityZoneViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 falls in both the 48 and 56 masks. The next pass therefore re-registers the
            // select-flag observer, recomputes visibility and hands the model to the includes.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public final boolean onChangeLandTools(int fieldId) {
        // Only field id 0 marks the include dirty. Returning true lets the base class schedule a
        // rebind, while false means the change is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTopBar(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSelectFlag(int fieldId) {
        // A change in the observed select-flag LiveData sets bit 8, which the 56 mask picks up to
        // recompute visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model is read once after the flags are cleared, so the whole pass works with the
        // same model.
        ActivityZoneViewModel viewModel = this.mViewModel;
        boolean noSelect = false;
        int contentVisibility = 0;
        // 56 is 8 | 0x10 | 0x20, so a new select value, a new model or invalidateAll each
        // recompute visibility.
        if ((dirtyFlags & 56L) != 0) {
            LiveData<Boolean> SelectFlag = viewModel != null ? viewModel.getSelectFlag() : null;
            // Re-registering local field 3 moves the observer to the current model's select flag,
            // or drops it when the model is null.
            this.updateLiveDataRegistration(3, SelectFlag);
            // safeUnbox turns a null model or a null value into false. For example, a select flag
            // of true gives contentVisibility 8 (View.GONE) and hides the content layout, while
            // false or null keeps 0 (View.VISIBLE).
            noSelect = ViewDataBinding.safeUnbox(SelectFlag != null ? SelectFlag.getValue() : null);
            if ((dirtyFlags & 56L) != 0) {
                dirtyFlags |= noSelect ? 0x80L : 0x40L;
            }
            if (noSelect) {
                contentVisibility = 8;
            }
        }
        // Only invalidateAll sets 0x20, so the click adapters are attached on a full invalidation
        // and not on a model change.
        if ((dirtyFlags & 32L) != 0) {
            this.startImage.setOnClickListener(this.mCallback3);
            this.endImage.setOnClickListener(this.mCallback5);
            this.middleImage.setOnClickListener(this.mCallback4);
        }
        // 48 is 0x10 | 0x20, so the includes get the model on a new model or on a full
        // invalidation.
        if ((48L & dirtyFlags) != 0) {
            this.landTools.setViewModel(viewModel);
            this.topBar.setViewModel(viewModel);
            this.funDesc.setViewModel(viewModel);
        }
        if ((dirtyFlags & 56L) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
        }
        // Runs after the model has been passed down, so each include binds against the current
        // model in this same pass.
        ViewDataBinding.executeBindingsOn(this.topBar);
        ViewDataBinding.executeBindingsOn(this.landTools);

        ViewDataBinding.executeBindingsOn(this.funDesc);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending for the whole screen.
        if (this.topBar.hasPendingBindings()) {
            return true;
        }

        if (this.landTools.hasPendingBindings()) {
            return true;
        }

        if (this.funDesc.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // The includes are invalidated too, so a full rebind also refreshes their views.
        this.topBar.invalidateAll();
        this.landTools.invalidateAll();
        this.funDesc.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is funDesc, 1 is topBar, 2 is landTools and 3 is the select-flag LiveData
        // registered in executeBindings.
        switch (localFieldId) {
            case 0:
                ActivityZoneFunDescBinding fun = (ActivityZoneFunDescBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;

            case 1:
                ActivityZoneTopBarBinding top_bar = (ActivityZoneTopBarBinding) object;
                return onChangeTopBar(fieldId);

            case 2:
                ActivityZoneLandToolsBinding tools = (ActivityZoneLandToolsBinding) object;
                return onChangeLandTools(fieldId);

            case 3:
                MutableLiveData livecast = (MutableLiveData) object;
                return onChangeSelectFlag(fieldId);

        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner to the includes lets their LiveData bindings observe under the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.topBar.setLifecycleOwner(lifecycleOwner);
        this.landTools.setLifecycleOwner(lifecycleOwner);
        this.funDesc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id is rejected with false.
        if (14 == variableId) {
            setViewModel((ActivityZoneViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
