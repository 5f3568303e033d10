/*
 * Keeps the device list header's two image buttons in step with DeviceListViewModel and sends
 * their clicks back to it. setViewModel, invalidateAll and the LiveData callbacks routed through
 * onFieldChange only OR bits into mDirtyFlags and request a rebind. executeBindings later takes a
 * locked snapshot, reads notifyEnabledLive and streamEnabled as the bits require and swaps the
 * drawables. Clicks reach onIndexClick through the two ClickAdapter fields, which either toggle a
 * LiveData directly or first show a confirmation dialog. The resulting LiveData change comes back
 * here as a dirty bit.
 */
package com.module.device.databinding

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.listener2.ClickAdapter
import com.google.android.material.button.MaterialButton
import com.module.device.BR
import com.module.device.R
import com.module.device.devicelist.DeviceListViewModel
import app.config.ConfigStore
import dialog.ActionDialogHolder

/**
 * Binds DeviceListViewModel to backImage and addImage. Dirty bits: 0x1 notifyEnabledLive (slot
 * 0), 0x2 streamEnabled (slot 1), 0x4 view model, 0x8 full invalidation.
 */
open class FragmentDevListBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentDevListBinding(
    component, root, bindings[9] as MaterialButton, bindings[6] as SwipeRefreshLayout,
    bindings[3] as ConstraintLayout, bindings[1] as ImageView, bindings[2] as ImageView,
    bindings[4] as ImageView, bindings[5] as ImageView, bindings[11] as RecyclerView,
    bindings[10] as SwipeRefreshLayout
), ClickAdapter.IndexClickCallback {

    private var mDirtyFlags: Long

    /**
     * Both are created once in init with source ids 2 and 1, each holding this binding as its
     * callback, and are later set as the images' click listeners.
     */
    private val mCallback2: ClickAdapter
    private val mCallback1: ClickAdapter

    /**
     * There are no included bindings here, so only this binding's own flags count.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
                if (mDirtyFlags != 0L) {
                    return true
                }
            }
            return false;
    }

    /**
     * Pending bits are replaced by 0x8, which is in every mask of executeBindings and is the only
     * bit that installs the click listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * 0x4 is in both the 0xd and 0xe masks, so a new view model reloads both drawables but does
     * not reinstall the listeners.
     */
    override fun setViewModel(viewModel: DeviceListViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * Only variable id 14, the same id setViewModel announces, is accepted; other ids return
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (14 == variableId) {
            setViewModel(variable as DeviceListViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Slot 0 is notifyEnabledLive and slot 1 is streamEnabled, the ids given to
     * updateLiveDataRegistration, and only BR._all changes mark a bit.
     */
    override fun onFieldChange(localFieldId:Int, `object`:Any?, fieldId:Int):Boolean  {
        when (localFieldId) {
            0 -> return onChangeViewModelSnooze(fieldId);
            1 -> return onChangeViewModel(fieldId);
        }
        return false;
    }
    fun onChangeViewModel(LiveDataFieldId:Int):Boolean  {
        when (LiveDataFieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true;
            }
        }
        return false;
    }
    private fun onChangeViewModelSnooze(LiveDataFieldId:Int):Boolean  {
        when (LiveDataFieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bits 0x10 to 0x80 are set only on the local copy, to record which drawable branch was taken.
     * For example, a streamEnabled change sets 0x2, which misses the 0xd mask, so backImage is
     * left alone while addImage gets a new drawable.
     */
    override fun executeBindings() {
        var dirtyFlags:Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelNotifyEnabledDrawable:Drawable? = null
        var viewModelStreamEnabledDrawable:Drawable? = null

        val viewModel:DeviceListViewModel? = this.mViewModel

        if ((dirtyFlags and 0xfL) != 0L) {


                if ((dirtyFlags and 0xdL) != 0L) {

                        val notifyEnabledLive = viewModel?.notifyEnabledLive
                        updateLiveDataRegistration(0, notifyEnabledLive)


                    val notifyEnabledLiveGetValue = notifyEnabledLive?.getValue();

                        // safeUnbox treats a missing value as false, so a null notifyEnabledLive
                        // shows ic_not_disturb and reads as Quiet off.
                        val androidComModuleDeviceDevicelistDeviceListViewModelNotifyEnabledLiveGetValueSafeUnbox = safeUnbox(notifyEnabledLiveGetValue)
                    if ((dirtyFlags and 0xdL) != 0L) {
                        if (androidComModuleDeviceDevicelistDeviceListViewModelNotifyEnabledLiveGetValueSafeUnbox) {
                            // 0x20 marks the true branch, and the contentDescription check below
                            // reads it.
                            dirtyFlags = dirtyFlags or 0x20L
                        } else {
                        dirtyFlags = dirtyFlags or 0x10L
                        }
                    }
                    viewModelNotifyEnabledDrawable = AppCompatResources.getDrawable(this.backImage.getContext(),
                        if (androidComModuleDeviceDevicelistDeviceListViewModelNotifyEnabledLiveGetValueSafeUnbox) R.drawable.ic_not_disturb_on else R.drawable.ic_not_disturb)
                }
                if ((dirtyFlags and 0xeL) != 0L) {

                        val streamEnabled = viewModel?.streamEnabled
                        updateLiveDataRegistration(1, streamEnabled)


                    val streamEnabledGetValue = streamEnabled?.getValue();

                        val androidComModuleDeviceDevicelistDeviceListViewModelStreamEnabledGetValueSafeUnbox = safeUnbox(streamEnabledGetValue)
                    if ((dirtyFlags and 0xeL) != 0L) {
                        if (androidComModuleDeviceDevicelistDeviceListViewModelStreamEnabledGetValueSafeUnbox) {
                            dirtyFlags = dirtyFlags or 0x80L
                        } else {
                        dirtyFlags = dirtyFlags or 0x40L
                        }
                    }
                    // Likewise, false selects ic_list_mode. The drawable is loaded from
                    // addImage's context.
                    viewModelStreamEnabledDrawable = AppCompatResources.getDrawable(this.addImage.getContext(),
                        if (androidComModuleDeviceDevicelistDeviceListViewModelStreamEnabledGetValueSafeUnbox) R.drawable.ic_grid_mode else R.drawable.ic_list_mode)
                }
        }
        if ((dirtyFlags and 0xdL) != 0L) {
                ImageViewBindingAdapter.setImageDrawable(this.backImage, viewModelNotifyEnabledDrawable)
                // The description follows the same value as the drawable through the 0x20 bit set
                // above.
                this.backImage.contentDescription = if ((dirtyFlags and 0x20L) != 0L) "Quiet on" else "Quiet off"
            }
        // Listeners are installed only on full invalidation. A new view model needs no reinstall
        // because handleCallback reads this.mViewModel at click time.
        if ((dirtyFlags and 0x8L) != 0L) {
                this.backImage.setOnClickListener(mCallback1)
                this.addImage.setOnClickListener(mCallback2)
            }
        if ((dirtyFlags and 0xeL) != 0L) {
                ImageViewBindingAdapter.setImageDrawable(this.addImage, viewModelStreamEnabledDrawable)
            }

    }

    /**
     * Both callbacks are assigned before invalidateAll, so the rebind it requests installs
     * non-null listeners. The tags on the two images and the root are cleared once mapBindings has
     * used them.
     */
    init {
        mDirtyFlags = -1L

        backImage.setTag(null)
        addImage.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        mCallback2 = ClickAdapter(this, 2);
        mCallback1 = ClickAdapter(this, 1);
        invalidateAll()
    }


    /**
     * Maps 12 views with no includes: the root at 0, backImage and addImage at 1 and 2, and
     * indices 3 to 11 by id.
     */
    @SuppressLint("RestrictTo")
    constructor(root: View, component: DataBindingComponent?)
            : this(component, root, ViewDataBinding.mapBindings(component, root, 12, null, sViewsWithIds))

    /**
     * Source 1 is mCallback1 on backImage and source 2 is mCallback2 on addImage. Both do
     * nothing while no view model is bound.
     */
    override fun onIndexClick(sourceId: Int): Unit {
        when(sourceId){
            1-> {
                val viewModel = this.mViewModel
                if (viewModel != null) {
                    var neverDisplayAgain = false
                    // When ConfigStore has no instance, the click does nothing.
                    val configStore = ConfigStore.getInstance()
                    if (configStore != null) {
                        // The confirmation dialog is skipped once the user chose not to see it again
                        if (configStore.getBoolean("never_display_again", false)) {
                            viewModel.toggleNotifications()
                        } else {
                            // The message describes the switch about to happen, so with
                            // notifications currently on, the snooze-off text is shown.
                            val message = if (viewModel.notifyEnabledLive.value == true) R.string.device_dialog_snooze_mode_off_content
                                else R.string.device_dialog_snooze_mode_on_content
                            val dialogHolder = ActionDialogHolder(viewModel.context)
                            dialogHolder.create()
                            dialogHolder.setTitle(R.string.device_dialog_snooze_mode)
                            val messageText: String = dialogHolder.context.resources.getString(message)
                            dialogHolder.setMessage(messageText)
                            // neverDisplayAgain is stored only when the positive button is
                            // pressed, holding whatever the checkbox last reported, and
                            // toggleNotifications then flips the mode.
                            dialogHolder.setPositiveButton(R.string.dialog_got_it) {
                                configStore.putBoolean("never_display_again", neverDisplayAgain)
                                viewModel.toggleNotifications()
                            }
                            dialogHolder.setCheckBox(R.string.ids_never_display) { isChecked -> neverDisplayAgain = isChecked }
                            // setCancelable(false) stops the dialog from closing on a back press
                            // or an outside touch.
                            dialogHolder.dialog.setCancelable(false)
                            dialogHolder.show()
                        }
                    }
                }
            } 
            2-> {
                val viewModel = this.mViewModel
                if (viewModel != null) {
                    // Toggles the display mode, which rebinds addImage through slot 1.
                    // streamEnabled must hold a value, since a null throws here.
                    viewModel.streamEnabled.value = !viewModel.streamEnabled.value!!
                }
            } 
        }
    }
    companion object {

        /**
         * Each index matches a cast in the constructor, for example btn_add_device at 9,
         * swipeLayout at 10 and rv_device_list at 11.
         */
        @SuppressLint("RestrictTo")
        private val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.home_tools, 3)
            put(R.id.iv_live_more, 4)
            put(R.id.iv_sort_dev, 5)
            put(R.id.emptySwipeLayout, 6)
            put(R.id.guideline, 7)
            put(R.id.iv_empty, 8)
            put(R.id.btn_add_device, 9)
            put(R.id.swipeLayout, 10)
            put(R.id.rv_device_list, 11)
        }

    }
}
