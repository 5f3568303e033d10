/*
 * Concrete data binding for the radio-button layout, built like the custom radio-button
 * implementation. It maps one RadioButton, holds no variables, and uses dirtyFlags as its only
 * state to record a pending rebind. The constructor calls invalidateAll, so a fresh instance
 * always has one rebind queued, and executeBindings resets the flag.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RemoteRadioButtonBindingImpl extends RemoteRadioButtonBinding {

    public RemoteRadioButtonBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The single mapped view at index 0 must be a RadioButton, or the cast throws
        // ClassCastException during construction.
        super(bindingComponent, root, (RadioButton) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        this.radioButton.setTag(null);
        // Tags the root with this binding after the child's layout tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    public long dirtyFlags = -1;

    @Override
    public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // The flag is set under the lock first, so by the time the scheduled rebind runs,
    // hasPendingBindings already reports true.
    requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts as pending; only executeBindings returns it to 0.
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
    }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always declines a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Resetting to 0 under the lock is the whole rebind, since nothing is bound to the
        // RadioButton.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
