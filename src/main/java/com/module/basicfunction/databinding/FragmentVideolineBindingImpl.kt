/*
 * Binds the video line layout and forwards its single variable, the video line view model, into
 * the nested playback control binding. A model change ORs a flag in under a lock and schedules a
 * rebind. invalidateAll replaces the flags and also invalidates the child. executeBindings takes
 * and clears the flags under the same lock, pushes the model into the child whenever any flag was
 * set, and then runs the child's pending bindings, so the child updates in the same pass as this
 * binding.
 */
package com.module.basicfunction.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.module.basicfunction.R
import com.module.basicfunction.viewmodel.BaseVideoLineViewModel
import com.obrora.uikit.timeline.VideoTimeLine

/**
 * The video line screen. Views come from mapBindings by id (slot 0 is the root); the included
 * playback control bar (slot 9) gets its own binding, and the view model set here is handed on
 * to it. The screen's own views are driven by BaseVideoLineFragment, not by binding expressions.
 */
class FragmentVideolineBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentVideolineBinding(
    bindingComponent, root,
    bindings[1] as RelativeLayout,
    bindings[2] as ImageView,
    bindings[3] as ImageView,
    bindings[4] as ImageView,
    bindings[5] as TextView,
    bindings[6] as LinearLayout,
    bindings[7] as ImageView,
    bindings[8] as Guideline,
    DataBindingUtil.bind<LayoutPlaybackCtrlBinding>(bindings[9] as View)!!,
    bindings[10] as ImageView,
    bindings[11] as RecyclerView,
    bindings[12] as ConstraintLayout,
    bindings[13] as ImageView,
    bindings[14] as TextView,
    bindings[15] as ConstraintLayout,
    bindings[16] as ImageView,
    bindings[17] as VideoTimeLine,
    bindings[18] as ConstraintLayout,
    bindings[19] as TextView,
    bindings[20] as ConstraintLayout
) {
    // 0x1 a new view model, 0x2 everything.
    private var dirtyFlags: Long = -1L

    /**
     * Public entry point: mapBindings fills a 21-slot array from the ids in sViewsWithIds, and the
     * private constructor casts it slot by slot. A layout whose views do not match those types
     * fails there with a ClassCastException.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, null, sViewsWithIds)
    )

    /**
     * The root's tag is cleared before setRootTag stores this binding on it. setContainedBinding
     * makes the child's rebind requests go through this binding. invalidateAll comes last and
     * queues the first full bind.
     */
    init {
        root.tag = null
        setContainedBinding(playbackCtrl)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Stores the model and marks it dirty under the lock that executeBindings takes. It then
     * notifies listeners of id 14, the id setVariable maps to this setter, and schedules a rebind.
     */
    override fun setVideoLineViewModel(videoLineViewModel: BaseVideoLineViewModel?) {
        mVideoLineViewModel = videoLineViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * Only id 14 is handled. Any other id, including BR._all (0), returns false and changes
     * nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 14) {
            setVideoLineViewModel(variable as BaseVideoLineViewModel?)
            return true
        }
        return false
    }

    /** The included bar watches its LiveData (the player's state) with the screen's lifecycle too. */
    override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        playbackCtrl.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Reports pending work if this binding has any flag set; otherwise it asks the included bar.
     * The child is checked outside the lock.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        return playbackCtrl.hasPendingBindings()
    }

    /**
     * Assigns instead of ORing. 0x2 alone is enough because executeBindings treats any nonzero
     * value as a reason to hand the model down.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        playbackCtrl.invalidateAll()
        requestRebind()
    }

    /**
     * This binding registers no observables, so it never reports a field change.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    /**
     * Example: after setVideoLineViewModel(vm), dirty is 0x1, so the child's setViewModel(vm) runs
     * and the child's bindings execute right after. With dirty at 0 only the child's own pending
     * work runs.
     */
    override fun executeBindings() {
        val dirty: Long
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        if (dirty != 0L) {
            playbackCtrl.setViewModel(mVideoLineViewModel)
        }
        executeBindingsOn(playbackCtrl)
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.relative_layout, 1)
            put(R.id.first_image_view, 2)
            put(R.id.second_image_view, 3)
            put(R.id.third_image_view, 4)
            put(R.id.first_text_view, 5)
            put(R.id.linear_layout, 6)
            put(R.id.fourth_image_view, 7)
            put(R.id.guideline, 8)
            put(R.id.playback_ctrl, 9)
            put(R.id.fifth_image_view, 10)
            put(R.id.body_camera_video_list, 11)
            put(R.id.first_constraint_layout, 12)
            put(R.id.sixth_image_view, 13)
            put(R.id.second_text_view, 14)
            put(R.id.second_constraint_layout, 15)
            put(R.id.seventh_image_view, 16)
            put(R.id.body_camera_videoline, 17)
            put(R.id.third_constraint_layout, 18)
            put(R.id.third_text_view, 19)
            put(R.id.fourth_constraint_layout, 20)
        }
    }
}
