/*
 * A GroupDivider for the region exiting list that answers false for every view type when asked
 * whether it is a header.
 */
package com.module.fenvatec.event.jaltavel

import android.content.Context
import com.module.base.decoration.GroupDivider

class RegionExitingDivider constructor(context: Context) : GroupDivider(context) {
    override fun isHeaderViewType(itemViewType: Int): Boolean = false
}
