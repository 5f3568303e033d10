/*
 * Maps a parsed response with no payload to Success when its result string is exactly "success",
 * otherwise to Error carrying result and reason.
 */
package devicedebug.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import app.result.ResultException
import app.result2.Resource

internal object EmptyResponseMapper : (BaseDeviceParamResponse<EmptyData>) -> Resource<EmptyData> {
    override fun invoke(it: BaseDeviceParamResponse<EmptyData>): Resource<EmptyData> {
        // Success still asserts data non-null, so a success body missing data throws.
        return if (it.body.result == "success") Resource.Success(it.body.data!!) else Resource.Error(
            ResultException(
                it.body.result, it.body.reason
            )
        )
    }
}
