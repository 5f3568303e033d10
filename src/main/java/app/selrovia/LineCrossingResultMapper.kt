/*
 * Converts a parsed reply into a Resource: the exact string "success" gives Success with the body
 * data; any other value, case included, gives an Error with result and reason.
 */
package app.selrovia

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import app.result.ResultException
import app.result2.Resource

object LineCrossingResultMapper :
    (BaseDeviceParamResponse<EmptyData>) -> Resource<EmptyData> {

    override fun invoke(response: BaseDeviceParamResponse<EmptyData>) =
        if (response.body.result == "success") {
            // Casting lets the if expression's branches share one type.
            Resource.Success(response.body.data) as Resource<EmptyData>
        } else {
            Resource.Error(
                ResultException(response.body.result, response.body.reason)
            )
        }
}
