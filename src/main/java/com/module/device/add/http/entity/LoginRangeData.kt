/*
 * Holds a device login-page description that Gson fills from JSON. It carries the device type and
 * language settings, nested Username, Password and LanguageStrs objects, and flags for password
 * tips, recovery and encryption.
 */
package com.module.device.add.http.entity

import com.google.gson.annotations.SerializedName
data class LoginRangeData(
    @field:SerializedName("device_type")       val deviceType: String,
    @field:SerializedName("cur_lang")          val curLang: String,
    @field:SerializedName("username")          val userName: Username,
    @field:SerializedName("password")          val password: Password,
    @field:SerializedName("pwd_tip")           val pwdTip: Boolean,
    @field:SerializedName("password_tips")     val passwordTips: Boolean,
    @field:SerializedName("lang_strs")         val langStrs: LanguageStrs,
    @field:SerializedName("default_lang")      val defaultLang: String,
    @field:SerializedName("custom_name")       val customName: Int,
    @field:SerializedName("custom_logo")       val customLogo: Int,
    @field:SerializedName("first_login_flag")  val firstLoginFlag: Boolean,
    @field:SerializedName("support_app")       val supportApp: Boolean,
    @field:SerializedName("wifi_ip")           val wifiIp: String,
    @field:SerializedName("web_title")         val webTitle: String,
    @field:SerializedName("site_version")      val siteVersion: String,
    @field:SerializedName("support_recover_password") val supportRecoverPassword: Boolean,
    @field:SerializedName("use_recover_password") val useRecoverPassword: Boolean,
    @field:SerializedName("default_username")  val defaultUsername: String,
    @field:SerializedName("password_enc")      val passwordEnc: Boolean,
    @field:SerializedName("no_pixelCount")     val noPixelCount: Boolean
)
