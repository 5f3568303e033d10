/*
 * Singleton form of ParseFormatJson. It makes the same JsonUtils call, passing
 * StorageFormatResponse as the generic argument through ParameterizedTypeImpl, and returns the
 * resulting BaseDeviceParamResponse.
 */
package app.storage.format

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.StorageFormatResponse
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

object ParseFormatJsonAlt : (String) -> BaseDeviceParamResponse<*> {
    override operator fun invoke(json: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson<BaseDeviceParamResponse<*>>(json, ParameterizedTypeImpl(arrayOf<Type>(StorageFormatResponse::class.java)))
    }
}
