package com.module.basicfunction.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.playback2.ImageBindings
import com.module.basicfunction.BasePreviewViewModel
import com.module.basicfunction.R

/**
 * The portrait live tool bar: its four icons show the view model's capture, record, sound and
 * expand icons and pass their clicks on (capture, record, sound on/off, expand). Bound views come
 * from mapBindings: 0 is the root, 1 to 4 the icons.
 */
class LiveIncludeVideoPortToolBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : LiveIncludeVideoPortToolBinding(
    bindingComponent, root,
    bindings[1] as ImageView,
    bindings[2] as ImageView,
    bindings[3] as ImageView,
    bindings[4] as ImageView
), View.OnClickListener {

    // Pending rebind bits: 0x1..0x8 the four icons (LiveData slots 0..3), 0x10 view model,
    // 0x20 everything, 0x40 the landscape flag (slot 4), 0x80 the recording state (slot 5).
    private var dirtyFlags: Long = -1L

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds)
    )

    init {
        (bindings[0] as View).tag = null
        iconOne.tag = null
        iconTwo.tag = null
        iconThree.tag = null
        iconFour.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setViewModel(viewModel: BasePreviewViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 14) {
            setViewModel(variable as BasePreviewViewModel?)
            return true
        }
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    /** Slot n (0..3) is the icon LiveData of icon n + 1, slot 4 the flag, slot 5 the recording state; only a whole-value change counts. */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        if (fieldId != 0 || localFieldId !in 0..5) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or (if (localFieldId == 5) 0x80L else if (localFieldId == 4) 0x40L else 1L shl localFieldId)
        }
        return true
    }

    override fun executeBindings() {
        val dirty: Long
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        val viewModel = mViewModel
        val icons = arrayOf(iconOne, iconTwo, iconThree, iconFour)
        val sources: Array<LiveData<Int>?> = arrayOf(
            viewModel?.captureIconLive, viewModel?.recordIconLive, viewModel?.soundIconLive, viewModel?.expandIconLive
        )
        for (slot in 0..3) {
            if (dirty and ((1L shl slot) or 0x30L) != 0L) {
                updateLiveDataRegistration(slot, sources[slot])
                ImageBindings.setImageSrc(icons[slot], ViewDataBinding.safeUnbox(sources[slot]?.value))
                if (slot == 3) iconFour.contentDescription = if (sources[slot]?.value == R.drawable.ipc_ic_collapse) "Collapse" else "Expand"
            }
        }
        // Rec's selector shows Rec on while recording, as the landscape bar's record icon does.
        if (dirty and 0xb0L != 0L) {
            updateLiveDataRegistration(5, viewModel?.recordingStateLive)
            iconTwo.isSelected = ViewDataBinding.safeUnbox(viewModel?.recordingStateLive?.value)
        }
        // The bar is gone in landscape (flag true), where the landscape tool bar shows.
        if (dirty and 0x70L != 0L) {
            updateLiveDataRegistration(4, viewModel?.flag)
            root.visibility = if (ViewDataBinding.safeUnbox(viewModel?.flag?.value)) View.GONE else View.VISIBLE
        }
        if (dirty and 0x20L != 0L) {
            icons.forEach { it.setOnClickListener(this) }
        }
    }

    /** A click with no view model set does nothing. */
    override fun onClick(v: View) {
        val viewModel = mViewModel ?: return
        when (v) {
            iconOne -> viewModel.onCaptureScreen(v)
            iconTwo -> viewModel.record(v)
            iconThree -> viewModel.ctrlSound()
            iconFour -> viewModel.onExpandClick(v)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.icon_one, 1)
            put(R.id.icon_two, 2)
            put(R.id.icon_three, 3)
            put(R.id.icon_four, 4)
        }
    }
}
