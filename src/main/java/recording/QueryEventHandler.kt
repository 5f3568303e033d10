/*
 * Rebuilds the recording settings list from a query result and hands it to the view model's
 * weekdayListEvent. When AppUtils.hasValue accepts the result, one switch item is built from the
 * RecordingData, with the schedule entry nested under it. When it does not, loading is dismissed
 * and the stub view is shown.
 */
package recording

import android.util.Log
import android.view.View
import channel.ChannelUtils
import app.request.AppUtils
import com.module.fenvatec.R
import com.module.fenvatec.bean.RecordingData
import com.module.fenvatec.functionsettings.continuousrecording.RecordingFragment
import app.bean.Event
import util.ResourceUtils
import app.result2.Resource

class QueryEventHandler(
    private val fragment: RecordingFragment
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        Log.e(fragment.TAG, "queryEvent: $resource")
        if (AppUtils.hasValue(resource)) {
            fragment.dismissLoading()
            // The cast assumes that a result accepted by hasValue is a Success holding
            // RecordingData.
            val data = (resource as Resource.Success<*>).data as RecordingData
            val viewModel = fragment.recordingViewModel
            val items = viewModel.pendingItems
            // The items are built into this copy and only appended to pendingItems at the end.
            val copy = androidx.appcompat.graphics.drawable.ListItems.clearForRebuild(items)

            var label = ResourceUtils.getString(R.string.remote_setting_continuous_recoding, null)
            val switchItem = androidx.appcompat.graphics.drawable.ListItems.switchItem(
                label,
                "getString(R.string.remot\u2026ting_continuous_recoding)",
                0, label, 100
            )
            // Both the live value and the checked flag come from recordEnable, so the switch
            // starts out matching the device.
            switchItem.liveData.value = data.recordEnable
            switchItem.checked = data.recordEnable
            copy.add(switchItem)

            label = ResourceUtils.getString(R.string.remote_setting_continuous_recording_schedule, null)
            val subLabel = ResourceUtils.getString(R.string.remote_setting_continuous_recording_schedule_tips, null)
            val nextItem = ChannelUtils.createNextItem(label, 1, subLabel, 0, "", 8)
            // The schedule entry is a child of the switch, not a top-level row.
            switchItem.subItems.add(nextItem)

            items.addAll(copy)
            // The event carries pendingItems itself, not the copy.
            viewModel.weekdayListEvent.value = Event(items)
        } else {
            // Without a value, loading is dismissed and the stub view is shown.
            fragment.dismissLoading()
            fragment.binding.stub.visibility = View.VISIBLE
        }
    }
}
