package app.aboutdevice.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.general.JalveZaData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

/**
 * Parses JSON into BaseDeviceParamResponse typed with JalveZaData. The unchecked cast does
 * not verify the generic argument at runtime.
 */
object JalveZaDataParser : Function1<String, BaseDeviceParamResponse<JalveZaData?>> {
    override fun invoke(jsonString: String): BaseDeviceParamResponse<JalveZaData?> {
        return JsonUtils.fromJson<Any>(jsonString, ParameterizedTypeImpl(arrayOf<Type>(
            JalveZaData::class.java))) as BaseDeviceParamResponse<JalveZaData?>

    }
}
