/*
 * Holds the power management screen's state. This covers the range options and channel data,
 * current and edited copies of one channel's settings, in-flight request observers, and a dirty
 * flag exposed as LiveData.
 */
package app.fenvatec.powermanage

import androidx.lifecycle.MutableLiveData
import app.fenvatec.delete.RemoteSettingConfig
import com.module.fenvatec.bean.PowerManageChannelData
import com.module.fenvatec.bean.PowerManageRangeData
import io.reactivex.rxjava3.internal.observers.LambdaObserver

class PowerModeState {
    var rangeData : PowerManageRangeData? = null
    var channelData : PowerManageChannelData? = null
    var currentData : PowerManageChannelData.PowerManageData? = null
    var editedData : PowerManageChannelData.PowerManageData? = null
    var requestDisposable: LambdaObserver<*>? = null
    var refreshDisposable: LambdaObserver<*>? = null
    val channelKey = RemoteSettingConfig.channelTag
    var selectedChannel = ""
    val dirtyLiveData : MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * dirtyFlag refers to the same LiveData object as dirtyLiveData, so observing either one sees
     * the same values.
     */
    val dirtyFlag = dirtyLiveData
    fun updateDirty(){
        val edited = editedData
        val current = currentData
        // 两者都不为 null 时才比较，否则视为未修改
        dirtyLiveData.value = if (edited != null && current != null) edited != current else false
    }
    val items = ArrayList<Any>()
    // 获取告警间隔时间
    val alarmIntervalTime: PowerManageRangeData.AlarmIntervalTime?
        // Null if any link is missing, including when there is no entry for channelKey.
        get() = rangeData?.channelInfo?.items?.get(channelKey)?.items?.alarmIntervalTime
    // 获取录像延时时间
    val recordingDelay: PowerManageRangeData.RecordingDelay?
        get() = rangeData?.channelInfo?.items?.get(channelKey)?.items?.recordingDelay
}
