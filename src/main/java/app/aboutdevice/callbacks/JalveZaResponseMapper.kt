package app.aboutdevice.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.general.JalveZaData
import com.module.core.exception.ApiException
import app.result2.Resource

object JalveZaResponseMapper : Function1<BaseDeviceParamResponse<JalveZaData?>, Resource<out JalveZaData?>> {
    override fun invoke(response: BaseDeviceParamResponse<JalveZaData?>): Resource<out JalveZaData?> {
        // Only an exact "success" gives Success with possibly null body data. Any other result
        // becomes an ApiException carrying the body's result and reason.
        return if ("success" == response.body.result) {
            Resource.Success(response.body.data)
        } else {
            Resource.Error(ApiException(response.body.result, response.body.reason))
        }
    }
}
