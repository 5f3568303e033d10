/*
 * Parses a JSON string into a device parameter response whose generic data type is EmptyData,
 * passing a parameterized type so the parser knows that type argument.
 */
package motiondetection.activityzone

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

object EmptyDataParser : Function1<String, BaseDeviceParamResponse<*>> {
    override fun invoke(content: String): BaseDeviceParamResponse<*> = JsonUtils.fromJson(
        content,
        ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java))
    )
}
