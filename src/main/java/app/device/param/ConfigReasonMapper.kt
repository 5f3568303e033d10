/*
 * Maps a device response to Resource.Success with its body data when it matches manager's status;
 * otherwise it picks the error message from the body.
 */
package app.device.param

import app.util.matchesResult
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse

class ConfigReasonMapper(val manager: SuccessStatus) : Function1<BaseDeviceParamResponse<*>, Any> {
    override fun invoke(response: BaseDeviceParamResponse<*>): Any {
        return if (response.matchesResult(manager.status)) {
            Resource.Success(response.body.data)
        } else {
            val reason = response.body.reason
            // Putting the literal first lets a null reason simply fail the match; only this exact
            // text becomes the message, and any other reason falls back to body.result.
            if ("Please config position first" == reason) {
                Resource.Error(IllegalStateException(response.body.reason))
            } else {
                Resource.Error(IllegalStateException(response.body.result))
            }
        }
    }
}
