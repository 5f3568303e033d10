/*
 * Ignores the EmptyData payload and asks the fragment to delete the device with the captured id
 * and finish.
 */
package app.fenvatec.delete

import com.module.core.bean.param.EmptyData
import com.module.remotesetting.fragment.RemoteSettingFragment

class DeviceDeleteHandler(
    private val fragment: RemoteSettingFragment,
    private val deviceId: String
) : Function1<EmptyData, Unit> {
    override fun invoke(data: EmptyData) {
        fragment.deleteDeviceAndFinish(deviceId)
    }
}
