/*
 * Binds the fullscreen doorbell title bar to a BasePreviewViewModel by one rule: the root layout
 * is visible only while both the snapshot-enabled and picture LiveData values are true, and GONE
 * otherwise. Views are located through an id table at construction. Changes to the model or to
 * either observed LiveData raise bits in dirtyFlags, and executeBindings takes and clears those
 * bits and recomputes the root visibility. The picture value is read and registered only in passes
 * where snapshot came out true.
 */
package com.module.basicfunction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.module.basicfunction.BasePreviewViewModel;
import com.module.basicfunction.R;

public class LiveTitleBarDoorbellFullscreenBindingImpl extends LiveTitleBarDoorbellFullscreenBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 1 to 8 of the array that mapBindings fills; slot 0 is the root
        // layout.
        sViewsWithIds = new SparseIntArray();
        LiveTitleBarDoorbellFullscreenBindingImpl.sViewsWithIds.put(R.id.layout_start, 1);
        LiveTitleBarDoorbellFullscreenBindingImpl.sViewsWithIds.put(R.id.iv_start, 2);
        LiveTitleBarDoorbellFullscreenBindingImpl.sViewsWithIds.put(R.id.layout_middle, 3);
        LiveTitleBarDoorbellFullscreenBindingImpl.sViewsWithIds.put(R.id.tv_title, 4);
        LiveTitleBarDoorbellFullscreenBindingImpl.sViewsWithIds.put(R.id.layout_end, 5);
        LiveTitleBarDoorbellFullscreenBindingImpl.sViewsWithIds.put(R.id.iv_end, 6);
        LiveTitleBarDoorbellFullscreenBindingImpl.sViewsWithIds.put(R.id.iv_end2, 7);
        LiveTitleBarDoorbellFullscreenBindingImpl.sViewsWithIds.put(R.id.tv_end, 8);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bits 0x1 and 0x2 follow LiveData slots 0 (snapshot enabled) and 1 (picture), 0x4 marks a new
     * view model and 0x8 a full invalidation. Bits 0x10 to 0x80 are set only on the local copy in
     * executeBindings, and -1 is replaced by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public LiveTitleBarDoorbellFullscreenBindingImpl(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Nine slots: the root plus the eight views listed in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, LiveTitleBarDoorbellFullscreenBindingImpl.sViewsWithIds));
    }

    private LiveTitleBarDoorbellFullscreenBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[2], (TextView) bindings[4]);
        final LinearLayout layoutEnd = (LinearLayout) bindings[5];
        final FrameLayout layoutMiddle = (FrameLayout) bindings[3];
        final FrameLayout layoutStart = (FrameLayout) bindings[1];
        final TextView tvEnd = (TextView) bindings[8];
        // Only the root layout is kept in a field, since its visibility is the single value this
        // binding writes.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies within the 0xF masks in executeBindings, so the next pass reads
            // snapshot, reads picture if snapshot is true, and writes the root visibility.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        final boolean b = true;
        // Id 14 is the only variable accepted, the same id the toolbar binding uses for its view
        // model.
        if (14 == n) {
            this.setViewModel((BasePreviewViewModel) o);
        } else {
            return false;
        }
        return b;
    }

    @Override
    public final void setViewModel(@Nullable final BasePreviewViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass fetch the LiveData from the new model and register them
            // again.
            this.dirtyFlags |= 0x4;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot 0 is the snapshot-enabled LiveData and slot 1 the picture LiveData; only field id 0
        // raises their bits, 0x1 and 0x2, and any other id reports no change.
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                final MutableLiveData liveData = (MutableLiveData) o;
                return this.onField1Changed(n2);
            }
            case 0: {
                final MutableLiveData liveData = (MutableLiveData) o;
                boolean changed = false;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }

    public final boolean onField1Changed(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BasePreviewViewModel mViewModel = this.mViewModel;
        // 0xF covers both LiveData bits, the model bit and the invalidation bit, so any of them
        // leads to a full recompute of the one output.
        final long snapshotDirty = dirtyFlags & 0xFL;
        int visibility = 0;
        boolean snapshotEnabled;
        if (snapshotDirty != 0L) {
            LiveData snapshotEnabledData;
            if (mViewModel != null) {
                snapshotEnabledData = mViewModel.getSnapshotEnabled();
            } else {
                snapshotEnabledData = null;
            }
            this.updateLiveDataRegistration(0, snapshotEnabledData);
            // A null model or a null value reads as false, which hides the bar.
            snapshotEnabled = ViewDataBinding.safeUnbox((snapshotEnabledData != null) ? ((Boolean) snapshotEnabledData.getValue()) : null);
            if (snapshotDirty != 0L) {
                if (snapshotEnabled) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            snapshotEnabled = false;
        }
        boolean showBar;
        // Picture is consulted only when snapshot came out true (bit 0x80), and it is registered
        // in slot 1 only in those passes.
        if ((dirtyFlags & 0x80L) != 0L) {
            LiveData picture;
            if (mViewModel != null) {
                picture = mViewModel.getPicture();
            } else {
                picture = null;
            }
            this.updateLiveDataRegistration(1, picture);
            showBar = ViewDataBinding.safeUnbox((picture != null) ? ((Boolean) picture.getValue()) : null);
        } else {
            showBar = false;
        }
        final long visibilityDirty = dirtyFlags & 0xFL;
        if (visibilityDirty != 0L) {
            // Example: snapshot true with picture false leaves showBar false and visibility GONE
            // (8); snapshot true with picture true keeps the default 0, VISIBLE.
            if (!snapshotEnabled) {
                showBar = false;
            }
            if (visibilityDirty != 0L) {
                dirtyFlags |= showBar ? 32L : 16L;
            }
            if (!showBar) {
                visibility = View.GONE;
            }
        }
        // Written only when one of the four field bits was set, so a pass without them leaves the
        // root visibility as it was.
        if ((dirtyFlags & 0xFL) != 0L) {
            this.rootLayout.setVisibility(visibility);
        }
    }
}
