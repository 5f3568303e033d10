/*
 * Binds a toolbar layout of four image views and one save button, all routed to a single click
 * dispatcher. Each view gets a ClickAdapter carrying a fixed index, and every click comes back
 * into onIndexClick, which switches on that index and calls into the ZoneActionHandler set through
 * setFragment. The handler is read at click time, so replacing it never requires reattaching
 * listeners. Dirty bit 0x2 comes from invalidateAll and bit 0x1 from setFragment, but
 * executeBindings attaches listeners only when 0x2 is set.
 */
package com.module.fenvatec.databinding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.listener2.ClickAdapter
import com.google.android.material.button.MaterialButton
import com.module.fenvatec.event.activityzone.SelectionObserver
import com.module.fenvatec.event.activityzone.SmartZoneFragment
import com.module.fenvatec.event.activityzone.TotalSizeObserver

/**
 * The base binding receives views by slot in the mapped array: slots 4, 1, 5 and 3 are image
 * views, 2 is the save button and 0 is the root ConstraintLayout.
 */
class EvriVoLandToolbarBindingImpl private constructor(
        bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
    : EvriVoLandToolbarBinding(bindingComponent, root
        , bindings[4] as ImageView
        , bindings[1] as ImageView
        , bindings[5] as ImageView
        , bindings[3] as ImageView
        , bindings[2] as MaterialButton
        , bindings[0] as ConstraintLayout
)
        , ClickAdapter.IndexClickCallback {
    /**
     * Starts as -1 (all bits set) until init calls invalidateAll, which replaces it with 2.
     */
    var mDirtyFlags: Long = -1
    /**
     * Each adapter holds the index that onIndexClick switches on; the listener assignment in
     * executeBindings decides which view gets which index.
     */
    val mCallback4: ClickAdapter?
    val mCallback5: ClickAdapter?
    val mCallback2: ClickAdapter?
    val mCallback3: ClickAdapter?
    val mCallback1: ClickAdapter?

    // Maps the six views of the layout before handing them to the base binding
    constructor(root: View, bindingComponent: DataBindingComponent?)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null))

    /**
     * Clearing the view tags removes the binding tags from the inflated layout once the views have
     * been mapped.
     */
    init {
        ivAddPoint.setTag(null)
        ivOrientation.setTag(null)
        ivClear.setTag(null)
        ivInitZone.setTag(null)
        btnSave.setTag(null)
        layoutToolbar.setTag(null)
        setRootTag(root)
        mCallback4 = ClickAdapter(this, 4)
        mCallback5 = ClickAdapter(this, 5)
        mCallback2 = ClickAdapter(this, 2)
        mCallback3 = ClickAdapter(this, 3)
        mCallback1 = ClickAdapter(this, 1)
        // Schedules the first executeBindings, which is where listeners get attached.
        invalidateAll()
    }

    override fun invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 bit is dropped; this is harmless because
        // executeBindings checks only 0x2.
        synchronized(this) { mDirtyFlags = 2 }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 10 is accepted; any other id returns false so the caller knows it was
        // not handled.
        if (10 == variableId) {
            setFragment(variable as SmartZoneFragment.ZoneActionHandler?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setFragment(handler: SmartZoneFragment.ZoneActionHandler?) {
        this.handler = handler
        synchronized(this) {
            // Marks the handler as changed even though executeBindings does not act on this bit.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    /**
     * The layout observes no fields, so no change ever triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Snapshot and clear under the lock so a flag set during binding is kept for the next
            // pass rather than lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // click listeners are bound only after invalidateAll()
        if (dirtyFlags and 0x2L != 0L)
        {
            // Index mapping: add point 4, orientation 1, clear 5, init zone 3, save 2.
            ivAddPoint.setOnClickListener(mCallback4)
            ivOrientation.setOnClickListener(mCallback1)
            ivClear.setOnClickListener(mCallback5)
            ivInitZone.setOnClickListener(mCallback3)
            btnSave.setOnClickListener(mCallback2)
        }
    }

    // Listener Stub Implementations
    override fun onIndexClick(index: Int) {
        when (index) {
            1 -> {
                val handler = this.handler
                handler?.onOrientationClick()
            }
            2 -> {
                val handler = this.handler
                handler?.run {
                    // Passes the view model's save and load events to ruleProvider.save; nothing
                    // happens when ruleProvider is null.
                    val viewModel = fragment.viewModel
                    val event = viewModel.saveEvent
                    val loadEvent = viewModel.loadEvent
                    val repository = viewModel.repository
                    val dataSource = repository.ruleProvider
                    if (null != dataSource) {
                        dataSource.save(event, loadEvent)
                    }
                }
            }
            3 -> {
                val handler = this.handler
                handler?.run {
                    val smartZoneFragment = fragment
                    val privacyZoneView = smartZoneFragment.zoneView
                    if (null != privacyZoneView) {
                        // A new SelectionObserver for the fragment is created on each init-zone
                        // click.
                        privacyZoneView.initZone(listener = SelectionObserver(smartZoneFragment))
                    }
                }
            }
            4 -> {
                val handler = this.handler
                handler?.run {
                    val smartZoneFragment = fragment
                    val privacyZoneView = smartZoneFragment.zoneView
                    if (null != privacyZoneView) {
                        val totalSize = privacyZoneView.getPolygonSize()
                        val maxSize = smartZoneFragment.maxSize
                        // Points are added only below the cap; with maxSize 8, a polygon of 7
                        // points gets one more and one of 8 ignores the click.
                        if (totalSize < maxSize) {
                            privacyZoneView.addPoint(smartZoneFragment.pointSize, TotalSizeObserver(smartZoneFragment))
                        }
                    }
                }
            }
            5 -> {
                val handler = this.handler
                handler?.onClearClick()
            }
        }
    }
}
