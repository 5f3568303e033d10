/*
 * Reads a privacy mode result and passes the default channel's enable flag to the fragment's menu
 * mode.
 */
package app.ipc.ui2

import app.request.AppUtils
import app.result2.Resource
import com.client.ipc.fragment.IpcCtrlFragment
import com.module.core.bean.param.preview.PrivacyModeData

class PrivacyModeAction(private val fragment: IpcCtrlFragment) : Function1<Resource<*>, Unit> {
	override fun invoke(resource: Resource<*>) {
		if (AppUtils.hasValue(resource)) {
			@Suppress("UNCHECKED_CAST")
			val channelInfo = (resource as Resource.Success<PrivacyModeData>).data.channelInfo
			
			// When the channel map lacks the default channel name, the menu mode stays unchanged.
			val privacyMode = channelInfo[fragment.activityViewModel.state.defaultChannelName]
			privacyMode?.let {
				IpcCtrlFragment.updateMenuMode(fragment, it.enable)
			}
		}
	}
}
