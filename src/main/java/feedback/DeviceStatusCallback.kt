/*
 * Reacts to a new array of device status records by cancelling any earlier device query and
 * subscribing a DeviceLogSubscriber on the main thread, but only while the fragment's picked list
 * is still empty.
 */
package feedback

import app.device.DeviceRepository
import app.ui.items.DevicesLogItem
import com.module.core.bean.DeviceStatusInfo
import com.module.personcenter.ui.FeedbackFragment
import io.reactivex.android.schedulers.AndroidSchedulers

class DeviceStatusCallback(private val fragment: FeedbackFragment) : (Array<DeviceStatusInfo>) -> Unit {

    override fun invoke(result: Array<DeviceStatusInfo>) {
        if (fragment.pickedFiles.isEmpty()) {
            val devices = mutableListOf<DevicesLogItem>()
            fragment.disposable?.cancel()
            DeviceRepository.getAllDevices().observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeviceLogSubscriber(fragment, devices, result))
        }
    }
}
