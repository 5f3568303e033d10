/*
 * Parses a whole JSON string into a BaseDeviceParamResponse whose data type is EmptyData.
 * ParameterizedTypeImpl supplies the generic argument to JsonUtils, and input that is not a String
 * throws ClassCastException.
 */
package app.zaltarix.observers

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

object EmptyDataParser : Function1<Any?, BaseDeviceParamResponse<*>>{
    override fun invoke(wholeJson: Any?): BaseDeviceParamResponse<*> {
        wholeJson as String
        val type = ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java))
        return JsonUtils.fromJson(wholeJson, type)
    }
}
