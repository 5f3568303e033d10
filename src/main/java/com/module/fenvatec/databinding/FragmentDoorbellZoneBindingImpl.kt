/*
 * Binds the doorbell-zone fragment layout (three image views, an included top-bar binding and a
 * frame layout) to a DoorbellZoneViewModel. mDirtyFlags records what changed: 0x1 the top bar, 0x2
 * a new view model, 0x4 a full invalidation. executeBindings reads and clears those bits under the
 * lock and updates only the parts they cover. Clicks on the image views reach onIndexClick through
 * ClickAdapter instances that carry index 1, 2 or 3, and each index writes LiveData flags on the
 * view model. The top bar is handled as a child binding: invalidation, pending checks, the
 * lifecycle owner and execution are all passed on to it.
 */
package com.module.fenvatec.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.module.fenvatec.R
import com.module.fenvatec.alertdetection.motiondetection.doorbellzone.DoorbellZoneViewModel
import app.listener2.ClickAdapter

open class FragmentDoorbellZoneBindingImpl : FragmentDoorbellZoneBinding, ClickAdapter.IndexClickCallback {
    @Nullable
    val mCallback1: ClickAdapter
    @Nullable
    val mCallback2: ClickAdapter
    @Nullable
    val mCallback3: ClickAdapter
    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll replaces it with
     * 0x4.
     */
    var mDirtyFlags: Long = -1

    /**
     * mapBindings collects 8 views from the root. Indexes 1 to 5 are passed to the superclass; 6
     * and 7 are only mapped by id.
     */
    constructor(
        root: View,
        bindingComponent: DataBindingComponent?
    ) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds)
    ) {
    }

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any>) : super(
        bindingComponent,
        root,
        bindings[1] as ImageView,
        bindings[3] as ImageView,
        bindings[2] as ImageView,
        bindings[4] as DoorbellZoneTopBarBinding,
        bindings[5] as FrameLayout
    ) {
        // Clears the tags that mapBindings used to locate these views.
        imageViewOne.setTag(null)
        imageViewTwo.setTag(null)
        imageViewThree.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        // Registers topBar as a child of this binding, next to the forwarding done in the
        // overrides below.
        setContainedBinding(topBar)
        setRootTag(root)
        // listeners
        mCallback1 = ClickAdapter(this, 1)
        mCallback2 = ClickAdapter(this, 2)
        mCallback3 = ClickAdapter(this, 3)
        invalidateAll()
    }

    final override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which leaves only the full-invalidation bit. Both masks in
            // executeBindings (0x4 and 0x6) include that bit.
            mDirtyFlags = 0x4L
        }
        topBar.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if this binding has dirty bits or the top bar has pending bindings.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (topBar.hasPendingBindings()) {
            return true
        }
        return false
    }

    final override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 14 is accepted, and it routes to setViewModel. Any other id returns
        // false.
        if (14 == variableId) {
            setViewModel(variable as DoorbellZoneViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    final override fun setViewModel(@Nullable viewModel: DoorbellZoneViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings pass this view model on to the top bar.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    final override fun setLifecycleOwner(@Nullable lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        topBar.setLifecycleOwner(lifecycleOwner)
    }

    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Local field 0 is the only observed field, and it belongs to the top bar.
            0 -> return onChangeTopBar(`object` as DoorbellZoneTopBarBinding?, fieldId)
        }
        return false
    }

    private fun onChangeTopBar(TopBar: DoorbellZoneTopBarBinding?, fieldId: Int): Boolean {
        // Only fieldId 0 marks the top bar dirty. Other ids return false and cause no rebind.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    public final override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = viewModel

        // Bit 0x4 is set only by invalidateAll, so the listeners are reattached once per full
        // invalidation. imageViewTwo gets callback 3 (light) and imageViewThree gets callback 2
        // (night mode).
        if (dirtyFlags and 0x4L != 0L) {
            imageViewOne.setOnClickListener(mCallback1)
            imageViewTwo.setOnClickListener(mCallback3)
            imageViewThree.setOnClickListener(mCallback2)
        }
        // Mask 0x6 matches a new view model or a full invalidation. For example, flags 0x1 alone
        // skip this step, and flags 0x2 push the new model.
        if (dirtyFlags and 0x6L != 0L) {
            topBar.setViewModel(viewModel)
        }
        // Runs on every pass, whatever the flags, so the top bar's own pending work is executed
        // here.
        ViewDataBinding.executeBindingsOn(topBar)
    }

    final override fun onIndexClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val viewModel = viewModel
                // With no view model bound, the click is ignored.
                if (viewModel != null) {
                    // Index 1 turns the camera on and turns night mode off.
                    viewModel.cameraEnabledFlag.value = true
                    viewModel.nightModeFlag.value = false
                }
            }
            2 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    // Index 2 flips night mode. It requires nightModeFlag to hold a value, because
                    // !! throws when the value is null.
                    viewModel.nightModeFlag.value = !viewModel.nightModeFlag.value!!
                }
            }
            3 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    // Index 3 only ever sets the light to true and never clears it.
                    viewModel.lightEnabledFlag.value = true
                }
            }
        }
    }

    companion object {
        @Nullable
        private val sIncludes: ViewDataBinding.IncludedLayouts
        @Nullable
        private val sViewsWithIds: SparseIntArray

        init {
            // Holds 8 binding slots. The includes are declared under slot 0 (the root), and the
            // top-bar layout fills slot 4.
            sIncludes = ViewDataBinding.IncludedLayouts(8)
            sIncludes.setIncludes(
                0, arrayOf("doorbell_zone_top_bar"), intArrayOf(4), intArrayOf(
                    R.layout.doorbell_zone_top_bar
                )
            )
            sViewsWithIds = SparseIntArray()
            // Ids mapped to slots 5, 6 and 7. Slot 5 is the FrameLayout handed to the superclass.
            sViewsWithIds.put(R.id.video_fl, 5)
            sViewsWithIds.put(R.id.por_tools_cl, 6)
            sViewsWithIds.put(R.id.tv_func_desc, 7)
        }
    }
}
