/*
 * Turns a query result into the settings list. On success it refills the view model's
 * pendingRequests list from the repository's range and ring data and posts it wrapped in an Event
 * on listEvent. On failure it shows the loading-failed layout. A row is added only when both range
 * and ring data carry the matching field. The ids 1 and 2 set here are the ids the list observer
 * switches on.
 */
package app.ralrinex

import android.view.View
import app.list.items.SwitchItem
import app.bean.Event
import channel.ChannelUtils
import app.request.AppUtils
import util.ResourceUtils
import app.result2.Resource
import com.module.remotesetting.R
import com.module.fenvatec.ralrinex.DeviceRingFragment
import com.tencent.mars.xlog.Log

/**
 * Strategy: Query event handler
 * Handles queryEvent LiveData. Builds UI items list from query results.
 */
class QueryEventHandler(
    @JvmField val fragment: DeviceRingFragment
) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        Log.i("RalriNexFragment", "queryEvent: $result")
        val hasValue = AppUtils.isSuccess(result)
        if (hasValue) {
            val repository = fragment.viewModel.repository
            val rangeData = repository.rangeData
            // A success with missing range or ring data posts nothing and shows no failure layout
            // either.
            if (rangeData != null) {
                val deviceRingData = repository.ringData
                if (deviceRingData != null) {
                    val items = fragment.viewModel.pendingRequests
                    // The shared list is cleared first so rows from an earlier query are not
                    // repeated.
                    items.clear()
                    if (rangeData.noDisturb != null && deviceRingData.noDisturb != null) {
                        val title = ResourceUtils.getString(R.string.remote_setting_chime_snooze, null)
                        // The switch starts with the device's current no-disturb value, so the
                        // list observer's first emission matches stored data.
                        val switchItem = SwitchItem(1, title, 4)
                        switchItem.liveData.setValue(deviceRingData.noDisturb)
                        items.add(switchItem)
                    }
                    if (rangeData.scheduleList != null && deviceRingData.scheduleList != null) {
                        val title = ResourceUtils.getString(R.string.remote_setting_chime_snooze_schedule, null)
                        val nextItem = ChannelUtils.createListItem(2, title)
                        items.add(nextItem)
                    }
                    fragment.viewModel.listEvent.setValue(Event(items as List<com.chad.library.adapter.base.entity.MultiItemEntity>))
                }
            }
        } else {
            fragment.binding!!.layoutLoadingFailed.setVisibility(View.VISIBLE)
        }
    }
}
