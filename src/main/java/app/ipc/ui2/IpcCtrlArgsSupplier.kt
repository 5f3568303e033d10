package app.ipc.ui2

import app.video.BitUtils
import com.client.ipc.fragment.IpcCtrlFragment

/**
 * Reads the device fields on every call, so the arguments follow the current deviceInfo rather
 * than construction time.
 */
class IpcCtrlArgsSupplier(val fragment: IpcCtrlFragment) : () -> Array<String> {
    override fun invoke(): Array<String> {
        return BitUtils.buildArgs(
            fragment.activityViewModel.deviceInfo.deviceId,
            fragment.activityViewModel.deviceInfo.userName,
            fragment.activityViewModel.deviceInfo.password,
            fragment.activityViewModel.deviceInfo.address,
            false
        )
    }
}
