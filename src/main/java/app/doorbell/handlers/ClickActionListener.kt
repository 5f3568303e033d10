/*
 * Routes one click to one of many screen-specific handlers chosen by the integer action code, and
 * each branch treats target as one concrete screen, bottom-sheet behavior or helper type and
 * drives it through that type's own methods. The code and the target must be paired when the
 * listener is built, since a target of another type makes the cast in the chosen branch throw
 * ClassCastException at click time. Most branches act at once on views or navigation. Three
 * branches (14, 21 and 25) start RxJava requests on the io scheduler and hand the outcome back to
 * the fragment on the main thread. Several branches ask for confirmation in a dialog first and
 * call into the fragment only from its positive button.
 */
package app.doorbell.handlers

import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import com.obrora.uikit.base.viewBinding
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import sellevia.EventBus
import app.fenvatec.delete.RemoteSettingConfig
import app.request.isSuccess
import app.aboutdevice.callbacks.DeviceParamResponseMapper
import app.aboutdevice.callbacks.DeviceUpgradeSetParser
import app.jalveza.NavigateUpgradeLambda
import app.connection.DataApiManager
import dialog.AlertDialogBuilder
import app.json.JsonUtils
import app.repository.ParamRepository
import app.playback2.PreviewMode
import util.ResourceUtils
import navigation.ArouterNavigator
import buttondialog.ButtonDialog
import com.blankj.utilcode.util.ActivityUtils
import com.client.doorbell.DoorbellActivity
import com.client.doorbell.R
import com.client.doorbell.playback.DoorbellDownLoadFileFragment
import com.client.ipc.IpcActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.module.basicfunction.databinding.FragmentDownloadFileBinding
import com.module.basicfunction.fragment.BaseDownloadFileFragment
import com.module.basicfunction.fragment.BaseDownloadFileListFragment
import com.module.basicfunction.fragment.ptz.PTZCtrlFragment
import com.module.core.bean.SetFriendNickNameRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.general.ChannelUpgradeData
import com.module.device.add.pair.PairChannelPopOutFragment
import com.module.device.add.wired.pre.SearchWiredDeviceFragment
import com.module.device.add.wired.setup.SetLoginPasswordFragment
import com.module.device.add.wireless.pre.ResetDeviceFragment
import com.module.device.add.wireless.setup.WifiConfigurationPreFragment
import com.module.device.add.wireless.setup.WifiConfigurationSetupFragment
import com.module.device.databinding.FragmentResetDeviceBinding
import com.module.device.databinding.FragmentSearchWiredDeviceBinding
import com.module.device.databinding.FragmentSetLoginPasswordBinding
import com.module.device.databinding.FragmentUserInformationBinding
import com.module.device.shared.ui.AcceptedDeviceFragment
import com.module.device.shared.ui.InviteAccountFragment
import com.module.device.shared.ui.UserInformationFragment
import com.module.home.HomeFragment
import com.module.nvr.NvrActivity
import com.module.nvr.live.NvrLiveFragment
import com.module.personcenter.PersonCenterInitHelper
import com.module.personcenter.databinding.FragmentFeedbackBinding
import com.module.personcenter.ui.FeedbackFragment
import com.module.personcenter.ui.UploadPicturePreviewFragment
import com.module.remotesetting.fragment.RemoteSettingFragment
import com.module.fenvatec.functionsettings.doorbellaudiosettings.DoorbellAudioSettingsFragment
import com.module.fenvatec.functionsettings.nightvision.NightVisionFragment
import com.module.fenvatec.functionsettings.promptvolume.PromptVolumeFragment
import com.module.fenvatec.general.aboutchannel.AboutChannelFragment
import com.module.fenvatec.general.aboutdevice.AboutMultiChannelFragment
import com.module.fenvatec.general.exception.ExceptionFragment
import com.module.fenvatec.general.ledstatus.LedStatusFragment
import com.module.fenvatec.general.sdcardstorage.SDCardStorageActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.HashMap

/**
 * Click listener shared by several screens: [action] selects the handler,
 * [target] is the screen (or behavior) the handler works on.
 */
class ClickActionListener(
    private val action: Int,
    private val target: Any
) : View.OnClickListener {

    /**
     * Only action 18 passes the clicked view on; every other branch ignores it and works solely on
     * target.
     */
    override fun onClick(view: View) {
        // Codes 0 to 28 each have a branch of their own; any other value, negative ones included,
        // reaches else, so target is then cast to SDCardStorageActivity.
        when (action) {
            0 -> {
                val activity = target as DoorbellActivity
                // Only resets the activity's isDialogShowing flag; no view is touched.
                activity.isDialogShowing = false
            }

            1 -> {
                val behavior = target as BottomSheetBehavior<*>
                // Toggles between collapsed and expanded; any other state, such as dragging,
                // settling or hidden, matches neither check, so a click during those states does
                // nothing.
                if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                } else if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            2 -> {
                val f = target as DoorbellDownLoadFileFragment
                // Adds the list fragment into the download_file container with the fragment's
                // actViewModel and puts the transaction on the back stack, so Back pops the list
                // and returns to this screen.
                f.requireActivity().supportFragmentManager.beginTransaction()
                    .add(R.id.download_file, BaseDownloadFileListFragment(f.actViewModel))
                    .addToBackStack(
                        null
                    ).commit()
            }

            3 -> {
                val activity = target as IpcActivity
                activity.controller.onViewClick()
            }

            // Reuses the cancel icon's own click handling instead of repeating it; the fragment's
            // binding must be a FragmentDownloadFileBinding or the cast throws.
            4 -> ((target as BaseDownloadFileFragment).binding as FragmentDownloadFileBinding).cancelIcon.callOnClick()
            5 -> {
                val settingFragment = target as PTZCtrlFragment
                // setPtzPosition runs only when the positive button is tapped; the negative button
                // closes the dialog with no action.
                AlertDialogBuilder(settingFragment.requireContext()).apply {
                    create()
                    setMessage(com.module.basicfunction.R.string.ipc_ptz_set_position_tips)
                    setNegativeButton(com.module.basicfunction.R.string.dialog_cancel_text) { }
                    setPositiveButton(com.module.basicfunction.R.string.dialog_confirm_text) {
                        settingFragment.setPtzPosition()
                    }
                    create()
                }.show()
            }

            6 -> {
                val fragment = target as PairChannelPopOutFragment
                fragment.navigateWithAnim(com.module.device.R.id.action_PairChannelPopOut_to_PairChannelTakeOut)
            }

            7 -> {
                val fragment = target as SearchWiredDeviceFragment
                (fragment.viewBinding!! as FragmentSearchWiredDeviceBinding).stub.visibility = View.GONE
                // The stub is hidden before searching starts again; viewBinding must be non-null
                // here, since the !! above throws otherwise.
                fragment.startSearch()
            }

            8 -> {
                val fragment = target as SetLoginPasswordFragment
                (fragment.viewBinding!! as FragmentSetLoginPasswordBinding).run {
                    // Each click flips the hint between GONE and VISIBLE; an INVISIBLE hint is not
                    // GONE, so it becomes GONE.
                    if (hintText.visibility == View.GONE)
                        hintText.visibility = View.VISIBLE
                    else
                        hintText.visibility = View.GONE
                }
            }

            9 -> {
                val fragment = target as ResetDeviceFragment
                (fragment.viewBinding!! as FragmentResetDeviceBinding).let {
                    // Swaps the second stub for the first and sets the fragment's resetShown flag
                    // in the same step.
                    it.secondStub.visibility = View.GONE
                    it.firstStub.visibility = View.VISIBLE
                    fragment.resetShown = true
                }
            }

            // Delegates wholly to the fragment's Wi-Fi check and permission request.
            10 -> (target as WifiConfigurationPreFragment).checkWifiAndRequestPermission()
            11 -> {
                val fragment = target as WifiConfigurationSetupFragment
                // The dialog is built on the top activity from ActivityUtils rather than on the
                // fragment's own context, so it appears over whichever activity is foremost at
                // click time.
                val activity = ActivityUtils.getTopActivity()
                AlertDialogBuilder(activity, Gravity.CENTER).apply {
                    create()
                    setMessage(
                        Gravity.START,
                        ResourceUtils.getString(com.module.device.R.string.add_device_cancel_connect, null)
                    )
                    setNegativeButton(com.module.device.R.string.dialog_cancel_text) { }
                    setPositiveButton(com.module.device.R.string.dialog_confirm_text) {
                        // Connecting is cancelled only on confirm; the negative button changes
                        // nothing.
                        fragment.cancelConnect()
                    }
                }.show()
            }

            12 -> {
                val fragment = target as AcceptedDeviceFragment
                AlertDialogBuilder(fragment.requireContext(), Gravity.CENTER).apply {
                    create()
                    setMessage(com.module.device.R.string.share_devices_delete_selected_device)
                    setNegativeButton(com.module.device.R.string.dialog_cancel_text) { }
                    setPositiveButton(com.module.device.R.string.dialog_confirm_text) {
                        // deleteSelectedDevices runs as a coroutine in the fragment's
                        // lifecycleScope, so it is cancelled if the fragment's lifecycle is
                        // destroyed before it finishes.
                        fragment.lifecycleScope.launch { fragment.deleteSelectedDevices() }
                    }
                    create()
                }.show()
            }

            13 -> {
                val fragment = target as InviteAccountFragment
                // When selectedUserId equals this exact string, the share flow is closed through
                // the close_share_device event channel; any other value leads back to share
                // management.
                if (fragment.viewModel.selectedUserId == "/ipc/preview") {
                    EventBus.get("close_share_device").post(Unit)
                } else {
                    fragment.viewModel.isAllSelected = true
                    val navController = fragment.findNavController()
                    // popBackStack with inclusive true removes share_management_fragment and every
                    // destination above it, and the navigation that follows pushes a fresh copy,
                    // so only one instance stays on the stack.
                    navController.popBackStack(
                        com.module.device.R.id.share_management_fragment,
                        true
                    )
                    fragment.navigateWithAnim(com.module.device.R.id.share_management_fragment)
                }
            }

            14 -> {
                val fragment = target as UserInformationFragment
                // Account and nickname are read from the views as they stand at click time and
                // sent without checks, so an empty nickname is sent as an empty string.
                val account = (fragment.viewBinding!! as FragmentUserInformationBinding).accountText.text.toString()
                val nickname = (fragment.viewBinding!! as FragmentUserInformationBinding).nicknameEdit.text.toString()
                val body = SetFriendNickNameRequestBody(account, nickname)
                val json = JsonUtils.toJson(body)
                // The request runs on the io scheduler and NickNameObserver, given the fragment,
                // receives the reply or error on the main thread.
                DataApiManager.apiManager.accountService.setFriendNickName(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(UserInformationFragment.NickNameObserver(fragment))
            }

            // If the fragment is detached its context is null, run is skipped and the click does
            // nothing; otherwise the help route opens.
            15 -> (target as HomeFragment).context?.run {
                ArouterNavigator.navigate(this, "/home/help")
            }

            // The "update" button of the NVR's upgrade tip.
            16 -> (target as NvrActivity).startDeviceUpgrade()

            17 -> {
                val fragment = target as NvrLiveFragment
                // Preview mode becomes NONE first; then, only if the grid layout exists,
                // layoutAnimator restores the selected video view to selectedColumn and
                // selectedRow, and selectedVideoView must be non-null in that case.
                fragment.viewModel.getPreviewMode().value = PreviewMode.NONE
                val layout = fragment.gridLayout
                if (layout != null) {
                    val videoView = fragment.selectedVideoView!!
                    fragment.layoutAnimator.restore(
                        fragment.selectedColumn,
                        fragment.selectedRow,
                        videoView,
                        layout
                    )
                }
            }

            // The one branch that hands the clicked view to its target.
            18 -> (target as PersonCenterInitHelper).onFeedBackButtonClick(view)

            19 -> {
                val fragment = target as FeedbackFragment
                // A visible third picture opens the preview (index 2). Otherwise a camera or album
                // picker is shown.
                if ((fragment.viewBinding!! as FragmentFeedbackBinding).ivPicture3.visibility == View.VISIBLE) {
                    fragment.getViewModel().previewIndex = 2
                    fragment.navigateWithAnim(com.module.personcenter.R.id.upload_picture_preview)
                } else {
                    // create() is called before the buttons are set, and setCancelable(false)
                    // keeps Back and outside taps from dismissing the sheet, so only its three
                    // buttons close it.
                    val sheet = ButtonDialog(fragment.requireContext())
                    sheet.create()
                    sheet.setFirstButton(com.module.personcenter.R.string.person_center_feedback_camera) {
                        fragment.openCamera()
                    }
                    sheet.setSecondButton(com.module.personcenter.R.string.person_center_feedback_library) {
                        fragment.openAlbum()
                    }
                    sheet.setCancelButton(com.module.personcenter.R.string.dialog_cancel_text) { }
                    sheet.dialog.setCancelable(false)
                    sheet.show()
                }
            }

            // Delegates wholly to the fragment's own navigateUp2.
            20 -> (target as UploadPicturePreviewFragment).navigateUp2()
            21 -> {
                val fragment = target as RemoteSettingFragment
                // The loading state is shown before the request; both maps run on the main thread
                // because they follow observeOn, turning the reply into a Result and then into a
                // Boolean, so onRestartResult gets true or false while any stream error goes to
                // onRestartFailed.
                fragment.showLoading(false)
                val did = fragment.viewModel.device.did
                DataApiManager.apiManager.deviceApi.restartDevice(did)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { response -> response.toResult() }
                    .map { result -> result.isSuccess() }
                    .subscribe({ fragment.onRestartResult(it) }, { fragment.onRestartFailed(it) })
            }

            // Closes the whole hosting activity, not only this fragment.
            22 -> (target as DoorbellAudioSettingsFragment).requireActivity().finish()
            // The night vision settings load once, in onViewCreated, so a retry re-creates the page.
            23 -> (target as NightVisionFragment).requireActivity().recreate()
            // Hides the load-failure stub and calls setData again to retry loading.
            24 -> (target as PromptVolumeFragment).run { binding.loadingFailedStub.visibility = View.GONE; setData() }
            25 -> {
                val fragment = target as AboutChannelFragment
                // upgradeData must already be loaded when this button is clicked, or the !!
                // throws.
                fragment.showLoading(false)
                val upgradeData = fragment.upgradeData!!
                // Only the current channel's entry is sent, wrapped in a one-entry map. If that
                // channel has no entry, no request is made and the loading shown is dismissed
                // again.
                val item = upgradeData.channelInfo[RemoteSettingConfig.channelTag]
                if (item != null) {
                    val map = HashMap<String, ChannelUpgradeData.ChannelItem>()
                    map[RemoteSettingConfig.channelTag] = item
                    // Example: if channelInfo holds items for tags A and B and channelTag is A,
                    // the request carries a map holding only A's item.
                    val data = ChannelUpgradeData(map)
                    ParamRepository.getInstance()
                    val did = fragment.did
                    // The one-entry data becomes the body of a request to the ChannelOTA set path,
                    // which is serialized to JSON for setDeviceParam.
                    val request = createDeviceParamRequest(
                        "/API/General/ChannelOTA/Set",
                        DeviceParamRequestBody(data = data)
                    )
                    // The subscription is kept in fragment.setDispose, replacing any earlier one. As
                    // in AboutChannelFragment.requestChannelUpgrade, the reply opens the upgrade page and a
                    // stream error shows the upgrade failure.
                    fragment.setDispose = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(DeviceUpgradeSetParser)
                        .map(DeviceParamResponseMapper)
                        .subscribe({ NavigateUpgradeLambda(fragment)(it) }, { fragment.dismissLoading(); fragment.showUpgradeFailedDialog(false, "") })
                } else fragment.dismissLoading()
            }

            // Like action 0, this only resets a dialog flag, here on AboutMultiChannelFragment.
            26 -> (target as AboutMultiChannelFragment).isDialogShowing = false
            27 -> (target as ExceptionFragment).run {
                // Hides the load-failed view before requestData fetches again.
                requireBinding().loadFailedView.visibility = View.GONE; requestData()
            }

            // Closes the whole hosting activity, the same as action 22.
            28 -> (target as LedStatusFragment).requireActivity().finish()
            else -> (target as SDCardStorageActivity).run { onBackPressed() }
        }
    }
}
