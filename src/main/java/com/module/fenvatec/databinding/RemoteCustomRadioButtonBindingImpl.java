/*
 * Concrete data binding for the custom radio-button layout, which has no variables or observable
 * fields. The constructor maps the layout's single bound view, clears that view's binding tag,
 * tags the root, and schedules a first rebind. After that, dirtyFlags tracks whether a rebind is
 * pending. invalidateAll sets it and executeBindings clears it.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RemoteCustomRadioButtonBindingImpl extends RemoteCustomRadioButtonBinding {

    public RemoteCustomRadioButtonBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings with one slot and no include or id tables collects the single tagged view at
        // index 0, cast here to the RadioButton.
        super(bindingComponent, root, (RadioButton) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        // The RadioButton's layout tag is cleared after mapping, while setRootTag marks the root
        // as belonging to this binding.
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1, with all bits set; field initializers run after the super call, and the
     * constructor's invalidateAll then sets it to 0x1.
     */
    public long dirtyFlags = -1;

    @Override
    public final void invalidateAll() {
    // Guarded by this binding's monitor, as are the read in hasPendingBindings and the reset in
    // executeBindings.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Called outside the lock; requestRebind schedules executeBindings rather than running it
    // inline.
    requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
    }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any variableId without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the pending flag, because there are no binding expressions to evaluate.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
