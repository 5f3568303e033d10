/*
 * A group divider that treats no view type as a group.
 */
package com.module.nvr.playback

import android.content.Context
import com.module.fenvatec.base.GroupDivider

class ChannelMenuDivider(context: Context) : GroupDivider(context) {
    override fun isGroupViewType(viewType: Int): Boolean {
        return false
    }
}
