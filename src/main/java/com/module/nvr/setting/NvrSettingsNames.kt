package com.module.nvr.setting

import app.fenvatec.delete.RemoteSettingRepository
import app.list.items.ItemBase
import app.list.items.NextItem
import com.module.fenvatec.base.QuickItemAdapter
import com.module.fenvatec.fragment.RemoteSettingActViewModel

// Members the NVR settings screens read under other names.

/** A settings row is tapped (enabledLiveData fires); its switch value is liveData. */
val NextItem.clickEvent get() = enabledLiveData
val NextItem.checkedState get() = liveData
val ItemBase<*>.id9: Int get() = id

val QuickItemAdapter.items get() = data

/** A repository's device (key). */
val RemoteSettingRepository.deviceId: String get() = key

/** The channels with a firmware upgrade, and whether the device has one. */
var RemoteSettingRepository.channelUpgradeList: List<String>
    get() = pageNames
    set(value) {
        pageNames = value
    }
var RemoteSettingRepository.upgradeFlag: Boolean
    get() = enabled
    set(value) {
        enabled = value
    }

val RemoteSettingActViewModel.previewData get() = previewParams
