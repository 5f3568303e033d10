/*
 * A GroupDivider whose isHeaderViewType returns false for every view type, so no row is treated as
 * a header.
 */
package com.module.fenvatec.event.linecrossingdetection

import android.content.Context
import com.module.base.decoration.GroupDivider

class LineCrossingDivider(context: Context) : GroupDivider(context) {

    override fun isHeaderViewType(viewType: Int): Boolean {
        return false
    }
}
