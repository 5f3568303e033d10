package app.aboutdevice.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.general.JalveZaRange
import com.module.core.exception.ApiException
import com.module.core.remotesetting.Result

object JalveZaRangeResponseMapper : Function1<BaseDeviceParamResponse<JalveZaRange?>, Result<out JalveZaRange?>> {
    override fun invoke(response: BaseDeviceParamResponse<JalveZaRange?>): Result<out JalveZaRange?> {
        // The comparison is null-safe because the literal comes first. Any result other than
        // "success" becomes Result.Error with the body's result code and reason.
        return if ("success" == response.result) {
            Result.Success(response.body.data)
        } else {
            Result.Error(ApiException(response.body.result, response.body.reason))
        }
    }
}
