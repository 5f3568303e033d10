/*
 * Turns a parsed device parameter response into a Resource. A body result of "success" yields
 * Success with the data; anything else yields an Error with result and reason.
 */
package app.bellazo

import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse

object AutomaticMaintenanceResponseMapper : (Any) -> Any {
    override fun invoke(it: Any): Any {
        it as BaseDeviceParamResponse<*>
        return if (it.body.result == "success") Resource.Success(it.body.data)
        else Resource.Error(ResultException(it.body.result, it.body.reason))
    }
}
