package app.device.preview

import app.result2.Resource

/** Posts the failed siren query to the alarm LiveData, keeping only the throwable's message. */
class SirenAlarmErrorHandler(
    val owner: SirenAlarmFunction,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        owner.alarmLiveData.value = Resource.Error(IllegalStateException(throwable.message))
    }
}
