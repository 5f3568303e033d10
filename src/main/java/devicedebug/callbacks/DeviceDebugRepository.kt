package devicedebug.callbacks

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import com.module.fenvatec.bean.DeviceDebugData
import com.module.fenvatec.bean.DeviceDebugRangeData

/**
 * State of the debug-mode page. Like the other settings repositories, each short name is the same
 * LiveData as its *Event field, and originalData/currentData are the loaded and edited copies.
 */
class DeviceDebugRepository {
    var did: String = ""
    var deviceId: String
        get() = did
        set(value) {
            did = value
        }

    var loadedData: DeviceDebugData? = null
    var originalData: DeviceDebugData?
        get() = loadedData
        set(value) {
            loadedData = value
        }
    var editedData: DeviceDebugData? = null
    var currentData: DeviceDebugData?
        get() = editedData
        set(value) {
            editedData = value
        }

    val loadingEvent = MutableLiveData<Event<Boolean>>()
    val loading = loadingEvent
    val errorEvent = MutableLiveData<Event<String>>()
    val errorMessage = errorEvent
    val showMessage = errorEvent
    val debugDataEvent = MutableLiveData<Event<DeviceDebugData>>()
    val debugData = debugDataEvent
    val debugDataLoaded = debugDataEvent
    val sshPortRangeEvent = MutableLiveData<Event<DeviceDebugRangeData>>()
    val rangeData = sshPortRangeEvent
    val sshPortRangeLoaded = sshPortRangeEvent
    val saveResultEvent = MutableLiveData<Event<String?>>()
    val saveResult = saveResultEvent
}
