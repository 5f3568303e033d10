/*
 * Holds device settings that Gson parses into nullable private fields and exposes them through
 * public properties. A missing JSON value reads as an empty string, false or an empty list. The
 * Boolean toggles have setters that write back into the backing fields, so edits made on this
 * object show up there.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class SettingsPageData(
    @field:SerializedName("device_name")
    private val _deviceName: String?,
    @field:SerializedName("time_zone_name")
    private val _timeZone: String?,
    @field:SerializedName("city_name")
    private val _cityName: String?,
    @field:SerializedName("led_status_enable")
    private var _ledStatusEnable: Boolean?,
    @field:SerializedName("water_mark_option")
    private var _waterMarkEnable: List<String>?,
    @field:SerializedName("bell_notice_enable")
    private var _bellNoticeEnable: Boolean?,
    @field:SerializedName("ssid")
    private val _wifiSsid: String?,
    @field:SerializedName("night_vision_mode")
    private val _nightVisionMode: String?,
    @field:SerializedName("force_alarm_enable")
    private var _forceAlarmEnable: Boolean?
) {
    val deviceName: String
        get() = _deviceName ?: ""

    val timeZone: String
        get() = _timeZone ?: ""

    val cityName: String
        get() = _cityName ?: ""

    val wifiSsid: String
        get() = _wifiSsid ?: ""

    val nightVisionMode: String
        get() = _nightVisionMode ?: ""

    var ledStatusEnable: Boolean
        get() = _ledStatusEnable ?: false
        set(enable) {
            _ledStatusEnable = enable
        }

    var forceAlarmEnable: Boolean
        get() = _forceAlarmEnable ?: false
        set(enable) {
            _forceAlarmEnable = enable
        }

    /**
     * A missing list is replaced by a new empty ArrayList, which is stored in the backing field on
     * first read, so later reads return that same list instance.
     */
    val waterMarkEnable: List<String>
        get() {
            if (_waterMarkEnable == null) {
                _waterMarkEnable = ArrayList()
            }
            return _waterMarkEnable ?: throw IllegalArgumentException("Title is required")
        }

    var bellNoticeEnable: Boolean
        get() = _bellNoticeEnable ?: false
        set(enable) {
            _bellNoticeEnable = enable
        }
}
