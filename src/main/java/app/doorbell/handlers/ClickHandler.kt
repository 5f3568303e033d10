/*
 * Routes clicks from many screens through one View.OnClickListener, picking the behaviour from an
 * integer action code and casting the stored target to the type that code expects. Most branches
 * only call into the target: they change LiveData, navigate, finish an activity or open a dialog.
 * Three branches start RxJava work, in cases 6, 8 and 23. Case 8 deletes on the IO scheduler, and
 * cases 6 and 23 deliver their results on the main thread through observer objects built around
 * the target. The action code and the target must be paired when the listener is created, because
 * nothing checks them until the click arrives.
 */
package app.doorbell.handlers

import app.connection.DataApiManager

import android.view.View
import androidx.navigation.fragment.findNavController
import app.album.model.ConsumerAdapter
import app.album.model.RecordFileCleaner
import app.event.ValueHolder
import app.common.AppUtils
import app.connection.CoreManager
import app.device.channel.DeviceChannelMapper
import sellevia.EventBus
import app.ipc.ui2.DeviceCheckResultAction
import app.ipc.ui2.ErrorHandlerAction
import app.ipc.ui2.PlaybackPlayingPredicate
import app.ipc.ui2.PlaybackResetAction
import app.ipc.ui2.PlaybackToPreviewAction
import app.bellazo.ConsumerDispatcher
import app.ipc.ui2.TaggedSuccessConsumer
import app.json.JsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.client.doorbell.DoorbellActivity
import com.client.doorbell.answer.DoorbellAnswerFragment
import com.client.doorbell.live.DoorbellLiveFragment
import com.client.doorbell.live.DoorbellLiveViewModel
import com.client.doorbell.playback.DoorbellPlaybackFragment
import com.client.ipc.fragment.IpcCtrlFragment
import com.client.ipc.fragment.IpcPlaybackFragment
import com.client.ipc.fragment.IpcPreviewFragment
import com.module.albums.fragment.AlbumsFragment
import com.module.albums.viewmodel.AlbumsPreviewViewModel
import com.module.basicfunction.fragment.BaseDownloadFileListFragment
import com.module.basicfunction.panorama.ui.PanoramaFragment
import com.module.core.bean.CancelSharingDevRequestBody
import com.module.core.bean.Friend
import com.module.device.R
import com.module.device.add.AddDeviceActivity
import com.module.device.add.guide.InstallationGuideWebFragment
import com.module.device.add.pair.PairChannelTipOneFragment
import com.module.device.add.pair.PairingFragment
import com.module.device.add.wired.pre.SearchWiredDeviceFragment
import com.module.device.add.wired.pre.WaitLEDFragment
import com.module.device.add.wired.setup.LoginDeviceFragment
import com.module.device.add.wireless.pre.ChangeApModeFragment
import com.module.device.add.wireless.pre.SearchDeviceFragment
import com.module.device.add.wireless.setup.WifiConfigurationPreFragment
import com.module.device.add.wireless.setup.WifiConfigurationSetupFragment
import com.module.device.shared.ShareDevicesApplicationHelper
import com.module.device.shared.ui.ChangePermissionsFragment
import com.module.device.shared.ui.UserInformationFragment
import com.module.nvr.live.NvrLiveFragment
import com.module.nvr.playback.NvrPlaybackFragment
import com.module.nvr.playback.multiChannel.NvrMulPlaybackFragment
import com.module.personcenter.R as PersonCenterR
import com.module.personcenter.ui.AboutFragment
import com.module.fenvatec.alarm.deterrence.DeterrenceFragment
import com.module.fenvatec.alarm.mobilenotification.MobileNotificationFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The action picks a branch in onClick, and the target must be an instance of the type that branch
 * casts to; a mismatched pair throws ClassCastException at click time, not at construction.
 */
class ClickHandler(private val action:Int,private val target:Any):View.OnClickListener {
    override fun onClick(v:View) {
        // Codes 0 to 28 each have a branch. Any other value, including negatives, goes to the else
        // branch and is treated as a MobileNotificationFragment.
        when(action) {

            0->(target as DoorbellActivity).run {
                // The refresh is wrapped in an action object and handed to runAfterRecordingCheck
                // instead of being run directly.
                runAfterRecordingCheck(DoorbellRefreshAction(this))
            }

            1->(target as DoorbellAnswerFragment).run {
                viewModel.displayModeLive.value = "tile"
                // After the display mode is set to tile, false is posted on the overlay-mode event
                // channel.
                EventBus.get("talk_doorbell_overlay_mode").post(false)
            }

            2->(target as DoorbellLiveFragment).run {
                (viewModel as DoorbellLiveViewModel).talkEnabledLive.apply {
                    // Treats null as false, so null or false becomes true and true becomes false.
                    value = value != true
                }
            }

            3->(target as DoorbellPlaybackFragment).run {
                doorbellViewModel.modeLive.value = "live"
            }

            4->(target as IpcCtrlFragment).run {
                binding.expandableLayout.toggle()
            }

            5->(target as IpcPlaybackFragment).run {
                // Passes three callbacks, each holding this fragment: a playing check, a reset and
                // a switch to preview. showDismissDialog decides which of them run.
                showDismissDialog(
                    PlaybackPlayingPredicate(this),
                    PlaybackResetAction(this),
                    PlaybackToPreviewAction(this)
                )
            }

            6->(target as IpcPreviewFragment).run {
                showLoading(false)
                // The !! throws NullPointerException if CoreManager has no instance yet. The
                // request is observed on the main thread so its callbacks can touch the fragment.
                val request = CoreManager.instance!!.accountStore
                    .setDeviceUpgrade(activityViewModel.deviceInfo.deviceId)
                    .observeOn(AndroidSchedulers.mainThread())
                // The arguments are onNext, onError, onComplete and onSubscribe. Only success and
                // error have handlers here; completion and subscription do nothing.
                val observer = LambdaObserver(
                    TaggedSuccessConsumer(0, DeviceCheckResultAction(this) as (Any?) -> Any?),
                    ConsumerDispatcher(1, ErrorHandlerAction(this)),
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
                request.subscribe(observer)
                // A LambdaObserver is a Disposable, so keeping it in secondaryStreamRequest lets
                // the fragment reach this subscription later.
                secondaryStreamRequest = observer
                upgradeDialogShown = false
            }

            7->(target as AlbumsFragment).run {
                // Saving only starts when canDelete allows it. The selection is copied into a new
                // mutable list, so later changes to selectedItems do not affect what is passed.
                if(viewModel.canDelete()) {
                    actViewModel.saveWithPermission(
                        this,
                        requireContext(),
                        viewModel.selectedItems.toList().toMutableList()
                    )
                }
            }

            8->(target as AlbumsPreviewViewModel).run {
                // The list is taken before the repository is changed. The IO cleanup therefore
                // still gets every item: with three current items, the cleaner receives all three
                // even though removeAll drops them right after.
                val items = getCurrentItemList().toList()
                // Emits one value, and the cleaner runs on an IO thread. removeAll and the event
                // update below run on the clicking thread without waiting for it.
                Observable.just(1)
                    .observeOn(Schedulers.io())
                    .subscribe(ConsumerAdapter(5, RecordFileCleaner(items)))
                repository.items.removeAll(getCurrentItemList())
                eventState.value = ValueHolder(true)
            }

            9->(target as BaseDownloadFileListFragment).run {
                requireActivity().supportFragmentManager.popBackStack()
            }

            10->(target as PanoramaFragment).run {
                // postValue is used for both updates before startPanorama, which hides the view
                // and resets progress to zero.
                viewModel.visibilityLive.postValue(View.GONE)
                viewModel.progressLive.postValue(0)
                startPanorama()
            }

            11->(target as InstallationGuideWebFragment).run {
                requireActivity().finish()
            }

            12->(target as PairChannelTipOneFragment).run {
                (activity as AddDeviceActivity).showQuitPairDialog()
            }

            13->(target as PairingFragment).run {
                navigateUp2()
            }

            14->(target as SearchWiredDeviceFragment).run {
                navigateUp2()
            }

            15->(target as WaitLEDFragment).run {
                (activity as AddDeviceActivity).showExitDialog()
            }

            16->(target as LoginDeviceFragment).run {
                (activity as AddDeviceActivity).showExitDialog()
            }

            17->(target as ChangeApModeFragment).run {
                navigateWithAnim(R.id.action_ChangeApMode_to_ResetCamera)
            }

            18->(target as SearchDeviceFragment).run {
                // The !! throws if the view binding has already been cleared.
                binding!!.stub.setVisibility(View.GONE)
                refresh()
            }

            19->(target as WifiConfigurationPreFragment).run {
                (activity as AddDeviceActivity).showExitDialog()
            }

            20->(target as WifiConfigurationSetupFragment).run {
                (requireActivity() as AddDeviceActivity).finish()
            }

            // The helper receives the clicked view as well as the target.
            21->ShareDevicesApplicationHelper.onAcceptClicked(target as ShareDevicesApplicationHelper, v)
            22->(target as ChangePermissionsFragment).apply {
                // The flag is set before navigateUp, so it holds by the time this screen is left.
                viewModel.hasChanges = true
                findNavController().navigateUp()
            }

            23->(target as UserInformationFragment).apply {
                val friends = ArrayList<Friend>()
                // One Friend entry is built from the share's friendUid and the channel maps taken
                // from the adapter's current data. It is wrapped in the request body and sent as a
                // JSON string.
                val channelMaps = DeviceChannelMapper.buildSelectedDevChannelMaps(adapter.data)
                friends.add(Friend(share.friendUid, channelMaps))
                val body = CancelSharingDevRequestBody(friends)
                val json = JsonUtils.toJson(body)
                // The network call is made on an IO thread and the result is delivered on the main
                // thread to an observer that holds this fragment.
                DataApiManager.apiManager.accountService.cancelSharing(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(UserInformationFragment.ClearSelectionObserver(this))
            }

            24->(target as NvrLiveFragment).run {
                nvrViewModel.reload()
            }

            25->(target as NvrPlaybackFragment).run {
                // Like case 5, passes a streaming check, an empty action and a stop action, and
                // leaves the choice to bindActions.
                bindActions(
                    NvrPlaybackFragment.StreamingCheck(this),
                    NvrPlaybackFragment.EmptyAction,
                    NvrPlaybackFragment.StopPlaybackAction(this)
                )
            }

            26->(target as NvrMulPlaybackFragment).run {
                activity?.finish()
            }

            27->(target as AboutFragment).apply {
                // If there is no external cache directory, nothing is deleted and no toast is
                // shown.
                requireContext().externalCacheDir?.let {
                    if (AppUtils.deleteDirectoryContents(it)) {
                        // After a successful delete, the adapter list is reset to aboutItems
                        // before the confirmation toast.
                        adapter?.setList(aboutItems)
                        ToastUtils.showShort(PersonCenterR.string.person_center_about_clear_cache_finish)
                    } else {
                        ToastUtils.showShort(PersonCenterR.string.albums_fragment_delete_file_failed)
                    }
                }
            }

            28->(target as DeterrenceFragment).run {
                applyChanges()
            }

            else->(target as MobileNotificationFragment).run {
                // Reached for every action code not listed above.
                checkUnsavedChanges()
            }
        }
    }
}
