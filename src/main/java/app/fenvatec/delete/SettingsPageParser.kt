package app.fenvatec.delete

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.SettingsPageData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

object SettingsPageParser : Function1<String, BaseDeviceParamResponse<*>> {
    /**
     * Parses text into a BaseDeviceParamResponse<*> whose data is typed as SettingsPageData through
     * the parameterized type.
     */
    override fun invoke(text: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson<BaseDeviceParamResponse<*>>(
            text,
            ParameterizedTypeImpl(arrayOf<Type>(SettingsPageData::class.java))
        )
    }
}
