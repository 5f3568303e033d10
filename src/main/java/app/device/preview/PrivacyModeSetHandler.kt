/*
 * Receives the fetched privacy-mode settings, caches them on the owner, turns the owner's current
 * channel on or off, and sends the whole settings object back to the device. The set response is
 * parsed and mapped, then passed to PrivacyModeUpdateHandler on success or to
 * PrivacyModeFailureHandler on a stream error. A fetch result that hasValue rejects is published
 * unchanged.
 */
package app.device.preview

import app.connection.DataApiManager
import app.device.param.PrivacyModeSetParser
import app.device.param.ResponseResultMapper
import app.json.JsonUtils
import app.request.hasValue
import app.result2.Resource
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.module.core.bean.param.preview.PrivacyModeData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class PrivacyModeSetHandler(
    private val owner: PrivacyModeFunction,
    private val did: String,
    private val enable: Boolean,
) : (Resource<PrivacyModeData>) -> Unit {

    override operator fun invoke(result: Resource<PrivacyModeData>) {
        if (hasValue(result)) {
            // The owner's cache is replaced before it is edited, so PrivacyModeUpdateHandler later
            // publishes this edited object and not the device's reply.
            owner.privacyModeData = (result as Resource.Success<PrivacyModeData>).data
            val data = owner.privacyModeData
            if (data != null) {
                // A channel that is missing from channelInfo is skipped, yet the unchanged data is
                // still sent.
                data.channelInfo.get(owner.channelId)?.enable = enable
                val request = createDeviceParamRequest(
                    "/API/Preview/PrivacyMode/Set",
                    DeviceParamRequestBody(data = data)
                )
                val setPrivacyModeRequest = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(PrivacyModeSetParser)
                    .map(ResponseResultMapper)
                // The set subscription overwrites owner.disposable, so disposing that field
                // afterwards cancels the set and not the fetch.
                owner.disposable = setPrivacyModeRequest
                    .subscribe(
                        PrivacyModeUpdateHandler(owner),
                        PrivacyModeFailureHandler(owner)
                    )
            }
        } else {
            owner.privacyModeLiveData.value = result
        }
    }
}
