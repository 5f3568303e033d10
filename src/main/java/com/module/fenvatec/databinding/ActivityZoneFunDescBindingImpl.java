/*
 * Shows or hides the function description container according to the view model's select flag.
 * setViewModel, a LiveData change and invalidateAll each set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock, reads the select flag
 * again and registers its LiveData in slot 0 again. It sets the container to GONE when the flag is
 * true and to VISIBLE otherwise. Every read and write of the flags is synchronized on the binding.
 */
package com.module.fenvatec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.module.fenvatec.R;
import com.module.fenvatec.alertdetection.motiondetection.activityzone.ActivityZoneViewModel;

public class ActivityZoneFunDescBindingImpl extends ActivityZoneFunDescBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a select-flag change, 0x2 a new view model and 0x4 a full invalidation; any of
     * the three triggers the visibility update.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout container;

    static {
        // Maps layout view ids to their slots in the bindings array. Slot 0 is the root container,
        // so these five ids take slots 1 through 5 of the 6 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_func_desc, 1);
        sViewsWithIds.put(R.id.iv_activity_func_desc_1, 2);
        sViewsWithIds.put(R.id.tv_activity_func_desc_1, 3);
        sViewsWithIds.put(R.id.iv_activity_func_desc_2, 4);
        sViewsWithIds.put(R.id.tv_activity_func_desc_2, 5);
    }

    public ActivityZoneFunDescBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityZoneFunDescBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root);
        this.mDirtyFlags = -1;
        final ImageView view = (ImageView)bindings[2];
        final ImageView view2 = (ImageView)bindings[4];
        final TextView textView = (TextView)bindings[3];
        final TextView textView2 = (TextView)bindings[5];
        final TextView textView3 = (TextView)bindings[1];
        this.container = (ConstraintLayout)bindings[0];
        this.container.setTag((Object)null);
        this.setRootTag(root);
        // Replaces the -1 start value with bit 0x4, so the first executeBindings pass applies the
        // visibility even before a view model is set.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean changed = false;
        // Only observed slot 0 exists, and only field id 0 sets its dirty bit. Anything else is
        // ignored and reported as no change.
        if (n != 0) {
            return false;
        }
        final MutableLiveData selectFlag = (MutableLiveData)o;
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only variable id 14 is the view model; any other id is refused with false, so the caller
        // knows nothing was bound.
        if (14 == n) {
            this.setViewModel((ActivityZoneViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public final void setViewModel(@Nullable final ActivityZoneViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared inside the lock. A change that arrives during the
            // update then sets fresh bits and causes another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        final ActivityZoneViewModel viewModel = this.mViewModel;
        final long changedFlags = dirtyFlags & 0x7L;
        int visibility = 0;
        if (changedFlags != 0L) {
            final LiveData selectFlag;
            if (viewModel != null) {
                selectFlag = viewModel.getSelectFlag();
            }
            else {
                selectFlag = null;
            }
            // Registering on every pass points slot 0 at the current view model's LiveData; with a
            // null view model, null is passed.
            this.updateLiveDataRegistration(0, selectFlag);
            // A missing view model, a missing LiveData and a null value all unbox to false, which
            // leaves the container VISIBLE. A value of true makes it GONE.
            final boolean safeUnbox = ViewDataBinding.safeUnbox((selectFlag != null) ? (Boolean)selectFlag.getValue() : null);
            if (changedFlags != 0L) {
                dirtyFlags |= safeUnbox ? 0x10L : 0x8L;
            }
            if (safeUnbox) {
                visibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            this.container.setVisibility(visibility);
        }
    }
}
