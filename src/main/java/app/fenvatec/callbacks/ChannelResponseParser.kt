/*
 * Parses a JSON string into a BaseDeviceParamResponse whose type argument is
 * DeterrenceChannelData, built with ParameterizedTypeImpl; the output is the input type
 * ChannelResponseMapper takes.
 */
package app.fenvatec.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.DeterrenceChannelData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

object ChannelResponseParser : Function1<String, BaseDeviceParamResponse<*>> {

    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(json, ParameterizedTypeImpl(
            arrayOf<Type>(DeterrenceChannelData::class.java)
        )) as BaseDeviceParamResponse<*>
    }
}
