/*
 * Handles the RABlight get response by logging it, caching the data on the owner, setting
 * rablightEnable for the owner's current channel, and sending the whole data back as a set
 * request. The set result goes to RABlightUpdateHandler or RABlightFailureHandler. Its
 * subscription is stored in owner.disposable2 so that the next loadRABlight can cancel it. A
 * response that hasValue rejects is published unchanged.
 */
package app.device.preview

import app.connection.DataApiManager
import app.device.param.RABlightSetParser
import app.device.param.ResponseResultMapper
import app.json.JsonUtils
import app.request.hasValue
import app.result2.Resource
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.module.core.bean.param.preview.RABlightData
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class RABlightSetHandler(
    private val owner: RABlightFunction,
    private val did: String,
    private val enable: Boolean,
) : (Resource<RABlightData>) -> Unit {

    override operator fun invoke(p1: Resource<RABlightData>) {
        Log.e(owner.tag, "get rablight: $p1")
        if (hasValue(p1)){
            owner.rablightData = (p1 as Resource.Success<RABlightData>).data
            val data = owner.rablightData
            if (data != null) {
                // A channel that is missing from channelInfo is skipped, yet the unchanged data is
                // still sent and, if the response is accepted, reported as Success.
                data.channelInfo.get(owner.channelId)?.also {
                    it.rablightEnable = enable
                }
                val request = createDeviceParamRequest(
                    "/API/Preview/RedBlueLight/Set",
                    DeviceParamRequestBody(data = data)
                )
                val setRABlightRequest = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(RABlightSetParser)
                    .map(ResponseResultMapper)
                owner.disposable2 = setRABlightRequest
                    .subscribe(
                        RABlightUpdateHandler(
                            owner
                        ), RABlightFailureHandler(owner)
                    )
            }
        } else {
            owner.rablightLiveData.value = p1
        }
    }
}
