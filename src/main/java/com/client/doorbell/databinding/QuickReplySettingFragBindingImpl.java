/*
 * Concrete binding for the quick reply settings screen. It maps the app bar, list and record view
 * by id, wraps the app bar in its own binding, and stores a view model that no view reads. Its
 * binding pass only clears the dirty flags, so after construction nothing on screen depends on the
 * model.
 */
package com.client.doorbell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.client.doorbell.R;
import com.client.doorbell.setting.QuickReplySettingViewModel;
import com.module.basicfunction.customrecord.widget.RecordView;

public class QuickReplySettingFragBindingImpl extends QuickReplySettingFragBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are found by view id; slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.setting_rv, 2);
        sViewsWithIds.put(R.id.record_view, 3);
    }

    public QuickReplySettingFragBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four binding slots: the root plus the three views registered above.
        this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private QuickReplySettingFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The app bar is wrapped in its own binding only when its view was found; otherwise null
        // is passed on.
        super(bindingComponent, root
            , bindings[1] != null ? AppBarBinding.bind((View) bindings[1]) : null
            , (RecordView) bindings[3]
            , (RecyclerView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The only flag this layout has; executeBindings clears it without touching any
                // view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void refreshView() {}

    @Override
    public final void setViewModel(@Nullable QuickReplySettingViewModel viewModel) {
        // Only stores the model; there is no notification and no rebind request.
        this.mViewModel = viewModel;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable  Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            // the view model variable is not used by this layout
            setViewModel((QuickReplySettingViewModel) variable);
        }
        else {
            // Ids other than 14 are reported as not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock, so hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
            return;
        }
    }
    /* flag mapping
        0x2L: initial binding
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
