/*
 * Converts a parsed debug-data response into a Resource: Success with the body data when the
 * result string is exactly "success", otherwise Error wrapping the result and reason.
 */
package devicedebug.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.DeviceDebugData
import app.result.ResultException
import app.result2.Resource

internal object DebugDataResponseMapper : (BaseDeviceParamResponse<DeviceDebugData>) -> Resource<DeviceDebugData> {
    override fun invoke(it: BaseDeviceParamResponse<DeviceDebugData>): Resource<DeviceDebugData> {
        // The data is asserted non-null on success, so a "success" body without data throws
        // instead of yielding Error.
        return if (it.body.result == "success") Resource.Success(it.body.data!!) else Resource.Error(
            ResultException(
                it.body.result, it.body.reason
            )
        )
    }
}
