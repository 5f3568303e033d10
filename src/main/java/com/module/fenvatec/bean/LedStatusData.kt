/*
 * Gson-mapped LED flags for overall enable, base and doorbell; each is nullable, so an absent JSON
 * key stays null.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class LedStatusData(
    @SerializedName("led_status_enable")
    var enable: Boolean?,
    @SerializedName("base_led_status")
    var baseLedStatus: Boolean?,
    @SerializedName("doorbell_led_status")
    var doorbellLedStatus: Boolean?
)
