package app.jaltavel

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.JaltaVelData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

/**
 * Parses a device parameter response whose body data is JaltaVelData.
 */
object ParseJaltaVelResponse : (String) -> BaseDeviceParamResponse<JaltaVelData> {
    override fun invoke(parcel: String): BaseDeviceParamResponse<JaltaVelData> {
        // Type erasure drops the generic argument, so JaltaVelData is passed explicitly to
        // parse the data field.
        val parameterizedTypeImpl = ParameterizedTypeImpl(arrayOf<Type>(
            JaltaVelData::class.java
        ))
        return JsonUtils.fromJson(parcel, parameterizedTypeImpl)
    }
}
