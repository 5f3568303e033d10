/*
 * Treats view types 100, 101 and 102 as group headers for the divider, and every other view type
 * as an ordinary item.
 */
package com.module.fenvatec.alarm.mobilenotification

import android.content.Context
import com.module.base.decoration.GroupDivider

class MobileNotificationDivider(context: Context) : GroupDivider(context) {
    override fun isHeaderViewType(viewType: Int): Boolean {
        return viewType == 101
                || viewType == 100
                || viewType == 102
    }
}
