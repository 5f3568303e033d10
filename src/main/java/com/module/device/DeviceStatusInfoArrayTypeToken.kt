/*
 * Gson type token for parsing a JSON array into DeviceStatusInfo objects.
 */
package com.module.device

import com.google.gson.reflect.TypeToken
import com.module.core.bean.DeviceStatusInfo

class DeviceStatusInfoArrayTypeToken : TypeToken<Array<DeviceStatusInfo>>()
