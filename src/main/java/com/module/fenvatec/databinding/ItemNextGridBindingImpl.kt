/*
 * Binds a NextItem to a grid cell: the item's icon drawable, a title, an arrow whose visibility
 * follows visibilityNext, and a switch. Pending work is kept as dirty bits (1 for item.liveData, 2
 * for a new item, 4 for a full invalidation). executeBindings takes the bits under the lock,
 * refreshes views by mask, and installs the switch listeners only on a full pass. The switch's
 * checked state follows item.liveData and toggles write back through switchChangeListener, while
 * taps on the root container go to a reused GridClickHandler.
 */
package com.module.fenvatec.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import app.list.items.ItemBase
import app.list.items.NextItem
import app.listener2.CheckedChangeAdapter
import com.module.fenvatec.R

class ItemNextGridBindingImpl : ItemNextGridBinding, CheckedChangeAdapter.CheckedCallback {

    var mViewModelClickHandlerKotlinJavaLangObjectNull: GridClickHandler? = null

    /**
     * Holds every bit (-1) until the constructor's invalidateAll replaces it with 4.
     */
    var dirtyFlags: Long = -1

    val clickCallback = CheckedChangeAdapter(this)

    /**
     * mapBindings finds all 5 views on its own, so no id index table is passed.
     */
    constructor(root: View, c: DataBindingComponent?) : this(
        c, root,
        ViewDataBinding.mapBindings(c, root, 5, null, null)
    )

    private constructor(
        c: DataBindingComponent?, root: View,
        objs: Array<Any?>
    ) : super(
        c, root, (objs[1] as ImageView), (objs[0] as ConstraintLayout),
        (objs[3] as ImageView), (objs[2] as TextView),
        (objs[4] as SwitchCompat)
    ) {
        this.icon.tag = null
        this.container.tag = null
        this.arrow.tag = null
        this.title.tag = null
        this.switchButton.tag = null

        setRootTag(root)

        invalidateAll()
    }

    /**
     * Reached through clickCallback; when an item is bound, it sets the item's visibleLiveData to
     * true.
     */
    override fun onChanged() {
        val item = this.item
        if (item != null) {
            item.visibleLiveData.value = true
        }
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
        // Id 4 stores the NextItem and marks bit 2; any other id returns false.
        if (4 == variableId) {
            item = variable as NextItem?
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
     * fieldId 0 sets bit 1, which later refreshes only the switch's checked state.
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
        var label: String? = null
        var liveDataSwitchValue = false
        val item = this.item
        var visibilityArrow = 0
        var background: Drawable? = null
        var visibilitySwitch = 0
        var mViewModelClickHandlerKotlinJavaLangObjectNull: GridClickHandler? = null
        if (dirtyFlagsLocal and 7 != 0L) {
            // With a null item the title is null, the icon has no drawable, the arrow and switch
            // stay at visibility 0 (View.VISIBLE), and the container gets no click listener.
            if (dirtyFlagsLocal and 6 != 0L) {
                if (item != null) {
                    label = item.label
                    visibilityArrow = item.visibilityNext
                    var viewModelClickHandler = this.mViewModelClickHandlerKotlinJavaLangObjectNull
                    if (viewModelClickHandler == null) {
                        viewModelClickHandler = GridClickHandler()
                        this.mViewModelClickHandlerKotlinJavaLangObjectNull = viewModelClickHandler
                    }
                    viewModelClickHandler.viewModel = item
                    mViewModelClickHandlerKotlinJavaLangObjectNull = viewModelClickHandler
                    background = item.icon
                    visibilitySwitch = item.visibilitySwitch
                }
            }
            // Moves the slot 0 observer to the current item's liveData on every pass that has a
            // dirty bit; a missing value counts as false.
            val liveDataSwitch = item?.liveData
            updateLiveDataRegistration(0, liveDataSwitch)
            liveDataSwitchValue = liveDataSwitch?.value ?: false
        }
        if (dirtyFlagsLocal and 6 != 0L) {
            ImageViewBindingAdapter.setImageDrawable(icon, background)
            container.setOnClickListener(mViewModelClickHandlerKotlinJavaLangObjectNull)
            arrow.visibility = visibilityArrow
            TextViewBindingAdapter.setText(title, label)
            switchButton.visibility = visibilitySwitch
        }
        // This runs before the listeners are first installed, so the first pass does not write
        // back into the LiveData.
        if (dirtyFlagsLocal and 7 != 0L) {
            CompoundButtonBindingAdapter.setChecked(switchButton, liveDataSwitchValue)
        }
        // Runs only on a full pass; the bit 2 set by setVariable leaves the installed listeners in
        // place.
        if (dirtyFlagsLocal and 4 != 0L) {
            CompoundButtonBindingAdapter.setListeners(switchButton, clickCallback, switchChangeListener)
        }
    }

    /**
     * Clicks from any view other than switch_compat set enabledLiveData to true; viewModel must
     * already be set, and executeBindings sets it before attaching the handler.
     */
    class GridClickHandler : View.OnClickListener {
        var viewModel: NextItem? = null

        override fun onClick(view: View) {
            viewModel!!.apply {
                when (view.id) {
                    R.id.switch_compat -> {
                    }
                    else -> {
                        enabledLiveData.value = true
                    }
                }
            }
        }
    }

    /**
     * Writes the switch's checked state into item.liveData when both exist; the change returns as
     * bit 1 on the next pass.
     */
    val switchChangeListener = InverseBindingListener {
        val check: Boolean = this.switchButton.isChecked()
        val viewModel: ItemBase<*>?  = this.item
        if (viewModel != null) {
            val liveData = viewModel.liveData
            if (liveData != null) {
                (liveData as androidx.lifecycle.MutableLiveData<Any?>).value = (check)
            }
        }
    }
}
