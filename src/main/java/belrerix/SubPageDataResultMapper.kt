/*
 * Turns a parsed device response into a Resource: Success carrying body.data when
 * DeviceParamResponses.hasResult accepts the response, otherwise Error wrapping the body's result
 * and reason in a ResultException.
 */
package belrerix

import androidx.constraintlayout.core.state.DeviceParamResponses
import com.module.core.bean.param.BaseDeviceParamResponse
import app.result.ResultException
import app.result2.Resource

internal object SubPageDataResultMapper : (BaseDeviceParamResponse<*>) -> Resource<*> {
    override fun invoke(it: BaseDeviceParamResponse<*>): Resource<*> {
        return if (DeviceParamResponses.hasResult(it, "it", "success")) {
            Resource.Success(
                it.body.data
            )
        } else {
            Resource.Error(
                ResultException(
                    it.body.result,
                    it.body.reason
                )
            )
        }
    }
}
