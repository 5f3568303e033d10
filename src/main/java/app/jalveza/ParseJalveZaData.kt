package app.jalveza

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.general.JalveZaData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

object ParseJalveZaData : Function1<String, BaseDeviceParamResponse<JalveZaData>> {
    /**
     * The cast is unchecked because generics are erased at runtime, so a mismatched data type only
     * fails where it is read.
     */
    override fun invoke(json: String): BaseDeviceParamResponse<JalveZaData> {
        return JsonUtils.fromJson(json, ParameterizedTypeImpl(arrayOf<Type>(JalveZaData::class.java))) as BaseDeviceParamResponse<JalveZaData>
    }
}
