/*
 * Binds a label, a sub-label and an IndicatorSeekBar to an IndicatorSeekBarItem. Dirty bits: 0x1
 * the observed LiveData changed, 0x2 a new item, 0x4 a full invalidation. The item's configuration
 * (range, end texts, unit, tick count, thumb, label texts, sub-label visibility) is applied only
 * on 0x2 or 0x4. Progress is read from the item's LiveData on any bit. When the user ends a seek,
 * SeekBarListener writes the new progress into that same LiveData, which the binding observes in
 * slot 0.
 */
package com.module.fenvatec.databinding

import android.view.View
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obrora.uikit.progress.IndicatorSeekBar
import app.list.items.IndicatorSeekBarItem

open class ItemIndicatorSeekBarBindingImpl : ItemIndicatorSeekBarBinding {
    /**
     * -1 keeps every bit set until the constructor's invalidateAll assigns 0x4.
     */
    var mDirtyFlags: Long = -1

    /**
     * The listener is created on the first bind that has an item and reused afterwards.
     * executeBindings shadows this field with a local of the same name.
     */
    var seekListener: SeekBarListener? = null

    constructor(
        root: View,
        bindingComponent: DataBindingComponent?
    ) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 4, null, null)
    )

    private constructor(
        bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any>
    ) : super(
        bindingComponent,
        root,
        bindings[3] as IndicatorSeekBar,
        bindings[1] as TextView,
        bindings[2] as TextView
    ) {
        seekBar.setTag(null)
        leftText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        rightText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    public final override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeItemLiveData(`object` as MutableLiveData<*>?, fieldId)
        }
        return false
    }

    private fun onChangeItemLiveData(
        itemLiveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0 marks the LiveData dirty. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    final override fun invalidateAll() {
        synchronized(this) {
            // Assigns the full-invalidation bit, dropping earlier bits.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Stores the item and sets bit 2, so the next pass reapplies the whole configuration.
     */
    private fun variableSchedule(model: IndicatorSeekBarItem?) {
        this.item = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    final override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        // Only variable id 4 is accepted. Any other id returns false.
        if (4 == variableId) {
            variableSchedule(variable as IndicatorSeekBarItem?)
        } else {
            return false
        }
        return true
    }

    public final override fun executeBindings() {
        // These defaults are what the views receive when no item is bound: 0 for the numbers,
        // false for the thumb, null for the texts.
        var progress = 0
        // Stays null unless an item is bound, which lets the later step skip replacing the seek
        // bar's listener.
        var seekListener: SeekBarListener? = null
        var bindingsHasModelModelMinText: String? = null
        var bindingsHasModelModelTickCount = 0
        var bindingsHasModelModelMax = 0
        var bindingsHasModelModelSubLabel: String? = null
        val bindingsHasModel: IndicatorSeekBarItem?

        var bindingsHasModelModelMaxText: String? = null
        var bindingsHasModelModelMin = 0
        var bindingsHasModelModelShowThumb = false
        var bindingsHasModelModelUnit: String? = null
        var bindingsHasModelModelVisibilitySubLabel = 0
        var bindingsHasModelModelLabel: String? = null
        var bindingsItemLiveData: LiveData<*>? = null
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        bindingsHasModel = item
        if ((dirtyFlags and 0x7L) != 0L) {
            // Mask 0x6 means a new item or a full invalidation. A LiveData change alone (0x1)
            // leaves the configuration untouched.
            if ((dirtyFlags and 0x6L) != 0L) {
                if (bindingsHasModel != null) {
                    if (this.seekListener == null) {
                        seekListener = SeekBarListener()
                        this.seekListener = seekListener
                    } else {
                        seekListener = this.seekListener
                    }
                    seekListener!!.value = bindingsHasModel
                }
                if (bindingsHasModel != null) {
                    // read model.maxText
                    bindingsHasModelModelMaxText = bindingsHasModel.maxText
                    // read model.minText
                    bindingsHasModelModelMinText = bindingsHasModel.minText
                }
                if (bindingsHasModel != null) {
                    // read model.showThumb
                    bindingsHasModelModelShowThumb = bindingsHasModel.showThumb
                }
                if (bindingsHasModel != null) {
                    // read model.unit
                    bindingsHasModelModelUnit = bindingsHasModel.unit
                    // read model.max
                    bindingsHasModelModelMax = bindingsHasModel.max
                    // read model.min
                    bindingsHasModelModelMin = bindingsHasModel.min
                    // read model.tickCount
                    bindingsHasModelModelTickCount = bindingsHasModel.tickCount
                    // read model.visibilitySubLabel
                    bindingsHasModelModelVisibilitySubLabel =
                        bindingsHasModel.visibilitySubLabel
                    // read model.subLabel
                    bindingsHasModelModelSubLabel = bindingsHasModel.subLabel
                    // read model.label
                    bindingsHasModelModelLabel = bindingsHasModel.label
                }
            }
            // Slot 0 is re-registered to the current item's LiveData on each pass, so later value
            // changes come back through onFieldChange with localFieldId 0.
            bindingsItemLiveData = if (bindingsHasModel != null) bindingsHasModel.liveData else null
            updateLiveDataRegistration(0, bindingsItemLiveData)
            if (bindingsItemLiveData != null) {
                // safeUnbox turns a null value into 0, so an empty LiveData shows progress 0.
                progress = ViewDataBinding.safeUnbox(bindingsItemLiveData.value as Int?)
            }
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            // With no item bound, the seek bar texts are set empty and the listener is not replaced.
            seekBar.max = bindingsHasModelModelMax
            seekBar.maxText = bindingsHasModelModelMaxText ?: ""
            seekBar.min = bindingsHasModelModelMin
            seekBar.minText = bindingsHasModelModelMinText ?: ""
            if (seekListener != null) seekBar.setOnSeekListener(seekListener)
            seekBar.showThumb = bindingsHasModelModelShowThumb
            seekBar.unit = bindingsHasModelModelUnit ?: ""
            seekBar.tickCount = bindingsHasModelModelTickCount

            // A null label from an unbound item clears the text.
            TextViewBindingAdapter.setText(leftText, bindingsHasModelModelLabel)

            TextViewBindingAdapter.setText(rightText, bindingsHasModelModelSubLabel)

            rightText.setVisibility(bindingsHasModelModelVisibilitySubLabel)
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            // When a new item and a progress change arrive in the same pass, this runs after the
            // range has already been applied above.
            seekBar.setProgress(progress)
        }
    }

    /**
     * Holds the bound item. A release publishes the progress only when it differs from the item's
     * currentIndex, so one release makes at most one change.
     */
    class SeekBarListener : IndicatorSeekBar.OnSeekListener {
        var value: IndicatorSeekBarItem? = null

        override fun onSeekEnd(progress: Int) {
            // Requires an item to be set.
            val model = value!!
            // For example, with currentIndex 3, a release at 3 changes nothing. A release at 5
            // sets the LiveData to 5 and then currentIndex to 5.
            if (model.currentIndex != progress) {
                // Goes through LiveData.setValue, which must run on the main thread.
                model.liveData.value = progress
                model.currentIndex = progress
            }
        }
    }
}
