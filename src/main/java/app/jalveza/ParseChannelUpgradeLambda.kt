/*
 * Parses a reply into a BaseDeviceParamResponse with a ChannelUpgradeData payload, but returns it
 * star-projected, so callers do not see the payload's type.
 */
package app.jalveza

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.general.ChannelUpgradeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

object ParseChannelUpgradeLambda : Function1<String, BaseDeviceParamResponse<*>> {
  override fun invoke(json: String): BaseDeviceParamResponse<*> =
    JsonUtils.fromJson<BaseDeviceParamResponse<*>>(json, ParameterizedTypeImpl(arrayOf<Type>(ChannelUpgradeData::class.java)))
}
