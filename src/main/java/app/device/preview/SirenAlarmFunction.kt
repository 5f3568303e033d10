/*
 * Queries the siren alarm settings of a device and publishes progress and outcome through
 * alarmLiveData. Each query first cancels the running query and any set request, then posts
 * Loading. The result goes to SirenAlarmSetHandler with the requested enable flag and device id.
 * Failures go to SirenAlarmErrorHandler, which posts the throwable's message. The handlers write
 * back into alarmData and alarmLiveData, so this object's fields are state shared with them.
 */
package app.device.preview

import androidx.lifecycle.MutableLiveData
import app.connection.CoreManager
import app.result2.Resource
import com.module.core.bean.param.preview.SirenAlarmData
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Holds the siren alarm state of a device.
 *
 * [queryAlarm] cancels running requests, queries the siren alarm (of the
 * selected channel if [alarmEnabled] is set) and posts the results to
 * [alarmLiveData].
 */
class SirenAlarmFunction {
    val tag = "SirenAlarmFunction"
    var queryDisposable: LambdaObserver<*>? = null
    var setDisposable: Disposable? = null
    var alarmData: SirenAlarmData? = null
    val alarmLiveData = MutableLiveData<Resource<SirenAlarmData>>()
    var alarmEnabled = false
    var channel = "CH1"
    /**
     * Always mirrors channel.
     */
    val channelId get() = channel

    fun queryAlarm(did: String, enable: Boolean?) {
        // Only a live query is disposed; an already finished observer is left alone.
        queryDisposable?.let { if (!it.isDisposed()) DisposableHelper.dispose(it) }
        setDisposable?.dispose()
        alarmLiveData.value = Resource.Loading
        val channelList = mutableListOf<String>()
        // With alarmEnabled false, an empty channel list is passed to the repository.
        if (alarmEnabled) {
            channelList.add(channel)
        }
        @Suppress("UNCHECKED_CAST")
        val observable = CoreManager.instance!!.alarmSirenRepository.getAlarmSiren(did, channelList) as Observable<Resource<SirenAlarmData>>
        val observer = LambdaObserver(
            SirenAlarmSetHandler(this, enable, did),
            SirenAlarmErrorHandler(this),
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        observable.subscribe(observer)
        // Kept after subscribing so that the next queryAlarm call can cancel this query.
        queryDisposable = observer
    }
}
