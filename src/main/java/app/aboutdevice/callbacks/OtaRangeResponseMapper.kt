package app.aboutdevice.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.DeviceUpgradeRange
import com.module.core.exception.ApiException
import app.result2.Resource

/** A "success" OTA range reply becomes Success, any other result an Error with its reason. */
object OtaRangeResponseMapper : Function1<BaseDeviceParamResponse<DeviceUpgradeRange?>, Resource<out DeviceUpgradeRange?>> {
    override fun invoke(response: BaseDeviceParamResponse<DeviceUpgradeRange?>): Resource<out DeviceUpgradeRange?> {
        return if ("success" == response.body.result) {
            Resource.Success(response.body.data)
        } else {
            Resource.Error(ApiException(response.body.result, response.body.reason))
        }
    }
}
