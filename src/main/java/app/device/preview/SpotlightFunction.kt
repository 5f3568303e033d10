package app.device.preview

import androidx.lifecycle.MutableLiveData
import app.connection.CoreManager
import app.connection.DataApiManager
import app.device.param.SpotlightGetResponseParser
import app.device.param.SpotlightResultMapper
import app.json.JsonUtils
import app.result2.Resource
import com.module.core.bean.RequestChannelBean
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.core.bean.param.preview.SpotlightData

class SpotlightFunction {
    var loadDisposable: ch.j_2<Resource<SpotlightData>>? = null
    var setDisposable: ch.j_2<*>? = null
    var spotlightData: SpotlightData? = null
    val spotlightLiveData = MutableLiveData<Resource<SpotlightData>>()
    val tag = "SpotlightFunction"
    var useChannel = false
    /**
     * Sent as the only channel when useChannel is true; ignored otherwise.
     */
    var channelName = "CH1"

    fun loadSpotlight(did: String, loadChannel: Boolean) {
        val loadDisposable = this.loadDisposable
        // Both the pending load and the pending set go to zg.b.k, each only when l() returns
        // false.
        if (loadDisposable != null && !loadDisposable.l()) {
            zg.b.k(loadDisposable)
        }
        val setDisposable = this.setDisposable
        if (setDisposable != null && !setDisposable.l()) {
            zg.b.k(setDisposable)
        }
        spotlightLiveData.value = Resource.Loading
        val channelList = ArrayList<String>()
        // With useChannel false the Get body is EmptyData; with it true the body lists only
        // channelName, "CH1" by default.
        if (useChannel) {
            channelList.add(channelName)
        }
        // makes sure the lazy task queue exists before the request is built
        CoreManager.instance!!.taskQueue
        val body = JsonUtils.toJson(
            createDeviceParamRequest(
                "/API/Preview/Spotlight/Get",
                if (channelList.isEmpty()) DeviceParamRequestBody(data = EmptyData())
                else DeviceParamRequestBody(data = RequestChannelBean(channelList))
            )
        )
        val response = DataApiManager.apiProvider.previewService().getParam(did, body)
            .n(qh.a_2.c).k(vg.a_2.a())
        val observable = hh.r_2(hh.r_2(response, SpotlightGetResponseParser), SpotlightResultMapper)
        val disposable = ch.j_2<Resource<SpotlightData>>(
            SpotlightResultHandler(this, did, loadChannel),
            SpotlightErrorHandler(this),
            ah.a_2.c,
            ah.a_2.d
        )
        observable.c(disposable)
        this.loadDisposable = disposable
    }
}
