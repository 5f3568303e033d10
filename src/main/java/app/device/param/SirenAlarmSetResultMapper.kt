package app.device.param

import app.result2.Resource
import app.util.isSuccessResponse
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData

/**
 * A successful set carries no data; the device's result text is passed on.
 */
object SirenAlarmSetResultMapper : (BaseDeviceParamResponse<EmptyData>) -> Resource<String?> {
    override fun invoke(response: BaseDeviceParamResponse<EmptyData>): Resource<String?> {
        return if (response.isSuccessResponse()) {
            Resource.Success(response.body.result)
        } else {
            Resource.Error(IllegalStateException(response.body.result))
        }
    }
}
