/*
 * Reacts to each new array of device statuses by finding the entry whose did matches the
 * fragment's did. It then reads that device's upgrade grade for the channel parsed from
 * RemoteSettingConfig.channelTag, and a qualifying grade shows the upgrade badge. A missing status
 * or channel entry leaves the badge as it is. Only the case with no matching device is logged.
 */
package app.jalveza

import android.view.View
import livedata.LiveDataScope
import app.fenvatec.delete.RemoteSettingConfig
import channel.ChannelUtils
import com.module.core.bean.DeviceStatusInfo
import com.module.fenvatec.general.aboutchannel.AboutChannelFragment
import com.tencent.mars.xlog.Log

class ChannelFilterLambda(
  private val `$fragment`: AboutChannelFragment,
  store: LiveDataScope<Array<DeviceStatusInfo>>,
) : Function1<Array<DeviceStatusInfo>, Unit> {
  override fun invoke(resource: Array<DeviceStatusInfo>) {
    val `filteredDevices`: MutableList<DeviceStatusInfo> = mutableListOf()
    resource.forEach {
      if (it.did == `$fragment`.did) {
        `filteredDevices`.add(it)
      }
    }
    // If several entries share the did, only the first one in array order is used.
    val device = if (!`filteredDevices`.isEmpty()) {
        `filteredDevices`[0]
      } else {
        null
      }
    if (device != null) {
      val status = device.status
      val hasUp: Boolean
      if (status != null) {
        // grade 1 or 2 on this device's channel means an upgrade is available
        hasUp = status.channelUpgrade
          ?.firstOrNull { it.channel == ChannelUtils.parseChannel(RemoteSettingConfig.channelTag) }
          ?.upgradeGrade?.let {
            val propValue = it.toInt()
            // The range is half-open, so 0 and 3 give false and 2 gives true.
            if (1<=propValue && propValue < 3) {
              true
            } else {
              false
            }
          } ?: false
        Log.d("AboutChannelFragment", "did: ${device.did}, jalveZa: $hasUp")
      } else {
        hasUp = false
      }
      // A false result never hides the badge, so a badge made visible earlier stays visible.
      if (hasUp)
      `$fragment`.binding!!.upgradeBadge.visibility = View.VISIBLE
    } else {
      Log.i("AboutChannelFragment", "about channel filter dev list is empty!!!")
    }
  }
}
