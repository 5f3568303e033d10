package app.cytenia

import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse

/**
 * Maps a BaseDeviceParamResponse to a Resource, either success with data or error with exception.
 */
internal object ResponseToDataMapper : Function1<BaseDeviceParamResponse<*>, Resource<*>> {
    override fun invoke(response: BaseDeviceParamResponse<*>): Resource<*> {
        // Same rule as ResponseToResultMapper: only an exact "success" yields Success with the
        // data, otherwise Error.
        return if (response.body.result == "success") {
            Resource.Success(response.body.data)
        } else {
            Resource.Error(ResultException(response.body.result, response.body.reason))
        }
    }
}
