/*
 * Holds a package-detection capability description parsed from JSON with Gson: a maximum channel
 * count plus a channel map whose entries each wrap a ChannelBean. A ChannelBean gives enable
 * flags, sensitivity bounds, detection rectangles and grid dimensions. The nested classes only
 * carry data and apply no checks or defaults.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class PackageDetectionRangeData(
    @SerializedName("max_channel_num")
    var maxChannelNum: Int,//最大通道数
    @SerializedName("channel_info")
    var channelInfo: ChannelInfoBean
) {
    data class ChannelInfoBean(
        @SerializedName("type")
        var type: String,
        @SerializedName("items")
        var items: LinkedHashMap<String, ChannelData>//通道条目

    )
    data class ChannelData(
        @SerializedName("items")
        var items: ChannelBean,
        @SerializedName("type")
        var type: String,//配置对象类型
    )

    /**
     * Every field is nullable, so a channel may leave out any capability and readers must
     * null-check each one before use.
     */
    data class ChannelBean(
        @SerializedName("package_detection_enable")
        var packageDetectionEnable: EnableType?,//通道包裹识别功能使能
        @SerializedName("sensitivity")
        var detectionSensitivity:DetectionSensitivity?, //检测灵敏度
        @SerializedName("record_enable")
        var recordEnable: EnableType?,//事件录像使能
        @SerializedName("deterrence_enable")
        var deterrenceEnable: EnableType?,//威慑功能使能
        @SerializedName("detect_rect")
        var detectRect: DetectRect?,//检测区域
        @SerializedName("mbcol")
        var mbcol:Int?,//Mb列数
        @SerializedName("mbrow")
        var mbrow:Int?,//Mb行数
    )

    /**
     * The coordinates are a flat integer list; their count and order are not checked here.
     */
    data class RectDetail(
        @SerializedName("items")
        var items: List<Int>,//矩形坐标
        @SerializedName("type")
        var type: String,
    )


    data class DetectionSensitivity(
        @SerializedName("max")
        var max: Int,//最大值
        @SerializedName("min")
        var min: Int,//最小值
        @SerializedName("type")
        var type: String,
        @SerializedName("min_unit")
        var minUnit: Int?,//最小单位
        @SerializedName("unit_name")
        var unitName: String?,//单位名称
    )

    data class EnableType(
        @SerializedName("type")
        var type: String
    )

    /**
     * The maxSize and minSize bounds on how many rectangles are allowed are carried as data only
     * and are not enforced against items.
     */
    data class DetectRect(
        @SerializedName("items")
        var items: List<RectDetail>,
        @SerializedName("max_size")
        var maxSize: Int,//最大数量
        @SerializedName("min_size")
        var minSize: Int,//最小数量
        @SerializedName("type")
        var type: String,
    )

}
