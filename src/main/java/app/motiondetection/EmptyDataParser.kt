/*
 * Parses a JSON string into a BaseDeviceParamResponse typed with EmptyData, passing the generic
 * argument through a parameterized type because Kotlin erases it at runtime.
 */
package app.motiondetection

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

/**
 * 空数据解析
 */
object EmptyDataParser : (String) -> BaseDeviceParamResponse<*> {

  override fun invoke(json: String): BaseDeviceParamResponse<*> {
    val type = ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java))
    return JsonUtils.fromJson<BaseDeviceParamResponse<*>>(json, type)
  }
}
