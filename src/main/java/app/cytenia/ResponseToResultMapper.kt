package app.cytenia

import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse

/**
 * Maps a BaseDeviceParamResponse to a Resource, either success with data or error with exception.
 */
internal object ResponseToResultMapper : Function1<BaseDeviceParamResponse<*>, Resource<*>> {
    override fun invoke(response: BaseDeviceParamResponse<*>): Resource<*> {
        // Only an exact, case-sensitive "success" maps to Success; any other result becomes an
        // Error carrying result and reason.
        return if (response.body.result == "success") {
            Resource.Success(response.body.data)
        } else {
            Resource.Error(ResultException(response.body.result, response.body.reason))
        }
    }
}
