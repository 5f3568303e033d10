/*
 * Reacts to a date pick on the timeline. For a real change to another day, it shows the date and
 * stores it as selected. It then starts loading cloud or local records and resets loaded records,
 * segments and flags.
 */
package app.playback.callbacks

import androidx.lifecycle.MutableLiveData
import com.module.basicfunction.fragment.BaseVideoLineFragment

class VideoRangeChangeHandler(
    private val fragment: BaseVideoLineFragment
) : (Int, Int, Int, Boolean) -> Unit {
    override fun invoke(year: Int, month: Int, day: Int, changed: Boolean) {
        val host = fragment
        val model = host.actViewModel
        // Year, month and day are compared, so only the already selected date is skipped.
        if (!changed || (day == model.selectedDay && month == model.selectedMonth && year == model.selectedYear)) return
        (host.viewModel.dateText as MutableLiveData<String>)
            .value = "$year/$month/$day"
        model.selectedYear = year
        model.selectedMonth = month
        model.selectedDay = day
        val isCloud = host.actViewModel.cloudPlayback().value
        if (isCloud == true) {
            host.viewModel.loadCloudRecords()
        } else {
            // Local loading takes the date as month/day/year. For example, month 3 and day 7 give
            // 3/7/year, unpadded.
            host.viewModel.loadRecords("$month/$day/$year")
        }
        host.viewModel.loadedRecords().clear()
        host.viewModel.loadedSegments().clear()
        host.viewModel.recordsLoaded = false
        // Marks the date as changed and clears the current record, so no selection carries over
        // from the previous day.
        model.playbackState().value!!.dateChanged().value = true
        (host.viewModel.currentRecord as MutableLiveData<Any?>).value = null
        model.dayLoaded = false
    }
}
