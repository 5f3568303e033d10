/*
 * Gson type token describing UserInfoResponseBody for JSON parsing.
 */
package com.module.basicfunction.fragment

import com.google.gson.reflect.TypeToken
import com.module.core.bean.UserInfoResponseBody

class UserInfoTypeToken : TypeToken<UserInfoResponseBody>()
