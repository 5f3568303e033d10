/*
 * When the timeline cursor settles while cursor mode is enabled, turns the position into a
 * timestamp on the selected day. It stores that timestamp as the cursor time and selects the
 * record at that time. Change and drag-start events are ignored.
 */
package app.playback.callbacks

import com.module.basicfunction.fragment.BaseVideoLineFragment
import com.obrora.uikit.timeline.BaseScaleLine
import com.blankj.utilcode.util.TimeUtils

class VideoLineCursorListener(
    private val fragment: BaseVideoLineFragment
) : BaseScaleLine.OnCursorListener {
    override fun onCursorSettled(position: Long) {
        val host = fragment
        if (host.actViewModel.playbackState().value!!.cursorEnabled().value==true) {
            var cursorStartTime = TimeUtils.millis2String(position, "yyyy-MM-dd HH:mm:ss")
            // Replaces the text before the first space with the view model's year-month-day, so
            // only the time of day comes from the cursor. Month and day are joined unpadded.
            cursorStartTime = cursorStartTime.replaceBefore(
                " ",
                host.actViewModel.year.toString()+"-"+host.actViewModel.month+"-"+host.actViewModel.day
            )
            host.actViewModel.playbackState().value!!.cursorTime().value = cursorStartTime
            val time = cursorStartTime
            BaseVideoLineFragment.selectRecordAtTime(
                host,
                TimeUtils.string2Millis(time, "yyyy-MM-dd HH:mm:ss")
            )
        }

    }

    override fun onCursorChanged() {}

    override fun onDragStart() {}
}
