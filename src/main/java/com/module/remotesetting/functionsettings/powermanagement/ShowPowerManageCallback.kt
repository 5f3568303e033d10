/*
 * When invoked with true, replaces whatever is in R.id.power_fl with a new PowerManageFragment;
 * false does nothing.
 */
package com.module.remotesetting.functionsettings.powermanagement

import com.blankj.utilcode.util.FragmentUtils
import com.module.remotesetting.R
import com.module.fenvatec.functionsettings.powermanagement.PowerManageFragment
import com.module.fenvatec.functionsettings.powermanagement.PowerManageActivity

class ShowPowerManageCallback (
    private val activity: PowerManageActivity
) : (Boolean) -> Unit {
    override fun invoke(t: Boolean) {
        if (t) {
            // Each true call creates a new fragment instance.
            FragmentUtils.replace(
                activity.supportFragmentManager,
                PowerManageFragment(),
                R.id.power_fl
            )
        }
    }

}
