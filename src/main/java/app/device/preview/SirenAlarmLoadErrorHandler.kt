/*
 * Publishes any failure of the load stream on alarmLiveData as a Resource.Error that holds only
 * the message.
 */
package app.device.preview

import app.result2.Resource

class SirenAlarmLoadErrorHandler(private val owner: SirenAlarmFunction) : (Throwable) -> Unit {
    override operator fun invoke(throwable: Throwable) {
        owner.alarmLiveData.value = Resource.Error(IllegalStateException(throwable.message))
    }
}
