/*
 * Receives user info as a JSON string, parses it into UserInfoResponseBody, logs it, and sets the
 * authentication switch from its mfa field. It must run while the fragment's binding is set, or
 * binding!! throws.
 */
package com.module.usermanager.register.ui

import com.google.gson.reflect.TypeToken
import com.module.core.bean.UserInfoResponseBody
import com.module.usermanager.databinding.TwoFactorAuthenticationFragmentBinding
import com.tencent.mars.xlog.Log
import app.json.JsonUtils

/// 接收用户信息，判断双因子验证是否开启了
class UserInfoCallback(val fragment: AuthenticationFragment) : (String) -> Unit {
    override fun invoke(json: String) {
        val type = object : TypeToken<UserInfoResponseBody>() {}.type
        val body = JsonUtils.fromJson(json, type) as UserInfoResponseBody
        Log.i(fragment.logTag, "user info = $body")
        val viewBinding = fragment.binding!! as TwoFactorAuthenticationFragmentBinding
        viewBinding.authenticationSwitch.setChecked(body.mfa)
    }

}
