package com.module.fenvatec.fragment

import app.list.items.ItemBase
import com.module.remotesetting.fragment.RemoteSettingFragment

class SwitchChangeLambda(
    private val fragment: RemoteSettingFragment,
    private val item: ItemBase<*>
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        // The item's id is passed as the settingType code, so it must be 2, 10 or 13 to have
        // any effect.
        fragment.viewModel.updateSwitchSetting(item.id, p1)
    }
}
