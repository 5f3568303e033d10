package jd

import androidx.lifecycle.MutableLiveData
import app.connection.DataApiManager
import app.json.JsonUtils
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.core.bean.param.preview.AutoCalibrationData
import com.module.fenvatec.functionsettings.autocalibration.CalibrationState
import com.module.fenvatec.functionsettings.autocalibration.State
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The device and channel of the auto-calibration screen, its running request and the state of the
 * calibration shown over the preview.
 */
class PreviewRepository {
    var did: String = ""
    val deviceId: String get() = did
    var channelName = "CH1"
    var disposable: Disposable? = null
    val previewLiveData = MutableLiveData<CalibrationState>()

    /** Asks the device to calibrate its pan/tilt; the reply is the device's raw answer. */
    fun deviceAutoCalibration(): Observable<String> {
        previewLiveData.value = CalibrationState(State.START)
        val request = createDeviceParamRequest(
            "/API/FunctionSetting/AutoCalibration/Set",
            DeviceParamRequestBody(data = AutoCalibrationData(linkedMapOf(channelName to EmptyData())))
        )
        return DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { previewLiveData.value = CalibrationState(State.Success) }
            .doOnError { previewLiveData.value = CalibrationState(State.Error, it.message) }
            .doOnSubscribe { disposable = it }
    }
}
