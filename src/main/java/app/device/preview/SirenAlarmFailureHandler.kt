package app.device.preview

import app.result2.Resource

/**
 * Posts a "failed" error to the siren alarm LiveData when the request fails.
 */
class SirenAlarmFailureHandler(
    val owner: SirenAlarmFunction,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // The throwable is ignored; observers always see the fixed message "failed".
        owner.alarmLiveData.value = Resource.Error(IllegalStateException("failed"))
    }
}
