/*
 * Binds a row holding one Button to a ScheduleBtnItem. setVariable accepts only id 4; it stores
 * the item and sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings clears both
 * bits. When either bit was set, it attaches an AddScheduleClickListener that holds the current
 * item, or it sets a null listener when no item is bound. Nothing is observed, so only these two
 * calls schedule a rebind.
 */
package com.module.fenvatec.databinding

import android.view.View
import android.widget.Button
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import app.list.items.ScheduleBtnItem

open class ItemAddScheduleBindingImpl : ItemAddScheduleBinding {
    /**
     * Created on the first bind that has an item, then reused, with its model replaced on each
     * such bind.
     */
    var mClickListener: AddScheduleClickListener? = null
    /**
     * -1 keeps every bit set until the constructor's invalidateAll assigns 0x2.
     */
    var mDirtyFlags: Long = -1

    constructor(
        root: View,
        bindingComponent: DataBindingComponent?
    ) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 2, null, null)
    ) {
    }

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any>) : super(
        bindingComponent,
        root,
        bindings[1] as Button
    ) {
        addButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    final override fun invalidateAll() {
        synchronized(this) {
            // Assigns the full-invalidation bit, clearing any earlier bits.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    final override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        var variableSet = true
        if (4 == variableId) {
            setSchedule(variable as ScheduleBtnItem?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    private fun setSchedule(schedule: ScheduleBtnItem?) {
        this.schedule = (schedule)
        synchronized(this) {
            // Bit 0x1 marks a new item for the next executeBindings.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No fields are observed, so a field change never triggers a rebind.
        return false
    }

    public final override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val schedule = schedule

        var scheduleClickListener: AddScheduleClickListener?
        if (dirtyFlags and 0x3L != 0L && schedule != null) {
            // Reusing the stored listener keeps one instance per binding across rebinds.
            if (mClickListener == null) {
                scheduleClickListener = AddScheduleClickListener()
                mClickListener = scheduleClickListener
            } else {
                scheduleClickListener = mClickListener
            }
            scheduleClickListener!!.model = schedule
        } else {
            // With no item, the listener stays null, and the step below then clears the button's
            // click handling.
            scheduleClickListener = null
        }
        // Either bit applies the result. For example, invalidateAll with no item gives flags 0x2,
        // and the button's listener is cleared.
        if (dirtyFlags and 0x3L != 0L) {
            addButton.setOnClickListener(scheduleClickListener)
        }
    }

    class AddScheduleClickListener : View.OnClickListener {
        var model: ScheduleBtnItem? = null

        override fun onClick(view: View) {
            model!!
            // Every click ends in a NullPointerException.
            throw NullPointerException()
        }
    }
}
