package app.fenvatec.listeners

import com.module.fenvatec.bean.ChannelRecordingData
import com.module.fenvatec.bean.ChannelRecordingRange
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Channel recording settings of one device, shared by the activity's screens: the loaded range,
 * the data being edited and its saved copy, and the running requests.
 */
class ChannelRecordingModel {
    var deviceId = ""

    /** Channels asked for. */
    val showTag = ArrayList<String>()

    var range: ChannelRecordingRange? = null
    var data: ChannelRecordingData? = null
    var dataCopy: ChannelRecordingData? = null
    /** The saved copy, as the save handler names it. */
    var savedData: ChannelRecordingData?
        get() = dataCopy
        set(value) { dataCopy = value }

    var loadSubscription: Disposable? = null
    var saveSubscription: Disposable? = null
}
