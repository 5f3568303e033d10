/*
 * Holds the capability flags and permission bits of one device channel. applyUserInfo first
 * derives the sharing state and the user right from a device record, then hands the matching
 * channel entry to applyChannelInfo. Those two values gate several flags, so they must be set
 * before applyChannelInfo runs. The mirror, speak, stream and PTZ flags are only ever set to true,
 * so a later call never clears them. The support-derived flags and previewStreams are rewritten on
 * each call.
 */
package app.device.state2

import channel.ChannelUtils
import app.video.BitUtils
import com.module.core.bean.UserInfoResponseBody
import com.tencent.mars.xlog.Log
import org.json.JSONArray

class ChannelState {
    var channel = 0

    // 是否可开启实时视频/语音/镜像/翻转
    var speakEnabled = false
    var mirrorEnabled = false
    var spotlightEnabled = false
    var redBlueLightEnabled = false
    var ptzEnabled = false
    var sirenEnabled = false
    var panoramaEnabled = false
    var lullabyEnabled = false
    var privacyEnabled = false
    var babyModeEnabled = false
    var mainStreamEnabled = false
    val isMainStream: Boolean get() = mainStreamEnabled
    var subStreamEnabled = false
    var mobileStreamEnabled = false
    var speakFullEnabled = false
    var horizontalMirror = false
    var verticalMirror = false
    var shared = false
    var userRight = 0
    var channelName = "CH1"
    var panoramaAngle = 0

    /**
     * The owner always passes; a shared channel passes only if BitUtils.hasFlag(userRight, 2)
     * holds.
     */
    fun hasPermission(): Boolean {
        return !shared || BitUtils.hasFlag(userRight, 2)
    }

    val maxStreamCount = 25

    var streamEncryptionJson: String = ""
    var productCode = ""
    var previewIndex = -1
    val previewStreams = ArrayList<String>()

    /**
     * A channel counts as shared when the record has a non-empty fromUid. Only isNch == false
     * takes the device-level right; true and null both search chnInfo for this channel number and
     * leave userRight unchanged if nothing matches.
     */
    fun applyUserInfo(dev: UserInfoResponseBody.Dev){
        shared = !dev.fromUid.isNullOrEmpty()
        if(dev.isNch == false){
            userRight = dev.right?.userRight?:0
        }else{
            dev.chnInfo?.forEach {
                if(it.chn == channel){
                    userRight = it.right?.userRight ?: 0
                }
            }
        }
        productCode = dev.devInfo.deviceInfo.productCode
        // The channel entry is matched by name, not by number; applyChannelInfo then resets
        // channel from that entry's name.
        dev.devInfo.channelInfo?.forEach {
            if(it.channel == channelName){
                applyChannelInfo(it)
            }
        }
    }

    fun applyChannelInfo(channelInfo: UserInfoResponseBody.ChannelInfo){
        // Only the stream list is cleared, so repeated calls do not pile up entries, while the
        // boolean flags keep earlier true values.
        previewStreams.clear()
        channel = ChannelUtils.parseChannel(channelInfo.channel)
        channelInfo.streamEncryption?.let {
            // The encryption data is parsed as a JSON array and serialized again; a value that is
            // not an array throws here.
            streamEncryptionJson = JSONArray(it.toString()).toString()
        }
        val mirrorMode = channelInfo.mirror_mode
        // Mirroring is offered only on unshared channels. The tests are substring checks, so a
        // mode listing both words sets both directions.
        if (mirrorMode != null && mirrorMode.isNotEmpty() && !shared) {
            mirrorEnabled = true
            if (mirrorMode.contains("Vertical")) {
                verticalMirror = true
            }
            if (mirrorMode.contains("Horizontal")) {
                horizontalMirror = true
            }
        }
        // A shared channel needs flag 4 to speak. "Full" turns on full duplex as well, "Half"
        // turns on only speakEnabled, and any other value changes nothing.
        if (channelInfo.speak_mode != null && !(shared && !BitUtils.hasFlag(userRight, 4))) {
            if ("Full" == channelInfo.speak_mode) {
                speakEnabled = true
                speakFullEnabled = true
            } else if ("Half" == channelInfo.speak_mode) {
                speakEnabled = true
            }
        }
        channelInfo.previewStream?.forEach {
            previewStreams.add(it)
            when (it) {
                "Main" -> {
                    mainStreamEnabled = true
                }
                "Sub" -> {
                    subStreamEnabled = true
                }
                "Mobile" -> {
                    mobileStreamEnabled = true
                }
            }
        }
        // A shared channel needs flag 16 for PTZ, the same bit that gates panorama below.
        if (channelInfo.ptzMode != null && !(shared && !BitUtils.hasFlag(userRight, 16))) {
            ptzEnabled = true
        }
        channelInfo.panoramaAngle?.let {
            panoramaAngle = it.toInt()
        }
        //support为空
        if(channelInfo.support.isNullOrEmpty()){
            spotlightEnabled = false
            sirenEnabled = false
            redBlueLightEnabled = false
            panoramaEnabled = false
            lullabyEnabled = false
            privacyEnabled = false
            babyModeEnabled = false
            return
        }
        //support不为空
        channelInfo.support?.let {
            spotlightEnabled = it.contains("spotlight")
            sirenEnabled = it.contains("siren")
            redBlueLightEnabled = it.contains("redblue_light")
            // The panorama flag uses the same rule as PTZ and also requires the "panorama" entry.
            panoramaEnabled = (!shared || BitUtils.hasFlag(userRight, 16)) && it.contains("panorama")
            lullabyEnabled = it.contains("lullaby")
            // Privacy is offered only to the owner.
            privacyEnabled = !shared && it.contains("privacy")
            // baby mode additionally depends on the device type prefix
            babyModeEnabled = if (!shared && it.contains("baby_mode")) {
                val devType = productCode
                // The match is case-sensitive: "C100" and "RPW1x" qualify, "c100" does not.
                val isSharking = devType.startsWith("C", false) || devType.startsWith("RPW1", false)
                Log.i("DeviceTypeUtils", "isSharking: $isSharking -- devType: $devType")
                isSharking
            } else {
                false
            }
        }
    }
}
