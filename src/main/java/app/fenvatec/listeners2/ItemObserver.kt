/*
 * Pushes item value changes into the screen's settings. For the notification and time settings
 * screens, a changed switch or seek bar value is written into the repository data, and then the
 * dirty state is updated. For device debug, the switch gets an enable handler, and the custom edit
 * layout is shown or hidden. Each branch casts both the fragment and the item, so their types must
 * match the kind and the item id. The argument passed to onChanged is not used; each branch reads
 * the item's liveData instead.
 */
package app.fenvatec.listeners2

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.module.base.BaseFragment
import com.module.fenvatec.alarm.mobilenotification.MobileNotificationFragment
import app.list.items.ItemBase
import app.list.items.IndicatorSeekBarItem
import app.list.items.SwitchItem
import com.module.fenvatec.debugmode.DeviceDebugFragment
import com.module.fenvatec.general.timesettings.TimeSettingsFragment
import com.tencent.mars.xlog.Log
import app.doorbell.handlers.LiveDataObserverWrapper
import devicedebug.callbacks.EnableSwitchHandler

/**
 * Reacts to item value changes: kind 0 for mobile notification, 1 for device debug,
 * any other kind for time settings.
 */
class ItemObserver(private val fragment: BaseFragment, private val item: ItemBase<*>, private val kind: Int) : Observer<Any?> {

    /**
     * This constructor fixes kind to 1, which selects the device debug branch.
     */
    constructor(item: ItemBase<*>, fragment: DeviceDebugFragment) : this(fragment, item, 1)

    override fun onChanged(liveData2: Any?) {
        when (kind) {
            0 -> {
                fragment as MobileNotificationFragment
                val tag = fragment.viewModel.TAG
                Log.e(tag, "item.id: ${item.id}")
                val list = fragment.viewModel.savedData
                // savedData acts only as a guard: when it is null, nothing is written and
                // updateDirtyState is skipped.
                if (list == null) {
                    Log.e(tag, "get data null")
                } else {
                    when (item.id) {
                        0 -> {
                            item as SwitchItem
                            // repository.data is asserted non-null, so this throws if data is null
                            // while savedData is present.
                            val data = fragment.viewModel.repository.data!!.notificationEnable
                            if (data != item.liveData.value) {
                                // A null switch value is stored as false.
                                fragment.viewModel.repository.data!!.notificationEnable = item.liveData.value == true
                            }
                        }
                        3 -> {
                            item as IndicatorSeekBarItem
                            val data = fragment.viewModel.repository.data!!.notificationInterval
                            val value = item.liveData.value
                            // A null seek bar value is ignored rather than written.
                            if (value != null && data != value) {
                                fragment.viewModel.repository.data!!.notificationInterval = item.liveData.value!!
                            }
                        }
                    }
                    // Runs for every item id once savedData is present, not only for ids 0 and 3.
                    fragment.viewModel.repository.updateDirtyState()
                }
            }
            1 -> {
                fragment as DeviceDebugFragment
                when (item.id) {
                    0 -> {
                        item as SwitchItem
                        val liveData = item.liveData
                        // Adds another observer on the same liveData, scoped to the fragment's
                        // view lifecycle, that hands changes to EnableSwitchHandler.
                        liveData.observe(fragment.viewLifecycleOwner, LiveDataObserverWrapper(28, EnableSwitchHandler(item, fragment)))
                        // The edit layout is visible only while the switch value is true; null
                        // hides it.
                        fragment.binding.customEditLayout.isVisible = liveData.value == true
                    }
                }
            }
            else -> {
                fragment as TimeSettingsFragment
                Log.d(fragment.viewModel.TAG, "item.id: ${item.id}")
                val repository = fragment.viewModel.repository
                when (item.id) {
                    2 -> {
                        item as SwitchItem
                        // If timeSettingsData is null, the write below does nothing, but
                        // updateDirtyState still runs.
                        val data = repository.timeSettingsData?.dstEnable
                        if (data != item.liveData.value) {
                            repository.timeSettingsData?.dstEnable = item.liveData.value == true
                        }
                    }
                }
                repository.updateDirtyState()
            }
        }
    }
}
