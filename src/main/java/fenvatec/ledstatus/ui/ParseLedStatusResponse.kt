/*
 * Parses a raw JSON string into a BaseDeviceParamResponse, using a ParameterizedTypeImpl built
 * from LedStatusData::class.java as the target type so the body data is read as LedStatusData.
 */
package fenvatec.ledstatus.ui

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.LedStatusData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils

object ParseLedStatusResponse : (String) -> BaseDeviceParamResponse<LedStatusData> {
    override operator fun invoke(p1: String): BaseDeviceParamResponse<LedStatusData> {
        return JsonUtils.fromJson(
            p1, ParameterizedTypeImpl(
                LedStatusData::class.java
            )
        )
    }

}
