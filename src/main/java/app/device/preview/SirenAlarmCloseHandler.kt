/*
 * Logs the result of a siren close; no LiveData is updated, and a result that hasValue rejects
 * must be a Resource.Error or the cast throws.
 */
package app.device.preview

import app.request.hasValue
import app.result2.Resource
import com.tencent.mars.xlog.Log

class SirenAlarmCloseHandler(private val owner: SirenAlarmFunction) :
    (Resource<String?>) -> Unit {

    override operator fun invoke(p1: Resource<String?>) {
        val result = p1
        Log.e(owner.tag, "closeAlarm: $p1")
        if (!hasValue(result)) {
            result as Resource.Error
        }
    }


}
