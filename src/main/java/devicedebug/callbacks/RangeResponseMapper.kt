/*
 * Maps a parsed range response to Success when the result string is exactly "success", otherwise
 * to Error with result and reason.
 */
package devicedebug.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.DeviceDebugRangeData
import app.result.ResultException
import app.result2.Resource

internal object RangeResponseMapper : (BaseDeviceParamResponse<DeviceDebugRangeData>) -> Resource<DeviceDebugRangeData> {
    override fun invoke(it: BaseDeviceParamResponse<DeviceDebugRangeData>): Resource<DeviceDebugRangeData> {
        // The data is asserted non-null on success, so a success body without data throws rather
        // than producing Error.
        return if (it.body.result == "success") Resource.Success(it.body.data!!) else Resource.Error(
            ResultException(
                it.body.result, it.body.reason
            )
        )
    }
}
