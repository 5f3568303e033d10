/*
 * Binds the activity-zone top bar to the view model. The whole bar hides while the select flag is
 * true, and taps on the start and end containers set flags on the view model. setViewModel, a
 * change in the select flag LiveData and invalidateAll each set bits in mDirtyFlags and request a
 * rebind, and executeBindings applies them. Both click adapters call back into onIndexClick on
 * this object, each with its own index.
 */
package com.module.fenvatec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listener2.ClickAdapter;

import com.module.fenvatec.R;
import com.module.fenvatec.alertdetection.motiondetection.activityzone.ActivityZoneViewModel;

public class ActivityZoneTopBarBindingImpl extends ActivityZoneTopBarBinding implements ClickAdapter.IndexClickCallback
{
    /**
     * Adds ids for slots 3 to 6. Slots 0 to 2 (the root and the two containers) are filled without
     * this map, for 7 slots in all.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ClickAdapter mCallback10;
    @Nullable
    public final ClickAdapter mCallback11;
    @NonNull
    public final ConstraintLayout container;
    /**
     * Bit 0x1 is the select flag, 0x2 a new view model and 0x4 a full invalidation.
     */
    public long mDirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.iv_start, 3);
        ActivityZoneTopBarBindingImpl.sViewsWithIds.put(R.id.layout_title, 4);
        ActivityZoneTopBarBindingImpl.sViewsWithIds.put(R.id.tv_title, 5);
        ActivityZoneTopBarBindingImpl.sViewsWithIds.put(R.id.tv_end, 6);
    }

    @Override
    public final void setViewModel(@Nullable final ActivityZoneViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 falls in the 0x7 mask, so the select flag is read again. It is not bit 0x4,
            // so the listeners stay as they are.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    public ActivityZoneTopBarBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityZoneTopBarBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (FrameLayout)bindings[1], (FrameLayout)bindings[2], (TextView)bindings[6]);
        this.mDirtyFlags = -1;
        final ImageView imageView = (ImageView)bindings[3];
        final FrameLayout frameLayout = (FrameLayout)bindings[4];
        final TextView titleView = (TextView)bindings[5];
        this.startContainer.setTag((Object) null);
        this.endContainer.setTag((Object)null);
        this.container = (ConstraintLayout)bindings[0];
        this.container.setTag((Object)null);
        this.setRootTag(root);
        // Index 1 belongs to the start container and index 2 to the end container, matching the
        // cases in onIndexClick.
        this.mCallback11 = new ClickAdapter(this, 2);
        this.mCallback10 = new ClickAdapter(this, 1);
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
            // Setting bit 0x4 both forces the visibility update and attaches the click listeners.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean changed = false;
        // Only slot 0, the select flag, is observed, and field id 0 sets bit 0x1.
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
        if (14 == n) {
            this.setViewModel((ActivityZoneViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public final void onIndexClick(final int n) {
        // Index 1 (start container) sets the MutableLiveData held by pendingFlag to true, and
        // index 2 (end container) does the same for rectFlag. Neither does anything while no view
        // model is set.
        if (n == 1) {
            final ActivityZoneViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                ((MutableLiveData)viewModel.pendingFlag.getValue()).setValue(Boolean.TRUE);
            }
        }
        else if (n == 2) {
            final ActivityZoneViewModel viewModel2 = this.mViewModel;
            if (viewModel2 != null) {
                ((MutableLiveData)viewModel2.rectFlag.getValue()).setValue(Boolean.TRUE);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so flags raised during this pass
            // cause another rebind.
            dirtyFlags = this.mDirtyFlags;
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
            this.updateLiveDataRegistration(0, selectFlag);
            // A null view model, LiveData or value counts as false and leaves the bar visible.
            // True hides it with GONE, the reverse of the land tools container.
            final boolean safeUnbox = ViewDataBinding.safeUnbox((selectFlag != null) ? (Boolean)selectFlag.getValue() : null);
            if (changedFlags != 0L) {
                dirtyFlags |= safeUnbox ? 0x10L : 0x8L;
            }
            if (safeUnbox) {
                visibility = View.GONE;
            }
        }
        // Listeners read this.mViewModel on click, so they are set once per full rebind and stay
        // valid across view model changes.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.startContainer.setOnClickListener(this.mCallback10);
            this.endContainer.setOnClickListener(this.mCallback11);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            this.container.setVisibility(visibility);
        }
    }
}
