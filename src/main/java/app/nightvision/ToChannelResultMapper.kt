/*
 * Turns a parsed device response into a Resource. Only the exact result string "success" counts as
 * success, and its body data is passed on even when null. Any other result becomes an error that
 * carries the result and the reason.
 */
package app.nightvision

import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.NightVisionChannelData

object ToChannelResultMapper : Function1<BaseDeviceParamResponse<NightVisionChannelData>, Resource<NightVisionChannelData?>> {
    override fun invoke(it: BaseDeviceParamResponse<NightVisionChannelData>): Resource<NightVisionChannelData?> {
        // The comparison is case-sensitive, so "Success" maps to an error.
        return if (it.body.result == "success") {
            Resource.Success(data = it.body.data)
        } else {
            Resource.Error(
                exception = ResultException(
                    result = it.body.result,
                    message = it.body.reason
                )
            )
        }
    }
}
