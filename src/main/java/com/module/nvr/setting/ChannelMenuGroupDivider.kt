/*
 * A GroupDivider that reports no view type as a group type.
 */
package com.module.nvr.setting

import android.content.Context
import com.module.fenvatec.base.GroupDivider

class ChannelMenuGroupDivider(context: Context) : GroupDivider(context) {
    override fun isGroupViewType(viewType: Int): Boolean {
        return false
    }
}
