/*
 * Takes the ring-settings item list, gives it to the fragment's adapter, and ties each item's
 * LiveData to behaviour that lasts as long as the fragment's view. The item with id 1 is cast to
 * SwitchItem: toggling it writes the no-disturb flag into the repository's ring data. It then
 * publishes whether that data now differs from the saved copy. The item with id 2 is cast to
 * NextItem: an emission from its enabled LiveData starts the schedule screen through the given
 * launcher. The current schedule and the limits from the range data go with it. Items with any
 * other id are only shown.
 */
package app.ralrinex

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import app.doorbell.handlers.LiveDataObserverWrapper
import app.list.items.NextItem
import app.list.items.SwitchItem
import app.ui.bridge.FunctionObserver
import com.module.remotesetting.R
import app.list.items.ItemBase
import com.module.fenvatec.bean.ScheduleResponse
import com.module.fenvatec.ralrinex.DeviceRingFragment
import com.module.fenvatec.schedule.TimeScheduleActivity

/**
 * Strategy: Device ring list observer
 * Handles item list changes and binds function observers to SwitchItem/NextItem.
 */
class DeviceRingListObserver(
    @JvmField val fragment: DeviceRingFragment,
    @JvmField val launcher: ActivityResultLauncher<Intent>
) : (List<*>) -> Unit {
    override fun invoke(items: List<*>) {
        val adapter = fragment.mAdapter
        adapter.setList(items as List<ItemBase<*>>)
        for (item in items) {
            val itemBase = item as ItemBase<*>
            val id = itemBase.id
            if (id != 1) {
                if (id == 2) {
                    val nextItem = itemBase as NextItem
                    val liveData = nextItem.enabledLiveData
                    // Using the view lifecycle owner makes LiveData drop this observer when the
                    // fragment's view is destroyed.
                    val viewLifecycleOwner = fragment.getViewLifecycleOwner()
                    // The emitted Boolean is not read here; the lambda always builds and launches
                    // the same schedule intent.
                    liveData.observe(viewLifecycleOwner, app.doorbell.handlers.TagDispatchObserver<Boolean>(24, { isEnabled: Boolean ->
                        val context = fragment.requireContext()
                        val intent = Intent(context, TimeScheduleActivity::class.java)
                        val bundle = Bundle().apply {
                            val deviceRingData = fragment.viewModel.repository.ringData
                            val scheduleList = deviceRingData?.scheduleList
                            if (scheduleList != null) {
                                // Schedule data is attached only when ring data and its list
                                // exist; the list is cast to ArrayList because the parcelable-list
                                // extra requires one.
                                putParcelableArrayList("SCHEDULE_DATA", scheduleList as ArrayList<ScheduleResponse>)
                            }
                            putString("SCHEDULE_TITLE", fragment.getString(R.string.remote_setting_chime_snooze))
                            val rangeData = fragment.viewModel.repository.rangeData
                            // Falls back to 8 when the range data or its schedule list is absent.
                            val scheduleCount = rangeData?.scheduleList?.maxSize ?: 8
                            putInt("SCHEDULE_MAX_COUNT", scheduleCount)
                            val defaultMin = 0
                            // Both time bounds are read from the first range item's startTime,
                            // even the end maximum; with no such item they default to 0 and 1439.
                            val startTimeMin = rangeData?.scheduleList?.items?.getOrNull(0)?.startTime?.min ?: defaultMin
                            putInt("SCHEDULE_START_TIME_MIN", startTimeMin)
                            val defaultMax = 1439
                            val endTimeMax = rangeData?.scheduleList?.items?.getOrNull(0)?.startTime?.max ?: defaultMax
                            putInt("SCHEDULE_END_TIME_MAX", endTimeMax)
                            // Cross-day support defaults to false when there is no first range
                            // item.
                            val supportCrossDay = rangeData?.scheduleList?.items?.getOrNull(0)?.supportCrossDay ?: false
                            putBoolean("SCHEDULE_SUPPORT_CROSS_DAY", supportCrossDay)
                        }
                        // All schedule settings travel in one nested bundle under SCHEDULE_BUNDLE,
                        // not as separate intent extras.
                        intent.putExtra("SCHEDULE_BUNDLE", bundle)
                        launcher.launch(intent)
                    }))
                }
            } else {
                val switchItem = itemBase as SwitchItem
                val liveData = switchItem.liveData
                val viewLifecycleOwner = fragment.getViewLifecycleOwner()
                liveData.observe(viewLifecycleOwner, LiveDataObserverWrapper(29) { isEnabled: Boolean ->
                    val repository = fragment.viewModel.repository
                    val deviceRingData = repository.ringData
                    // The flag is written only when ring data exists and the value really changes,
                    // so a repeated emission of the same value publishes no new status.
                    if (deviceRingData != null && deviceRingData.noDisturb != isEnabled) {
                        deviceRingData.noDisturb = isEnabled
                        // Status is true while the ring data is unequal to repository.savedData as
                        // judged by equals, e.g. switching on and back off again can return it to
                        // false.
                        repository.statusLiveData.setValue(
                            if (deviceRingData != repository.savedData) true else false
                        )
                    }
                })
            }
        }
    }
}
