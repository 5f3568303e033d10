/*
 * Forwards a switch change to viewModel2.updateSwitchSetting under item2's id9 after logging it
 * with item's label; a null value throws NullPointerException.
 */
package com.module.nvr.setting

import android.util.Log
import app.list.items.NextItem

class ChangeCheckHandler(
    val fragment: NvrSettingsFragment,
    val item: NextItem,
    val item2: NextItem
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val checked = p1 as Boolean?
        with(fragment) {
            Log.d(logTag, "checkChange34: ${item.label}, $checked")
            viewModel2.updateSwitchSetting(item2.id9, checked!!)
        }
    }
}
