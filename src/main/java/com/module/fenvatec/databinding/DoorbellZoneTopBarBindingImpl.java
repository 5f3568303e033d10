/*
 * Concrete top-bar binding that turns taps on its two frames into view-model flag changes. The
 * constructor maps the inflated tree into seven slots, stores the frames and calls invalidateAll.
 * The dirty bit set by invalidateAll makes the first executeBindings attach the click adapters. A
 * tap then comes back through onIndexClick, which reads whichever view model is set at that
 * moment. setViewModel and setVariable only store the model and mark a bit, because no view
 * content is derived from it.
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
import androidx.lifecycle.MutableLiveData;

import app.listener2.ClickAdapter;

import com.module.fenvatec.R;
import com.module.fenvatec.alertdetection.motiondetection.doorbellzone.DoorbellZoneViewModel;

public class DoorbellZoneTopBarBindingImpl extends DoorbellZoneTopBarBinding implements ClickAdapter.IndexClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_start, 3);
        sViewsWithIds.put(R.id.layout_title, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_end, 6);
    }

    @Nullable
    public final ClickAdapter mCallback3;
    @Nullable
    public final ClickAdapter mCallback4;
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation. The -1 is replaced by
     * invalidateAll in the constructor before any binding pass runs.
     */
    public long mDirtyFlags = -1L;

    public DoorbellZoneTopBarBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(view, bindingComponent, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private DoorbellZoneTopBarBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root,
                (FrameLayout) bindings[1],
                (FrameLayout) bindings[2],
                (TextView) bindings[6]);
        // These slot views are cast but not kept; only the two frames and the end text are exposed
        // as fields.
        ImageView iv_start = (ImageView) bindings[3];
        FrameLayout layout_title = (FrameLayout) bindings[4];
        TextView tv_title = (TextView) bindings[5];

        // Clearing the tags used during binding lookup leaves the views' tags free for other use.
        this.endFrame.setTag(null);
        this.startFrame.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);

        // Index 2 routes to the motion flag and is attached to startFrame; index 1 (mCallback3)
        // routes to the sound flag and is attached to endFrame.
        mCallback4 = new ClickAdapter(this, 2);
        mCallback3 = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void onIndexClick(int viewId) {
        int flag = viewId;
        DoorbellZoneViewModel viewModel;
        // Index 1 comes from endFrame's adapter and index 2 from startFrame's; any other index is
        // ignored. If no view model is set, a tap does nothing.
        switch (flag) {
            case 1:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getSoundEnabledFlag().setValue(true);
                }
                break;
            case 2:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getMotionEnabledFlag().setValue(true);
                }
                break;
        }
    }

    @Override
    public final void setViewModel(@Nullable DoorbellZoneViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // This only records the change. executeBindings acts on bit 2 alone, so the new model
            // is used at the next tap through onIndexClick rather than through any view update.
            mDirtyFlags |= 1L;
        }
        // 14 is the same variable id that setVariable routes here.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change made during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Listeners are attached only after invalidateAll. For example, the flags are 2 after the
        // constructor, so this block runs; a later setViewModel alone leaves flags 1 and skips it.
        if ((dirtyFlags & 2L) != 0L) {
            this.endFrame.setOnClickListener(this.mCallback3);
            this.startFrame.setOnClickListener(this.mCallback4);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered here, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (14 == variableId) {
            setViewModel((DoorbellZoneViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
