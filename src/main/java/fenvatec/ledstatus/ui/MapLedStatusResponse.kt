/*
 * Converts a parsed LED status response into a Resource. When body.result equals "success" it
 * yields Success with the status data; otherwise it yields Error carrying the result and reason.
 */
package fenvatec.ledstatus.ui

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.LedStatusData
import app.result.ResultException
import app.result2.Resource

object MapLedStatusResponse :
    (BaseDeviceParamResponse<LedStatusData>) -> Resource<LedStatusData> {
    override operator fun invoke(p1: BaseDeviceParamResponse<LedStatusData>): Resource<LedStatusData> =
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
