package com.module.fenvatec.bean

import s5.b

/**
 * 设备的Debug的数据范围, 用于设备的Debug的设定
 * */
data class DeviceDebugRangeData(
    /**
     * 是否允许调试
     */
    @b("debug_enable") var enable: DebugEnableBean,
    /**
     * SSH服务的端口号
     */
    @b("ssh_port") val sshPort: PortBean
)
