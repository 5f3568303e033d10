/*
 * Maps a parsed region-data response to a Resource: a success response gives Success with the
 * body's data, which may be null, for RegionExitingDataHandler to store; any other gives Error
 * with a ResultException from the body's result and reason.
 */
package app.jaltavel

import app.result.ResultException
import app.result2.Resource
import app.util.isSuccessResponse
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.RegionExitingData

object RegionExitingResultMapper : (BaseDeviceParamResponse<RegionExitingData>) -> Resource<RegionExitingData?> {
    override fun invoke(parameterizedTypeImpl: BaseDeviceParamResponse<RegionExitingData>): Resource<RegionExitingData?> {
        val it = parameterizedTypeImpl
        return if (it.isSuccessResponse()){
            Resource.Success(it.body.data)
        }else{
            Resource.Error((ResultException(it.body.result, it.body.reason)))
        }
    }
}
