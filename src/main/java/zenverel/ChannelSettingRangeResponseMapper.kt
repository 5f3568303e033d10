/*
 * Maps a parsed range response to a Resource: Success with body.data when body.result equals
 * "success" exactly, otherwise Error wrapping result and reason in a ResultException.
 */
package zenverel

import com.module.core.bean.param.BaseDeviceParamResponse
import app.result2.Resource
import app.result.ResultException

object ChannelSettingRangeResponseMapper : (BaseDeviceParamResponse<*>) -> Resource<Any?> {
    override fun invoke(it: BaseDeviceParamResponse<*>): Resource<Any?> {
        return if (it.body.result == "success") {
            Resource.Success(it.body.data)
        } else {
            Resource.Error(ResultException(it.body.result, it.body.reason))
        }
    }
}
