package app.fenvatec.delete

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.SettingsPageRangeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

object SettingsPageRangeParser : Function1<String, BaseDeviceParamResponse<*>> {
    /**
     * Parses text into a BaseDeviceParamResponse<*> whose data is typed as SettingsPageRangeData
     * through the parameterized type.
     */
    override fun invoke(text: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson<BaseDeviceParamResponse<*>>(
            text,
            ParameterizedTypeImpl(arrayOf<Type>(SettingsPageRangeData::class.java))
        )
    }
}
