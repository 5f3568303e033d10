/*
 * Binds one row of the lullaby list to a MenuItemState and a LullabiesViewModel, and turns taps on
 * its five clickable views into view-model actions. Setters and LiveData change callbacks only OR
 * bits into mDirtyFlags under the object lock and request a rebind. executeBindings later takes
 * and clears those bits and refreshes only the views whose masks they hit. LiveData on the item
 * (label visibility, current visibility, visibility, selected) is re-registered in slots 0 to 3
 * during each matching rebind, so later changes come back through onFieldChange. Click listeners
 * are attached only on a full invalidation, and the init block requests the first one.
 */
package com.module.basicfunction.databinding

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
import clicks.IndexClickListener
import com.module.basicfunction.R
import com.module.basicfunction.lullaby.LullabiesViewModel
import com.tencent.mars.xlog.Log
import app.event.ValueHolder
import menu.MenuItemState

/**
 * The views passed to the parent come from the seven-slot array built by mapBindings; slot 0 is
 * kept here as rootLayout.
 */
class ItemLullabyBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ItemLullabyBinding(
    component, view, os[1] as ImageView,
    os[6] as ImageView, os[5] as ImageView, os[3] as ImageView, os[4] as ImageView,
    os[2] as TextView
), IndexClickListener.IndexCallback {

    /**
     * Bit set of pending work, guarded by synchronized(this): 0x1 to 0x8 for the four LiveData
     * slots, 0x10 for the item, 0x20 for the view model and 0x40 for a full rebind; higher bits
     * are only set locally inside executeBindings.
     */
    var mDirtyFlags: Long = -1
    val rootLayout: ConstraintLayout

    /**
     * Each listener carries this callback and the id that onItemSelected switches on;
     * executeBindings attaches them to the views only when it sees the 0x40 bit.
     */
    val deleteListener: IndexClickListener = IndexClickListener(this, 5)
    val playListener: IndexClickListener = IndexClickListener(this, 2)
    val editListener: IndexClickListener = IndexClickListener(this, 4)
    val settingListener: IndexClickListener = IndexClickListener(this, 3)
    val updateListener: IndexClickListener = IndexClickListener(this, 1)

    public constructor(view: View, component: DataBindingComponent?) : this(
        component, view,
        ViewDataBinding.mapBindings(component, view, 7, null, null))

    init {
        expandedView.tag = null
        deleteButton.tag = null
        editButton.tag = null
        rootLayout = os[0] as ConstraintLayout
        rootLayout.tag = null
        playButton.tag = null
        settingButton.tag = null
        labelView.tag = null
        setRootTag(view)
        // Queues the first full rebind, which is the only path that installs the click listeners.
        invalidateAll()
    }

    // Click ids: 1 root layout, 2 play, 3 setting, 4 edit, 5 delete
    override fun onItemSelected(action: Int) {
        // Every branch does nothing when no view model is set, even where only the item is
        // touched.
        when (action) {
            1 -> {
                val viewModel = mViewModel
                val item = mItem
                if (viewModel != null) {
                    Log.d(viewModel.tag, "on click onUpdateLullaby")
                    // Only expanded rows post a toast event; collapsed rows just log.
                    if (item.expanded) viewModel.toastEvent.setValue(ValueHolder(true))
                }
            }
            2 -> {
                val viewModel = mViewModel
                val item = mItem
                // A play tap counts only if more milliseconds than viewModel.MAX_ITEMS have passed
                // since lastUpdateTime; e.g. with lastUpdateTime 1000 and a threshold of 500, a
                // tap at 1400 is dropped, while a tap at 1600 goes through and moves
                // lastUpdateTime to 1600.
                if (viewModel != null && System.currentTimeMillis() - viewModel.lastUpdateTime > viewModel.MAX_ITEMS) {
                    viewModel.lastUpdateTime = System.currentTimeMillis()
                    // Toggles playback: a selected value of true stops it, while false or null
                    // starts it.
                    if (item.selected.value == true) {
                        viewModel.setPlayState(item, false)
                    } else {
                        viewModel.setPlayState(item, true)
                    }
                    Log.d(viewModel.tag, "on click Play audio item")
                }
            }
            3 -> {
                val viewModel = mViewModel
                val item = mItem
                if (viewModel != null) {
                    Log.d(viewModel.tag, "on click setting audio item")
                    // These two LiveData values drive the setting button and the delete/edit
                    // buttons in executeBindings, so on the next rebind this tap hides the setting
                    // button and shows delete and edit.
                    item.visibility.setValue(View.GONE)
                    item.labelVisibility.setValue(View.VISIBLE)
                }
            }
            4 -> {
                val viewModel = mViewModel
                val item = mItem
                // Edit is refused while the repository reports busy; otherwise the row is stored
                // as selectedItem before completeEvent fires, so observers can read which item to
                // edit.
                if (viewModel != null && !viewModel.repository.isBusy) {
                    viewModel.selectedItem = item
                    viewModel.completeEvent.value = ValueHolder(Unit)
                    Log.d(viewModel.tag, "on click edit audio item")
                }
            }
            5 -> {
                val viewModel = mViewModel
                val item = mItem
                // Same guard and order as edit, but the signal goes out through completionEvent.
                if (viewModel != null && !viewModel.repository.isBusy) {
                    viewModel.selectedItem = item
                    viewModel.completionEvent.setValue(ValueHolder(Unit))
                    Log.d(viewModel.tag, "on click delete audio item")
                }
            }
            else -> {}
        }
    }

    /**
     * Bit 0x10 falls in every view mask but not the listener mask, so all item-driven views and
     * LiveData registrations are refreshed; id 11 matches the id setVariable maps to the item.
     */
    override fun setItem(item: MenuItemState?) {
        mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }

    /**
     * Bit 0x20 appears in no mask in executeBindings, so a view-model change alone updates no
     * view; the view model is read only when a click arrives.
     */
    override fun setViewModel(viewModel: LullabiesViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Assigns rather than ORs: 0x40 is part of every mask, so it forces every view and the
     * listeners to be rebound, and the other bits add nothing.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * Returns false for ids other than 11 and 14, so callers can tell the variable does not belong
     * to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            11 -> setItem(variable as MenuItemState?)
            14 -> setViewModel(variable as LullabiesViewModel?)
            else -> return false
        }
        return true
    }

    /**
     * Slots 1 to 3 share one pattern: only field id 0 counts as a change and sets that slot's bit
     * (here 0x2, the slot that holds currentVisibility); any other id returns false and leaves the
     * flags alone.
     */
    fun onTextColorChanged(localFieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    fun onVisibilityChanged(localFieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    fun onPlayingChanged(localFieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    /**
     * Called when a LiveData registered in slot 0 to 3 changes; slot 0 (labelVisibility) is
     * handled inline with bit 0x1, the other slots go to the helpers, and unknown slots return
     * false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            1 -> return onTextColorChanged(fieldId)
            2 -> return onVisibilityChanged(fieldId)
            3 -> return onPlayingChanged(fieldId)
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Flags are copied and cleared in one locked step, so a change that arrives during the
        // rebind sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var labelVisibilityGetValue = 0
        val itemLabel: String?
        val itemExpandedBoolean: Boolean?
        var itemVisibility = false
        var playingValue = false
        var textColorGetValue = 0
        var playButtonDrawable: Drawable? = null
        var visibilityGetValue = 0
        val item = mItem
        // 0x5f covers the four LiveData bits, the item bit and the full-rebind bit; when none of
        // them is set, the label and expanded state fall back to null and false.
        if (dirtyFlags and 0x5fL != 0L) {

            if (dirtyFlags and 0x51L != 0L) {
                // Registering again in the same slot moves observation to the current item's
                // LiveData, so a replaced item no longer triggers this row.
                updateLiveDataRegistration(0, item?.labelVisibility)
                // safeUnbox turns a null value into 0, which as a visibility is View.VISIBLE, so a
                // row with no item shows its delete and edit buttons.
                labelVisibilityGetValue = ViewDataBinding.safeUnbox(item?.labelVisibility?.value)
            }
            if (dirtyFlags and 0x50L != 0L) {

                // Label and expanded are plain reads, not LiveData, so changes to them reach the
                // views only after setItem or invalidateAll.
                itemLabel = item?.label
                itemExpandedBoolean = item?.expanded
                if (dirtyFlags and 0x50L != 0L) {
                    if (itemExpandedBoolean == true) {
                        dirtyFlags = dirtyFlags or 0x100L or 0x400L
                    } else {
                        dirtyFlags = dirtyFlags or 0x80L or 0x200L
                    }
                }
                itemVisibility = itemExpandedBoolean == true
            } else {
                itemLabel = null
                itemExpandedBoolean = null
                itemVisibility = false
            }
            if (dirtyFlags and 0x52L != 0L) {
                updateLiveDataRegistration(1, item?.currentVisibility)
                // This value is applied as a text color; a null item gives 0, which is fully
                // transparent.
                textColorGetValue = ViewDataBinding.safeUnbox(item?.currentVisibility?.value)
            }
            if (dirtyFlags and 0x54L != 0L) {
                updateLiveDataRegistration(2, item?.visibility)
                visibilityGetValue = ViewDataBinding.safeUnbox(item?.visibility?.value)
            }
            if (dirtyFlags and 0x58L != 0L) {
                updateLiveDataRegistration(3, item?.selected)
                playingValue = ViewDataBinding.safeUnbox(item?.selected?.value)
                if (dirtyFlags and 0x58L != 0L) {
                    dirtyFlags = if (playingValue) {
                        dirtyFlags or 0x1000L
                    } else {
                        dirtyFlags or 0x800L
                    }
                }
                // For example, selected true picks ic_stop_play with the description "Stop", while
                // false or null picks ic_start_play with "Play".
                playButtonDrawable = AppCompatResources.getDrawable(playButton.context, if (playingValue) R.drawable.ic_stop_play else R.drawable.ic_start_play)
            }
        } else {
            itemLabel = null
            itemExpandedBoolean = null
            itemVisibility = false
        }
        if (dirtyFlags and 0x50L != 0L) {
            // expandedView and playButton take opposite visibilities: an expanded row shows
            // expandedView and hides play, and a collapsed row or a missing item does the reverse.
            expandedView.visibility = if (itemVisibility) View.VISIBLE else View.GONE
            playButton.visibility = if (itemExpandedBoolean == true) View.GONE else View.VISIBLE
            TextViewBindingAdapter.setText(labelView, itemLabel)
        }
        if (dirtyFlags and 0x40L != 0L) {
            deleteButton.setOnClickListener(deleteListener)
            editButton.setOnClickListener(editListener)
            rootLayout.setOnClickListener(updateListener)
            playButton.setOnClickListener(playListener)
            settingButton.setOnClickListener(settingListener)
        }
        if (dirtyFlags and 0x51L != 0L) {
            // The LiveData integer is used directly as a View visibility constant for both
            // buttons.
            deleteButton.visibility = labelVisibilityGetValue
            editButton.visibility = labelVisibilityGetValue
        }
        if (dirtyFlags and 0x58L != 0L) {
            ImageViewBindingAdapter.setImageDrawable(playButton, playButtonDrawable)
            playButton.contentDescription = if (playingValue) "Stop" else "Play"
        }
        if (dirtyFlags and 0x54L != 0L) {
            settingButton.visibility = visibilityGetValue
        }
        if (dirtyFlags and 0x52L != 0L) {
            labelView.setTextColor(textColorGetValue)
        }
    }
}
