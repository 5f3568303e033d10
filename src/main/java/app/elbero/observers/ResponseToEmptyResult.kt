package app.elbero.observers

import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse

object ResponseToEmptyResult : (BaseDeviceParamResponse<*>) -> Resource<*> {
    override operator fun invoke(it: BaseDeviceParamResponse<*>): Resource<*> {
        // Only an exact "success" in body.result yields Success; otherwise body.result and reason
        // form the error.
        return if (it.body.result == "success") {
            Resource.Success(it.body.data)
        } else {
            // 后台返回错误
            Resource.Error(ResultException(it.body.result, it.body.reason))
        }
    }
}
