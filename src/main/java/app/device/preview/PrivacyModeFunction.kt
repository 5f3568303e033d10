package app.device.preview

import androidx.lifecycle.MutableLiveData
import app.connection.DataApiManager
import app.device.param.PrivacyModeGetParser
import app.device.param.ResponseResultMapper
import app.json.JsonUtils
import app.result2.Resource
import com.module.core.bean.RequestChannelBean
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.core.bean.param.preview.PrivacyModeData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 隐私模式: reads the device's privacy mode, changes it for [channelId] and writes it back; the
 * outcome is posted to [privacyModeLiveData].
 */
class PrivacyModeFunction {
    val privacyModeLiveData = MutableLiveData<Resource<PrivacyModeData>>()

    /**
     * Public so the handlers can write it. It is fetched again on every change.
     */
    var privacyModeData: PrivacyModeData? = null

    /**
     * When true the get asks for [channelId] only, as multi-channel devices need.
     */
    var useChannel = false
    var channelId = "CH1"
    var disposable: Disposable? = null

    /**
     * Cancels a pending get or set first, so a stale reply cannot overwrite the newer state.
     */
    fun setPrivacyMode(did: String, enable: Boolean) {
        val dis = disposable
        if (dis != null && !dis.isDisposed) {
            dis.dispose()
        }
        privacyModeLiveData.value = Resource.Loading

        val channelIdList = ArrayList<String>()
        if (useChannel) {
            channelIdList.add(channelId)
        }
        val json = JsonUtils.toJson(
            createDeviceParamRequest(
                "/API/Preview/PrivacyMode/Get",
                if (channelIdList.isEmpty()) DeviceParamRequestBody(data = EmptyData())
                else DeviceParamRequestBody(data = RequestChannelBean(channelIdList))
            )
        )
        // The get's success sends the set through PrivacyModeSetHandler, with the fresh data.
        disposable = DataApiManager.apiManager.deviceService.setDeviceParam(did, json)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(PrivacyModeGetParser)
            .map(ResponseResultMapper)
            .subscribe(
                PrivacyModeSetHandler(owner = this, did = did, enable = enable),
                PrivacyModeErrorHandler(this)
            )
    }
}
