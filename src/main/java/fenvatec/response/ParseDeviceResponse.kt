package fenvatec.response

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

object ParseDeviceResponse : Function1<String, BaseDeviceParamResponse<*>> {
    override fun invoke(t: String): BaseDeviceParamResponse<*> {
        // The type argument is EmptyData. If JsonUtils returns anything other than a
        // BaseDeviceParamResponse<*>, the cast throws.
        val data = JsonUtils.fromJson(
            t,
            ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java))
        ) as BaseDeviceParamResponse<*>
        return data
    }

}
