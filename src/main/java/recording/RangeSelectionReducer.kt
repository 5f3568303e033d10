/*
 * Combines two results and always returns the second. When the check on both passes, it first
 * stores the range data from the first in viewModel, along with its schedule type as a one-element
 * list and the first schedule item's weekdays.
 */
package recording

import com.module.fenvatec.bean.RecordScheduleItemData
import com.module.fenvatec.bean.RecordingRangeData
import app.result2.Resource

internal class RangeSelectionReducer(
    private val viewModel: RecordingRepository
) : (Resource<*>, Resource<*>) -> Resource<*> {
    override fun invoke(first: Resource<*>, second: Resource<*>): Resource<*> {
        if (androidx.core.app.ResultPairs.checkedIsSuccess(first, "t1", second, "t2", first)) {
            val rangeData = (first as Resource.Success<*>).data as RecordingRangeData
            viewModel.rangeData = rangeData
            val type = rangeData.recordSchedule.type
            // items[0] throws if the schedule has no items.
            val weekdays = (rangeData.recordSchedule.items[0] as RecordScheduleItemData).weekday.items
            viewModel.recordType = listOf(type)
            viewModel.weekdays = weekdays
        }
        return second
    }
}
