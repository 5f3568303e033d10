/*
 * Works as a Boolean callback: on true it swaps a new ChannelRecordingFragment into frame_layout,
 * and on false it does nothing.
 */
package com.module.fenvatec.functionsettings.channelrecording

import com.module.fenvatec.R
import com.blankj.utilcode.util.FragmentUtils

class ChannelRecordingFragmentOpener(private val activity: ChannelRecordingActivity) :
    (Boolean) -> Unit {

    override operator fun invoke(show: Boolean) {
        if (show) {
            FragmentUtils.replace(activity.supportFragmentManager, ChannelRecordingFragment(), R.id.frame_layout)
        }
    }
}
