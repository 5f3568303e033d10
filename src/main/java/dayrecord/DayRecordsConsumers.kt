package dayrecord

import app.playback3.RecordByDayResponse
import com.module.basicfunction.viewmodel.BaseVideoLineViewModel
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands a day's records to DayRecordsLoadedHandler: each channel's start time and query result
 * (a multi-channel playback starts the channels whose query succeeded), the shown channel's
 * records to the time line and the grid.
 */
class DayRecordsConsumer(private val model: BaseVideoLineViewModel) : Consumer<RecordByDayResponse> {
    override fun accept(response: RecordByDayResponse) {
        app.video.viewmodel.DayRecordsLoadedHandler(model)(response)
    }
}

/** A failure while building the day's lists ends the loading state. */
class DayRecordsErrorConsumer(private val model: BaseVideoLineViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.e(model.TAG, "day records: ${error.message}")
        model.loadingFlag.postValue(false)
    }
}
