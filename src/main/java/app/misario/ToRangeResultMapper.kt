/*
 * Maps a range-data device response to a Resource by testing the result field against the exact
 * string success.
 */
package app.misario

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.IntrusionRangeData
import app.result.ResultException
import app.result2.Resource

internal val ToRangeResultMapper:
    (BaseDeviceParamResponse<IntrusionRangeData>) -> Resource<IntrusionRangeData?> = {
        if (it.body.result == "success") {
            // A success may still carry null data, which the nullable Resource type allows.
            Resource.Success(it.body.data)
        } else {
            Resource.Error(ResultException(it.body.result, it.body.reason))
        }
    }
