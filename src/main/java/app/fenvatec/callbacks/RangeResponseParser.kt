/*
 * Parses a JSON string into a BaseDeviceParamResponse typed with DeterrenceRangeData through
 * ParameterizedTypeImpl. Its output matches the input type RangeResponseMapper takes.
 */
package app.fenvatec.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.DeterrenceRangeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

object RangeResponseParser : Function1<String, BaseDeviceParamResponse<*>> {
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(json, ParameterizedTypeImpl(
            arrayOf<Type>(DeterrenceRangeData::class.java)
        )) as BaseDeviceParamResponse<*>
    }
}
