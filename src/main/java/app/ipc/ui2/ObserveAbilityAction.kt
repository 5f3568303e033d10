/*
 * On each ability update, copies device info and ability status from the activity view model into
 * the preview view model, then requests the device's channel. Most copied values go into LiveData
 * fields, while devName, online and firstLoad are plain fields. The result of the channel request
 * is only logged, tagged with the stream that mainStream selects.
 */
package app.ipc.ui2

import app.device.DeviceRepository
import com.client.ipc.fragment.IpcPreviewFragment
import com.tencent.mars.xlog.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver

class ObserveAbilityAction(private val fragment: IpcPreviewFragment) : Function1<Unit, Unit> {
	override fun invoke(unit: Unit) {
		Log.d(fragment.TAG, "observe ability update")
		
		// 更新ViewModel中的设备状态
		val viewModel = fragment.viewModel
		
		viewModel.devName =
			fragment.activityViewModel.devInfo.devName
		viewModel.errorLive.value = fragment.activityViewModel.abilityStatus.error
		viewModel.qualityLive.value = fragment.activityViewModel.abilityStatus.quality
		viewModel.light.value = fragment.activityViewModel.abilityStatus.light
		viewModel.mute.value = fragment.activityViewModel.abilityStatus.mute
		viewModel.reboot.value = fragment.activityViewModel.abilityStatus.reboot
		viewModel.onlineStateLive.value =
			fragment.activityViewModel.abilityStatus.onlineState
		// Cloud is shown when any one of the three cloud flags is set.
		viewModel.cloudLive.value =
			fragment.activityViewModel.abilityStatus.hasCloud
					|| fragment.activityViewModel.abilityStatus.hasCloudTrial
					|| fragment.activityViewModel.abilityStatus.hasCloudPlan
		// A null online LiveData value counts as offline.
		viewModel.online = fragment.activityViewModel.isOnlineLive.value == true
		// firstLoad needs both recording and the main stream, and playbackEnabled then copies it.
		// For example, hasRecord true with mainStream false gives false.
		viewModel.firstLoad = fragment.activityViewModel.abilityStatus.hasRecord
				&& fragment.activityViewModel.abilityStatus.mainStream
		viewModel.playbackEnabled.value = viewModel.firstLoad
		
		// 解析设备能力标识
		val hasRecord = fragment.activityViewModel.abilityStatus.hasRecord
		val mainStream = fragment.activityViewModel.abilityStatus.mainStream
		val audio = fragment.activityViewModel.abilityStatus.hasAudio
		val channelName = if (mainStream) "main stream" else "sub stream"
		
		// Results arrive on the Android main thread, and both success and error are only logged.
		DeviceRepository.getChannel(
			fragment.activityViewModel.devInfo.deviceId,
			fragment.activityViewModel.devInfo.channelId,
		).observeOn(AndroidSchedulers.mainThread())
			.subscribe(ConsumerSingleObserver({
				Log.d(fragment.TAG, "capture success, $channelName")
			}, { throwable ->
				Log.e(fragment.TAG, "capture error, $channelName", throwable)
			}))
	}
}
