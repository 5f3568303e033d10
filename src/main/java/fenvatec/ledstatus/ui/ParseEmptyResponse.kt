/*
 * Parses a raw JSON string into a BaseDeviceParamResponse, using a ParameterizedTypeImpl built
 * from EmptyData::class.java as the target type so the body data is read as EmptyData.
 */
package fenvatec.ledstatus.ui

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils

object ParseEmptyResponse : (String) -> BaseDeviceParamResponse<EmptyData> {
    override operator fun invoke(p1: String): BaseDeviceParamResponse<EmptyData> {
        return JsonUtils.fromJson(
            p1, ParameterizedTypeImpl(
                EmptyData::class.java
            )
        )
    }

}
