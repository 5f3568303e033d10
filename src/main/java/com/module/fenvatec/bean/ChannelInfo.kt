package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * 通道信息数据
 * @param productType 产品型号
 * @param softwareVersion 软件版本
 * @param ipAddress ip地址
 * @param deviceMac Mac地址
 * @param serialNum 序列号
 */
data class ChannelInfo(
    @SerializedName("product_type") var productType: String = "",
    @SerializedName("software_version") val softwareVersion: String = "",
    @SerializedName("ip_address") val ipAddress: String = "",
    @SerializedName("device_mac") val deviceMac: String = "",
    @SerializedName("serial_num") val serialNum: String = "",
)
