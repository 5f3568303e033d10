/*
 * Singleton with the same mapping as FormatResultMapper: the boolean from
 * DeviceParamResponses.hasResult selects Success with body.data, or Error with an ApiException of
 * body.result and body.reason.
 */
package app.storage.format

import androidx.constraintlayout.core.state.DeviceParamResponses
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.exception.ApiException

object FormatResultMapperAlt : (BaseDeviceParamResponse<*>) -> Resource<*> {
    override operator fun invoke(it: BaseDeviceParamResponse<*>): Resource<*> {
        return when (DeviceParamResponses.hasResult(it, "it", "success")) {
            true -> Resource.Success(it.body.data)
            false -> Resource.Error(ApiException(it.body.result, it.body.reason))
        }
    }
}
