/*
 * Concrete binding for the list item that maps a three-slot view tree and binds no data.
 * executeBindings only clears its dirty flags, and setVariable accepts one id without keeping the
 * value. The binding thus supplies the root reference and meets the data-binding contract without
 * updating any view.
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

import com.module.fenvatec.R;

import app.list.items.NextItem;

public class EventRvItemBindingImpl extends EventRvItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The text view goes to slot 1 and the image to slot 2; slot 0 is the root layout.
        sViewsWithIds.put(R.id.event_item_tv, 1);
        sViewsWithIds.put(R.id.event_item_next, 2);
    }

    /**
     * Starts at -1, but invalidateAll in the constructor sets it to 2, so hasPendingBindings
     * reports true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public EventRvItemBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(view, bindingComponent, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private EventRvItemBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
        super(root,
                (ConstraintLayout) bindings[0], component);
        // These views are only cast; neither is stored or updated.
        ImageView next = (ImageView) bindings[2];
        TextView tv = (TextView) bindings[1];

        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No bit selects any work, so a pass just marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0L;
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
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is accepted and cast to NextItem, so a value of another type throws
        // ClassCastException. The item is not stored, so setting it changes no view.
        if (4 == variableId) {
            NextItem item = (NextItem) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
