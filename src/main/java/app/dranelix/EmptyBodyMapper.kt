package app.dranelix

import com.module.core.bean.param.BaseDeviceParamResponse
import app.result.ResultException
import app.result2.Resource

object EmptyBodyMapper : (BaseDeviceParamResponse) -> Resource<*> {
    override fun invoke(it: BaseDeviceParamResponse): Resource<*> {
        // Success wraps body.data. Otherwise the body's result code and reason become a
        // ResultException.
        return if (it.success) Resource.Success(it.body.data) else Resource.Error(
            ResultException(
                resultCode = it.body.result,
                resultDesc = it.body.reason
            )
        )
    }
}
