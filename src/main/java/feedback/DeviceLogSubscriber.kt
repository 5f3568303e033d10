/*
 * Builds the feedback screen's device list from one database emission of devices, matched against
 * the status records passed in. For each device with an empty fromUid it works out a disk status
 * code and a seven-day row of date buttons. It then fills the fragment's picked list, checkbox
 * state and adapter. The subscription is kept on the fragment so a later status update can cancel
 * it, and loading is dismissed on both success and error.
 */
package feedback

import android.text.TextUtils
import app.device.db.Device
import app.ui.items.DateButtonItem
import app.ui.items.DevicesLogItem
import app.devicesettings.ui.AdapterClickHandler
import com.module.core.bean.DeviceStatusInfo
import com.module.personcenter.R
import com.module.personcenter.adapter.DevicesLogAdapter
import com.module.personcenter.ui.FeedbackFragment
import com.tencent.mars.xlog.Log
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import com.blankj.utilcode.util.TimeUtils
import kotlin.math.abs

class DeviceLogSubscriber(
    private val fragment: FeedbackFragment,
    private val devices: MutableList<DevicesLogItem>,
    private val infos: Array<DeviceStatusInfo>
) : Subscriber<List<Device>> {

    override fun onSubscribe(subscription: Subscription?) {
        fragment.showLoading(false)
        // Kept on the fragment so DeviceStatusCallback can cancel this subscription before it
        // starts another query.
        fragment.disposable = subscription
        // Asks for a single emission, so onNext runs at most once unless more is requested.
        subscription?.request(1)
    }

    override fun onNext(dbDevices: List<Device>) {
        dbDevices.forEach {
            // first throws NoSuchElementException when no status record has a did equal to this
            // devId.
            val device_status = infos.first { st ->
                st.did == it.devId
            }

            if (TextUtils.isEmpty(it.fromUid)) {
                // 0: a disk is usable, 1: offline or no disk info, 2: no usable disk
                val status = device_status.status?.disk
                // Example: an online device whose disks include no "Normal" or "Overwrite" entry
                // gets 2, while the same device offline gets 1 whatever its disks report.
                val devStatus = if (!device_status.online || status == null) {
                    1
                } else if (status.any { d ->
                        d.status == "Normal" || d.status == "Overwrite"
                    }) {
                    0
                } else {
                    2
                }
                val dates = mutableListOf<DateButtonItem>()
                // one entry for each of the last seven days, 86400000 ms per day
                for (i in -6L..0) {
                    val day = TimeUtils.millis2String(
                        86400000L * i + System.currentTimeMillis(),
                        fragment.dayFormat
                    )
                    val date = TimeUtils.millis2String(
                        System.currentTimeMillis() + 86400000L * i,
                        fragment.dateFormat
                    )
                    // The last argument is true only for i = -2, -1 and 0, that is today and the
                    // two days before.
                    dates.add(
                        DateButtonItem(
                            day,
                            date,
                            abs(i) < 3
                        )
                    )
                }
                devices.add(
                    DevicesLogItem(
                        it.devName,
                        devStatus,
                        it.devId,
                        it.cloudId,
                        it.devType,
                        dates
                    )
                )
            } else {
                // Devices with a non-empty fromUid get no row, only this log line.
                Log.e(fragment.logTag, "getDeviceByDid failed, did: ${it.devId}")
            }
        }

        // Holds the rows with status 0 (a usable disk); the checkbox is enabled and checked only
        // when at least one such row exists.
        val noStorage = devices.filter { it.devStatus == 0 }
        if (noStorage.isNotEmpty()) {
            fragment.binding.checkBoxOne.isEnabled = true
            fragment.binding.checkBoxOne.isChecked = true
        } else {
            fragment.binding.checkBoxOne.isEnabled = false
            fragment.binding.checkBoxOne.isChecked = false
        }
        // Once this is non-empty, DeviceStatusCallback no longer reloads the list on later status
        // updates.
        fragment.pickedFiles.addAll(devices)

        val adapter = DevicesLogAdapter(
            R.layout.item_device_log,
            devices,
            DeviceSelectionCallback(fragment, noStorage)
        )
        fragment.devicesLogAdapter = adapter

        adapter.addChildClickViewIds(
            R.id.ll_text_layout,
            R.id.cb_select_devices,
            R.id.iv_select_devices,
            R.id.tv_select_devices
        )

        adapter.setOnItemChildClickListener(AdapterClickHandler(
            1,
            fragment,
            noStorage
        ))
        fragment.binding.pictureList.adapter = adapter
        fragment.dismissLoading()
    }

    override fun onError(e: Throwable) {
        fragment.dismissLoading()
        Log.e(fragment.logTag, "getAllDevices failed!")
    }

    override fun onComplete() {}
}
