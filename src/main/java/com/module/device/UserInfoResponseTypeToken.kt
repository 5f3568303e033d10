/*
 * Gson type token for parsing JSON into a UserInfoResponseBody.
 */
package com.module.device

import com.google.gson.reflect.TypeToken
import com.module.core.bean.UserInfoResponseBody

class UserInfoResponseTypeToken : TypeToken<UserInfoResponseBody>()
