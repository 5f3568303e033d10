package app.ralrinex

import androidx.lifecycle.MutableLiveData
import com.module.fenvatec.bean.DeviceRingData
import com.module.fenvatec.bean.DeviceRingRangeData

/**
 * State of the do-not-disturb schedule page: the device's range and schedule, the last saved copy,
 * and whether the edited schedule differs from it (statusLiveData, which colours Save).
 */
class DeviceRingRepository {
    var deviceId: String = ""
    var rangeData: DeviceRingRangeData? = null
    var ringData: DeviceRingData? = null
    var savedData: DeviceRingData? = null
    val statusLiveData = MutableLiveData<Boolean>()

    val isRingDataChanged: Boolean
        get() = ringData != savedData
}
