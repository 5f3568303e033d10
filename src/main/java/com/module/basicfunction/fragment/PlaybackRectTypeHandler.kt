/*
 * Copies the playback rect type map of the device whose did matches the fragment's devInfo into
 * the fragment's channelAbilityMap, as a new HashMap.
 */
package com.module.basicfunction.fragment

import com.module.core.bean.UserInfoResponseBody

class PlaybackRectTypeHandler(val fragment: BaseVideoLineFragment) : (Array<UserInfoResponseBody.Dev>) -> Unit {
    override fun invoke(devs: Array<UserInfoResponseBody.Dev>) {
        // Only the first device matching the current did is used.
        devs.forEach {
            if (it.did != fragment.devInfo.did) {
                return@forEach
            }

            val channelAbility = it.devInfo.deviceInfo.playbackRectTypeSort
            // A null map on the matching device ends the whole call and leaves channelAbilityMap
            // unchanged.
            if (channelAbility == null) return

            fragment.channelAbilityMap = HashMap<String, List<String>>(channelAbility)
            return
        }
    }
}
