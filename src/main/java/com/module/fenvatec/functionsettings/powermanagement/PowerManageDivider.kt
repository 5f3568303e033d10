/*
 * Tells the shared group divider that list items of view type 100 or 101 are group headers.
 */
package com.module.fenvatec.functionsettings.powermanagement

import android.content.Context
import com.module.base.decoration.GroupDivider

class PowerManageDivider(context: Context) : GroupDivider(context) {
    override fun isHeaderViewType(itemViewType: Int): Boolean {
        return itemViewType == 101 || itemViewType == 100
    }
}
