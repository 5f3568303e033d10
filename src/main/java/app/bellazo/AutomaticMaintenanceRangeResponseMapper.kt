/*
 * Maps a parsed device parameter response to Success with its body data when the body result
 * equals "success"; otherwise it maps to an Error holding result and reason.
 */
package app.bellazo

import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse

object AutomaticMaintenanceRangeResponseMapper : (Any) -> Any {
    override fun invoke(it: Any): Any {
        it as BaseDeviceParamResponse<*>
        return if (it.body.result == "success") Resource.Success(it.body.data)
        else Resource.Error(ResultException(it.body.result, it.body.reason))
    }
}
