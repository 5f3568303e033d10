package app.client

import app.result2.Resource
import app.util.isSuccessResponse
import com.module.core.bean.param.BaseDeviceParamResponse

object MountedResultMapper : (BaseDeviceParamResponse<*>) -> Resource<*> {
    override fun invoke(response: BaseDeviceParamResponse<*>): Resource<*> {
        // Success is judged by isSuccessResponse, not a literal "success" check; failures
        // carry body.result.
        return if (response.isSuccessResponse()) {
            Resource.Success(response.body.data)
        } else {
            Resource.Error(IllegalStateException(response.body.result))
        }
    }
}
