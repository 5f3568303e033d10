/*
 * Holds the motion-detection settings being edited and derives whether they differ from the loaded
 * original. Views and observers mutate channelData in place, then call updateChangedState, which
 * recomputes isChanged and posts it to detectionEnabled.
 */
package app.motiondetection

import androidx.lifecycle.MutableLiveData
import app.device.DeviceRepository
import app.device.util.DeviceTypeUtils
import com.module.fenvatec.bean.MotionDetectionData
import com.module.fenvatec.bean.MotionDetectionRangeData
import io.reactivex.rxjava3.disposables.Disposable

class MotionDetectionState {
    var motionData: MotionDetectionData? = null
    var rangeData: MotionDetectionRangeData? = null

    /**
     * Working copy that every edit writes into; isChanged compares it against originalChannelData.
     */
    var channelData: MotionDetectionData.ChannelBean? = null
    var originalMotionData: MotionDetectionData? = null
    var originalChannelData: MotionDetectionData.ChannelBean? = null
    var channelNumbers: List<Int>? = null
    var gridColumns = 0
    var gridRows = 0
    var deviceSerial = ""
    var channelKey = "CH1"
    var channelKeys: List<String> = ArrayList()
    var pendingRequest: Disposable? = null
    var pendingResult: Disposable? = null

    val detectionEnabled = MutableLiveData<Boolean>()

    val enabledState: MutableLiveData<Boolean>
        get() = detectionEnabled

    /**
     * Returns false when no channel data is loaded, so nothing counts as changed before loading.
     */
    fun isChanged(): Boolean {
        val data = channelData ?: return false
        // Empty aiType or normalType lists are set to null on the working copy, so an emptied list
        // and a null one do not count as different when the original holds null there. This call
        // therefore changes channelData.
        data.detectionType?.let { detectionType ->
            if (detectionType.aiType?.size == 0) {
                detectionType.aiType = null
            }
            if (detectionType.normalType?.size == 0) {
                detectionType.normalType = null
            }
        }
        return originalChannelData != data
    }

    /**
     * True only when the device found under deviceSerial has a doorbell type; a missing device
     * passes an empty type string.
     */
    fun isDeviceSupported(): Boolean {
        val device = DeviceRepository.getDeviceByDid(deviceSerial)
        return DeviceTypeUtils.isDoorBell(device?.devType ?: "")
    }

    /** The same as [updateChangedState]. */
    fun onDataChanged() = updateChangedState()

    /**
     * LiveData.setValue must run on the main thread, so this may only be called from there.
     */
    fun updateChangedState() {
        detectionEnabled.setValue(isChanged())
    }
}
