/*
 * Click callback for a NextItem. It ignores the Boolean it receives and passes the item's id,
 * pageCode and hasSubPage to the fragment as a ClickBean.
 */
package com.module.fenvatec.fragment

import app.bean.ClickBean
import app.list.items.NextItem
import com.module.remotesetting.fragment.RemoteSettingFragment

class SettingsUpdateLambda(
    private val fragment: RemoteSettingFragment,
    private val item: NextItem
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        val clickBean = ClickBean(
            item.id,
            item.pageCode,
            item.hasSubPage
        )
        fragment.handleActionResponse(clickBean)
    }
}
