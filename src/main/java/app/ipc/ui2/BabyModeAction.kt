/*
 * Reads a baby mode result and applies the default channel's enable flag to the alarm and
 * spotlight.
 */
package app.ipc.ui2

import app.request.AppUtils
import app.result2.Resource
import com.client.ipc.fragment.IpcCtrlFragment
import com.module.core.bean.param.preview.BabyModeData

class BabyModeAction(private val fragment: IpcCtrlFragment) : Function1<Resource<*>, Unit> {
	override fun invoke(result: Resource<*>) {
		if (AppUtils.hasValue(result)) {
			@Suppress("UNCHECKED_CAST")
			val modeInfo = (result as Resource.Success<BabyModeData>).data.channelInfo
			
			// Channels are keyed by name, and a missing default channel leaves the alarm and
			// spotlight untouched.
			val babyMode = modeInfo[fragment.activityViewModel.state.defaultChannelName]
			babyMode?.let {
				IpcCtrlFragment.setAlarmAndSpotlight(fragment, it.enable)
			}
		}
	}
}
