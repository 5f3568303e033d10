package app.jaltavel

import app.result.ResultException
import app.result2.Resource
import app.util.isSuccessResponse
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.JaltaVelData

/**
 * Turns a parsed response into a Resource.
 */
object JaltaVelResultMapper : (BaseDeviceParamResponse<JaltaVelData>) -> Resource<JaltaVelData?> {
    override fun invoke(parameterizedTypeImpl: BaseDeviceParamResponse<JaltaVelData>): Resource<JaltaVelData?> {
        val it = parameterizedTypeImpl
        return if (it.isSuccessResponse()){
            // On success the data may still be null, hence the nullable result type.
            Resource.Success(it.body.data)
        }else{
            // Keeps the device's result code and reason for the caller.
            Resource.Error((ResultException(it.body.result, it.body.reason)))
        }
    }
}
