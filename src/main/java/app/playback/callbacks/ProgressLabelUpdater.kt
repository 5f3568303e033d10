/*
 * Sets the month title only when the year or month differs from the pair the fragment stores, so
 * repeated values are skipped. Month 3 of year Y gives the title 3/Y, without zero-padding.
 */
package app.playback.callbacks

import com.module.basicfunction.fragment.BaseVideoLineFragment

class ProgressLabelUpdater(
    private val fragment: BaseVideoLineFragment
) : (Int, Int) -> Unit {
    override fun invoke(year: Int, month: Int) {
        val host = fragment
        if (year != host.currentYear || month != host.currentMonth) {
            host.currentYear = year
            host.currentMonth = month
            BaseVideoLineFragment.getViewModel(host).setMonthTitle("$month/$year")
        }
    }
}
