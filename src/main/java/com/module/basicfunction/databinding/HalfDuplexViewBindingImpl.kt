/*
 * Binds a HalfDuplexViewModel to a layout with an icon, a status text and a sound wave view,
 * copying five LiveData values into those views. Setting the view model, or a change in any
 * watched LiveData, ORs a bit into dirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits and refreshes only the views whose masks they hit. Each LiveData has its
 * own registration slot, 0 to 4, so onFieldChange can map a change back to its bit. The icon's
 * touch listener is one reused wrapper that forwards events to the current view model.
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

/**
 * The 5 passed up matches the five LiveData slots, 0 to 4, that executeBindings registers; the
 * three casts take the views that mapBindings placed at indices 1 to 3.
 */
class HalfDuplexViewBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : HalfDuplexViewBinding(bindingComponent, root, 5,
    bindings.get(2) as ImageView,
    bindings.get(3) as TextView,
    bindings.get(1) as SoundWaveView
) {
    @JvmField
    var onTouchListenerImpl: OnTouchListenerImpl? = null

    // Pending rebind bits: 0x1 hint text, 0x2 visibility, 0x4 text color, 0x8 speaking,
    // 0x10 icon, 0x20 view model, 0x40 everything.
    @JvmField
    var dirtyFlags: Long = -1L

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds)
    )

    /**
     * Tags are cleared once mapBindings has used them to find the views, and invalidateAll then
     * schedules the first full bind.
     */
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
            // 0x20 is part of every mask in executeBindings, so a new view model refreshes all
            // five values and the touch listener.
            dirtyFlags = dirtyFlags or 0x20L
        }
        // 14 is the id of the viewModel variable
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * Reached from onFieldChange for slot 3; only fieldId 0 counts as a change, and any other id
     * is reported as not handled.
     */
    fun onChangeSpeakingLive(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags or 8L
                return true
            }
        }
        return false
    }

    fun onChangeIconResLive(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // Bits are taken and cleared under the lock, so a change that arrives while the views
        // update sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = mViewModel
        var visibility = 0
        var textColor = 0
        var iconDrawable: Drawable? = null
        var onTouchListener: OnTouchListenerImpl? = null
        var hintText: String? = null
        var speaking = false
        if ((dirtyFlags and 0x7fL) != 0L) {
            // Each mask is one value's own bit plus 0x20 and 0x40. If only the hint changed,
            // dirtyFlags is 0x1: 0x1 and 0x61 is nonzero, but every other mask gives zero, so only
            // this read and the setText below run.
            if ((dirtyFlags and 0x61L) != 0L) {
                // read viewModel.hintTextLive
                val viewModelHintTextLive = if (viewModel != null) viewModel.hintText else null

                // Registering again on each pass keeps slot 0 pointed at the current view model's
                // LiveData, so its changes come back through onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, viewModelHintTextLive)

                // read getRoot().getContext().getString(safeUnbox(viewModel.hintTextLive.value))
                val hintTextRes = safeUnbox(viewModelHintTextLive?.value)
                // A null value unboxes to 0, which counts as no string, so the text is set to null
                // instead of being looked up.
                hintText = if (hintTextRes != 0) root.context.getString(hintTextRes) else null
            }
            if ((dirtyFlags and 0x62L) != 0L) {
                // read viewModel.visibilityLive
                val viewModelVisibilityLive = if (viewModel != null) viewModel.visibility else null

                updateLiveDataRegistration(1, viewModelVisibilityLive)

                // read safeUnbox(viewModel.visibilityLive.value)
                visibility = safeUnbox(viewModelVisibilityLive?.value)
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                // read viewModel.textColorLive
                val viewModelTextColorLive = if (viewModel != null) viewModel.textColor else null

                updateLiveDataRegistration(2, viewModelTextColorLive)

                // read getRoot().getContext().getColor(safeUnbox(viewModel.textColorLive.value))
                val textColorRes = safeUnbox(viewModelTextColorLive?.value)
                textColor = if (textColorRes != 0) root.context.getColor(textColorRes) else 0
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                // read viewModel.speakingLive
                val viewModelSpeakingLive = if (viewModel != null) viewModel.speaking else null

                updateLiveDataRegistration(3, viewModelSpeakingLive)

                // read safeUnbox(viewModel.speakingLive.value)
                speaking = safeUnbox(viewModelSpeakingLive?.value)
            }
            // With no view model this block is skipped, onTouchListener stays null and the icon's
            // listener is cleared below.
            if ((dirtyFlags and 0x60L) != 0L && viewModel != null) {
                // read viewModel::onTouch
                var listener = this.onTouchListenerImpl
                if (listener == null) {
                    // One wrapper is kept per binding and only its target is swapped, so a new
                    // view model needs no new listener object.
                    listener = OnTouchListenerImpl()
                    this.onTouchListenerImpl = listener
                }
                listener.wrapped = viewModel
                onTouchListener = listener
            }
            if ((dirtyFlags and 0x70L) != 0L) {
                // read viewModel.iconResLive
                val viewModelIconResLive = if (viewModel != null) viewModel.iconRes else null

                updateLiveDataRegistration(4, viewModelIconResLive)

                // read getRoot().getContext().getDrawable(safeUnbox(viewModel.iconResLive.value))
                val iconRes = safeUnbox(viewModelIconResLive?.value)
                iconDrawable = if (iconRes != 0) root.context.getDrawable(iconRes) else null
            }
        }

        if ((dirtyFlags and 0x60L) != 0L) {
            this.iconView.setOnTouchListener(onTouchListener)
        }
        if ((dirtyFlags and 0x70L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, hintText)
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            this.statusText.setTextColor(textColor)
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            this.soundWaveView.visibility = visibility
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            TalkBindingAdapters.setWaveAnimating(this.soundWaveView, speaking)
        }
    }

    fun onChangeTextColorLive(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags or 4L
                return true
            }
        }
        return false
    }

    fun onChangeVisibilityLive(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags or 2L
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
            // This assigns rather than ORs: 0x40 is in every mask, so any single bits still
            // pending are covered.
            dirtyFlags = 64L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 hint, 1 visibility, 2
        // text color, 3 speaking, 4 icon.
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
            1 -> return onChangeVisibilityLive(fieldId)
            2 -> return onChangeTextColorLive(fieldId)
            3 -> return onChangeSpeakingLive(fieldId)
            4 -> return onChangeIconResLive(fieldId)
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 14 is accepted; any other id returns false, which tells the caller this
        // layout has no such variable.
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
            // wrapped is set in executeBindings before this listener is attached. Returning true
            // consumes every touch on the icon.
            wrapped!!.onTouch(view, event)
            return true
        }
    }

    companion object {

        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // These views are not bound to data; mapBindings places them at indices 4, 5 and 6 of
            // the bindings array.
            sViewsWithIds.put(R.id.close_iv, 4)
            sViewsWithIds.put(R.id.timer, 5)
            sViewsWithIds.put(R.id.guideline, 6)
        }
    }
}
