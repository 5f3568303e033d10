/*
 * Binds a ScheduleItem to a list row with a title, a subtitle and a toggle inside a root
 * container. Pending work is kept as bits in dirtyFlags: 1 when schedule.liveData changes, 2 when
 * a new schedule is set, and 4 on a full invalidation. executeBindings takes and clears the bits
 * under the lock, sets the toggle from the LiveData, installs its listeners only on a full pass,
 * then updates the texts and the container's click handler. Toggle changes go back into the
 * LiveData through switchChangeListener, and no checked-change callback is passed.
 */
package com.module.fenvatec.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import app.list.items.ItemBase
import app.list.items.ScheduleItem
import com.module.fenvatec.R

class ItemScheduleListBindingImpl : ItemScheduleListBinding {

    var mViewModelClickHandlerKotlinJavaLangObjectNull: ScheduleClickHandler? = null

    /**
     * Bit set: 1 means liveData changed, 2 means the schedule was replaced, and 4 means a full
     * rebind. It holds -1 until the constructor's invalidateAll sets 4.
     */
    var dirtyFlags: Long = -1

    companion object {
        /**
         * Puts the delete icon, which is found by id, into slot 4 of the 5 slots mapBindings
         * fills.
         */
        val viewIdIndexes = SparseIntArray().apply { put(R.id.iv_schedule_delete, 4) }
    }

    constructor(root: View, c: DataBindingComponent?) : this(
        c, root,
        ViewDataBinding.mapBindings(c, root, 5, null, viewIdIndexes)
    )

    private constructor(
        c: DataBindingComponent?, root: View,
        objs: Array<Any?>
    ) : super(
        c, root, (objs[3] as SwitchCompat), (objs[0] as ConstraintLayout),
        (objs[1] as TextView), (objs[2] as TextView)
    ) {
        // Mapped from the layout but not bound here
        val deleteIcon: ImageView = objs[4] as ImageView
        this.toggle.tag = null
        this.container.tag = null
        this.title.tag = null
        this.subtitle.tag = null

        setRootTag(root)

        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Id 4 stores the ScheduleItem and marks bit 2; the cast throws for a value of another type,
     * and any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (4 == variableId) {
            schedule = variable as ScheduleItem?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2
            }
            notifyPropertyChanged(4)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeItemLiveData((observable as MutableLiveData<Boolean>?), fieldId)
            else -> false
        }
    }

    /**
     * Only fieldId 0 counts; it sets bit 1 so the next pass updates the toggle and nothing else.
     */
    private fun onChangeItemLiveData(value: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1
                }
            }
            else -> return false
        }
        return true
    }

    override fun executeBindings() {
        var dirtyFlagsLocal: Long
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            this.dirtyFlags = 0
        }
        var label: String? = null
        var liveDataToggleValue = false
        var subtitleLabel: String? = null
        val schedule = this.schedule
        var mViewModelClickHandlerKotlinJavaLangObjectNull: ScheduleClickHandler? = null
        // Example: a new schedule gives flags 2, so the labels, the handler and the toggle are
        // refreshed but the listeners are not reinstalled. A liveData change gives flags 1, and
        // only the toggle's checked state is set again.
        if (dirtyFlagsLocal and 7 != 0L) {
            if (dirtyFlagsLocal and 6 != 0L) {
                // A null schedule leaves both texts null and the local handler null, which removes
                // the container's click listener.
                if (schedule != null) {
                    label = schedule.label
                    subtitleLabel = schedule.subLabel
                    var viewModelClickHandler = this.mViewModelClickHandlerKotlinJavaLangObjectNull
                    if (viewModelClickHandler == null) {
                        viewModelClickHandler = ScheduleClickHandler()
                        this.mViewModelClickHandlerKotlinJavaLangObjectNull = viewModelClickHandler
                    }
                    viewModelClickHandler.viewModel = schedule
                    mViewModelClickHandlerKotlinJavaLangObjectNull = viewModelClickHandler
                }
            }
            // Moves the slot 0 observer to the current schedule's liveData; an absent value shows
            // the toggle unchecked.
            val liveDataToggle = schedule?.liveData
            updateLiveDataRegistration(0, liveDataToggle)
            liveDataToggleValue = liveDataToggle?.value ?: false
        }
        if (dirtyFlagsLocal and 7 != 0L) {
            CompoundButtonBindingAdapter.setChecked(toggle, liveDataToggleValue)
        }
        if (dirtyFlagsLocal and 4 != 0L) {
            // Installed once, after the first setChecked, so the initial state is not written
            // back; the null argument means only the inverse listener is attached.
            CompoundButtonBindingAdapter.setListeners(toggle, null, switchChangeListener)
        }
        if (dirtyFlagsLocal and 6 != 0L) {
                container.setOnClickListener(mViewModelClickHandlerKotlinJavaLangObjectNull)
            TextViewBindingAdapter.setText(title, label)
            TextViewBindingAdapter.setText(subtitle, subtitleLabel)
        }
    }

    /**
     * Created on the first bind that has a schedule and then reused, with viewModel updated on
     * each bind.
     */
    class ScheduleClickHandler : View.OnClickListener {
        var viewModel: ScheduleItem? = null

        override fun onClick(view: View) {
            viewModel!!
            throw NullPointerException()
        }
    }

    /**
     * Copies the toggle's checked state into schedule.liveData when a schedule with a liveData is
     * bound.
     */
    val switchChangeListener = InverseBindingListener {
        val check: Boolean = this.toggle.isChecked()
        val viewModel: ItemBase<*>?  = this.schedule
        if (viewModel != null) {
            val liveData = viewModel.liveData
            if (liveData != null) {
                (liveData as androidx.lifecycle.MutableLiveData<Any?>).value = (check)
            }
        }
    }
}
