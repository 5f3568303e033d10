/*
 * Captures UserInfoResponseBody as a Gson type token for deserialization.
 */
package com.module.usermanager.worker

import com.google.gson.reflect.TypeToken
import com.module.core.bean.UserInfoResponseBody

class LoginManagerUserInfoTypeToken : TypeToken<UserInfoResponseBody>()
