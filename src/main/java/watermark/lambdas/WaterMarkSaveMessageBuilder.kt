/*
 * After a save, builds a text naming the watermark options enabled for the current channel. It
 * posts SaveBean(3, text) through EventBus.get("SaveEvent", "saveSucceed", ...). Each flag is null
 * when the channel has no entry or no option list, and the == true checks treat null as disabled.
 */
package watermark.lambdas

import sellevia.EventBus
import com.module.fenvatec.R
import com.module.fenvatec.bean.WaterMarkData
import app.fenvatec.delete.RemoteSettingConfig
import app.bean.SaveBean
import util.ResourceUtils

object WaterMarkSaveMessageBuilder : (WaterMarkData) -> Unit {
    override fun invoke(waterMark: WaterMarkData) {
        val isTimeEnable = waterMark.channelInfo[RemoteSettingConfig.channelTag]
            ?.watarMarkOption?.contains("time")
        val isLogoEnable = waterMark.channelInfo[RemoteSettingConfig.channelTag]
            ?.watarMarkOption?.contains("logo")
        val isChannelEnable = waterMark.channelInfo[RemoteSettingConfig.channelTag]
            ?.watarMarkOption?.contains("osd_name")

        // At most two names are joined, with the timestamp first. Time plus logo gives "timestamp
        // & logo", and time plus osd_name gives "timestamp & channel name". With all three on, the
        // channel name is dropped. Without time only one name is shown, preferring the logo. With
        // nothing enabled the text is empty.
        val channel = if (isTimeEnable == true) {
            if (isLogoEnable == true) {
                ResourceUtils.getString(R.string.remote_setting_timestamp, null) + " & " +
                        ResourceUtils.getString(R.string.remote_setting_logo, null)
            } else if (isChannelEnable == true) {
                ResourceUtils.getString(R.string.remote_setting_timestamp, null)
                        .plus(" & ").plus(ResourceUtils.getString(R.string.remote_setting_channel_name, null))
            } else {
                ResourceUtils.getString(R.string.remote_setting_timestamp, null)
            }
        } else if (isLogoEnable == true) {
            ResourceUtils.getString(R.string.remote_setting_logo, null)
        } else if (isChannelEnable == true) {
            ResourceUtils.getString(R.string.remote_setting_channel_name, null)
        } else {
            ""
        }
        EventBus.get("SaveEvent", "saveSucceed", SaveBean::class.java).setValue(SaveBean(3, channel))
    }
}
