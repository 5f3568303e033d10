/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The kind value picks
 * a branch, and target is cast to the screen type that branch expects, so a mismatched pair throws
 * ClassCastException only when the view is clicked. Each branch acts on state its target owns:
 * view-model LiveData, RxJava subscriptions, fragment transactions or navigation. The handler
 * itself keeps nothing between clicks. Branches that do network work subscribe to RxJava streams
 * and pass results to callback objects built around the target.
 */
package app.doorbell.playback

import android.content.pm.ActivityInfo
import com.alibaba.android.arouter.launcher.ARouter
import app.device.db.Channel
import app.pairing.ChannelPairingRepository
import app.connection.DataApiManager

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.client.doorbell.R
import com.client.doorbell.playback.DoorbellDownLoadFileFragment
import com.client.doorbell.playback.DoorbellPlaybackFragment
import com.client.ipc.IpcActivity
import com.client.ipc.fragment.IpcPlaybackFragment
import com.module.albums.fragment.AlbumsFragment
import com.module.base.WebViewFragment
import com.module.basicfunction.fragment.BaseDownloadFileListFragment
import com.module.basicfunction.fragment.BaseLiveFragment
import com.module.basicfunction.utils.MyBottomSheetBehavior
import com.module.core.bean.SetFriendNickNameRequestBody
import com.module.core.bean.pair.ChannelPairData
import com.module.device.add.AddDeviceActivity
import com.module.device.add.common.ScanQrCodeFragment
import com.module.device.add.pair.PairChannelTipOneFragment
import com.module.device.add.pair.PairingFragment
import com.module.device.add.wired.pre.WaitLEDFragment
import com.module.device.add.wired.setup.ConnectServerFragment
import com.module.device.add.wireless.pre.ChangeApModeFragment
import com.module.device.add.wireless.pre.SearchDeviceFragment
import com.module.device.add.wireless.setup.WifiConfigurationPreFragment
import com.module.device.add.wireless.setup.WifiConfigurationSetupFragment
import com.module.device.databinding.FragmentAcceptedDeviceDetailsBinding
import com.module.device.devicelist.DeviceListFragment
import com.module.device.shared.ui.AcceptedDeviceDetailsFragment
import com.module.device.shared.ui.AcceptedDeviceDetailsFragment.SaveNicknameCallback
import com.module.device.shared.ui.AcceptedDeviceFragment
import kotlinx.coroutines.launch
import com.module.device.shared.ui.InviteStartPageFragment
import com.module.device.shared.ui.UnacceptedDeviceFragment
import com.module.nvr.playback.NvrDownloadFragment
import com.module.nvr.playback.NvrPlaybackFragment
import com.module.nvr.playback.NvrVideoLineFragment
import com.module.nvr.playback.multiChannel.NvrMulPlaybackFragment
import com.module.fenvatec.alertdetection.packagedetection.PackageDetectionFragment
import com.module.fenvatec.alertdetection.lanrara.SoundDetectionFragment
import com.module.fenvatec.debugmode.DeviceDebugFragment
import com.module.fenvatec.event.jaltavel.RegionExitingFragment
import com.module.fenvatec.functionsettings.continuousrecording.RecordingFragment
import app.connection.CoreManager
import com.blankj.utilcode.util.TimeUtils
import app.device.DeviceRepository
import sellevia.EventBus
import app.ipc.ui.ViewModelCallAction
import app.json.JsonUtils
import app.channel.ChannelCancelError
import app.channel.ChannelCancelSuccess
import app.device.state2.PlayerState
import navigation.ArouterNavigator
import app.playback.ui.ChannelMenuShower
import app.playback.ui.ChannelsErrorHandler
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

/**
 * 多个页面共用的 OnClickListener, 通过 [kind] 分发到对应页面的点击逻辑。
 */
class PlaybackClickHandler(val kind: Int, val target: Any) : View.OnClickListener {
    /**
     * Exactly one branch runs per click, and none falls through into another.
     */
    override fun onClick(v: View) {
        when (kind) {
            // While repeating is false, the click opens the download page and sets repeating to
            // true. A later click therefore takes the else branch and posts DoorbellDownLoadClose
            // instead.
            0 -> {
                val frag = target as DoorbellPlaybackFragment

                // The !! throws if the playerState LiveData has not been given a value yet.
                val playerState = frag.doorbellViewModel.playerState.value!!
                if (playerState.repeating.value == false) {
                    val cloudPlayer = frag.doorbellViewModel.playerHolder.player
                    if (cloudPlayer != null) {
                        // The view model's year, month and day are held in startDate, endDate and
                        // channelNo as they stand, and are joined with hyphens below.
                        val startDate = frag.doorbellViewModel.year
                        val endDate = frag.doorbellViewModel.month
                        val channelNo = frag.doorbellViewModel.day
                        // Both times share the selected date; the end time is "<date> 23:59:59".
                        val dateStr = "$startDate-$endDate-$channelNo"
                        // The position comes from the fragment's playback PlayerState. When it is
                        // null, beginTime keeps its previous value, while endTime is still
                        // overwritten.
                        val seekTime = (androidx.fragment.app.DoorbellPlaybackPlayerState.of(frag) as PlayerState).position.value as Long?
                        seekTime?.let {
                            val timeStr = TimeUtils.millis2String(it, "HH:mm:ss")
                            cloudPlayer.beginTime = "$dateStr $timeStr"
                        }
                        cloudPlayer.endTime = "$dateStr 23:59:59"
                        // Both times are written before stop, and stop is called only if the
                        // player reports that it is playing.
                        if (cloudPlayer.playing) cloudPlayer.stop()
                    }
                    // The selected video is the video-line view model's current event; it becomes
                    // null if any link in that chain is null.
                    frag.doorbellViewModel.selectedVideo().value = frag.videoLineViewModel.actViewModel.playerState.value?.event?.value
                    val playerState2 = frag.doorbellViewModel.playerState.value!!
                    playerState2.repeating.value = true
                    // Every listener of the DownloadFilePage key on the EventBus receives true.
                    EventBus.get(java.lang.Boolean.TYPE, "DownloadFilePage").value = true
                    val fm = frag.requireActivity().supportFragmentManager
                    val fragment = DoorbellDownLoadFileFragment()
                    // replace removes whatever fragment already sits in download_file, so opening
                    // the page again does not stack copies.
                    fm.beginTransaction().replace(R.id.download_file, fragment).commit()
                    val behavior = MyBottomSheetBehavior.from(frag.binding.flBottomSheet)
                    // The sheet is expanded only from collapsed (4). In that case alone
                    // bottomSheetVisible is set to true; an already-expanded sheet is left as it
                    // is.
                    if (behavior.state == 4) {
                        behavior.state = 3
                        frag.doorbellViewModel.bottomSheetVisible().value = true
                    }
                } else {
                    EventBus.get(java.lang.Boolean.TYPE, "DoorbellDownLoadClose").value = true
                }
            }
            // In fullscreen the click only shows a confirm dialog carrying a ViewModelCallAction,
            // then returns.
            1 -> {
                val activity = target as IpcActivity
                val playerState = activity.viewModel.playerState.value!!
                if (playerState.fullscreen.value == true) {
                    activity.showConfirmDialog(ViewModelCallAction(activity))
                    return
                }
                // Outside fullscreen, the remote settings route opens with the device did, cloudId
                // and KI passed as string extras.
                val router = ARouter.getInstance().build("/remote/remote_setting")
                    .withString("did", activity.viewModel.deviceInfo.did)
                    .withString("cloudId", activity.cloudId)
                    .withString("KI", activity.keyInfo)
                ArouterNavigator.navigate(activity, router)
            }
            // Forces portrait and sets the player up again. Nothing happens while the fragment is
            // not attached to an activity.
            2 -> {
                val fragment = target as IpcPlaybackFragment
                fragment.activity?.let {
                    it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    fragment.setupPlayer()
                }
            }
            // Toggles album edit mode. An empty adapter makes the click do nothing at all.
            3 -> {
                val fragment = target as AlbumsFragment
                val currentAdapter = fragment.mCurrentAdapter
                if (currentAdapter.data.size == 0) return
                val isEditMode = fragment.actViewModel.isEditMode.value!!
                val newEditMode = !isEditMode
                fragment.actViewModel.isEditMode.value = newEditMode
                // Every item's selected flag takes the new mode, so entering edit mode selects all
                // items and leaving it clears them all.
                for (albumInfo in fragment.mCurrentAdapter.data) {
                    albumInfo.selected = newEditMode
                }
                // The adapter is notified so the list shows the new selection; the screen follows
                // isEditMode.
                fragment.mCurrentAdapter.notifyDataSetChanged()
            }
            4 -> {
                (target as WebViewFragment).handleBack()
            }
            5 -> {
                (target as BaseLiveFragment<*, *>).viewModel.togglePlay()
            }
            6 -> {
                (target as AddDeviceActivity).finish()
            }
            7 -> {
                (target as ScanQrCodeFragment).resumeScan()
            }
            // When navigateUp reports false, the host activity is finished instead.
            8 -> {
                val pairChannelFrag = target as PairChannelTipOneFragment
                if (!pairChannelFrag.navigateUp()) {
                    pairChannelFrag.requireActivity().finish()
                }
            }
            // Cancels channel pairing for the view model's did and channelNo, then finishes the
            // AddDeviceActivity without waiting for the cancel result.
            9 -> {
                val pairingFrag = target as PairingFragment
                val pairingState = pairingFrag.pairingState
                val deviceId = pairingFrag.deviceViewModel.did
                val channelNo = pairingFrag.deviceViewModel.channelNo
                // 先释放尚未结束的配对与取消请求
                val pairDisposable = pairingState.pairDisposable
                if (pairDisposable != null && !pairDisposable.isDisposed()) {
                    DisposableHelper.dispose(pairDisposable)
                }
                val cancelDisposable = pairingState.cancelDisposable
                if (cancelDisposable != null && !cancelDisposable.isDisposed()) {
                    DisposableHelper.dispose(cancelDisposable)
                }
                // The cancel request carries the channel number and the pair mode of the current
                // attempt.
                val data = ChannelPairData(channelNo, pairingState.pairMode)
                val manager = CoreManager.instance!!
                val observable = ChannelPairingRepository.cancelPair(deviceId, data)
                // LambdaObserver routes success to ChannelCancelSuccess and errors to
                // ChannelCancelError, with an empty completion action and an empty onSubscribe
                // consumer.
                val observer = LambdaObserver(
                    ChannelCancelSuccess(pairingState),
                    ChannelCancelError(pairingState),
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
                observable.subscribe(observer)
                // Because the observer is itself a Disposable, it is stored so a later click can
                // dispose this cancel request first.
                pairingState.cancelDisposable = observer
                (pairingFrag.activity as AddDeviceActivity).finish()
            }
            // Falls back to finishing the activity when navigateUp reports false, the same rule as
            // kind 8.
            10 -> {
                val waitLEDFrag = target as WaitLEDFragment
                if (!waitLEDFrag.navigateUp()) {
                    waitLEDFrag.requireActivity().finish()
                }
            }
            11 -> {
                val connectServerFrag = target as ConnectServerFragment
                connectServerFrag.findNavController().navigateUp()
            }
            // With no target device chosen yet, the flow goes to device search; otherwise it goes
            // straight to Wi-Fi configuration.
            12 -> {
                val changeApModeFrag = target as ChangeApModeFragment
                if (changeApModeFrag.viewModel.targetDevice == null) {
                    changeApModeFrag.navigateWithAnim(com.module.device.R.id.action_ChangeApMode_to_SearchDevice)
                } else {
                    changeApModeFrag.navigateWithAnim(com.module.device.R.id.action_ChangeApMode_to_WifiConfiguration)
                }
            }
            13 -> {
                (target as SearchDeviceFragment).searchDevice()
            }
            // Both Wi-Fi configuration screens lead back to the AP-mode change step, each through
            // its own navigation action.
            14 -> {
                (target as WifiConfigurationPreFragment).navigateWithAnim(com.module.device.R.id.action_WifiConfigurationPre_to_ChangeApMode)
            }
            15 -> {
                (target as WifiConfigurationSetupFragment).navigateWithAnim(com.module.device.R.id.action_wifiConfigurationSetupFragment_to_ChangeApMode)
            }
            // Opens the device sort page by its ARouter path, using the fragment's context.
            16 -> {
                val deviceListFrag = target as DeviceListFragment
                val context = deviceListFrag.requireContext()
                ArouterNavigator.navigate(context, "/DeviceManager/sort_devices")
            }
            // Saves a friend nickname. The device id is read from subtitleText and the new name
            // from searchEditText, and both are sent as JSON through accountService.
            17 -> {
                val detailsFrag = target as AcceptedDeviceDetailsFragment
                val binding = detailsFrag.binding as FragmentAcceptedDeviceDetailsBinding
                val didStr = binding.subtitleText.text.toString()
                val binding2 = detailsFrag.binding as FragmentAcceptedDeviceDetailsBinding
                val nickname = binding2.searchEditText.text.toString()
                val body = SetFriendNickNameRequestBody(didStr, nickname)
                val manager = CoreManager.instance!!
                val httpClient = manager.httpClient
                val json = JsonUtils.toJson(body)
                // The request runs on the io scheduler, and SaveNicknameCallback receives its
                // result on the main thread.
                DataApiManager.apiManager.accountService.setFriendNickName(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SaveNicknameCallback(detailsFrag))
            }
            // deleteSelectedDevices runs in a coroutine in lifecycleScope, which is cancelled once
            // the fragment's lifecycle is destroyed.
            18 -> {
                val acceptedFrag = target as AcceptedDeviceFragment
                acceptedFrag.lifecycleScope.launch { acceptedFrag.deleteSelectedDevices() }
            }
            19 -> {
                val startPageFrag = target as InviteStartPageFragment
                val context = startPageFrag.requireContext()
                ArouterNavigator.navigate(context, "/device/add")
            }
            20 -> {
                (target as UnacceptedDeviceFragment).navigateBack()
            }
            // add, rather than replace, puts a new download list over download_frame on every
            // click. addToBackStack lets Back remove the list again.
            21 -> {
                val downloadFrag = target as NvrDownloadFragment
                downloadFrag.requireActivity().supportFragmentManager
                    .beginTransaction()
                    .add(com.module.nvr.R.id.download_frame, BaseDownloadFileListFragment(downloadFrag.actViewModel))
                    .addToBackStack(null)
                    .commit()
            }
            22 -> {
                // Same as kind 2: forces portrait and sets up the NVR player, but only while the
                // fragment has an activity.
                val playbackFrag = target as NvrPlaybackFragment
                playbackFrag.activity?.let {
                    it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    playbackFrag.setupPlayer()
                }
            }
            23 -> {
                // The channels are looked up by the cloudId in the NVR view model's deviceParams.
                val videoLineFrag = target as NvrVideoLineFragment
                // On success the channel menu is shown; on failure ChannelsErrorHandler takes
                // over.
                // The stored channels of the NVR come as an RxJava 2 Single of the channel list.
                DeviceRepository.getDeviceChannels(videoLineFrag.getNvrViewModel().deviceParams.cloudId)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                        { @Suppress("UNCHECKED_CAST") ChannelMenuShower(videoLineFrag)(it as List<Channel>) },
                        { ChannelsErrorHandler(videoLineFrag)(it) }
                    )
            }
            24 -> {
                // Only sets logTag to "live"; anything that reacts to it does so by observing
                // actViewModel.
                val mulPlaybackFrag = target as NvrMulPlaybackFragment
                mulPlaybackFrag.actViewModel.logTag.value = "live"
            }
            // A save dialog appears only when the current detection state differs from the
            // original. Unchanged settings just finish the activity.
            25 -> {
                val pkgDetectionFrag = target as PackageDetectionFragment
                val state = pkgDetectionFrag.viewModel.detectionState
                if (state.current != state.original) {
                    pkgDetectionFrag.showSaveDialog()
                } else {
                    pkgDetectionFrag.requireActivity().finish()
                }
            }
            26 -> {
                (target as SoundDetectionFragment).requireActivity().finish()
            }
            27 -> {
                (target as DeviceDebugFragment).viewModel.save()
            }
            // The content view is hidden before submit is called.
            28 -> {
                val regionFrag = target as RegionExitingFragment
                regionFrag.binding.contentView.visibility = View.GONE
                regionFrag.submit()
            }
            else -> {
                (target as RecordingFragment).viewModel.save()
            }
        }
    }
}
