package app.fenvatec.delete

/**
 * Channel mode of the device settings screens: flag is set while the settings of one NVR channel
 * are open, channelTag names that channel ("CH1" by default).
 */
object RemoteSettingConfig {
    var flag = false
    var channelTag = "CH1"
}
