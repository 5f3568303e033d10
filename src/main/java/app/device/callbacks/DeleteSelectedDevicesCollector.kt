/*
 * Deletes every checked device in the accepted-device list when a value is emitted, and the value
 * must be an EmptyData. For each checked node it looks up the stored device by did and deletes it
 * by cloudId through DeviceRepository. It blocks the current thread until that request finishes
 * and then posts the cloudId as a DeletedBySelf event. Checked nodes go into deletedDevices
 * whether or not a stored device was found.
 */
package app.device.callbacks

import sellevia.EventBus
import com.module.core.bean.param.EmptyData
import com.module.device.shared.ui.AcceptedDeviceFragment
import com.tencent.mars.xlog.Log
import app.device.db.Device
import kotlinx.coroutines.flow.FlowCollector
import app.share.node.AcceptedDeviceNode
import app.device.DeviceRepository
import io.reactivex.rxjava3.internal.observers.BlockingMultiObserver
import com.chad.library.adapter.base.entity.node.BaseNode

class DeleteSelectedDevicesCollector<T> : FlowCollector<T> {

    val fragment: AcceptedDeviceFragment
    val deletedDevices: ArrayList<BaseNode>

    constructor(fragment: AcceptedDeviceFragment, deletedDevices: ArrayList<BaseNode>) {
        this.fragment = fragment
        this.deletedDevices = deletedDevices
    }

    override suspend fun emit(value: T) {
        val data: EmptyData = value as EmptyData
        val mThis: AcceptedDeviceFragment = fragment
        for (item in mThis.adapter.data) {
            // Every item must be an AcceptedDeviceNode; any other type makes this cast throw.
            val node = item as AcceptedDeviceNode
            if (node.isChecked) {
                val device: Device? = DeviceRepository.getDeviceByDid(node.did)
                if (device != null) {
                    val cloudId = device.cloudId
                    // Wait until the device is removed before announcing it
                    val deleteRequest = DeviceRepository.deleteDevices(cloudId)
                    val observer = BlockingMultiObserver<Any>()
                    deleteRequest.subscribe(observer)
                    observer.blockingGet()
                    EventBus.get("DeviceManageEvents", "DeletedBySelf", String::class.java).post(cloudId)
                }
                deletedDevices.add(node)
            }
        }
        Log.d(
            mThis.logTag,
            "Delete Device Success"
        )
    }
}
