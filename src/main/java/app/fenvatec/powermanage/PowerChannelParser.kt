/*
 * Parses a JSON string into a BaseDeviceParamResponse whose data is PowerManageChannelData. It
 * builds a parameterized type from that class so JsonUtils receives the generic argument that
 * Kotlin erases at runtime.
 */
package app.fenvatec.powermanage

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.PowerManageChannelData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

/**
 * 功率通道解析
 */
object PowerChannelParser : (String) -> BaseDeviceParamResponse<PowerManageChannelData> {

  override fun invoke(json: String): BaseDeviceParamResponse<PowerManageChannelData> {
    val type = ParameterizedTypeImpl(arrayOf<Type>(PowerManageChannelData::class.java))
    return JsonUtils.fromJson<BaseDeviceParamResponse<PowerManageChannelData>>(json, type)
  }
}
