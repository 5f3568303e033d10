/*
 * Takes a Boolean signal and, when it is true, opens the privacy-zone page. It hides the system
 * bars and sets the orientation from the current device's type: doorbell types get portrait, other
 * types landscape. False does nothing.
 */
package com.module.fenvatec.general.quavolix

import android.content.pm.ActivityInfo
import com.blankj.utilcode.util.BarUtils

import com.module.fenvatec.R

import app.device.DeviceRepository

import com.blankj.utilcode.util.FragmentUtils

import app.device.util.DeviceTypeUtils

class PrivacyZoneSetupAction(private val activity: QuavoLixActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (p1 as Boolean) {
            // 全面屏，隐藏状态栏导航栏
            BarUtils.setStatusBarVisibility(activity, false)
            BarUtils.setNavBarVisibility(activity.window, false)

            val repository = activity.viewModel.repository
            val deviceInfo = DeviceRepository.getDeviceByDid(repository.did)
            val deviceType = deviceInfo?.devType?: ""
            if (DeviceTypeUtils.isDoorBell(deviceType)) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

            // replace swaps whatever fragment sits in frame_layout for a new PrivacyZoneFragment
            // each time the signal is true.
            FragmentUtils.replace(activity.supportFragmentManager,
                PrivacyZoneFragment(), R.id.frame_layout)
        }
    }

}
