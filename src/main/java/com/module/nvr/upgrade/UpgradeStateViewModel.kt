/*
 * Declares the nvr upgrade-state view model, which adds nothing to its base class.
 */
package com.module.nvr.upgrade

import com.module.basicfunction.upgradestate.BaseUpgradeStateViewModel

class UpgradeStateViewModel : BaseUpgradeStateViewModel()
