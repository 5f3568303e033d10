/*
 * Maps a device response to a Resource: only a result of exactly "success" gives Success with
 * body.data (null data throws NullPointerException), and any other result gives Error wrapping
 * result and reason.
 */
package fenvatec.response

import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse

object MapDeviceResponse : Function1<BaseDeviceParamResponse<*>, Resource<Any>> {
    override fun invoke(it: BaseDeviceParamResponse<*>): Resource<Any> {
        return when (it.body.result == "success") {
            true -> Resource.Success(it.body.data!!)
            else -> Resource.Error(
                ResultException(
                    it.body.result,
                    it.body.reason
                )
            )
        }
    }

}
