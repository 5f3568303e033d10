/*
 * When invoked with true, puts a new PowerModeFragment into R.id.power_fl; false is ignored.
 */
package com.module.remotesetting.functionsettings.powermanagement

import com.blankj.utilcode.util.FragmentUtils
import com.module.remotesetting.R
import com.module.fenvatec.functionsettings.powermanagement.PowerManageActivity

class ShowPowerModeCallback(private val activity: PowerManageActivity) : (Boolean) -> Unit {
    override fun invoke(t: Boolean) {
        if (t) {
            FragmentUtils.replace(activity.supportFragmentManager, PowerModeFragment(), R.id.power_fl)
        }
    }
}
