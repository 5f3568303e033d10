/*
 * Handles a failed device-info request on the scan fragment by logging through logNetworkInfo in
 * the fragment's lifecycle scope. The logging path depends on the throwable type. Whatever the
 * type, the handler then marks Wi-Fi as not connected and refreshes the tips text.
 */
package app.device.wifi

import androidx.lifecycle.lifecycleScope
import app.device.util.NetworkInfoLogger.logNetworkInfo
import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import com.module.device.add.http.entity.DeviceInfoData
import com.module.device.add.wireless.setup.WifiConfigurationScanFragment
import com.dallatia.network.business.entity.BaseResponse

class DeviceInfoErrorLambda(private val fragment: WifiConfigurationScanFragment) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Only retrofit2.HttpException errors have their body parsed. Every other throwable is logged as is.
        if (throwable is retrofit2.HttpException) {
            // This is null when the exception carries no response or no error body.
            val errorBody = throwable.response()?.errorBody()?.string()
            // When the body is null, a retrofit2.HttpException error logs nothing.
            errorBody?.let {
                // The error body is parsed as the same BaseResponse<DeviceInfoData> envelope that
                // success returns. The anonymous TypeToken keeps the generic type available at
                // runtime for the parser.
                val result = JsonUtils.fromJson<BaseResponse<DeviceInfoData>>(it, object : TypeToken<BaseResponse<DeviceInfoData>>() {}.type)
                result?.let {
                    logNetworkInfo(tag = "WifiConfigurationScanFragment", message = "getDeviceInfo HttpException: $result", lifecycleCoroutineScope = fragment.lifecycleScope)
                } ?: run {
                    logNetworkInfo(tag = "WifiConfigurationScanFragment", message = "getDeviceInfo HttpException errorBody is null", lifecycleCoroutineScope = fragment.lifecycleScope)
                }
            }
        } else {
            logNetworkInfo(tag = "WifiConfigurationScanFragment", message = "getDeviceInfo Other Exception $throwable", lifecycleCoroutineScope = fragment.lifecycleScope)
        }
        // wifiConnected is cleared before setTipsText so that the tips are built from the failed
        // state.
        fragment.viewModel.wifiConnected = false
        WifiConfigurationScanFragment.setTipsText(fragment)
    }
}
