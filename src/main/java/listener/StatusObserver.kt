package listener

import com.blankj.utilcode.util.ToastUtils
import com.module.core.bean.DeviceStatusInfo
import com.module.fenvatec.R
import com.module.fenvatec.init.SetTimeZoneFragment
import livedata.LiveDataScope

/** Device status updates on the time zone step: a report of the device offline is told by toast. */
class StatusObserver(private val fragment: SetTimeZoneFragment) :
    (LiveDataScope<Array<DeviceStatusInfo>>) -> Unit {
    override fun invoke(scope: LiveDataScope<Array<DeviceStatusInfo>>) {
        scope.onChanged = { list ->
            val status = list.firstOrNull { it.did == fragment.viewModel.deviceId }
            if (status != null && !status.online) {
                ToastUtils.showShort(R.string.message_camera_is_offline)
            }
        }
    }
}
