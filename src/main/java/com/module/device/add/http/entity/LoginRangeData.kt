package com.module.device.add.http.entity

import s5.b

/**
 * Every property is non-null with no defaults, so each value must be supplied to build one.
 * customName and customLogo are Int, unlike the Boolean flags beside them. Equality and copy()
 * cover all twenty fields.
 */
data class LoginRangeData(
    @field:b("device_type")       val deviceType: String,
    @field:b("cur_lang")          val curLang: String,
    @field:b("username")          val userName: Username,
    @field:b("password")          val password: Password,
    @field:b("pwd_tip")           val pwdTip: Boolean,
    @field:b("password_tips")     val passwordTips: Boolean,
    @field:b("lang_strs")         val langStrs: LanguageStrs,
    @field:b("default_lang")      val defaultLang: String,
    @field:b("custom_name")       val customName: Int,
    @field:b("custom_logo")       val customLogo: Int,
    @field:b("first_login_flag")  val firstLoginFlag: Boolean,
    @field:b("support_app")       val supportApp: Boolean,
    @field:b("wifi_ip")           val wifiIp: String,
    @field:b("web_title")         val webTitle: String,
    @field:b("site_version")      val siteVersion: String,
    @field:b("support_recover_password") val supportRecoverPassword: Boolean,
    @field:b("use_recover_password") val useRecoverPassword: Boolean,
    @field:b("default_username")  val defaultUsername: String,
    @field:b("password_enc")      val passwordEnc: Boolean,
    @field:b("no_pixelCount")     val noPixelCount: Boolean
)
