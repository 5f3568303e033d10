/*
 * Attaches a DeviceInfoObserver as the onChanged handler of a LiveDataScope carrying device record
 * arrays, so each emitted array reaches the activity's view model.
 */
package app.ipc.ui

import com.client.ipc.IpcActivity
import livedata.LiveDataScope
import com.module.core.bean.UserInfoResponseBody

/**
 * 设备信息更新观察者订阅器
 */
class DeviceInfoSubscriber(private val activity: IpcActivity) : Function1<LiveDataScope<Array<UserInfoResponseBody.Dev>>, Unit> {

    override fun invoke(event: LiveDataScope<Array<UserInfoResponseBody.Dev>>) {
        event.onChanged = DeviceInfoObserver(activity)
    }
}
