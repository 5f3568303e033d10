/*
 * Turns an item's click event into a ClickBean of its id9, pageCode and hasSubPage for the
 * fragment's handleAction.
 */
package com.module.nvr.setting

import app.bean.ClickBean
import app.list.items.NextItem

class SettingEventDispatcher(private val fragment: NvrSettingsFragment, val item: NextItem) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        p1 as Boolean?
        with(item) {
            fragment.handleAction(ClickBean(id9, pageCode, hasSubPage))
        }
    }
}
