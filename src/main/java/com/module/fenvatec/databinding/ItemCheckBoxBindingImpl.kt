/*
 * Binds a check-box row to a CheckItem: the label, the checked state read from the item's
 * LiveData, and touch and checked-change listeners. Dirty bits: 0x1 the observed LiveData changed,
 * 0x2 a new item, 0x4 a full invalidation. executeBindings clears the bits and always applies the
 * checked state, but updates the label and listeners only on 0x2 or 0x4. TouchListener sets the
 * item's isEnabled on any touch. CheckedChangeListener writes the box's state into the LiveData
 * only while isEnabled is true, so the LiveData is written back only after isEnabled has been set.
 */
package com.module.fenvatec.databinding

import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.Nullable
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import app.list.items.CheckItem

open class ItemCheckBoxBindingImpl : ItemCheckBoxBinding {
    /**
     * Both listeners are created on the first bind that has an item and are reused, each holding
     * the current item.
     */
    var mTouchListener: TouchListener? = null
    var mCheckedListener: CheckedChangeListener? = null

    /**
     * -1 keeps every bit set until the constructor's invalidateAll assigns 4.
     */
    var mDirtyFlags: Long = -1

    constructor(
        root: View,
        bindingComponent: DataBindingComponent?
    ) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 2, null, null)
    )

    private constructor(
        bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any>
    ) : super(
        bindingComponent,
        root,
        bindings[1] as AppCompatCheckBox
    ) {
        checkBox.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    public final override fun onFieldChange(
        localFieldId: Int, `object`: Any?, fieldId: Int
    ): Boolean {
        when (localFieldId) {
            // The item's checked-state live data changed.
            0 -> {
                // Only fieldId 0 on slot 0 counts. Any other combination returns false and
                // schedules nothing.
                if (fieldId == 0) {
                    synchronized(this) {
                        // Bit 1 alone refreshes only the checked state, not the label or
                        // listeners.
                        mDirtyFlags = mDirtyFlags or 1
                    }
                    return true
                }
            }
        }
        return false
    }

    final override fun invalidateAll() {
        synchronized(this) {
            // Assigns the full-invalidation bit, dropping earlier bits.
            mDirtyFlags = 4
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

    private fun setItem(model: CheckItem?) {
        this.item = model
        synchronized(this) {
            // Bit 2 marks a new item, so the label, listeners and LiveData registration are all
            // redone.
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    final override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        // Only variable id 4 is accepted. Any other id returns false.
        if (4 == variableId) {
            setItem(variable as CheckItem?)
        } else {
            return false
        }
        return true
    }

    public final override fun executeBindings() {
        var bindingsHasModelModelLabel: String? = null
        var androidxDatabindingViewDataBindingSafeUnboxBindingsHasModelModelLiveDataValue = false
        val bindingsHasModel: CheckItem?
        var touchListenerSetModelModelAndroidViewViewOnTouchListener: TouchListener? = null
        var checkedListenerSetModelModelAndroidWidgetCompoundButtonOnCheckedChangeListener: CheckedChangeListener? =
            null
        var modelLiveData: LiveData<*>?
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        bindingsHasModel = item
        // Any of the three bits re-reads the LiveData and re-registers the observation.
        if ((dirtyFlags and 0x7L) != 0L) {
            // Mask 0x6 means a new item or a full invalidation. A LiveData change alone (0x1)
            // skips the label and listener work.
            if ((dirtyFlags and 0x6L) != 0L) {
                // With no item, the label and both listeners stay null, and the steps below then
                // clear the text and remove both listeners.
                if (bindingsHasModel != null) {
                    if (mTouchListener == null) {
                        touchListenerSetModelModelAndroidViewViewOnTouchListener = TouchListener()
                        mTouchListener = touchListenerSetModelModelAndroidViewViewOnTouchListener
                    } else {
                        touchListenerSetModelModelAndroidViewViewOnTouchListener = mTouchListener
                    }
                    touchListenerSetModelModelAndroidViewViewOnTouchListener!!.value = bindingsHasModel
                    if (mCheckedListener == null) {
                        checkedListenerSetModelModelAndroidWidgetCompoundButtonOnCheckedChangeListener =
                            CheckedChangeListener()
                        mCheckedListener =
                            checkedListenerSetModelModelAndroidWidgetCompoundButtonOnCheckedChangeListener
                    } else {
                        checkedListenerSetModelModelAndroidWidgetCompoundButtonOnCheckedChangeListener =
                            mCheckedListener
                    }
                    checkedListenerSetModelModelAndroidWidgetCompoundButtonOnCheckedChangeListener!!.value =
                        bindingsHasModel
                    // read model.label
                    bindingsHasModelModelLabel = bindingsHasModel.label
                }
            }

            // Slot 0 is re-registered to the current item's LiveData on each pass, so later value
            // changes come back through onFieldChange with localFieldId 0.
            modelLiveData = bindingsHasModel?.liveData
            updateLiveDataRegistration(0, modelLiveData)
            if (modelLiveData != null) {
                // safeUnbox turns a null value into false. For example, a LiveData holding null
                // leaves the box unchecked, and no item also leaves it unchecked.
                androidxDatabindingViewDataBindingSafeUnboxBindingsHasModelModelLiveDataValue =
                    ViewDataBinding.safeUnbox(
                        modelLiveData.value as Boolean?
                    )
            }
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            TextViewBindingAdapter.setText(checkBox, bindingsHasModelModelLabel)
            checkBox.setOnTouchListener(touchListenerSetModelModelAndroidViewViewOnTouchListener)

            // Installs the checked-change listener, with null for the second listener argument.
            CompoundButtonBindingAdapter.setListeners(
                checkBox,
                checkedListenerSetModelModelAndroidWidgetCompoundButtonOnCheckedChangeListener,
                null
            )
        }
        // Runs on any bit, so both a LiveData change and a new item update the checked state.
        if ((dirtyFlags and 0x7L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(
                checkBox,
                androidxDatabindingViewDataBindingSafeUnboxBindingsHasModelModelLiveDataValue
            )
        }
    }

    class TouchListener : View.OnTouchListener {
        var value: CheckItem? = null

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            // Returning false leaves the touch unconsumed, so the check box still handles it
            // normally. Requires an item to be set.
            value!!.isEnabled = true
            return false
        }
    }

    class CheckedChangeListener : CompoundButton.OnCheckedChangeListener {
        var value: CheckItem? = null

        // Forwards the new state only once the box has been touched.
        override fun onCheckedChanged(
            button: CompoundButton, isChecked: Boolean
        ) {
            // Requires an item to be set.
            val checkItem = value!!
            if (checkItem.isEnabled) {
                checkItem.liveData.value = isChecked
            }
        }
    }
}
