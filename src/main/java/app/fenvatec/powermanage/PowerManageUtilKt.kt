/*
 * removeUnit drops the last character and parses the rest as an Int, so "30%" gives 30. powerMode
 * maps the localized mode labels to fixed mode keys and returns any other text unchanged.
 */
package app.fenvatec.powermanage

import com.module.remotesetting.R
import util.ResourceUtils

/**
 * 移除单位
 */
fun removeUnit(value: String): Int = value.substring(0, value.length - 1).toInt()

/**
 * 功能模式
 */
fun powerMode(value: String) = when (value) {
  ResourceUtils.getString(R.string.remote_setting_powermanage_battery, null) -> "PowerSaving"
  ResourceUtils.getString(R.string.remote_setting_powermanage_optimal, null) -> "Normal"
  ResourceUtils.getString(R.string.remote_setting_powermanage_customize, null) -> "Customize"
  else -> value
}
