/*
 * Converts a parsed device response with an empty body into a Resource. When body.result equals
 * "success" it yields Success with the body data; otherwise it yields Error carrying the result
 * and reason.
 */
package fenvatec.ledstatus.ui

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import app.result.ResultException
import app.result2.Resource

object MapEmptyResponse : (BaseDeviceParamResponse<EmptyData>) -> Resource<EmptyData> {
    override operator fun invoke(p1: BaseDeviceParamResponse<EmptyData>): Resource<EmptyData> =
        if (p1.body.result == "success") {
            // The !! throws if a successful response has null data.
            val resource = Resource.Success(p1.body.data!!)
            resource
        } else {
            val resource =
                Resource.Error(ResultException(p1.body.result, p1.body.reason))
            resource
        }
}
