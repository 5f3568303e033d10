package app.aboutdevice.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.general.JalveZaRange
import com.module.core.exception.ApiException
import app.result2.Resource

object JalveZaRangeResponseMapper : Function1<BaseDeviceParamResponse<JalveZaRange?>, Resource<out JalveZaRange?>> {
    override fun invoke(response: BaseDeviceParamResponse<JalveZaRange?>): Resource<out JalveZaRange?> {
        // The comparison is null-safe because the literal comes first. Any result other than
        // "success" becomes Resource.Error with the body's result code and reason.
        return if ("success" == response.body.result) {
            Resource.Success(response.body.data)
        } else {
            Resource.Error(ApiException(response.body.result, response.body.reason))
        }
    }
}
