package com.module.remotesetting.functionsettings.powermanagement

import app.support.FragmentReplacer
import com.module.remotesetting.R

/**
 * When true, puts a new PowerManageFragment into power_fl; a false value leaves the screen
 * unchanged.
 */
class ShowPowerManageCallback (
    private val activity: PowerManageActivity
) : (Boolean) -> Unit {
    override fun invoke(t: Boolean) {
        if (t) {
            FragmentReplacer.replaceFragment(
                activity.supportFragmentManager,
                PowerManageFragment(),
                R.id.power_fl
            )
        }
    }

}
