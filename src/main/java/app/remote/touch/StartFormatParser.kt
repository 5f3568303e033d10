/*
 * Parses a start-format reply's JSON into a BaseDeviceParamResponse, with the generic type built
 * from StorageFormatResponse through ParameterizedTypeImpl.
 */
package app.remote.touch

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.StorageFormatResponse
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

object StartFormatParser : (String) -> BaseDeviceParamResponse<StorageFormatResponse> {
    override fun invoke(json: String): BaseDeviceParamResponse<StorageFormatResponse> {
        return JsonUtils.fromJson(
            json,
            ParameterizedTypeImpl(arrayOf<Type>(StorageFormatResponse::class.java))
        )
    }
}
