/*
 * Parses a raw JSON string into a BaseDeviceParamResponse carrying NightVisionRangeData. That
 * class is passed as the type argument through ParameterizedTypeImpl so that JsonUtils can build
 * the generic response.
 */
package app.nightvision

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.NightVisionRangeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

object NightVisionRangeParser : (String) -> BaseDeviceParamResponse<NightVisionRangeData> {

    override fun invoke(it: String): BaseDeviceParamResponse<NightVisionRangeData> {
        return JsonUtils.fromJson(
            it,
            ParameterizedTypeImpl(arrayOf<Type>(NightVisionRangeData::class.java))
        )
    }
}
