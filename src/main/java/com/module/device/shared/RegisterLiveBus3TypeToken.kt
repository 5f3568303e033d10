/*
 * Gives Gson the full UserInfoResponseBody type at runtime through a TypeToken subclass.
 */
package com.module.device.shared

import com.google.gson.reflect.TypeToken
import com.module.core.bean.UserInfoResponseBody

class RegisterLiveBus3TypeToken : TypeToken<UserInfoResponseBody>()
