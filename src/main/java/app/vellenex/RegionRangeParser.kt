package app.vellenex

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.VelleNexRangeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

/**
 * Passes VelleNexRangeData as the type argument so the reply's body data is parsed into that
 * class.
 */
object RegionRangeParser : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(
            json, ParameterizedTypeImpl(arrayOf<Type>(VelleNexRangeData::class.java))
        )
    }
}
