package com.module.fenvatec.bean

/**
 * @Description  wifi密码和账号设置
 */
data class WifiSettingData(val ssid:String,val password:String)
