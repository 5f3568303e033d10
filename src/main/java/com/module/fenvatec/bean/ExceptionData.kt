package com.module.fenvatec.bean

import s5.b

/**
 * The three alarm kinds share DataInfo; copy() keeps the same nested instances.
 */
data class ExceptionData(
    /**
     * - 硬盘异常
     */
    @b("disk_error")
    var diskError: DataInfo,

    /**
     * - 视频丢失
     */
    @b("video_loss")
    var videoLoss: DataInfo,
    /**
     * - 低电量
     */
    @b("low_battery")
    var lowBattery: DataInfo,
) {
    /**
     * buzzer is an Int; switch and mobileNotification are flags.
     */
    data class DataInfo(

        /**
         * - 开关
         */
        @b("switch")
        var switch: Boolean,
        /**
         * - 蜂鸣器
         */
        @b("buzzer")
        var buzzer: Int,
        /**
         * - 手机报警
         */
        @b("mobile_notification")
        var mobileNotification: Boolean,
    )
}
