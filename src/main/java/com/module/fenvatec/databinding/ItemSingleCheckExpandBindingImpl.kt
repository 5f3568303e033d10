/*
 * Binds a CheckExpandItem to a row with a label and sub-label, a check-status image, a check icon,
 * an expand/collapse icon and a head tab. The item's liveData is read twice: on item changes it
 * picks the collapse or expand drawable, and on any change it sets the check-status view's
 * selected state. Pending work is tracked in dirtyFlags as 1 for liveData, 2 for a new item and 4
 * for a full invalidation, and executeBindings takes and clears the bits under the lock before
 * applying them. No listeners are installed, so the row only displays the item.
 */
package com.module.fenvatec.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import app.list.items.CheckExpandItem
import com.module.fenvatec.R

class ItemSingleCheckExpandBindingImpl : ItemSingleCheckExpandBinding {

    /**
     * Holds -1 until the constructor's invalidateAll replaces it with 4.
     */
    var dirtyFlags: Long = -1

    /**
     * Maps 7 view slots, all found by mapBindings without an id table.
     */
    constructor(root: View, c: DataBindingComponent?) : this(
        c, root,
        ViewDataBinding.mapBindings(c, root, 7, null, null)
    )

    private constructor(
        c: DataBindingComponent?, root: View,
        objs: Array<Any?>
    ) : super(
        c, root, (objs[2] as ImageView), (objs[5] as ImageView),
        (objs[3] as ImageView), (objs[1] as ImageView),
        (objs[0] as ConstraintLayout), (objs[6] as TextView),
        (objs[4] as TextView)
    ) {
        this.checkStatusView.tag = null
        this.expandIcon.tag = null
        this.checkIcon.tag = null
        this.headTab.tag = null
        this.container.tag = null
        this.subLabelView.tag = null
        this.labelView.tag = null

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

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Id 4 stores the CheckExpandItem and marks bit 2; any other id returns false.
        if (4 == variableId) {
            item = variable as CheckExpandItem?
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
     * fieldId 0 sets bit 1; with that bit alone, the pass updates only the selected state of
     * checkStatusView.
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
        var checkStatusViewIsSelected = false
        var iconInt = 0
        var statusInt = 0
        var expandDrawable: Drawable? = null
        var visibilityInt5 = 0
        var label: String? = null
        val item = this.item
        var subLabel: String? = null
        var visibilityInt6 = 0
        var visibilityInt2 = 0
        var visibilityInt3 = 0
        if (dirtyFlagsLocal and 7 != 0L) {
            // The drawable choice and the item fields are redone only for bits 2 or 4, so a
            // liveData change alone keeps the current expand icon. Example: a value of true gives
            // ic_collapse, while false or null gives ic_expand.
            if (dirtyFlagsLocal and 6 != 0L) {
                var select = false
                // A null item leaves select false, so ic_expand is still loaded, and every
                // visibility stays 0 (View.VISIBLE).
                if (item != null) {
                    visibilityInt2 = item.visibilitySubLabel
                    label = item.label
                    subLabel = item.subLabel
                    select = item.liveData.value == true
                    iconInt = item.checkIconDrawable
                    visibilityInt5 = item.visibilityExpand
                    visibilityInt6 = item.hasHeadTab
                    statusInt = item.checkStatusDrawable
                    visibilityInt3 = item.visibilityCheckIcon
                }
                dirtyFlagsLocal = dirtyFlagsLocal or if (select) 16L else 8
                expandDrawable = AppCompatResources.getDrawable(
                    expandIcon.context, if (select) {
                        R.drawable.ic_collapse
                    } else {
                        R.drawable.ic_expand
                    }
                )
            }
            // Keeps the slot 0 observer on the current item's liveData; a null value leaves the
            // status view unselected.
            val livedata = item?.liveData
            updateLiveDataRegistration(0, livedata)
            checkStatusViewIsSelected = livedata?.value ?: false
        }
        if (dirtyFlagsLocal and 7 != 0L) {
            checkStatusView.isSelected = checkStatusViewIsSelected
        }
        if (dirtyFlagsLocal and 6 != 0L) {
            // statusInt and iconInt are the item's image resource ids, applied only when the item
            // is set or everything is invalidated.
            checkStatusView.setImageResource(statusInt)
            ImageViewBindingAdapter.setImageDrawable(expandIcon, expandDrawable)
            expandIcon.visibility = visibilityInt5
            checkIcon.visibility = visibilityInt3
            checkIcon.setImageResource(iconInt)
            headTab.visibility = visibilityInt6
            TextViewBindingAdapter.setText(subLabelView, subLabel)
            subLabelView.visibility = visibilityInt2
            TextViewBindingAdapter.setText(labelView, label)
        }
    }
}
