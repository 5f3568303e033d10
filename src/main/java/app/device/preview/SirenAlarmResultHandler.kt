package app.device.preview

import app.request.AppUtils
import app.result2.Resource
import com.module.core.bean.param.preview.SirenAlarmData
import com.tencent.mars.xlog.Log

/**
 * Handles the result of setting the siren alarm.
 *
 * On success posts the cached [SirenAlarmData] of the [SirenAlarmFunction];
 * otherwise posts the error result.
 */
class SirenAlarmResultHandler(
    val owner: SirenAlarmFunction,
) : (Resource<SirenAlarmData>) -> Unit {

    override fun invoke(result: Resource<SirenAlarmData>) {
        val tag = owner.tag
        val message = "set siren alarm: $result"
        Log.e(tag, message)
        // Success posts the cached alarmData, not the returned value, so alarmData must be
        // non-null here or the !! throws.
        if (AppUtils.hasValue(result)) {
            owner.alarmLiveData.value = Resource.Success(owner.alarmData!!)
        } else {
            // Any result without a value must be an Error, or the cast throws.
            owner.alarmLiveData.value = result as Resource.Error
        }
    }
}
