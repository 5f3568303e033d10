package app.pairing

import app.client.MountedResponseParser
import app.client.MountedResultMapper
import app.connection.DataApiManager
import app.json.JsonUtils
import app.result2.Resource
import com.module.core.bean.pair.ChannelPairData
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Pairs a wireless camera with a channel of the NVR did, cancels a pairing in progress, or
 * removes a paired channel. Each is one /dev/normal Set carrying the ChannelPairData; results
 * arrive on the main thread as a Resource.
 */
object ChannelPairingRepository {

    fun pairChannel(did: String, data: ChannelPairData): Observable<Resource<*>> =
        send(did, "/API/ChannelPair/Pair/Set", data)

    fun cancelPair(did: String, data: ChannelPairData): Observable<Resource<*>> =
        send(did, "/API/ChannelPair/CancelPair/Set", data)

    fun unpairChannel(did: String, data: ChannelPairData): Observable<Resource<*>> =
        send(did, "/API/ChannelPair/Unpair/Set", data)

    private fun send(did: String, url: String, data: ChannelPairData): Observable<Resource<*>> {
        val json = JsonUtils.toJson(createDeviceParamRequest(url, DeviceParamRequestBody(data = data)))
        return DataApiManager.apiManager.deviceService.setDeviceParam(did, json)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(MountedResponseParser)
            .map(MountedResultMapper)
    }
}
