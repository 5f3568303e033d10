/*
 * Loads the channel settings page for the current channelTag. The repository is checked for
 * permission first, and the setting list is built either way. Without permission, loadEvent fires
 * at once and no request is made. With permission, the Range and Get responses are parsed, mapped
 * and zipped into SettingsPageMerger, so nothing is merged until both have answered. Success ends
 * in LoadingHideAction on loadEvent and failure in ErrorStateHandler, and the fragment dismisses
 * its loading on either event.
 */
package com.module.nvr.setting

import common.requestDeviceParam

import app.bean.Event
import com.module.fenvatec.fragment.RemoteSettingViewModel
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import items.buildSettingItems
import app.fenvatec.delete.RemoteSettingConfig
import zenverel.ChannelSettingParser
import zenverel.ChannelSettingRangeParser
import zenverel.ChannelSettingRangeResponseMapper
import zenverel.ChannelSettingResponseMapper
import zenverel.ErrorStateHandler
import zenverel.LoadingHideAction
import zenverel.SettingsPageMerger

class NvrSettingsViewModel(repository: NvrSettingsRepository) :
    RemoteSettingViewModel(repository) {
    fun loadChannelSettings() {
        // This one-entry list holding channelTag is the parameter list sent with both requests.
        val b = mutableListOf<String>().apply {
            add(RemoteSettingConfig.channelTag)
        }

        with(repository as NvrSettingsRepository) {
            val permission = hasPermission()
            Log.e(tag, "getChannelSettingData hasPermission: $permission")
            // Setting loadEvent here lets the fragment dismiss its loading, since no request will
            // follow.
            if (!permission) loadEvent.value = Event(false)
            buildSettingItems(
                settingItems = settingItems,
                did = did,
                cloudId = cloudId,
                hasPermission = permission,
                isUpgrade = pageNames.contains(RemoteSettingConfig.channelTag)
            )
            // 有权限时同时请求通道设置的范围和数据
            if (permission) {
                val observable1 =
                    requestDeviceParam(
                        did,
                        "/API/Settings/ChannelSettingsPage/Range",
                        b
                    )
                        .map(Function(ChannelSettingRangeParser))
                        .map(Function(ChannelSettingRangeResponseMapper))
                val observable2 =
                    requestDeviceParam(
                        did,
                        "/API/Settings/ChannelSettingsPage/Get",
                        b
                    )
                        .map(Function(ChannelSettingParser))
                        .map(Function(ChannelSettingResponseMapper))
                // If either request fails, zip passes that error to ErrorStateHandler instead of
                // merging.
                disposable = Observable.zip(
                    observable1,
                    observable2,
                    BiFunction(SettingsPageMerger(this, settingItems, permission))
                ).subscribe(
                    Consumer(LoadingHideAction(loadEvent)),
                    Consumer(ErrorStateHandler(loadEvent, errorEvent, this))
                )
            }
        }
    }
}
