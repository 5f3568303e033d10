/*
 * Abstract data-binding holder for a list item that exposes only its root ConstraintLayout;
 * passing 0 to the base class means it observes no local fields.
 */
package com.module.fenvatec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EventRvItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Takes the root view first and the binding component last, unlike the base constructor's
     * order.
     */
    public EventRvItemBinding(View _root, ConstraintLayout rootLayout, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }

}
