/*
 * Turns a parsed device reply into a Resource. A result of exactly "success" yields Success with
 * body.data, where the !! throws if the data is null. Any other result yields Error with the
 * result and reason in a ResultException.
 */
package app.fenvatec.delete

import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData

object ResponseMapper : Function1<BaseDeviceParamResponse<EmptyData>, Resource<EmptyData>> {
    override fun invoke(p1: BaseDeviceParamResponse<EmptyData>): Resource<EmptyData> {
        return if (p1.body.result == "success") Resource.Success(p1.body.data!!) else
            Resource.Error(ResultException(p1.body.result, p1.body.reason))
    }
}
