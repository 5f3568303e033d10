/*
 * Turns a parsed device-parameter response into a Resource: a success response gives Success with
 * the body's data, which may be null, and any other gives Error with a ResultException built from
 * the body's result and reason.
 */
package app.jaltavel

import app.result.ResultException
import app.result2.Resource
import app.util.isSuccessResponse
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData

object EmptyResultMapper : (BaseDeviceParamResponse<EmptyData>) -> Resource<EmptyData?> {
    override fun invoke(parameterizedTypeImpl: BaseDeviceParamResponse<EmptyData>): Resource<EmptyData?> {
        val it = parameterizedTypeImpl
        return if (it.isSuccessResponse()){
            Resource.Success(it.body.data)
        }else{
            Resource.Error(ResultException(it.body.result, it.body.reason))
        }
    }
}
