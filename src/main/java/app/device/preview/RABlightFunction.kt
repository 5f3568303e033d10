/*
 * Starts the red-blue light flow for one device. A get request is sent, and RABlightSetHandler
 * uses its result to switch the channel and send a set request, with the results published through
 * rablightLiveData. There is no cache check, so every load fetches again. The fetch subscription
 * is kept in disposable and the set subscription in disposable2, and both are disposed at the
 * start of each load so that only the latest call can publish.
 */
package app.device.preview

import androidx.lifecycle.MutableLiveData
import app.connection.DataApiManager
import app.device.param.RABlightGetParser
import app.device.param.ResponseResultMapper
import app.json.JsonUtils
import app.result2.Resource
import com.module.core.bean.RequestChannelBean
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.core.bean.param.preview.RABlightData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList

/**
 * 红蓝灯
 */
class RABlightFunction {
    val rablightLiveData = MutableLiveData<Resource<RABlightData>>()
    var rablightData: RABlightData? = null

    var useChannelFilter = false
    var channelId = "CH1"
    var disposable: Disposable? = null
    var disposable2: Disposable? = null

    val tag = "RABlightFunction"
    fun loadRABlight(did: String, enable: Boolean) {
        val dis = disposable
        if (dis != null && !dis.isDisposed) {
            dis.dispose()
        }
        val dis2 = disposable2
        if (dis2 != null && !dis2.isDisposed) {
            dis2.dispose()
        }
        rablightLiveData.value = Resource.Loading

        // Example: with useChannelFilter false, the list stays empty and the body carries
        // EmptyData; with it true and channelId "CH1", the body is a RequestChannelBean listing
        // only CH1.
        val channelIdList = ArrayList<String>()
        if (useChannelFilter) {
            channelIdList.add(channelId)
        }
        val json = JsonUtils.toJson(
            createDeviceParamRequest(
                "/API/Preview/RedBlueLight/Get",
                if (channelIdList.isEmpty()) DeviceParamRequestBody(data = EmptyData())
                else DeviceParamRequestBody(data = RequestChannelBean(channelIdList))
            )
        )
        // The get also goes through setDeviceParam; only the path inside the JSON differs from the
        // set call.
        val getRABlightRequest = DataApiManager.apiManager.deviceService.setDeviceParam(did, json)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(RABlightGetParser)
            .map(ResponseResultMapper)
        disposable = getRABlightRequest.subscribe(
            RABlightSetHandler(
                owner = this,
                did = did,
                enable = enable
            ), RABlightErrorHandler(
                this
            )
        )
    }
}
