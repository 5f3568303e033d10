/*
 * Binds the same HalfDuplexViewModel to a landscape layout with an icon, a status text and a sound
 * wave view. It watches four LiveData values: the landscape icon, hint text, visibility and
 * speaking. It has no text color. Changes OR bits into dirtyFlags under a lock and request a
 * rebind. executeBindings takes and clears the bits, then rereads and reapplies only the values
 * those bits select. The icon's touch events go through a reused wrapper that points at the
 * current view model.
 */
package com.module.basicfunction.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import app.talk.TalkBindingAdapters
import com.module.basicfunction.R
import com.module.basicfunction.talk.HalfDuplexViewModel
import com.obrora.uikit.wave.SoundWaveView

class HalfDuplexViewBindingLandImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : HalfDuplexViewBinding(bindingComponent, root, 4,
    bindings.get(2) as ImageView,
    bindings.get(3) as TextView,
    bindings.get(1) as SoundWaveView
) {
    @JvmField
    var onTouchListenerImpl: OnTouchListenerImpl? = null

    // Pending rebind bits: 0x1 speaking, 0x2 land icon, 0x4 hint text, 0x8 visibility,
    // 0x10 view model, 0x20 everything.
    @JvmField
    var dirtyFlags: Long = -1L

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds)
    )

    init {
        this.iconView.tag = null
        this.statusText.tag = null
        (bindings.get(0) as ConstraintLayout).tag = null
        this.soundWaveView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setViewModel(viewModel: HalfDuplexViewModel?) {
        this.mViewModel = viewModel
        synchronized (this) {
            // Every mask in executeBindings includes 0x10, so a new view model rereads all four
            // LiveData values and rebinds the listener.
            dirtyFlags = dirtyFlags or 0x10L
        }
        // 14 is the id of the viewModel variable
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * Reached from onFieldChange for slot 1; only fieldId 0 marks the icon dirty.
     */
    fun onChangeLandIconResLive(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags or 2L
                return true
            }
        }
        return false
    }

    fun onChangeHintTextLive(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags or 4L
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // The snapshot and clear happen under the same lock the change handlers use, so a bit set
        // during this pass survives for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = mViewModel
        var speaking = false
        var iconDrawable: Drawable? = null
        var hintText: String? = null
        var visibility = 0
        var onTouchListener: OnTouchListenerImpl? = null
        if ((dirtyFlags and 0x3fL) != 0L) {
            // Example: if only speaking changed, dirtyFlags is 0x1; 0x1 and 0x31 is nonzero, while
            // 0x32, 0x34, 0x38 and 0x30 all give zero, so only setWaveAnimating runs.
            if ((dirtyFlags and 0x31L) != 0L) {
                // read viewModel.speakingLive
                val viewModelSpeakingLive = if (viewModel != null) viewModel.speaking else null

                // Registering again each pass ties slot 0 to the current view model's LiveData, so
                // a change to it arrives in onFieldChange as localFieldId 0.
                updateLiveDataRegistration(0, viewModelSpeakingLive)

                // read safeUnbox(viewModel.speakingLive.value)
                speaking = safeUnbox(viewModelSpeakingLive?.value)
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                // read viewModel.landIconResLive
                val viewModelLandIconResLive = if (viewModel != null) viewModel.landIconRes else null

                updateLiveDataRegistration(1, viewModelLandIconResLive)

                // read getRoot().getContext().getDrawable(safeUnbox(viewModel.landIconResLive.value))
                val landIconRes = safeUnbox(viewModelLandIconResLive?.value)
                // An unset or null value unboxes to 0, and id 0 clears the icon instead of loading
                // a drawable.
                iconDrawable = if (landIconRes != 0) root.context.getDrawable(landIconRes) else null
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                // read viewModel.hintTextLive
                val viewModelHintTextLive = if (viewModel != null) viewModel.hintText else null

                updateLiveDataRegistration(2, viewModelHintTextLive)

                // read getRoot().getContext().getString(safeUnbox(viewModel.hintTextLive.value))
                val hintTextRes = safeUnbox(viewModelHintTextLive?.value)
                // Resource id 0 gives a null hint, which clears the status text.
                hintText = if (hintTextRes != 0) root.context.getString(hintTextRes) else null
            }
            if ((dirtyFlags and 0x38L) != 0L) {
                // read viewModel.visibilityLive
                val viewModelVisibilityLive = if (viewModel != null) viewModel.visibility else null

                // A null view model or value unboxes to 0, which is View.VISIBLE, so the wave view
                // shows by default.
                updateLiveDataRegistration(3, viewModelVisibilityLive)

                // read safeUnbox(viewModel.visibilityLive.value)
                visibility = safeUnbox(viewModelVisibilityLive?.value)
            }
            // Without a view model the listener stays null, and the call below removes any earlier
            // listener from the icon.
            if ((dirtyFlags and 0x30L) != 0L && viewModel != null) {
                // read viewModel::onTouch
                var listener = this.onTouchListenerImpl
                if (listener == null) {
                    listener = OnTouchListenerImpl()
                    this.onTouchListenerImpl = listener
                }
                listener.wrapped = viewModel
                onTouchListener = listener
            }
        }

        if ((dirtyFlags and 0x30L) != 0L) {
            this.iconView.setOnTouchListener(onTouchListener)
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, hintText)
        }
        if ((dirtyFlags and 0x38L) != 0L) {
            this.soundWaveView.visibility = visibility
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            TalkBindingAdapters.setWaveAnimating(this.soundWaveView, speaking)
        }
    }

    fun onChangeVisibilityLive(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags or 8L
                return true
            }
        }
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized (this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x20 is in every mask and already covers any
            // single pending bits.
            dirtyFlags = 32L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // Slots map as 0 speaking, 1 land icon, 2 hint text, 3 visibility; any other slot reports
        // no change.
        when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags = dirtyFlags or 1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> return onChangeLandIconResLive(fieldId)
            2 -> return onChangeHintTextLive(fieldId)
            3 -> return onChangeVisibilityLive(fieldId)
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Variable id 14 is the only one this binding accepts.
        if (14 == variableId) {
            setViewModel(variable as HalfDuplexViewModel?)
            return true
        }
        return false
    }

    class OnTouchListenerImpl : View.OnTouchListener {
        @JvmField
        var wrapped: HalfDuplexViewModel? = null

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            // Always returns true, so the icon consumes every touch; wrapped is assigned before
            // this listener is attached.
            wrapped!!.onTouch(view, event)
            return true
        }
    }

    companion object {

        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // These ids have no bound data; mapBindings only places their views at indices 4 to 6.
            sViewsWithIds.put(R.id.close_iv, 4)
            sViewsWithIds.put(R.id.timer, 5)
            sViewsWithIds.put(R.id.guideline, 6)
        }
    }
}
