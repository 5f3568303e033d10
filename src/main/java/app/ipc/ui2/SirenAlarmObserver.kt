/*
 * Sets the alarm menu item's enabled state from the fetched siren settings for the default
 * channel. Null data or a missing channel entry skips the update. Error results are not logged
 * here.
 */
package app.ipc.ui2

import app.request.AppUtils
import app.result2.Resource
import com.client.ipc.fragment.IpcCtrlFragment
import com.module.core.bean.param.preview.SirenAlarmData

internal class SirenAlarmObserver(private val fragment: IpcCtrlFragment) :
    (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        if (AppUtils.hasValue(resource)) {
            // Casting to the nullable SirenAlarmData? lets null through, but data of another type
            // still throws.
            val data = (resource as Resource.Success<*>).data as SirenAlarmData?
            val channelInfo = data?.channelInfo?.get(
                fragment.activityViewModel.state.defaultChannelName
            )

            if (channelInfo != null) {
                IpcCtrlFragment.setAlarmItemEnabled(
                    fragment,
                    channelInfo.alarmSirenEnable
                )
            }
        }
    }

}
