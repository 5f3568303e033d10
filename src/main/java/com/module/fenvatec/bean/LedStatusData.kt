package com.module.fenvatec.bean

import s5.b

/**
 * Every field is nullable, so any of the three statuses may be absent.
 */
data class LedStatusData(
    @b("led_status_enable")
    var enable: Boolean?,
    @b("base_led_status")
    var baseLedStatus: Boolean?,
    @b("doorbell_led_status")
    var doorbellLedStatus: Boolean?
)
