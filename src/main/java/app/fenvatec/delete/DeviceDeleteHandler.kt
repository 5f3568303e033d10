package app.fenvatec.delete

import com.module.core.bean.param.EmptyData
import com.module.remotesetting.fragment.FenvaTecFragment

class DeviceDeleteHandler(
    private val fragment: FenvaTecFragment,
    private val deviceId: String
) : Function1<EmptyData, Unit> {
    /**
     * The EmptyData payload is ignored; any emission deletes deviceId and finishes the fragment.
     */
    override fun invoke(data: EmptyData) {
        fragment.deleteDeviceAndFinish(deviceId)
    }
}
