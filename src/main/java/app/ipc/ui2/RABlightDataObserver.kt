/*
 * Applies fetched red-blue light settings to the control menu. For a resource with a value, it
 * reads the default channel's entry from RABlightData and copies rablightEnable into the
 * "RABLight" menu item, then refreshes that row. An Error resource is logged. Other states, an
 * unknown channel or a missing menu item leave the menu unchanged.
 */
package app.ipc.ui2

import app.request.AppUtils
import app.result2.Resource
import com.client.ipc.fragment.IpcCtrlFragment
import com.client.ipc.viewmodel.IpcCtrlViewModel
import com.module.core.bean.param.preview.RABlightData
import com.tencent.mars.xlog.Log

/**
 * 警戒及报警设置
 */
internal class RABlightDataObserver(private val fragment: IpcCtrlFragment) :
    (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        if (AppUtils.hasValue(resource)) {
            // These casts rely on hasValue being true only for a Success that holds RABlightData;
            // any other payload type throws here.
            val data = (resource as Resource.Success<*>).data as RABlightData
            val channels = data.channelInfo
            // The lookup uses the default channel name from the activity state, so only that
            // channel's setting reaches the menu.
            val channel = channels[fragment.activityViewModel.state.defaultChannelName]

            if (channel != null) {
                val model = fragment.viewModel as IpcCtrlViewModel

                channel.rablightEnable

                // 初始化 红蓝灯
                fragment.activityViewModel.menuItemMap["RABLight"]?.let {
                    it.checked = channel.rablightEnable
                    fragment.getAdapter().notifyItemChanged(
                        fragment.activityViewModel.menuItems.indexOf(it)
                    )
                }
            }
        } else if (resource is Resource.Error) {
            Log.e(
                "IpcCtrlFragment",
                " rablight data error:  ${resource.exception}"
            )
        }
    }

}
