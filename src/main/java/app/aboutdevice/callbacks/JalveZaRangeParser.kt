package app.aboutdevice.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.general.JalveZaRange
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

/**
 * Parses JSON into BaseDeviceParamResponse typed with JalveZaRange. The unchecked cast
 * leaves the generic argument unverified at runtime.
 */
object JalveZaRangeParser : Function1<String, BaseDeviceParamResponse<JalveZaRange?>> {
    override fun invoke(jsonString: String): BaseDeviceParamResponse<JalveZaRange?> {
        return JsonUtils.fromJson<Any>(jsonString, ParameterizedTypeImpl(arrayOf<Type>(
            JalveZaRange::class.java))) as BaseDeviceParamResponse<JalveZaRange?>

    }
}
