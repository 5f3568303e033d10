/*
 * Adds nothing to BaseUpgradeStateViewModel; UpgradeStateFragment obtains it through viewModels.
 */
package com.client.doorbell.upgradestate

import com.module.basicfunction.upgradestate.BaseUpgradeStateViewModel

class UpgradeStateViewModel: BaseUpgradeStateViewModel() {

}
