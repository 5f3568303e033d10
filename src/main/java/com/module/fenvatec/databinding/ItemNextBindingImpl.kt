/*
 * Binds a NextItem to a settings-style row: a title, bottom and end sub-labels, an icon, an arrow,
 * a switch, and a root ConstraintLayout whose background, side margins and divider height follow
 * the item's corner flag. Pending work is kept as bits in dirtyFlags (1 for the item's liveData, 2
 * for a new item, 4 for a full invalidation). executeBindings takes and clears those bits under
 * the lock, then updates only the views that depend on them. The switch is two-way: its checked
 * state follows item.liveData, and user toggles are written back through switchChangeListener
 * while clickCallback reports them to onChanged. Row clicks go to a reused ClickHandler that holds
 * the current item.
 */
package com.module.fenvatec.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import app.list.items.ItemBase
import app.list.items.NextItem
import app.listener2.CheckedChangeAdapter
import singleton.ViewDimensions
import com.module.fenvatec.R

class ItemNextBindingImpl : ItemNextBinding, CheckedChangeAdapter.CheckedCallback {

    companion object {
        /**
         * Puts content_cl, which is found by id, into slot 7 of the array mapBindings fills, so
         * the constructor can read it as objs[7].
         */
        val viewIdIndexes : SparseIntArray = SparseIntArray().apply {
            put(R.id.content_cl, 7)
        }
    }

    /**
     * Cached click handler, created on the first bind that has an item and reused afterwards;
     * executeBindings only swaps its viewModel.
     */
    var mViewModelClickHandlerKotlinJavaLangObjectNull: ClickHandler? = null

    /**
     * Bit set of pending work: 1 means item.liveData changed, 2 means the item was replaced, and 4
     * means a full rebind. It holds -1 (all bits) until the constructor's invalidateAll sets it to
     * 4.
     */
    var dirtyFlags: Long = -1

    val rootLayout: ConstraintLayout
    /**
     * Passed to the switch as its checked-change listener when the listeners are installed; this
     * binding is its CheckedCallback, so its reports end in onChanged.
     */
    val clickCallback = CheckedChangeAdapter(this)

    /**
     * Asks mapBindings for 8 view slots under root, using viewIdIndexes for the one view found by
     * id.
     */
    constructor(root: View, c: DataBindingComponent?) : this(
        c, root,
        ViewDataBinding.mapBindings(c, root, 8, null, viewIdIndexes)
    )

    private constructor(
        c: DataBindingComponent?, root: View,
        objs: Array<Any?>
    ) : super(
        c, root, (objs[5] as ImageView), (objs[1] as TextView),
        (objs[2] as TextView), (objs[3] as TextView),
        (objs[4] as SwitchCompat), (objs[6] as ImageView)
    ) {
        val l: ConstraintLayout = objs[7] as ConstraintLayout
        // Resets the tags of the mapped views after mapping; the root is tagged separately by
        // setRootTag below.
        this.icon.tag = null
        this.title.tag = null

        rootLayout = objs[0] as ConstraintLayout
        rootLayout.tag = null

        this.subtitle.tag = null
        this.value.tag = null
        this.switchButton.tag = null
        this.arrow.tag = null

        setRootTag(root)

        // Schedules the first full pass (bit 4), which also installs the switch listeners;
        // invalidateAll is the only method here that sets bit 4.
        invalidateAll()
    }

    /**
     * With no item bound this does nothing; otherwise it sets the item's visibleLiveData to true.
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

    /**
     * True while any dirty bit is set, that is, until executeBindings has taken them.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Only variable id 4 is accepted: it stores the NextItem, marks bit 2 so the next pass rereads
     * every item field, and notifies observers of the property. The cast throws for a value of
     * another type, and any other id returns false with no state changed.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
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

    /**
     * Called when a LiveData registered through updateLiveDataRegistration changes; local id 0 is
     * the item's liveData, and a true result asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeItemLiveData((observable as MutableLiveData<Boolean>?), fieldId)
            else -> false
        }
    }

    /**
     * Only fieldId 0 sets bit 1; with that bit alone, the next pass refreshes the switch's checked
     * state and leaves texts, visibility and layout as they are.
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

    /**
     * Example: after setVariable the flags are 2, so both the mask-7 and mask-6 blocks run and
     * every view is refreshed, while the mask-4 block is skipped and the listeners stay as
     * installed. After a liveData change the flags are 1, so only the registration and setChecked
     * run.
     */
    override fun executeBindings() {
        var dirtyFlagsLocal: Long
        // Copies and clears the flags in one locked step, so changes that arrive during the pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            this.dirtyFlags = 0
        }
        var label: String? = null
        var liveDataSwitchValue = false
        var dividerHeight = 0F
        var isCornerBackground = false
        val item = this.item
        var visibilitySubLabelForEnd = 0
        var margin = 0F
        var visibilityArrow = 0
        var background: Drawable? = null
        var visibilitySubLabelForBottom = 0
        var visibilitySwitch = 0
        var subLabelForEnd: String? = null
        var visibilityIcon = 0
        var subLabelForBottom: String? = null
        // Shadows the field and stays null when no item is bound, so the root's click listener is
        // then removed.
        var mViewModelClickHandlerKotlinJavaLangObjectNull: ClickHandler? = null
        if (dirtyFlagsLocal and 7 != 0L) {
            if (dirtyFlagsLocal and 6 != 0L) {
                // With a null item every value keeps its default: null texts, visibility 0
                // (View.VISIBLE), no background, and the zero-margin dimension for both margin and
                // divider.
                if (item != null) {
                    visibilitySubLabelForBottom = item.visibilitySubLabelForBottom
                    label = item.label
                    visibilityIcon = item.visibilityNext
                    visibilityArrow = item.visibilityUpgrade
                    visibilitySwitch = item.visibilitySwitch
                    subLabelForEnd = item.subLabelForEnd
                    subLabelForBottom = item.subLabelForBottom
                    var viewModelClickHandler = this.mViewModelClickHandlerKotlinJavaLangObjectNull
                    if (viewModelClickHandler == null) {
                        viewModelClickHandler = ClickHandler()
                        this.mViewModelClickHandlerKotlinJavaLangObjectNull = viewModelClickHandler
                    }
                    viewModelClickHandler.viewModel = item
                    mViewModelClickHandlerKotlinJavaLangObjectNull = viewModelClickHandler
                    isCornerBackground = item.hasCornerBg
                    visibilitySubLabelForEnd = item.visibilitySubLabelForEnd
                }
                // The corner flag chooses three layout values together: either the rounded
                // background, the broader side margin and the divider height, or no background
                // with remote_setting_margin_0 for both margin and divider.
                background = if(isCornerBackground) {
                        dirtyFlagsLocal = dirtyFlagsLocal or 16 or 64 or 256
                        AppCompatResources.getDrawable(
                                rootLayout.context,
                                R.drawable.shape_setting_list_bg
                        ) }
                    else {
                        dirtyFlagsLocal = dirtyFlagsLocal or 8 or 32 or 128
                        null
                    }
                margin = rootLayout.resources.getDimension(if(isCornerBackground) {
                        R.dimen.remote_setting_margin_broader
                    } else {
                    R.dimen.remote_setting_margin_0
                    })
                dividerHeight = if (isCornerBackground) {
                        rootLayout.resources.getDimension(R.dimen.divider_hight)
                    } else {
                        rootLayout.resources.getDimension(R.dimen.remote_setting_margin_0)
                    }
            }
            // Runs for any dirty bit: it moves the slot 0 observer to the current item's liveData
            // (or to none for a null item) so later changes reach onFieldChange, and a null value
            // counts as unchecked.
            val liveDataSwitch = item?.liveData
            updateLiveDataRegistration(0, liveDataSwitch)
            liveDataSwitchValue = liveDataSwitch?.value ?: false
        }
        if (dirtyFlagsLocal and 6 != 0L) {
            icon.visibility = visibilityIcon
            TextViewBindingAdapter.setText(title, label)
            // The background is set first, then both side margins; the margin lines assume the
            // parent gives the root MarginLayoutParams, because any other parameter type makes the
            // cast throw.
            ViewBindingAdapter.setBackground(rootLayout, background)
            (rootLayout.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = margin.toInt()
            (rootLayout.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = margin.toInt()
            ViewDimensions.setDividerHeight(rootLayout, dividerHeight)
            rootLayout.setOnClickListener(mViewModelClickHandlerKotlinJavaLangObjectNull)
            TextViewBindingAdapter.setText(subtitle, subLabelForBottom)
            subtitle.visibility = visibilitySubLabelForBottom
            TextViewBindingAdapter.setText(value, subLabelForEnd)
            value.visibility = visibilitySubLabelForEnd
            switchButton.visibility = visibilitySwitch
            arrow.visibility = visibilityArrow
        }
        // On the first pass this runs before the listeners are installed, so the initial checked
        // state is not written back through switchChangeListener.
        if (dirtyFlagsLocal and 7 != 0L) {
            CompoundButtonBindingAdapter.setChecked(switchButton, liveDataSwitchValue)
        }
        if (dirtyFlagsLocal and 4 != 0L) {
            // Runs only on a full invalidation, so the listeners are installed once rather than on
            // each item change; toggles then reach clickCallback and switchChangeListener.
            CompoundButtonBindingAdapter.setListeners(switchButton, clickCallback, switchChangeListener)
        }
    }

    /**
     * Clicks from any view other than switch_compat set the item's enabledLiveData to true.
     * viewModel must be set before a click, and executeBindings sets it before attaching the
     * handler.
     */
    class ClickHandler : View.OnClickListener {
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
     * Copies the switch's isChecked into item.liveData and does nothing when no item or no
     * liveData is bound. The write comes back through onFieldChange as bit 1, and setChecked then
     * finds the switch already in that state.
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
