/*
 * Receives the fetched siren settings and caches them on the owner. Without an enable value it
 * publishes them directly. With one, it changes the current channel's alarmSirenEnable and saves
 * through the alarm siren repository. Save results go to SirenAlarmResultHandler and
 * SirenAlarmFailureHandler, and the subscription is stored in owner.setDisposable.
 */
package app.device.preview

import app.connection.CoreManager
import app.request.hasValue
import app.result2.Resource
import com.module.core.bean.param.preview.SirenAlarmData
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.core.Observable

class SirenAlarmSetHandler(
    private val owner: SirenAlarmFunction,
    private val enableValue: Boolean?,
    private val did: String,
) : (Resource<SirenAlarmData>) -> Unit {

    override operator fun invoke(p1: Resource<SirenAlarmData>) {
        val result = p1
        Log.e(owner.tag, "get siren alarm: $result")
        if (hasValue(result)) {
            owner.alarmData = (result as Resource.Success<SirenAlarmData>).data
            // A null enableValue means read only, so the fetched result is published as it is and
            // nothing is saved. Example: enableValue false with channel CH1 instead sets CH1's
            // alarmSirenEnable to false and saves.
            if (enableValue == null) {
                owner.alarmLiveData.value = result
                return
            }

            //do set data
            val enable = enableValue
            val data = owner.alarmData!!
            data.channelInfo.get(owner.channelId)?.alarmSirenEnable = enable

            val pool = CoreManager.instance!!.alarmSirenRepository
            val disposableResult =
                pool.setAlarmSiren(did, data) as Observable<Resource<SirenAlarmData>>
            owner.setDisposable = disposableResult
                .subscribe(
                    SirenAlarmResultHandler(
                        owner
                    ),
                    SirenAlarmFailureHandler(
                        owner
                    )
                )

        } else {
            owner.alarmLiveData.value = result as Resource.Error
        }
    }


}
