/*
 * Selects the record at a reported time by passing the fragment and that time to
 * BaseVideoLineFragment.selectRecordAtTime.
 */
package app.playback.callbacks

import com.module.basicfunction.fragment.BaseVideoLineFragment

internal class PlayingTimeHandler(val fragment: BaseVideoLineFragment) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        BaseVideoLineFragment.selectRecordAtTime(fragment, p1)
    }

}
