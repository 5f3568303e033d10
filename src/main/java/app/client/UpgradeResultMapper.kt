package app.client

import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse

object UpgradeResultMapper : (BaseDeviceParamResponse) -> Resource<*> {
    override fun invoke(response: BaseDeviceParamResponse): Resource<*> {
        // Exact match on "success"; otherwise the device's result text becomes the error message.
        if (response.body.result == "success") {
            return Resource.Success(response.body.data)
        }
        return Resource.Error(Exception(response.body.result))
    }
}
