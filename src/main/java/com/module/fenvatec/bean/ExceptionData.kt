/*
 * Models alarm settings for three fault conditions that share one nested DataInfo shape, mapped by
 * Gson from snake_case JSON keys.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class ExceptionData(
    /**
     * - 硬盘异常
     */
    @SerializedName("disk_error")
    var diskError: DataInfo,

    /**
     * - 视频丢失
     */
    @SerializedName("video_loss")
    var videoLoss: DataInfo,
    /**
     * - 低电量
     */
    @SerializedName("low_battery")
    var lowBattery: DataInfo,
) {
    /**
     * The buzzer setting is an Int rather than a flag, while the switch and notification settings
     * are Booleans.
     */
    data class DataInfo(

        /**
         * - 开关
         */
        @SerializedName("switch")
        var switch: Boolean,
        /**
         * - 蜂鸣器
         */
        @SerializedName("buzzer")
        var buzzer: Int,
        /**
         * - 手机报警
         */
        @SerializedName("mobile_notification")
        var mobileNotification: Boolean,
    )
}
