/*
 * Maps a parsed range response to a Resource: Success with the WifiRangeData, or Error carrying
 * the result and reason.
 */
package com.module.fenvatec.functionsettings.wifi

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.WifiRangeData
import app.result.ResultException
import app.result2.Resource

internal object WifiRangeResultMapper : (BaseDeviceParamResponse<WifiRangeData>) -> Resource<*> {
    /**
     * Only the exact string "success" counts; any other result value, including a differently
     * cased one, becomes an Error.
     */
    override fun invoke(resp: BaseDeviceParamResponse<WifiRangeData>) = if (resp.body.result == "success") {
        Resource.Success(resp.body.data)
    } else {
        Resource.Error(ResultException(resp.body.result, resp.body.reason))
    }
}
