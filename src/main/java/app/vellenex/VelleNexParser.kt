package app.vellenex

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.VelleNexData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

/**
 * Passes VelleNexData as the type argument so the body data is parsed into that class.
 */
object VelleNexParser : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(
            json, ParameterizedTypeImpl(arrayOf<Type>(VelleNexData::class.java))
        )
    }
}
