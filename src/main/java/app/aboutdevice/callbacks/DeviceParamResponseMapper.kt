package app.aboutdevice.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.DeviceUpgradeSet
import com.module.core.exception.ApiException
import app.result2.Resource

object DeviceParamResponseMapper : Function1<BaseDeviceParamResponse<DeviceUpgradeSet?>, Resource<out DeviceUpgradeSet?>> {
    override fun invoke(response: BaseDeviceParamResponse<DeviceUpgradeSet?>): Resource<out DeviceUpgradeSet?> {
        // Only an exact "success" body result maps to Success. The literal comes first, so a null
        // result safely becomes an Error carrying the body's result code and reason.
        return if ("success" == response.body.result) {
            Resource.Success(response.body.data)
        } else {
            Resource.Error(ApiException(response.body.result, response.body.reason))
        }
    }
}
