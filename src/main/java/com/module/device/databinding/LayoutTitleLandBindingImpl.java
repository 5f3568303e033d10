/*
 * Binds the landscape title layout through the data binding library. The public constructor maps
 * the layout into a seven-slot array and passes the cast views to the base class. Only variable id
 * 14 is accepted, and no binding expressions run, so executeBindings just clears the dirty flag.
 */
package com.module.device.databinding;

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

import com.module.device.R;
import com.module.device.devicelist.FullScreenLiveViewModel;

public class LayoutTitleLandBindingImpl extends LayoutTitleLandBinding {

    @Nullable
    public static final SparseIntArray viewIdToIndex;

    public long dirtyFlags = -1l;

    public LayoutTitleLandBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // mapBindings must run inside the this(...) call, because Java allows no statement before
        // a constructor call. The private constructor then receives the array as a parameter.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, viewIdToIndex));
    }

    // Views are mapped once and handed to the base constructor
    private LayoutTitleLandBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slots follow the id table: 6 is iv_end, 2 is iv_start, 5 is layout_end, 1 is
        // layout_start, 0 is the root and 4 is tv_title. A view of another type fails its cast.
        super(component,
                view, (ImageView) bindings[6],
                (ImageView) bindings[2],
                (FrameLayout) bindings[5],
                (FrameLayout) bindings[1],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[4]);
        final FrameLayout layoutMiddle = (FrameLayout) bindings[3] ;

        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.layout_start, 1);
        viewIdToIndex.put(R.id.iv_start, 2);
        viewIdToIndex.put(R.id.layout_middle, 3);
        viewIdToIndex.put(R.id.tv_title, 4);
        viewIdToIndex.put(R.id.layout_end, 5);
        viewIdToIndex.put(R.id.iv_end, 6);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0l;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings resets
            // it to zero.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int flag, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variable, @Nullable Object value) {
        boolean variableSet = true;
        if (14 == variable) {
            // The value is cast, so a non-null value of another type throws; it is not stored.
            final FullScreenLiveViewModel viewModel = (FullScreenLiveViewModel) value;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
