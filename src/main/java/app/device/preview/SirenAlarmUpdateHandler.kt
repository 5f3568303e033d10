/*
 * Caches successful siren data on the owner and returns every result unchanged, so it can sit in a
 * chain while keeping alarmData up to date.
 */
package app.device.preview

import app.request.hasValue
import app.result2.Resource
import com.module.core.bean.param.preview.SirenAlarmData

class SirenAlarmUpdateHandler(private val owner: SirenAlarmFunction) :
    (Resource<SirenAlarmData>) -> Resource<SirenAlarmData> {
    override operator fun invoke(result: Resource<SirenAlarmData>): Resource<SirenAlarmData> {
        if (hasValue(result)) {
            owner.alarmData = (result as Resource.Success<SirenAlarmData>).data
        }
        return result
    }
}
