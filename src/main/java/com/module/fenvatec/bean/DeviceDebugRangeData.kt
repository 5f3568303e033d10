package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * 设备的Debug的数据范围, 用于设备的Debug的设定
 * */
data class DeviceDebugRangeData(
    /**
     * 是否允许调试
     */
    @SerializedName("debug_enable") var enable: DebugEnableBean,
    /**
     * SSH服务的端口号
     */
    @SerializedName("ssh_port") val sshPort: PortBean
)
