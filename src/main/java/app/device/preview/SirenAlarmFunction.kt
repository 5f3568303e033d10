package app.device.preview

import androidx.lifecycle.MutableLiveData
import app.connection.CoreManager
import app.result2.Resource
import com.module.core.bean.param.preview.SirenAlarmData

/**
 * Holds the siren alarm state of a device.
 *
 * [queryAlarm] cancels running requests, queries the siren alarm (of the
 * selected channel if [alarmEnabled] is set) and posts the results to
 * [alarmLiveData].
 */
class SirenAlarmFunction {
    val tag = "SirenAlarmFunction"
    var queryDisposable: ch.j_2<*>? = null
    var setDisposable: ch.j_2<*>? = null
    var alarmData: SirenAlarmData? = null
    val alarmLiveData = MutableLiveData<Resource<SirenAlarmData>>()
    var alarmEnabled = false
    var channel = "CH1"

    /**
     * Checks both earlier observers before starting. Posts Loading before the query, so observers
     * see a pending state until a result or error arrives.
     */
    fun queryAlarm(did: String, enable: Boolean) {
        queryDisposable?.let { if (!it.l()) zg.b.k(it) }
        setDisposable?.let { if (!it.l()) zg.b.k(it) }
        alarmLiveData.value = Resource.Loading.instance
        val channelList = mutableListOf<String>()
        // With alarmEnabled false, the channel list is sent empty.
        if (alarmEnabled) {
            channelList.add(channel)
        }
        val observable = CoreManager.instance!!.sirenAlarmRepository.getAlarmSiren(did, channelList)
        val observer = ch.j_2(
            SirenAlarmSetHandler(this, enable, did),
            SirenAlarmErrorHandler2(this),
            ah.a_2.c,
            ah.a_2.d
        )
        observable.c(observer)
        queryDisposable = observer
    }
}
