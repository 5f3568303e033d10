/*
 * Maps an intrusion-config device response to a Resource. Any result other than exactly success,
 * including a different letter case, becomes an error built from result and reason.
 */
package app.misario

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.IntrusionData
import app.result.ResultException
import app.result2.Resource

internal val ToIntrusionResultMapper:
    (BaseDeviceParamResponse<IntrusionData>) -> Resource<IntrusionData?> = {
        if (it.body.result == "success") {
            Resource.Success(it.body.data)
        } else {
            Resource.Error(ResultException(it.body.result, it.body.reason))
        }
    }
