/*
 * Maps a parsed notification settings response to Success with body.data when
 * DeviceParamResponses.hasResult accepts it with "success", or to Error with a ResultException
 * from body.result and body.reason.
 */
package app.fenvatec.listeners2

import androidx.constraintlayout.core.state.DeviceParamResponses
import com.module.core.bean.param.BaseDeviceParamResponse
import app.result.ResultException
import app.result2.Resource

object MobileNotificationDataMapper : Function1<BaseDeviceParamResponse<*>, Resource<*>> {
    override fun invoke(it: BaseDeviceParamResponse<*>): Resource<*> =
        if (DeviceParamResponses.hasResult(it, "it", "success")) Resource.Success(it.body.data)
        else Resource.Error(ResultException(it.body.result, it.body.reason))
}
