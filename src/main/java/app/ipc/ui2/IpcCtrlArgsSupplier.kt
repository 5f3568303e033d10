package app.ipc.ui2

import app.common.AppUtils
import com.client.ipc.fragment.IpcCtrlFragment

/**
 * Reads the device fields on every call, so the paths follow the current device state rather
 * than construction time.
 */
class IpcCtrlArgsSupplier(val fragment: IpcCtrlFragment) : () -> Array<String> {
    override fun invoke(): Array<String> {
        val state = fragment.activityViewModel.state
        return AppUtils.buildRecordPaths(
            state.userId,
            state.deviceAlias,
            state.deviceName,
            fragment.activityViewModel.activityModel.channel,
            false
        )
    }
}
