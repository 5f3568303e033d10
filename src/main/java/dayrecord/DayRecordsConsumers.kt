package dayrecord

import app.playback3.RecordByDayResponse
import app.video.viewmodel.DayRecordsLoadedHandler
import com.module.basicfunction.viewmodel.BaseVideoLineViewModel
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands a day's records to the video line's own handler: the time line and the grid, the
 * channels' start times, and the end of loading (which lets the playback start).
 */
class DayRecordsConsumer(private val model: BaseVideoLineViewModel) : Consumer<RecordByDayResponse> {
    override fun accept(response: RecordByDayResponse) {
        DayRecordsLoadedHandler(model)(response)
    }
}

/** A failure while building the day's lists ends the loading state. */
class DayRecordsErrorConsumer(private val model: BaseVideoLineViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.e(model.TAG, "day records: ${error.message}")
        model.loadingFlag.postValue(false)
    }
}
