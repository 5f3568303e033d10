/*
 * Builds OTA get and set requests for one device. Each request wraps a path and an EmptyData body
 * into a device-param request, serializes it to JSON and sends it through setDeviceParam. The raw
 * reply is then parsed and mapped to a Resource. Only the get call sets schedulers here; the set
 * call adds none.
 */
package app.client

import app.connection.DataApiManager
import app.json.JsonUtils
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

object DeviceUpgradeRequests {

    fun getDeviceUpgrade(did: String): ObservableMap<*, *> {
        val param = createDeviceParamRequest(
            "/API/General/OTA/Get",
            DeviceParamRequestBody(data = EmptyData())
        )
        val single = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(param))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The parser must be the inner map, because the mapper takes the parsed response and not
        // the raw string.
        return ObservableMap(
            ObservableMap(single, UpgradeResponseParser),
            UpgradeResultMapper
        )
    }

    fun setDeviceUpgrade(did: String): ObservableMap<*, *> {
        val param = createDeviceParamRequest(
            "/API/General/OTA/Set",
            DeviceParamRequestBody(data = EmptyData())
        )
        val single = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(param))
        return ObservableMap(
            ObservableMap(single, SetUpgradeResponseParser),
            SetUpgradeResultMapper
        )
    }
}
