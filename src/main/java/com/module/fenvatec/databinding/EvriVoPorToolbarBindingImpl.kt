/*
 * Binds a toolbar with an exit area and a save label to numbered ClickAdapter callbacks that all
 * report to onIndexClick. Index 1 asks the fragment to exit or confirm, and index 2 saves the view
 * model's events through the repository's ruleProvider. The handler comes from setActionListener
 * and is read only when a click happens. Dirty bit 0x2 from invalidateAll is the only flag that
 * causes executeBindings to attach the two listeners.
 */
package com.module.fenvatec.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.listener2.ClickAdapter
import com.module.fenvatec.R
import com.module.fenvatec.event.activityzone.SmartZoneFragment

class EvriVoPorToolbarBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
)
    : EvriVoPorToolbarBinding(bindingComponent, root
        , bindings[1] as FrameLayout
        , bindings[0] as ConstraintLayout
        , bindings[2] as TextView
)
        , ClickAdapter.IndexClickCallback {

    companion object {
        /**
         * Three views with ids take mapped slots 3 to 5 and are looked up by id; only slots 0 to 2
         * are passed to the base binding.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.layout_title, 3)
            sViewsWithIds.put(R.id.tv_title, 4)
            sViewsWithIds.put(R.id.layout_save, 5)
        }
    }

    /**
     * Starts as -1 (all bits set) until init calls invalidateAll, which sets it to 2.
     */
    var mDirtyFlags: Long = -1
    val mCallback2: ClickAdapter?
    val mCallback1: ClickAdapter?

    // Maps the six views of the layout before handing them to the base binding
    constructor(root: View, bindingComponent: DataBindingComponent?)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds))

    /**
     * Clears the binding tags on the three bound views and the root, then creates callbacks 1 and
     * 2 before scheduling the first bind.
     */
    init {
        layoutExit.setTag(null)
        layoutToolbar.setTag(null)
        tvSave.setTag(null)
        setRootTag(root)
        mCallback2 = ClickAdapter(this, 2)
        mCallback1 = ClickAdapter(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping a pending 0x1 bit, which executeBindings never
            // reads anyway.
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 10 maps to the handler; other ids report false.
        if (10 == variableId) {
            setActionListener(variable as SmartZoneFragment.ZoneActionHandler?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setActionListener(u: SmartZoneFragment.ZoneActionHandler?) {
        this.handler = u
        synchronized(this) {
            // Records the handler change, though listener attachment depends only on bit 0x2.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Reading and clearing under the lock keeps flags set during binding for the next
            // pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // click listeners are bound only after invalidateAll()
        if (dirtyFlags and 0x2L != 0L)
        {
            // The exit layout fires index 1 and the save label fires index 2.
            layoutExit.setOnClickListener(mCallback1)
            tvSave.setOnClickListener(mCallback2)
        }
    }

    // Listener Stub Implementations
    override fun onIndexClick(index: Int) {
        when (index) {
            1 -> {
                val u = this.handler
                u?.run {
                    // Delegates to the companion function with the handler's fragment; a null
                    // handler makes the click do nothing.
                    SmartZoneFragment.exitOrConfirm(u.fragment)
                }
            }
            2 -> {
                val u = this.handler
                u?.run {
                    val viewModel = u.fragment.viewModel
                    val event = viewModel.saveEvent
                    val loadEvent = viewModel.loadEvent
                    val repository = viewModel.repository
                    val dataSource = repository.ruleProvider
                    // Skips saving when the repository has no ruleProvider.
                    if (null != dataSource) {
                        dataSource.save(event, loadEvent)
                    }
                }
            }
        }
    }
}
