package app.ralrinex

import androidx.lifecycle.MutableLiveData
import com.module.fenvatec.bean.RalriNexData
import com.module.fenvatec.bean.RalriNexRangeData

/**
 * State of the do-not-disturb schedule page: the device's range and schedule, the last saved copy,
 * and whether the edited schedule differs from it (statusLiveData, which colours Save).
 */
class RalriNexRepository {
    var deviceId: String = ""
    var rangeData: RalriNexRangeData? = null
    var ringData: RalriNexData? = null
    var savedData: RalriNexData? = null
    val statusLiveData = MutableLiveData<Boolean>()

    val isRingDataChanged: Boolean
        get() = ringData != savedData
}
