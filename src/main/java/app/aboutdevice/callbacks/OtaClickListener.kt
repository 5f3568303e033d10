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
import app.repository.DeviceParamRepository

class OtaClickListener (private val fragment: AboutFragment, private val actionId: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                fragment.showLoading(false)
                DeviceParamRepository.instance
                val request = createDeviceParamRequest(
                    "/API/General/OTA/Get",
                    DeviceParamRequestBody(data = EmptyData())
                )
                val onResult = OtaInfoResultHandler(fragment)
                val onError = OtaInfoErrorHandler(fragment)
                // Kept on the fragment so the Get request can be disposed later.
                fragment.otaGetDisposable =
                    DataApiManager.apiManager.deviceService.setDeviceParam(fragment.deviceId, JsonUtils.toJson(request))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(UpgradeDataParser)
                        .map(GenericResponseMapper)
                        .subscribe({ onResult(it) }, { onError(it) })
            }
            else -> {
                fragment.showLoading(false)
                DeviceParamRepository.instance
                val did = fragment.deviceId
                // Set sends the same empty body as Get and uses its own parse, map and handlers.
                val request = createDeviceParamRequest(
                    "/API/General/OTA/Set",
                    DeviceParamRequestBody(data = EmptyData())
                )
                val onResult = OtaSetResultHandler(fragment)
                val onError = OtaSetErrorHandler(fragment)
                fragment.otaSetDisposable =
                    DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(OtaSetParser)
                        .map(OtaSetResponseMapper)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ onResult(it) }, { onError(it) })
            }
        }
    }
}
