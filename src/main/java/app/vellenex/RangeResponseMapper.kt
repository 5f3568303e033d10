/*
 * Maps a parsed range reply to a Resource. It gives Success with body.data when body.result equals
 * "success", and otherwise Error with result and reason.
 */
package app.vellenex

import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse

object RangeResponseMapper : (BaseDeviceParamResponse<*>) -> Resource<*> {
    override fun invoke(it: BaseDeviceParamResponse<*>): Resource<*> {
        return if (it.body.result == "success") Resource.Success(it.body.data)
        else Resource.Error(
            ResultException(
                it.body.result, it.body.reason
            )
        )
    }
}
