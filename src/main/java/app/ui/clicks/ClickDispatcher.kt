/*
 * Runs one fixed action for a view click, chosen by an integer mode, on a single target object
 * whose type depends on that mode. The click handler casts the target and then does one of two
 * things. It may call into the target directly: finishing its host activity, navigating, showing a
 * dialog or posting LiveData values. Or it starts a backend request through DataApiManager, which
 * runs on the RxJava io scheduler and hands its result on the Android main thread to an observer
 * bound to the target. Mode and target are fixed at construction, so the listener keeps no state
 * of its own between clicks.
 */
package app.ui.clicks

import app.bellazo.ConsumerDispatcher
import app.doorbell.LambdaHandler
import sellevia.AlbumShareHelper
import sellevia.EventBus
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import bridge.BridgeAction
import app.album.model.CallbackAdapter
import app.device.channel.DeviceChannelMapper
import com.blankj.utilcode.util.NetworkUtils
import com.client.doorbell.answer.DoorbellAnswerFragment
import com.client.doorbell.call.DoorbellCallFragment
import com.client.ipc.IpcActivity
import com.client.ipc.fragment.IpcDownloadFileFragment
import com.client.ipc.fragment.IpcPlaybackFragment
import com.client.ipc.fragment.IpcVideoLineFragment
import com.client.message.ui.AlertMessageFragment
import com.module.albums.fragment.AlbumsFragment
import com.module.basicfunction.panorama.ui.PanoramaFragment
import com.module.basicfunction.upgradestate.BaseUpgradeStateFragment
import com.module.core.bean.AcceptShareDevRequestBody
import com.module.core.bean.Right
import com.module.core.bean.SetUsrRightRequestBody
import com.module.device.R
import com.module.device.add.AddDeviceActivity
import com.module.device.add.guide.InstallationGuideWebActivity
import com.module.device.add.guide.InstallationGuideWebFragment
import com.module.device.add.pair.PairChannelTipOneFragment
import com.module.device.add.pair.PairingFragment
import com.module.device.add.wired.pre.ConnectWIFIFragment
import com.module.device.add.wired.pre.SearchWiredDeviceFragment
import com.module.device.add.wired.pre.WaitLEDFragment
import com.module.device.add.wired.setup.LoginDeviceFragment
import com.module.device.add.wireless.pre.SearchDeviceFragment
import com.module.device.add.wireless.setup.WifiConfigurationPreFragment
import com.module.device.devicelist.DeviceListFragment
import com.module.device.devicesort.DeviceSortFragment
import com.module.device.shared.ui.ChangePermissionsFragment
import com.module.device.shared.ui.SelectChannelsFragment
import com.module.device.shared.ui.UnacceptedDeviceFragment
import com.module.nvr.live.NvrLiveFragment
import com.module.nvr.playback.NvrPlaybackFragment
import com.module.nvr.playback.multiChannel.NvrMulPlaybackFragment
import com.module.personcenter.customview.AppLogLayout
import com.module.personcenter.ui.DiagnosisFragment
import com.module.personcenter.ui.PersonCenterFragment
import com.tencent.mars.xlog.Log
import app.connection.CoreManager
import app.connection.DataApiManager
import dialog.AlertDialogBuilder
import app.json.JsonUtils
import app.device.callbacks.UnacceptedDeviceSimpleRequestObserver
import app.share.items.SelectPermissionsItem
import app.ipc.ui2.ClearFlagAction
import app.ipc.ui2.IsPlaybackEnabledAction
import app.ipc.ui2.StopPlaybackAction
import app.client.AddDeviceParser
import app.client.SwitchingFunctionMapper
import navigation.ArouterNavigator
import app.device.state2.PlayerState
import com.blankj.utilcode.util.TimeUtils
import app.device.wifi.AddDeviceErrorLambda
import app.device.wifi.AddDeviceResultLambda
import app.device.wifi.DialogNoopListener
import app.device.wifi.FragmentActionRunnable
import app.device.wifi.WifiPreResultLambda
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * Click listener that forwards a click to one of several screens, chosen by [mode].
 */
class ClickDispatcher(
    val mode: Int,
    val adapter: Any,
) : View.OnClickListener {

    /**
     * Each mode casts adapter to one fixed type without checking, so pairing a mode with any other
     * object throws ClassCastException. Every mode without a branch (26, or outside 0 to 28) goes to the
     * PersonCenterFragment branch.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Mode 0 restarts loading only from state 1 or 3; state 2 (loading) and state 4
                // (end) leave the click without effect. Example: state 1 becomes 2, the row at
                // getLoadMorePosition() is redrawn, then loadMore() asks the listener for the next
                // page.
                val loadMoreHelper = adapter as LoadMoreHelper
                val state = loadMoreHelper.loadState
                if (state == 3) {
                    if (state != 2) {
                        // The loading state is set before the redraw so the row is drawn in that
                        // state; loadMore() then sets the same value again.
                        loadMoreHelper.loadState = 2
                        loadMoreHelper.adapter.notifyItemChanged(loadMoreHelper.getLoadMorePosition())
                        loadMoreHelper.loadMore()
                    }
                } else if (state == 1 && state != 2) {
                    loadMoreHelper.loadState = 2
                    loadMoreHelper.adapter.notifyItemChanged(loadMoreHelper.getLoadMorePosition())
                    loadMoreHelper.loadMore()
                }
                return
            }
            1 -> {
                val doorbellAnswerFragment = adapter as DoorbellAnswerFragment
                val dvcLocation = doorbellAnswerFragment.sharedViewModel
                // A callingState with no value counts as not calling, so sync18State() runs both
                // when the value is false and when it was never set.
                if (dvcLocation.callingState.value == true) {
                    val doorbellViewModel = doorbellAnswerFragment.doorbellViewModel
                    val fragmentVideoCallBinding = doorbellAnswerFragment.binding
                    // The hang-up view from the live tool bar is passed on as the clicked view.
                    doorbellViewModel.onHangUpClick(fragmentVideoCallBinding.liveTool.hangUpItv)
                    return
                }
                doorbellAnswerFragment.sync18State()
                return
            }
            2 -> {
                val doorbellCallFragment = adapter as DoorbellCallFragment
                val sharedViewModel2 = doorbellCallFragment.sharedViewModel
                // Mode 2 does the same on DoorbellCallFragment, but while calling it calls
                // onCallClick with the hang-up image view.
                if (sharedViewModel2.callingState.value == true) {
                    doorbellCallFragment.doorbellViewModel.onCallClick(
                        doorbellCallFragment.binding.hangUpIv
                    )
                    return
                }
                doorbellCallFragment.sync18State()
                return
            }
            3 -> {
                val ipcActivity = adapter as IpcActivity
                // markBackPressed() runs before finish(), so whatever it records is already in
                // place when the activity starts closing.
                ipcActivity.markBackPressed()
                ipcActivity.finish()
                return
            }
            4 -> {
                val ipcPlaybackFragment = adapter as IpcPlaybackFragment
                // The three actions are built anew on each click and each holds this fragment;
                // showDismissDialog decides when to run them.
                ipcPlaybackFragment.showDismissDialog(
                    IsPlaybackEnabledAction(ipcPlaybackFragment),
                    ClearFlagAction(ipcPlaybackFragment),
                    StopPlaybackAction(ipcPlaybackFragment)
                )
                return
            }
            5 -> {
                val ipcVideoLineFragment = adapter as IpcVideoLineFragment
                // Mode 5 sets the player's download range on the selected day, from the current
                // position to the day's last second, stops playback, and opens the download page.
                // With no player, only the last three steps run.
                val streamPlayer = ipcVideoLineFragment.actViewModel.playbackHolder.player
                if (streamPlayer != null) {
                    val sb = StringBuilder()
                    sb.append(ipcVideoLineFragment.actViewModel.year)
                    sb.append('-')
                    sb.append(ipcVideoLineFragment.actViewModel.month)
                    sb.append('-')
                    sb.append(ipcVideoLineFragment.actViewModel.day)
                    // The date part is joined by plain appending, so year, month and day appear
                    // exactly as the view model holds them, with no padding added here.
                    val sb2 = sb.toString()
                    // The !! throws NullPointerException when playerStateLive holds no value yet;
                    // a null position leaves beginTime as it was, while endTime is still set.
                    val videoPlaybackTime = (ipcVideoLineFragment.actViewModel.playerStateLive.value!! as PlayerState).position.value
                    if (videoPlaybackTime != null) {
                        streamPlayer.beginTime = sb2 + " " + TimeUtils.millis2String(videoPlaybackTime, "HH:mm:ss")
                    }
                    streamPlayer.endTime = sb2 + " 23:59:59"
                    Log.d(
                        ipcVideoLineFragment.logTag,
                        "showDownloadFilePage playState: ${streamPlayer.playing}"
                    )
                    // stop() is called only while the player reports playing.
                    if (streamPlayer.playing) {
                        streamPlayer.stop()
                    }
                }
                (ipcVideoLineFragment.actViewModel.playerStateLive.value!! as PlayerState).repeating.value = true
                // The repeating flag and the "DownloadFilePage" event are set even when no player
                // exists, before the download fragment takes over the download_file container.
                EventBus.get(Boolean::class.java, "DownloadFilePage").value = true
                // replace() goes through the activity's fragment manager, and commit() applies the
                // change later on the main thread, not during this click.
                ipcVideoLineFragment.requireActivity().supportFragmentManager.beginTransaction()
                    .replace(com.client.ipc.R.id.download_file, IpcDownloadFileFragment())
                    .commit()
                return
            }
            6 -> {
                (adapter as AlertMessageFragment).setEditMode(false)
                return
            }
            7 -> {
                val albumsFragment = adapter as AlbumsFragment
                // Sharing runs only when canControl() is true; toList() hands the helper a new
                // list, so later changes to the view model's collection don't change this share.
                if (albumsFragment.viewModel.canControl()) {
                    AlbumShareHelper.shareFiles(albumsFragment.requireContext(), albumsFragment.viewModel.files.toList())
                }
                return
            }
            8 -> {
                val panoramaFragment = adapter as PanoramaFragment
                // postValue() delivers both values on a later main-thread pass, so startPanorama()
                // starts before observers of hdIconLive and angleLive have seen 8 and 0.
                panoramaFragment.viewModel.hdIconLive.postValue(8)
                panoramaFragment.viewModel.angleLive.postValue(0)
                panoramaFragment.startPanorama()
                return
            }
            9 -> {
                (adapter as BaseUpgradeStateFragment).activity?.finish()
                return
            }
            10 -> {
                val installationGuideWebFragment = adapter as InstallationGuideWebFragment
                // The mount report goes out only when the host is an InstallationGuideWebActivity;
                // under any other host the click does nothing, and requireActivity() throws if the
                // fragment is detached.
                if (installationGuideWebFragment.requireActivity() is InstallationGuideWebActivity) {
                    (installationGuideWebFragment.requireActivity() as InstallationGuideWebActivity).reportMounted("Wall")
                    return
                }
                return
            }
            11 -> {
                (adapter as PairChannelTipOneFragment).navigateWithAnim(R.id.action_PairChannelTipOne_to_PairChannelTipTwo)
                return
            }
            // requireActivity() throws IllegalStateException when the fragment is no longer
            // attached, unlike the activity?.finish() calls in modes 9, 20, 28 and the default.
            12 -> {
                (adapter as PairingFragment).requireActivity().finish()
                return
            }
            13 -> {
                val connectWIFIFragment = adapter as ConnectWIFIFragment
                // The page closes only while Wi-Fi is not connected; with a connection the click
                // has no effect.
                if (!connectWIFIFragment.isWifiConnected) {
                    connectWIFIFragment.requireActivity().finish()
                    return
                }
                return
            }
            // Mode 14 casts the host activity with no null check, so a detached fragment or a host
            // other than AddDeviceActivity throws.
            14 -> {
                ((adapter as SearchWiredDeviceFragment).activity as AddDeviceActivity).showExitDialog()
                return
            }
            15 -> {
                (adapter as WaitLEDFragment).navigateWithAnim(R.id.action_WaitLed_to_WhyLedRed)
                return
            }
            16 -> {
                val loginDeviceFragment = adapter as LoginDeviceFragment
                val bundleOf = Bundle()
                bundleOf.putBoolean("isFromForgotPassword", true)
                loginDeviceFragment.navigateWithAnim(R.id.action_LoginDevice_to_ResetWiredDevice, bundleOf)
                return
            }
            17 -> {
                (adapter as SearchDeviceFragment).navigateWithAnim(R.id.action_SearchDevice_to_ChangeApMode)
                return
            }
            18 -> {
                val wifiConfigurationPreFragment = adapter as WifiConfigurationPreFragment
                // Mode 18 checks in order: Wi-Fi off shows a dialog with settings and retry
                // buttons, an empty device id starts a device lookup by uid, and any other case
                // compares the current SSID.
                if (!wifiConfigurationPreFragment.wifiManager.isWifiEnabled) {
                    val dialogBuilder = AlertDialogBuilder(wifiConfigurationPreFragment.requireContext())
                    dialogBuilder.create()
                    dialogBuilder.setMessage(R.string.add_device_wifi_disable)
                    dialogBuilder.setPositiveButton(R.string.add_device_wifi_setting, DialogNoopListener(0))
                    dialogBuilder.setNegativeButton(R.string.remote_setting_retry, BridgeAction(5))
                    dialogBuilder.create()
                    dialogBuilder.show()
                } else if (wifiConfigurationPreFragment.deviceViewModel.deviceId == "") {
                    CoreManager.instance!!.apiService
                    // uid!! throws when the view model has no uid, before any request is made.
                    val uid = wifiConfigurationPreFragment.deviceViewModel.uid!!
                    // subscribeOn puts the fetch on the io scheduler; because map comes after
                    // observeOn, AddDeviceParser builds its result from the JSON on the main
                    // thread.
                    val deviceSingle = DataApiManager.apiManager.deviceApi.fetchDevice(uid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                    val mappedSingle = deviceSingle.map { json: String -> AddDeviceParser(json) }
                    // doOnSubscribe runs when the observer subscribes, and doFinally runs after
                    // success, error or disposal, so its action runs in each of those cases.
                    val observable = mappedSingle.doOnSubscribe(ConsumerDispatcher(16, WifiPreResultLambda(wifiConfigurationPreFragment)))
                        .doFinally(FragmentActionRunnable(wifiConfigurationPreFragment, 0))
                    // Parsed results go to AddDeviceResultLambda and errors to
                    // AddDeviceErrorLambda; completion and subscription use the RxJava no-op
                    // defaults.
                    val observer = LambdaObserver(
                        LambdaHandler(13, AddDeviceResultLambda(wifiConfigurationPreFragment)),
                        ConsumerDispatcher<Throwable>(10, AddDeviceErrorLambda(wifiConfigurationPreFragment)),
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                    )
                    observable.subscribe(observer)
                    // Storing the observer as locationSubscription gives the fragment a Disposable
                    // it can cancel; a second click overwrites that reference without disposing
                    // the earlier request.
                    wifiConfigurationPreFragment.locationSubscription = observer
                } else {
                    Log.i(
                        "WifiConfigurationPreFragment",
                        "addDevice did ${wifiConfigurationPreFragment.deviceViewModel.deviceId}"
                    )
                    // Setup continues only when NetworkUtils.getSSID() equals "RC-<productType>-<uid>";
                    // otherwise Wi-Fi and permissions are checked again.
                    if (NetworkUtils.getSSID() == "RC-${wifiConfigurationPreFragment.deviceViewModel.productType}-${wifiConfigurationPreFragment.deviceViewModel.uid}") {
                        wifiConfigurationPreFragment.navigateWithAnim(R.id.action_WifiConfigurationPre_to_WifiConfigurationSetup)
                        return
                    } else {
                        wifiConfigurationPreFragment.checkWifiAndRequestPermission()
                        return
                    }
                }
                return
            }
            19 -> {
                ArouterNavigator.navigate((adapter as DeviceListFragment).requireContext(), "/device/add")
                return
            }
            20 -> {
                (adapter as DeviceSortFragment).activity?.finish()
                return
            }
            21 -> {
                val changePermissionsFragment = adapter as ChangePermissionsFragment
                val mutableListMM = changePermissionsFragment.adapter.data
                // Mode 21 rebuilds the permission mask from 0 on each click, so bits from an
                // earlier click don't survive.
                changePermissionsFragment.pendingChanges = 0
                // each checked row sets its own permission bit
                for ((i, item) in mutableListMM.withIndex()) {
                    // Rows map to bits by index: rows 0 to 4 give 1, 2, 4, 8 and 0x10, and rows
                    // after index 4 add nothing. Example: rows 0 and 2 checked give 1 or 4 = 5. A
                    // row that is not a SelectPermissionsItem throws ClassCastException.
                    if ((item as SelectPermissionsItem).isChecked) {
                        when (i) {
                            0 -> changePermissionsFragment.pendingChanges = changePermissionsFragment.pendingChanges or 1
                            1 -> changePermissionsFragment.pendingChanges = changePermissionsFragment.pendingChanges or 2
                            2 -> changePermissionsFragment.pendingChanges = changePermissionsFragment.pendingChanges or 4
                            3 -> changePermissionsFragment.pendingChanges = changePermissionsFragment.pendingChanges or 8
                            4 -> changePermissionsFragment.pendingChanges = changePermissionsFragment.pendingChanges or 0x10
                        }
                    }
                }
                // The same Right object goes into the request and into SaveCallback, so the
                // callback sees exactly the mask that was sent.
                val right = Right(changePermissionsFragment.pendingChanges)
                val requestBody = SetUsrRightRequestBody(changePermissionsFragment.viewModel.uidList, changePermissionsFragment.viewModel.userId, right)
                CoreManager.instance!!.httpClient
                val json = JsonUtils.toJson(requestBody)
                // The body is turned into JSON before sending; the call runs on the io scheduler
                // and SaveCallback gets its result on the main thread.
                DataApiManager.apiManager.accountService.setUserRight(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ChangePermissionsFragment.SaveCallback(changePermissionsFragment, right))
                return
            }
            22 -> {
                val selectChannelsFragment = adapter as SelectChannelsFragment
                // Clearing first makes selectedChannels reflect only the adapter's current data,
                // so repeated clicks don't pile up duplicate entries.
                selectChannelsFragment.viewModel.selectedChannels.clear()
                selectChannelsFragment.viewModel.selectedChannels.addAll(DeviceChannelMapper.buildSelectedDevChannelMaps(selectChannelsFragment.adapter.data))
                // The next screen reads the selection already written to the view model, so the
                // refill must finish before navigate().
                selectChannelsFragment.findNavController().navigate(R.id.select_permissions_fragment)
                return
            }
            23 -> {
                val unacceptedDeviceFragment = adapter as UnacceptedDeviceFragment
                // showLoading(false) is called before the request starts; the body pairs the
                // selected channel maps with false, and UnacceptedDeviceSimpleRequestObserver
                // handles the reply on the main thread.
                unacceptedDeviceFragment.showLoading(false)
                val requestBody = AcceptShareDevRequestBody(DeviceChannelMapper.buildSelectedDevChannelMaps(unacceptedDeviceFragment.adapter.data), false)
                CoreManager.instance!!.httpClient
                val json = JsonUtils.toJson(requestBody)
                DataApiManager.apiManager.accountService.acceptShare(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(UnacceptedDeviceSimpleRequestObserver(unacceptedDeviceFragment))
                return
            }
            // Setting sortLive's value on the main thread notifies observers at once, even when it
            // already holds "sort", so each click triggers the sort again.
            24 -> {
                (adapter as NvrLiveFragment).nvrViewModel.sortLive.value = "sort"
                return
            }
            25 -> {
                val nvrPlaybackFragment = adapter as NvrPlaybackFragment
                // As in mode 4, new actions bound to the fragment go to showDismissDialog, with
                // the shared NoopAction object in the middle slot.
                nvrPlaybackFragment.showDismissDialog(
                    NvrPlaybackFragment.RecordingCheck(nvrPlaybackFragment),
                    NvrPlaybackFragment.NoopAction,
                    NvrPlaybackFragment.ReleasePlaybackAction(nvrPlaybackFragment)
                )
                return
            }
            // The upload action is optional; when it is null the click does nothing.
            27 -> {
                (adapter as AppLogLayout).uploadLogAction?.invoke()
                return
            }
            28 -> {
                (adapter as DiagnosisFragment).activity?.finish()
                return
            }
            else -> {
                (adapter as PersonCenterFragment).activity?.finish()
                return
            }
        }
    }
}

/** The app log panel's upload action under the name mode 27 uses. */
private val AppLogLayout.uploadLogAction get() = setUploadLog

/** The IPC video line page's player holder and log tag under the names mode 5 uses. */
private val com.module.basicfunction.BaseActViewModel.playbackHolder get() = playerHolder
private val IpcVideoLineFragment.logTag get() = "IpcVideoLineFragment"
