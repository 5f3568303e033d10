/*
 * Deserializes a JSON string through JsonUtils into a BaseDeviceParamResponse.
 * StorageFormatResponse is supplied as its type argument through ParameterizedTypeImpl, so
 * body.data comes back in the type the format handlers cast to.
 */
package app.storage.format

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.StorageFormatResponse
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

class ParseFormatJson : (String) -> BaseDeviceParamResponse<*> {

    override operator fun invoke(json: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson<BaseDeviceParamResponse<*>>(json, ParameterizedTypeImpl(arrayOf<Type>(StorageFormatResponse::class.java)))
    }
}
