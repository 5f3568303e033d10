/*
 * Turns a parsed storage status response into a Resource: Success with the body data when the
 * result is "success", otherwise an Error carrying the result and reason.
 */
package com.module.fenvatec.init

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.StorageStatusData
import app.result.ResultException
import app.result2.Resource

internal val StatusResponseMapper: (BaseDeviceParamResponse<StorageStatusData>) -> Resource<StorageStatusData> =
    {
        if (it.body.result == "success") {
            // The assertion throws on a success answer without data, which checkStatus handles in
            // its error callback.
            Resource.Success(it.body.data!!)
        } else {
            Resource.Error(
                ResultException(
                    result = it.body.result,
                    message = it.body.reason,
                )
            )
        }
    }
