/*
 * Holds channel ids, which may be null, and channel info keyed by string, shared through a
 * ViewModel.
 */
package com.module.nvr.setting

import androidx.lifecycle.ViewModel
import com.module.core.bean.UserInfoResponseBody

class ChannelStatusViewModel : ViewModel() {
    var channelIds: List<Int>? = null
    val channelInfoMap = HashMap<String, UserInfoResponseBody.ChannelInfo>()
}
