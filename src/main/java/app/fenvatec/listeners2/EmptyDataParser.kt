/*
 * Parses a JSON string into a BaseDeviceParamResponse whose body data is typed as EmptyData,
 * passing a ParameterizedTypeImpl to fromJson for the generic type.
 */
package app.fenvatec.listeners2

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.fromJson

object EmptyDataParser : Function1<String, BaseDeviceParamResponse<*>> {
    override fun invoke(s: String): BaseDeviceParamResponse<*> =
        s.fromJson<BaseDeviceParamResponse<*>>(ParameterizedTypeImpl(EmptyData::class.java))
}
