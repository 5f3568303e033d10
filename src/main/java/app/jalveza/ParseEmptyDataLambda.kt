/*
 * Parses a JSON string into a BaseDeviceParamResponse with EmptyData as its type argument,
 * building that parameterized type at runtime for JsonUtils.
 */
package app.jalveza

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

object ParseEmptyDataLambda : Function1<String, BaseDeviceParamResponse<*>> {
  override fun invoke(json: String): BaseDeviceParamResponse<*> =
    JsonUtils.fromJson<BaseDeviceParamResponse<*>>(json, ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java)))
}
