/*
 * Applies fetched spotlight settings to the control menu. From a result with a value, it takes the
 * default channel's entry and copies spotlightEnable into the "Spotlight" menu item, then
 * refreshes that row. Errors are logged. Other states, an unknown channel or a missing menu item
 * change nothing.
 */
package app.ipc.ui2

import app.request.AppUtils
import app.result2.Resource
import com.client.ipc.fragment.IpcCtrlFragment
import com.module.core.bean.param.preview.SpotlightData
import com.tencent.mars.xlog.Log

/**
 * 报警灯联动
 */
internal class SpotlightDataObserver(private val fragment: IpcCtrlFragment) :
    (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        if (AppUtils.hasValue(resource)) {
            // The cast is to non-null SpotlightData, so a payload of any other type throws here.
            val data = (resource as Resource.Success<*>).data as SpotlightData
            val channels = data.channelInfo
            val channel = channels[fragment.activityViewModel.state.defaultChannelName]

            if (channel != null) {
                val menu = fragment.activityViewModel.menuItemMap["Spotlight"]

                if (menu != null) {
                    menu.checked = channel.spotlightEnable
                    // The row position comes from indexOf in menuItems, which finds the same
                    // object held in menuItemMap.
                    fragment.getAdapter().notifyItemChanged(
                        fragment.activityViewModel.menuItems.indexOf(menu)
                    )
                }
                val duration = channel.durationTime
            }
        } else if (resource is Resource.Error) {
            Log.e(
                "IpcCtrlFragment",
                " spotlight data error:  ${resource.exception}"
            )
        }
    }

}
