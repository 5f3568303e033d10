package app.aboutdevice.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.general.JalveZaData
import com.module.core.exception.ApiException
import com.module.core.remotesetting.Result

object JalveZaResponseMapper : Function1<BaseDeviceParamResponse<JalveZaData?>, Result<out JalveZaData?>> {
    override fun invoke(response: BaseDeviceParamResponse<JalveZaData?>): Result<out JalveZaData?> {
        // Only an exact "success" gives Success with possibly null body data. Any other result
        // becomes an ApiException carrying the body's result and reason.
        return if ("success" == response.result) {
            Result.Success(response.body.data)
        } else {
            Result.Error(ApiException(response.body.result, response.body.reason))
        }
    }
}
