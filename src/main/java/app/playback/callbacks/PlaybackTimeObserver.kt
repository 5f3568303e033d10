package app.playback.callbacks

import app.doorbell.SwitchConsumer
import app.album.model.ConsumerAdapter
import com.module.basicfunction.fragment.BaseVideoLineFragment

internal class PlaybackTimeObserver(
    private val date: String,
    private val fragment: BaseVideoLineFragment
) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        // Acts only while this date is selected. It moves the cursor, then looks up the record
        // playing at that time and logs any error.
        if (date == fragment.actViewModel.currentDate) {
            fragment.binding.videoTimeLine.setCursorValue(p1)
            ug.k_2.j(p1).n(qh.a_2.d).c(
                ch.j_2(SwitchConsumer(6, PlayingTimeHandler(
                    fragment
                )), ConsumerAdapter(7, PlaybackRecordErrorLogger(
                    fragment
                )), ah.a_2.c, ah.a_2.d)
            )
        }
    }
}
