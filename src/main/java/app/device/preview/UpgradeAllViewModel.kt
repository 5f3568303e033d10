package app.device.preview

import androidx.lifecycle.MutableLiveData
import app.client.UpgradeAllParser
import app.client.UpgradeAllResultMapper
import app.client.UpgradeAllSetParser
import app.client.UpgradeAllSetResultMapper
import app.connection.CoreManager
import app.connection.DataApiManager
import app.json.JsonUtils
import app.result2.Resource
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest

class UpgradeAllViewModel {
    val upgradeAllLiveData = MutableLiveData<Resource<EmptyData>>()
    val upgradeAllSetLiveData = MutableLiveData<Resource<EmptyData>>()

    /**
     * The Get request carries no parameters; its body is always EmptyData.
     */
    fun fetchUpgradeAll(did: String) {
        // makes sure the lazy auth manager exists before the request is built
        CoreManager.instance!!.authManager
        val request = createDeviceParamRequest(
            "/API/General/UpgradeAll/Get",
            DeviceParamRequestBody(data = EmptyData())
        )
        val response = DataApiManager.apiProvider.generalService().getParam(did, JsonUtils.toJson(request))
            .n(qh.a_2.c).k(vg.a_2.a())
        val observable = hh.r_2(hh.r_2(response, UpgradeAllParser), UpgradeAllResultMapper).k(vg.a_2.a())
        // The subscriber is not stored, so an earlier call still running keeps posting after a
        // newer one. No Loading is posted first.
        observable.c(
            ch.j_2<Resource<EmptyData>>(
                { resource: Resource<EmptyData> ->
                    upgradeAllSetLiveData.value = resource
                },
                { throwable: Throwable ->
                    upgradeAllSetLiveData.value = Resource.Error(Exception(throwable.message))
                },
                ah.a_2.c,
                ah.a_2.d
            )
        )
    }

    fun setUpgradeAll(did: String) {
        // The authManager is touched before building the request, as in fetchUpgradeAll.
        CoreManager.instance!!.authManager
        val request = createDeviceParamRequest(
            "/API/General/UpgradeAll/Set",
            DeviceParamRequestBody(data = EmptyData())
        )
        val response = DataApiManager.apiProvider.generalService().setParam(did, JsonUtils.toJson(request))
            .n(qh.a_2.c).k(vg.a_2.a())
        val observable = hh.r_2(hh.r_2(response, UpgradeAllSetParser), UpgradeAllSetResultMapper).k(vg.a_2.a())
        // As with the fetch, this subscriber is not kept, so overlapping calls each post their own
        // result.
        observable.c(
            ch.j_2<Resource<EmptyData>>(
                { resource: Resource<EmptyData> ->
                    upgradeAllLiveData.value = resource
                },
                { throwable: Throwable ->
                    upgradeAllLiveData.value = Resource.Error(Exception(throwable.message))
                },
                ah.a_2.c,
                ah.a_2.d
            )
        )
    }
}
