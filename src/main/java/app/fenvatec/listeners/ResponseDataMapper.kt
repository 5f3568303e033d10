/*
 * Maps a device parameter response to a Resource. The success check goes to
 * DeviceParamResponses.hasResult, and the response body supplies either the data or the failure
 * details.
 */
package app.fenvatec.listeners

import com.module.core.bean.param.BaseDeviceParamResponse
import app.result.ResultException
import app.result2.Resource

object ResponseDataMapper : (BaseDeviceParamResponse<*>) -> Resource<*> {
    override fun invoke(it: BaseDeviceParamResponse<*>): Resource<*> {
        return run {
            // On a failed check, the result code and reason from the body go into a
            // ResultException, so callers can tell failures apart by code.
            if (androidx.constraintlayout.core.state.DeviceParamResponses.hasResult(it, "it", "success")) Resource.Success(it.body.data)
            else Resource.Error(
                ResultException(
                    it.body.result,
                    it.body.reason
                )
            )
        }
    }

}
