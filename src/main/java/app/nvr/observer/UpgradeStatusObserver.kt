/*
 * Acts only on status 2. With one-key upgrade it fetches upgrade-all info unless the upgrade_state
 * screen is showing; otherwise it fetches device upgrade info while no upgrade dialog is shown.
 */
package app.nvr.observer

import com.module.nvr.NvrActivity

class UpgradeStatusObserver(private val activity: NvrActivity) : (Int?) -> Unit {
    override fun invoke(status: Int?) = with(activity) {
        if (status != null && status == 2) when {
            viewModel.deviceParams.oneKeyUpgradeSupported -> viewModel.apply {
                if (playMode.value != "upgrade_state") {
                    upgradeAllFunction.fetchUpgradeAll(deviceParams.deviceAlias)
                }
            }

            !upgradeDialogShown -> viewModel.deviceUpgradeViewModel.fetchDeviceUpgrade(viewModel.deviceParams.deviceAlias)
        }
    }
}
