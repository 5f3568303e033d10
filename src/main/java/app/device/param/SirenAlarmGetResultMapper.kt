/*
 * Maps the reply to a siren alarm read into a Resource: a successful response gives its data,
 * which may be null, and a failed one gives an error carrying the device's result text.
 */
package app.device.param

import app.result2.Resource
import app.util.isSuccessResponse
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.preview.SirenAlarmData

object SirenAlarmGetResultMapper : (BaseDeviceParamResponse<SirenAlarmData>) -> Resource<SirenAlarmData?> {
    override fun invoke(response: BaseDeviceParamResponse<SirenAlarmData>): Resource<SirenAlarmData?> {
        return if (response.isSuccessResponse()) {
            Resource.Success(response.body.data)
        } else {
            Resource.Error(IllegalStateException(response.body.result))
        }
    }
}
