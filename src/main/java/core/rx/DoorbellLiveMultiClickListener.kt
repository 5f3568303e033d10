/*
 * Handles clicks for many screens in one class, picking the branch from the action code given at
 * construction and casting target to the type that branch expects. Fragments, activities and
 * dialogs all implement View.OnCreateContextMenuListener, so target can hold any of them. Each
 * branch calls into that screen's own view model, binding or navigation, and code 14 also builds a
 * share-accept request and sends it off the main thread. A target that does not match its code
 * fails the cast with ClassCastException, and any unlisted code, negative ones included, falls to
 * the region-exit branch.
 */
package core.rx

import com.obrora.uikit.base.viewBinding
import android.app.Dialog
import android.view.View
import app.client.ClientFactory
import app.connection.CoreManager
import app.device.DeviceRepository
import app.device.callbacks.UnacceptedDeviceRequestObserver
import app.device.channel.DeviceChannelMapper
import dialog.AlertDialogBuilder
import app.ipc.ui.DialogCancelListener
import app.ipc.ui2.PlaybackMuteReset
import app.ipc.ui2.PlaybackPrivacyCheck
import app.ipc.ui2.ResetPlaybackAction
import app.json.JsonUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.share.node.ShareChannelNode
import app.share.node.ShareNode
import app.share.node.ShareNvrNode
import app.share.node.ShareSingleDeviceNode
import com.chad.library.adapter.base.entity.node.BaseNode
import app.ui.bridge.ClickDispatcher
import com.blankj.utilcode.util.ToastUtils
import com.client.doorbell.live.DoorbellLiveFragment
import com.client.ipc.fragment.IpcPlaybackFragment
import com.client.message.databinding.MessageFilterFragmentBinding
import com.client.message.ui.AlertMessageFragment
import com.client.message.ui.FilterFragment
import com.module.albums.fragment.AlbumsFragment
import com.module.basicfunction.panorama.ui.PanoramaFragment
import com.module.core.bean.AcceptShareDevRequestBody
import com.module.device.R
import com.module.device.add.AddDeviceActivity
import com.module.device.add.AddDeviceViewModel
import com.module.device.add.common.ScanQrCodeFragment
import com.module.device.add.pair.PairChannelFragment
import com.module.device.add.pair.PairChannelTipTwoFragment
import com.module.device.add.wired.pre.ConnectWIFIFragment
import com.module.device.add.wired.pre.WaitLEDFragment
import com.module.device.add.wired.setup.LoginDeviceFragment
import com.module.device.add.wireless.setup.WifiConfigurationScanFragment
import com.module.device.databinding.FragmentLoginDeviceBinding
import com.module.device.shared.ui.InviteAccountFragment
import com.module.device.shared.ui.UnacceptedDeviceFragment
import com.module.nvr.playback.NvrPlaybackFragment
import com.module.nvr.playback.multiChannel.NvrMulPlaybackFragment
import com.module.nvr.setting.channelrename.ChannelRenameActivity
import com.module.personcenter.databinding.FragmentFeedbackBinding
import com.module.personcenter.ui.FeedbackFragment
import com.module.personcenter.ui.TermsConditionsFragment
import com.module.fenvatec.alarm.deterrence.DeterrenceFragment
import com.module.fenvatec.alertdetection.packagedetection.PackageDetectionFragment
import com.module.fenvatec.alertdetection.lanrara.SoundDetectionFragment
import com.module.fenvatec.debugmode.DeviceDebugFragment
import com.module.fenvatec.ralrinex.DeviceRingFragment
import com.module.fenvatec.event.linecrossingdetection.LineCrossingFragment
import com.module.fenvatec.event.zaltarix.PedVehicleFragment
import com.module.fenvatec.event.vellenex.RegionEntranceFragment
import com.module.fenvatec.event.jaltavel.RegionExitingFragment
import java.util.regex.Pattern
import com.client.message.R as MessageR
import com.module.albums.R as AlbumsR

class DoorbellLiveMultiClickListener(
    val target: View.OnCreateContextMenuListener,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val fragment = target as DoorbellLiveFragment
                fragment.getDoorbellViewModel().startDoorbellPreview()
            }

            1 -> {
                val fragment = target as IpcPlaybackFragment
                // Three callbacks are passed to the playback dismiss dialog, each built around
                // this same playback fragment.
                fragment.showDismissDialog(
                    PlaybackPrivacyCheck(fragment),
                    PlaybackMuteReset(fragment),
                    ResetPlaybackAction(fragment)
                )
            }

            2 -> {
                val fragment = target as AlertMessageFragment
                fragment.onDeleteClick(
                    false
                )
            }

            3 -> {
                val fragment = target as FilterFragment
                // The !! throws NullPointerException if viewBinding is null when the click
                // arrives.
                val cbSelectAll = (fragment.viewBinding!! as MessageFilterFragmentBinding).messageCheckAllBox
                // A CheckBox toggles itself before its click listener runs, so isChecked is
                // already the new state. For example, clicking an unchecked box gives true, which
                // shows the selected drawable and calls selectAll(true).
                if (cbSelectAll.isChecked) {
                    cbSelectAll.setButtonDrawable(MessageR.drawable.ic_checkbox_selected)
                } else {
                    cbSelectAll.setButtonDrawable(MessageR.drawable.ic_checkbox_unselected)
                }
                fragment.mAdapter.selectAll(cbSelectAll.isChecked)
            }

            4 -> {
                val fragment = target as AlbumsFragment
                // Nothing happens when no item is selected. Otherwise a notice dialog opens whose
                // delete button goes to ClickDispatcher code 5 with this fragment, and whose
                // cancel button goes to DialogCancelListener code 2.
                if (fragment.getViewModel().hasSelectedItems()) {
                    val dialog = AlertDialogBuilder(fragment.requireContext())
                    dialog.create()
                    dialog.setTitle(AlbumsR.string.dialog_title_notice)
                    dialog.setMessage(AlbumsR.string.albums_fragment_delete_dialog_content)
                    dialog.setPositiveButton(
                        AlbumsR.string.remote_setting_delete,
                        ClickDispatcher(
                            5,
                            fragment
                        )
                    )
                    dialog.setNegativeButton(
                        AlbumsR.string.dialog_cancel_text,
                        DialogCancelListener(
                            2
                        )
                    )
                    dialog.create()
                    dialog.show()
                }
            }

            5 -> {
                val fragment = target as PanoramaFragment
                // postValue hands both values to the main thread for a later pass, so observers
                // see them only after this handler returns and startPanorama() has already run.
                fragment.viewModel.controlVisibility.postValue(
                    8
                )
                fragment.viewModel.panoramaVisibility.postValue(
                    Integer.valueOf(
                        0
                    )
                )
                fragment.startPanorama()
            }

            6 -> {
                val fragment = target as ScanQrCodeFragment
                val btn = fragment.torchButton
                // A null torch button counts as off, so the click turns the torch on. The safe
                // call then skips the selected-state update because there is no button.
                val isOn = btn != null && btn.isSelected
                fragment.cameraScan.enableTorch(!isOn)
                fragment.torchButton?.isSelected = !isOn
            }

            7 -> {
                val fragment = target as PairChannelFragment
                // When navigateUp() returns false, the hosting activity is finished instead.
                if (!fragment.navigateUp()) {
                    fragment.requireActivity().finish()
                }
            }

            8 -> {
                val fragment = target as PairChannelTipTwoFragment
                // Uses the same back handling as code 7.
                if (!fragment.navigateUp()) {
                    fragment.requireActivity().finish()
                }
            }

            9 -> {
                val fragment = target as ConnectWIFIFragment
                // The cast requires the host activity to be AddDeviceActivity; a null activity or
                // any other host makes it throw.
                val activity =
                    fragment.activity as AddDeviceActivity
                activity.showExitDialog()
            }

            10 -> {
                val fragment = target as WaitLEDFragment
                val isAddChannel =
                    fragment.viewModel.pairingInProgress
                // The pairingInProgress flag picks the route: true goes to the connecting-device
                // destination, and false goes to the wired-device search destination.
                if (isAddChannel) {
                    fragment.navigateWithAnim(R.id.action_WaitLed_to_ConnectingDevice)
                } else {
                    fragment.navigateWithAnim(R.id.action_WaitLed_to_SearchWiredDevice)
                }
            }

            11 -> {
                val fragment = target as LoginDeviceFragment
                val password =
                    (fragment.viewBinding!! as FragmentLoginDeviceBinding).inputLayout.inputText
                // The pattern accepts any characters, whitespace included, from 8 to 15 long, and
                // matches() needs the whole text to fit. For example, "abc12345" (8) passes, but a
                // 7- or 16-character password shows the length toast.
                val p = Pattern.compile("[\\s\\S]{8,15}+$")
                if (p.matcher(password).matches()) {
                    val viewModel =
                        fragment.viewModel
                    val etPassword =
                        (fragment.viewBinding!! as FragmentLoginDeviceBinding).inputLayout.inputText
                    viewModel.password = etPassword
                    fragment.navigateWithAnim(R.id.action_LoginDevice_to_ConnectServer)
                } else {
                    ToastUtils.showLong(R.string.person_center_pwd_too_length)
                }
            }

            12 -> {
                val fragment = target as WifiConfigurationScanFragment
                fragment.goToSetup()
            }

            13 -> {
                val fragment = target as InviteAccountFragment
                fragment.navigateUp()
            }

            14 -> {
                val fragment = target as UnacceptedDeviceFragment
                fragment.showLoading(false)
                val checkedNodes = mutableListOf<BaseNode>()
                // Picks the nodes to accept. An NVR counts when it is checked itself or when any
                // of its channels is checked, and a single device counts only when it is checked.
                // For example, an unchecked NVR with channels [unchecked, checked] is included.
                // Other node types are never picked.
                for (node in fragment.adapter.data) {
                    if (node is ShareNvrNode) {
                        if (!node.isChecked) {
                            // Each child is cast to ShareChannelNode. A null childNode list yields
                            // null, which is not true, so that NVR is skipped.
                            if (node.childNode?.any {
                                    (it as ShareChannelNode).isChecked
                                } == true) {
                                checkedNodes.add(node)
                            }
                        } else {
                            checkedNodes.add(node)
                        }
                    } else if (node is ShareSingleDeviceNode && node.isChecked) {
                        checkedNodes.add(node)
                    }
                }
                val dataList = mutableListOf<BaseNode>()
                val deviceSn = mutableSetOf<String>()
                // An online node is kept only when the repository has its device and that device's
                // fromEmail equals the node's. An offline node is kept once per cloudId, because
                // deviceSn.add returns false for a repeat. For example, two offline nodes sharing
                // one cloudId give one entry.
                for (node in checkedNodes) {
                    if (node is ShareNode) {
                        if (DeviceRepository.isDeviceOnline(node.cloudId)) {
                            val device =
                                DeviceRepository.getDeviceByCloudId(
                                    node.cloudId
                                )
                            if (device != null && device.fromEmail == node.fromEmail) {
                                dataList.add(node)
                            }
                        } else if (deviceSn.add(node.cloudId)) {
                            dataList.add(node)
                        }
                    }
                }
                // True when any picked node was dropped above, whether by a missing device, an
                // email mismatch, a repeated offline cloudId or not being a ShareNode. For
                // example, 3 picked and 2 kept gives true.
                val isOffline = dataList.size != checkedNodes.size
                val request = AcceptShareDevRequestBody(
                    DeviceChannelMapper.buildSelectedDevChannelMaps(dataList),
                    true
                )
                CoreManager.instance!!.httpClient
                val json = JsonUtils.toJson(request)
                // The request runs on Schedulers.io(), and the result is delivered on
                // the UI thread to the observer.
                ClientFactory.createRequest(json).subscribeOn(
                    Schedulers.io()
                ).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    UnacceptedDeviceRequestObserver(
                        fragment,
                        isOffline
                    )
                )
            }

            15 -> {
                val fragment = target as NvrPlaybackFragment
                fragment.getNvrViewModel().playMode.value = "live"
            }

            16 -> {
                // Here target is the Dialog itself rather than a screen, so the click closes it.
                val dialog = target as Dialog
                dialog.dismiss()
            }

            17 -> {
                val fragment = target as NvrMulPlaybackFragment
                fragment.getActViewModel().switchToLive()
            }

            18 -> {
                val activity = target as ChannelRenameActivity
                activity.onBackPressed()
            }

            19 -> {
                val fragment = target as FeedbackFragment
                // The first picture view from the feedback binding is handed to the camera
                // permission request; !! throws if the binding is null.
                fragment.requestCameraPermission(
                    (fragment.viewBinding!! as FragmentFeedbackBinding).ivPicture1
                )
            }

            20 -> {
                val fragment = target as TermsConditionsFragment
                // Uses activity?. rather than requireActivity(), so a fragment with no activity
                // does nothing instead of throwing IllegalStateException.
                if (!fragment.navigateUp()) {
                    fragment.activity?.finish()
                }
            }

            21 -> {
                val fragment = target as DeterrenceFragment
                // Closes the activity directly, without the back-stack check used by codes 7, 8
                // and 20.
                fragment.requireActivity().finish()
            }

            22 -> {
                val fragment = target as PackageDetectionFragment
                // Codes 22, 24, 27, 28 and the fallback branch all just call save() on their
                // screen's view model.
                fragment.viewModel.save()
            }

            23 -> {
                val fragment = target as SoundDetectionFragment
                // Asks before leaving only when the repository reports a changed channel;
                // otherwise the activity closes at once.
                if (fragment.viewModel.repository.isChannelChanged()) {
                    fragment.showExitDialog()
                } else {
                    fragment.requireActivity().finish()
                }
            }

            24 -> {
                val fragment = target as DeviceDebugFragment
                fragment.viewModel.save()
            }

            25 -> {
                val fragment = target as DeviceRingFragment
                fragment.handleExit()
            }

            26 -> {
                val fragment = target as LineCrossingFragment
                val binding = fragment.binding
                // 8 is View.GONE. The stub is hidden before updateLines() loads the lines again.
                binding.viewStub.setVisibility(View.GONE)
                fragment.updateLines()
            }

            27 -> {
                val fragment = target as PedVehicleFragment
                fragment.viewModel.save()
            }

            28 -> {
                val fragment = target as RegionEntranceFragment
                fragment.viewModel.save()
            }

            else -> {
                // Every code not listed above reaches this branch, so an unexpected code still
                // casts target to RegionExitingFragment.
                val fragment = target as RegionExitingFragment
                fragment.viewModel.save()
            }
        }
    }
}
