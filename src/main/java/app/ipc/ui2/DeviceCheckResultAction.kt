/*
 * Handles a device check result. A result with a value opens the remote about page for this
 * device, and any other result shows the upgrade dialog.
 */
package app.ipc.ui2

import com.alibaba.android.arouter.launcher.ARouter
import app.request.AppUtils
import app.result2.Resource
import navigation.ArouterNavigator
import com.client.ipc.fragment.IpcPreviewFragment
import com.module.core.exception.ApiException

class DeviceCheckResultAction(private val fragment: IpcPreviewFragment) : Function1<Resource<*>, Unit> {
	override fun invoke(resource: Resource<*>) {
		val upgrading = AppUtils.hasValue(resource)
		if (upgrading) {
			val postcard = ARouter.getInstance().build("/remote/about")
				.withString("did", fragment.activityViewModel.devInfo.did)
				.withString("perview_from", "/ipc/preview")
			ArouterNavigator.navigate(fragment.requireContext(), postcard)
		} else {
			// On this path the secondary stream request is disposed first, and the resource must
			// be a Resource.Error whose exception is an ApiException.
			fragment.secondaryStreamRequest?.dispose()
			
			@Suppress("UNCHECKED_CAST")
			val exception = (resource as Resource.Error).exception
			// Only the result code device_upgrading passes true to the dialog, and every other
			// code passes false.
			if ((exception as ApiException).result == "device_upgrading") {
				IpcPreviewFragment.showUpgradeDialog(fragment, true)
			} else {
				IpcPreviewFragment.showUpgradeDialog(fragment, false)
			}
		}
		
		// Loading is dismissed on both paths.
		fragment.dismissLoading()
	}
}
