package com.module.remotesetting.functionsettings.powermanagement

import app.support.FragmentReplacer
import com.module.remotesetting.R

/**
 * Replaces the content of power_fl with a new PowerModeFragment when true; false does nothing.
 */
class ShowPowerModeCallback(private val activity: PowerManageActivity) : (Boolean) -> Unit {
    override fun invoke(t: Boolean) {
        if (t) {
            FragmentReplacer.replaceFragment(activity.supportFragmentManager, PowerModeFragment(), R.id.power_fl)
        }
    }
}
