/*
 * Parses a format progress reply into a device parameter response with an
 * SDCardStorageFormatResponse payload type argument.
 */
package app.storageformat

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.SDCardStorageFormatResponse
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

object StorageFormatParser : Function1<String, BaseDeviceParamResponse<*>> {
    override fun invoke(jsonString: String): BaseDeviceParamResponse<*> {
        val type = ParameterizedTypeImpl(arrayOf<Type>(SDCardStorageFormatResponse::class.java))
        // Non-response output from JsonUtils makes this cast throw.
        return JsonUtils.fromJson(jsonString, type) as BaseDeviceParamResponse<*>
    }
}
