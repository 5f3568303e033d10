/*
 * Reacts to a status code. For code 2, when the upgrade dialog is not already shown, it shows
 * loading and requests the device's upgrade state. Other codes and null do nothing.
 */
package app.ipc.ui2

import app.connection.CoreManager
import com.client.ipc.fragment.IpcPreviewFragment
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import app.result2.Resource
import io.reactivex.rxjava3.core.Observable
import com.module.core.bean.param.DeviceUpgrade
import io.reactivex.rxjava3.internal.functions.Functions

class StatusCodeAction(private val fragment: IpcPreviewFragment) : Function1<Int?, Unit> {
	override fun invoke(statusCode: Int?) {
			when (statusCode) {
				2 -> {
					if (!fragment.upgradeDialogShown) {
						fragment.showLoading(false)
						
						// Loading is shown before the request starts, and the observer below sends
						// results to the upgrade handler and errors to the preview error handler.
						val upgradeRequest = CoreManager.instance!!.accountStore.getDeviceUpgrade(
								fragment.activityViewModel.devInfo.did)
						// The upgrade state decides whether the upgrading dialog is shown.
						val observer = LambdaObserver<Resource<DeviceUpgrade>>(
								DeviceUpgradeResultHandler(fragment)::invoke,
								PreviewErrorHandler(fragment)::invoke,
								Functions.EMPTY_ACTION,
								Functions.emptyConsumer())
						@Suppress("UNCHECKED_CAST")
						(upgradeRequest as Observable<Resource<DeviceUpgrade>>).subscribe(observer)
						// Keeping the observer as primaryStreamRequest lets the fragment dispose
						// of this request later.
						fragment.primaryStreamRequest = observer
					}
				}
			}
	}
}
