/*
 * Click handler for AboutFragment that calls the general OTA endpoint through the device service.
 * Action id 0 sends an OTA Get request and any other id sends an OTA Set request, both with an
 * empty data body. Each branch shows loading and posts the serialized request for the fragment's
 * deviceId, subscribing on the io scheduler. It then maps the reply string to a typed response and
 * that to a Resource, and hands the outcome to the fragment's result or error handler. The
 * returned Disposable is stored on the fragment as otaGetDisposable or otaSetDisposable.
 */
package app.aboutdevice.callbacks

import app.connection.DataApiManager

import android.view.View
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.general.aboutdevice.AboutFragment
import app.json.JsonUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.singleton.SingletonHolder
import com.module.core.bean.param.DeviceUpgrade
import app.result2.Resource

class OtaClickListener (private val fragment: AboutFragment, private val actionId: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                fragment.showLoading(false)
                SingletonHolder.instance
                val request = createDeviceParamRequest(
                    "/API/General/OTA/Get",
                    DeviceParamRequestBody(data = EmptyData())
                )
                // The Resource reaching onResult is cast to Resource<DeviceUpgrade>, which matches
                // the payload type UpgradeDataParser produces.
                val onResult = AboutDeviceUpgradeCheckHandler(fragment)
                val onError = AboutDeviceErrorHandler(fragment)
                // Both map steps come after observeOn(mainThread), so JSON parsing and Resource
                // mapping run on the main thread, and only the subscription happens on io.
                fragment.otaGetDisposable =
                    DataApiManager.apiManager.deviceService.setDeviceParam(fragment.deviceId, JsonUtils.toJson(request))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(UpgradeDataParser)
                        .map(GenericResponseMapper)
                        .subscribe({ onResult(it as Resource<DeviceUpgrade>) }, { onError(it) })
            }
            else -> {
                fragment.showLoading(false)
                SingletonHolder.instance
                val did = fragment.deviceId
                val request = createDeviceParamRequest(
                    "/API/General/OTA/Set",
                    DeviceParamRequestBody(data = EmptyData())
                )
                val onResult = AboutDeviceUpgradeHandler(fragment)
                val onError = AboutDeviceErrorHandler(fragment)
                // This chain parses with DeviceUpgradeSetParser and DeviceParamResponseMapper and
                // passes the mapped value to AboutDeviceUpgradeHandler without a cast.
                fragment.otaSetDisposable =
                    DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(DeviceUpgradeSetParser)
                        .map(DeviceParamResponseMapper)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ onResult(it) }, { onError(it) })
            }
        }
    }
}
