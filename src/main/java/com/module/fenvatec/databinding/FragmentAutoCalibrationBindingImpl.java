/*
 * Concrete data binding for the auto-calibration layout, built from a view whose tagged children
 * are mapped into an array. sViewsWithIds gives each view id its slot in that array. The private
 * constructor then casts each slot into the typed fields of the base class. mDirtyFlags records
 * whether a rebind is pending. The view model variable is accepted by setVariable but feeds no
 * view, so executeBindings only clears the flags.
 */
package com.module.fenvatec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.fenvatec.R;
import com.module.fenvatec.functionsettings.autocalibration.AutoCalibrationViewModel;

public class FragmentAutoCalibrationBindingImpl extends FragmentAutoCalibrationBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers must match the indexes the private constructor reads. Slot 0 is left
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.auto_calibration_video_cl, 2);
        sViewsWithIds.put(R.id.auto_calibration_video_fl, 3);
        sViewsWithIds.put(R.id.loading_progress, 4);
        sViewsWithIds.put(R.id.btn_auto_calibration, 5);
    }

    public FragmentAutoCalibrationBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills an array of 6 entries: the root goes in slot 0 and the five ids above
        // go in slots 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentAutoCalibrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is passed before slot 4 because the base constructor takes the button before the
        // progress bar. For example, R.id.btn_auto_calibration maps to 5 and lands in
        // btnAutoCalibration. The app bar slot may be null, and then the field is null as well.
        super(bindingComponent, root
            , bindings[1] != null ? FenvaTecAppbarBinding.bind((View) bindings[1]) : null
            , (ConstraintLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag was cleared on the line above. setRootTag now ties the root to this
        // binding, so a later DataBindingUtil.bind on it finds this instance.
        setRootTag(root);
        // Marks the binding dirty so that a first pass of executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // sets the flags back to 0.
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
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted. Any other id returns false, which tells the caller this
        // layout has no such variable.
        if (14 == variableId) {
            // The view model is accepted but not bound to any view of this layout
            AutoCalibrationViewModel viewModel = (AutoCalibrationViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no local fields are observed and so nothing can change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view takes a bound value, so running the bindings only clears the pending state.
            mDirtyFlags = 0;
        }
    }

    /**
     * The constructor's invalidateAll overwrites this all-ones starting value with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
