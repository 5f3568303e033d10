/*
 * Dispatches a click to one of many screen actions chosen by the integer actionId, casting the
 * untyped target to the class that id expects. The caller must pair each id with a target of the
 * matching type, otherwise the cast throws a ClassCastException when the view is clicked. Most
 * branches flip a flag, finish the host activity or call a method on the target. A few build
 * confirmation dialogs, rebuild view-model selections from adapter data, or start an RxJava
 * request whose observer is stored back on the fragment.
 */
package app.doorbell.handlers

import android.content.pm.ActivityInfo
import app.result2.Resource
import common.requestDeviceParam

import app.connection.DataApiManager

import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import sellevia.EventBus
import app.doorbell.LambdaConsumer as LambdaCallback
import app.jalveza.ChannelUpgradeResultLambda
import app.jalveza.ParseChannelUpgradeLambda
import app.jalveza.ShowUpgradeErrorLambda
import app.jalveza.ToChannelUpgradeResultLambda
import app.doorbell.LambdaConsumer
import app.device.DeviceRepository
import app.device.channel.DeviceChannelMapper
import dialog.AlertDialogBuilder
import app.download.KeepPlayModeAction
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import app.doorbell.playback.PlaybackClickHandler as HandleBackPressAction
import app.ipc.ui.DialogCancelListener as ExitPlaybackAction
import app.ipc.ui.DialogCancelListener as CancelDownloadAction
import com.module.device.databinding.FragmentSetLoginPasswordBinding
import app.ui.items.PicturePreviewItem
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import util.ResourceUtils
import com.blankj.utilcode.util.ActivityUtils
import com.client.doorbell.DoorbellActivity
import com.client.doorbell.playback.DoorbellPlaybackFragment
import com.client.ipc.IpcActivity
import com.client.message.ui.MessageManagerFragment
import com.king.camera.scan.BaseCameraScanActivity
import com.module.albums.fragment.AlbumsFragment
import com.module.basicfunction.fragment.BaseDownloadFileFragment
import com.module.basicfunction.fragment.ptz.PTZCtrlFragment
import com.module.basicfunction.fragment.ptz.PTZCtrlViewModel
import com.module.basicfunction.viewmodel.BaseDownloadFileViewModel
import com.module.device.R
import com.module.device.add.AddDeviceActivity
import com.module.device.add.AddDeviceViewModel
import com.module.device.add.pair.PairChannelTakeOutFragment
import com.module.device.add.pair.PairingFragment
import com.module.device.add.wired.pre.ConnectingDeviceFragment
import com.module.device.add.wired.pre.StartAddWiredDeviceFragment
import com.module.device.add.wired.setup.ConnectServerFragment
import com.module.device.add.wired.setup.SetLoginPasswordFragment
import app.share.node.UserInfoChannelNode
import app.share.node.UserInfoNvrNode
import app.share.node.UserInfoSingleDeviceNode
import com.module.device.shared.ui.InviteStartPageFragment
import com.module.device.shared.ui.SelectPermissionsFragment
import com.module.device.shared.ui.UserInformationFragment
import com.module.nvr.NvrActivity
import com.module.nvr.playback.multiChannel.NvrMulPlaybackFragment
import com.module.personcenter.ui.UploadPicturePreviewFragment
import com.module.fenvatec.alarm.messagenotification.MessageNotificationFragment
import com.module.fenvatec.alertdetection.motiondetection.activityzone.ActivityZoneFragment
import com.module.fenvatec.alertdetection.lanrara.SoundDetectionFragment
import com.module.fenvatec.event.zaltarix.PedVehicleFragment
import com.module.fenvatec.functionsettings.audiosettings.AudioSettingsFragment
import com.module.fenvatec.functionsettings.doorbellaudiosettings.DoorbellAudioSettingsFragment
import com.module.fenvatec.functionsettings.powermanagement.PowerManageFragment
import com.module.fenvatec.general.aboutchannel.AboutChannelFragment
import com.module.fenvatec.general.aboutchannel.AboutMultiChannelFragment

/**
 * Click listener shared by several screens; [actionId] selects which screen's action runs on [target].
 */
class MultiViewClickListener(
    private val actionId: Int,
    private val target: Any
) : View.OnClickListener {

    /**
     * Each branch casts target before doing anything else, so a wrong pairing fails before any
     * side effect of that branch runs.
     */
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val activity = target as DoorbellActivity
                // Only the flag is reset here; nothing is shown or navigated.
                activity.upgradeDialogShown = false
            }
            1 -> {
                val frag = target as DoorbellPlaybackFragment
                // The switch state is inverted with null counted as false, so a first click on an
                // unset value stores true.
                frag.playbackViewModel.switchState().value =
                    frag.playbackViewModel.switchState().value != true
            }
            2 -> {
                val activity = target as IpcActivity
                // False is posted on the "DownloadFilePage" Boolean channel before the pager moves
                // back to page 0 with smooth scrolling.
                EventBus.get(Boolean::class.java, "DownloadFilePage").value = false
                activity.binding.viewPager.setCurrentItem(0, true)
            }
            3 -> {
                val frag = target as MessageManagerFragment
                frag.exitFilterMode(false)
            }
            4 -> {
                val activity = target as BaseCameraScanActivity<*>
                val manager = activity.cameraScan
                // When cameraScan is null the click does nothing. Otherwise the torch state is
                // inverted and mirrored in the selected state of the clicked flashlight view.
                if (manager != null) {
                    val isOn = manager.isTorchEnabled
                    manager.enableTorch(!isOn)
                    v?.isSelected = !isOn
                }
            }
            5 -> {
                val frag = target as AlbumsFragment
                // Closes the whole host activity, not just this fragment.
                frag.requireActivity().finish()
            }
            6 -> {
                val frag = target as BaseDownloadFileFragment
                // The cast to BaseDownloadFileViewModel is needed to reach taskListView. A null or
                // empty task list applies the play mode at once; otherwise the user must confirm
                // in a dialog first.
                val tasks = (frag.viewModel as BaseDownloadFileViewModel).taskListView.value
                if (tasks.isNullOrEmpty()) {
                    frag.applyPlayMode()
                } else {
                    val builder = AlertDialogBuilder(frag.requireContext())
                    builder.create()
                    builder.setTitle(com.module.basicfunction.R.string.custom_record_dialog_detail)
                    builder.setNegativeButton(
                        com.module.basicfunction.R.string.dialog_cancel_text,
                        CancelDownloadAction(1)
                    )
                    // Confirming runs KeepPlayModeAction with this fragment and id 5; cancelling
                    // uses the cancel listener with id 1.
                    builder.setPositiveButton(
                        com.module.basicfunction.R.string.dialog_confirm_text,
                        KeepPlayModeAction(frag, 5)
                    )
                    builder.show()
                    builder.show()
                }
            }
            7 -> {
                val frag = target as PTZCtrlFragment
                (frag.viewModel as PTZCtrlViewModel).sendKeepWatch("go_to_position")
            }
            8 -> {
                val frag = target as PairChannelTakeOutFragment
                // The activity is finished only when handleBack returns false.
                if (!frag.handleBack()) {
                    frag.requireActivity().finish()
                }
            }
            9 -> {
                val frag = target as PairingFragment
                // The dialog is built on the current top activity instead of the fragment's own
                // context.
                val activity = ActivityUtils.getTopActivity()
                val builder = AlertDialogBuilder(activity, 17)
                builder.create()
                val content = ResourceUtils.getString(
                    com.module.device.R.string.pair_channel_cancel_connect,
                    null
                )
                // The cancel-connect message is aligned to Gravity.START; confirming hands the
                // fragment to the back-press handler with id 9, and cancelling uses listener id 2.
                builder.setMessage(Gravity.START, content)
                builder.setNegativeButton(com.module.device.R.string.dialog_cancel_text, ExitPlaybackAction(2))
                builder.setPositiveButton(com.module.device.R.string.dialog_confirm_text, HandleBackPressAction(9, frag))
                builder.show()
            }
            10 -> {
                val frag = target as ConnectingDeviceFragment
                // The binding is asserted non-null, so this branch requires the fragment's view to
                // exist; the stub is hidden before the searching state is shown.
                val binding = frag.binding!!
                binding.stubView.visibility = View.GONE
                frag.showSearching()
            }
            11 -> {
                val frag = target as StartAddWiredDeviceFragment
                // As with handleBack above, the activity is finished only when navigateUp returns
                // false.
                if (!frag.navigateUp()) {
                    frag.requireActivity().finish()
                }
            }
            12 -> {
                val frag = target as ConnectServerFragment
                // A running connect job is cancelled before finishing, and a null job is skipped;
                // the host activity must be an AddDeviceActivity or the cast throws.
                frag.connectJob?.cancel(null)
                (frag.activity as AddDeviceActivity).finish()
            }
            13 -> {
                val frag = target as SetLoginPasswordFragment
                val viewModel = frag.viewModel
                // The text of the confirm input is stored as the pairing password on the view
                // model before navigating to the connect-server step.
                val inputText = (frag.binding as FragmentSetLoginPasswordBinding).confirmInput.inputText
                viewModel.pairingPassword = inputText
                frag.navigateWithAnim(R.id.action_SetLoginPassword_to_ConnectServer)
            }
            14 -> {
                val frag = target as InviteStartPageFragment
                // Any earlier subscription is cancelled before a new device-list load starts;
                // results are observed on the Android main thread through DevicesLoadCallback.
                frag.subscription?.cancel()
                DeviceRepository.getAllDevices()
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(InviteStartPageFragment.DevicesLoadCallback(frag))
            }
            15 -> {
                val frag = target as SelectPermissionsFragment
                // Only "/ipc/preview" (the share_from route, kept in selectedUserId) closes the share
                // flow through the event bus. Every other route resets position to 0 and goes back.
                if (frag.viewModel.selectedUserId == "/ipc/preview") {
                    EventBus.get("close_share_device").post(Unit)
                } else if (frag.viewModel.selectedUserId == "/nvr/nvr") {
                    frag.viewModel.position = 0
                    frag.goBack()
                } else {
                    frag.viewModel.position = 0
                    frag.goBack()
                }
            }
            16 -> {
                val frag = target as UserInformationFragment
                val viewModel = frag.viewModel
                // Both selections are cleared first, so each click rebuilds them from the adapter
                // instead of adding to earlier picks.
                viewModel.selectedChannels.clear()
                viewModel.selectedUsers.clear()

                val devNodes = frag.adapter.data
                // Channel selections come from the mapper over all adapter nodes; the loop below
                // collects the devices for selectedUsers.
                viewModel.selectedChannels.addAll(DeviceChannelMapper.buildSelectedDevChannelMaps(devNodes))

                // A single device is added when its node is checked. An NVR is added once when at
                // least one child channel is checked: with children [unchecked, checked, checked]
                // the break stops after the second child, so the NVR appears once. Nodes of other
                // types are ignored.
                for (node in frag.adapter.data) {
                    when (node) {
                        is UserInfoSingleDeviceNode -> {
                            if (node.isChecked) {
                                viewModel.selectedUsers.add(node.dev)
                            }
                        }
                        is UserInfoNvrNode -> {
                            val children = node.childNode
                            if (children != null) {
                                for (child in children) {
                                    // Every child of an NVR node is expected to be a
                                    // UserInfoChannelNode; any other child type fails this cast.
                                    if ((child as UserInfoChannelNode).isChecked) {
                                        viewModel.selectedUsers.add(node.dev)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
                // Navigation happens only after both selections are filled.
                frag.findNavController().navigate(R.id.change_permissions_fragment)
            }
            17 -> {
                val activity = target as NvrActivity
                // Only clears the activity's stateFlag.
                activity.stateFlag = false
            }
            18 -> {
                val frag = target as NvrMulPlaybackFragment
                // With no attached activity nothing happens; otherwise the orientation is forced
                // to portrait and setStatusBarVisible is called with false.
                frag.activity?.apply {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    frag.setStatusBarVisible(false)
                }
            }
            19 -> {
                val frag = target as UploadPicturePreviewFragment
                val adapterList = frag.adapter.data
                val binding = frag.binding!!
                // The pager's current page indexes the adapter list, and the item there must be a
                // PicturePreviewItem.
                val item = adapterList[binding.viewPager.currentItem] as PicturePreviewItem

                // Removing the last selected id exits preview and returns early, leaving the
                // adapter untouched. Example: with selected ids {3, 7} while viewing item 7, id 7
                // is removed, {3} remains, item 7 leaves the adapter and the indicator is
                // refreshed.
                frag.viewModel.selectedIds.remove(item.positionId)
                if (frag.viewModel.selectedIds.isEmpty()) {
                    frag.exitPreview()
                    return
                }

                frag.adapter.data.remove(item)
                // The whole adapter is refreshed, then the indicator is updated from the pager's
                // current item as read after that refresh.
                frag.adapter.notifyDataSetChanged()
                frag.updatePageIndicator(frag.binding!!.viewPager.currentItem)
            }
            20 -> {
                val frag = target as MessageNotificationFragment
                // Closes the host activity of the notification settings screen.
                frag.requireActivity().finish()
            }
            21 -> {
                val frag = target as ActivityZoneFragment
                // Closes the host activity of the activity-zone screen.
                frag.requireActivity().finish()
            }
            22 -> {
                val frag = target as SoundDetectionFragment
                // The stub view is hidden before loadData runs again.
                frag.binding.viewStub.visibility = View.GONE
                frag.loadData()
            }
            23 -> {
                val frag = target as PedVehicleFragment
                // Same pattern as the sound-detection branch: hide the stub, then reload.
                frag.binding.stub.visibility = View.GONE
                frag.reload()
            }
            24 -> {
                val frag = target as AudioSettingsFragment
                // Both audio settings here and power management below hand the exit decision to
                // the fragment's confirmExit.
                frag.confirmExit()
            }
            25 -> {
                val frag = target as DoorbellAudioSettingsFragment
                // Saving goes through the view model; this branch does not navigate.
                frag.viewModel.save()
            }
            26 -> {
                val frag = target as PowerManageFragment
                frag.confirmExit()
            }
            27 -> {
                val frag = target as AboutChannelFragment
                frag.showLoading(false)
                DataApiManager.apiManager
                // Requests "/API/General/ChannelOTA/Get" for the fragment's device id and channel
                // list. The response is mapped twice, first by ParseChannelUpgradeLambda and then
                // by ToChannelUpgradeResultLambda.
                val source = requestDeviceParam(
                    frag.did,
                    "/API/General/ChannelOTA/Get",
                    frag.channelInfoList
                )
                val parsed = ObservableMap(source, ParseChannelUpgradeLambda)
                val mapped = ObservableMap(parsed, ToChannelUpgradeResultLambda)
                // The result mapper types the Resource loosely; it holds ChannelUpgradeData here.
                @Suppress("UNCHECKED_CAST")
                val onResult = ChannelUpgradeResultLambda(frag) as (Resource<*>) -> Unit
                // Results go to ChannelUpgradeResultLambda and errors to ShowUpgradeErrorLambda,
                // each wrapped with its own id; the completion and subscribe hooks do nothing.
                val observer = LambdaObserver<Resource<*>>(
                    LambdaConsumer(5, onResult),
                    LambdaCallback(2, ShowUpgradeErrorLambda(frag)),
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
                mapped.subscribe(observer)
                // The observer is stored as pendingRequest after subscribing; since LambdaObserver
                // is a Disposable, the request can be disposed through that field.
                frag.pendingRequest = observer
            }
            28 -> {
                val frag = target as AboutMultiChannelFragment
                // Closes the host activity of the multi-channel about screen.
                frag.requireActivity().finish()
            }
            else -> {
                // This catches every other actionId. The class has the same simple name as the one
                // in case 28 but comes from the aboutdevice package; its dialog may open again.
                val frag = target as com.module.fenvatec.general.aboutdevice.AboutMultiChannelFragment
                // Only the dialog flag is cleared; no dialog is dismissed here.
                frag.isDialogShowing = false
            }
        }
    }
}
