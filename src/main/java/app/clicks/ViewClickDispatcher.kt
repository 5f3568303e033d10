/*
 * Handles clicks for many screens from one listener class, chosen by an integer type fixed at
 * construction. onClick switches on that type, casts the stored target to the class its branch
 * expects and calls into that object. A target that does not match its type throws
 * ClassCastException on click, and any type outside 0 to 28 takes the LineCrossingFragment branch.
 * Most branches hand off to a view model, navigation or finish call. The longer ones build the
 * filter dialog, gather the friends whose sharing is cancelled and set up the NVR download time
 * range.
 */
package app.clicks

import android.view.Gravity
import app.playback.callbacks.DialogDismissClickListener
import app.playback.callbacks.VideoLineDismissListener
import app.playback.callbacks.FilterConfirmClickListener
import app.playback.callbacks.FilterItemClickListener

import android.app.Dialog
import android.os.Build
import android.view.View
import android.view.View.OnClickListener
import android.view.View.OnCreateContextMenuListener
import android.view.Window

import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController


import sellevia.EventBus

import navigation.ArouterNavigator

import com.client.doorbell.call.DoorbellCallFragment
import com.client.doorbell.playback.DoorbellPlaybackFragment
import com.client.ipc.IpcActivity
import com.client.message.ui.MessageManagerFragment
import com.permissionx.guolindev.PermissionX
import com.module.albums.fragment.AlbumsFragment
import com.module.basicfunction.R as BasicFunctionR
import com.module.basicfunction.adapter.FilterMenuAdapter
import com.module.basicfunction.databinding.FilterMenuBinding
import com.module.basicfunction.fragment.BaseDownloadFileFragment
import com.module.basicfunction.fragment.BaseVideoLineFragment
import com.module.basicfunction.fragment.ptz.PTZCtrlFragment
import com.module.basicfunction.fragment.ptz.PTZCtrlViewModel
import com.module.basicfunction.viewmodel.BaseVideoLineViewModel
import com.module.core.bean.Friend
import com.module.device.R as DeviceR
import com.module.device.add.AddDeviceActivity
import com.module.device.add.common.ScanQrCodeFragment
import com.module.device.add.pair.PairChannelTakeOutFragment
import com.module.device.add.wired.pre.ConnectingDeviceFragment
import com.module.device.add.wired.pre.StartAddWiredDeviceFragment
import com.module.device.add.wired.setup.ConnectServerFragment
import com.module.device.add.wireless.pre.ChangeApModeFragment
import com.module.device.add.wireless.pre.SearchDeviceFragment
import com.module.device.devicelist.DeviceListFragment
import com.module.device.devicelist.FullScreenLiveActivity
import com.module.device.shared.ShareDevicesActivity
import com.module.device.shared.ui.AcceptedDeviceDetailsFragment
import com.module.device.shared.ui.ShareManagementFragment
import com.module.device.shared.ui.ShareUsersFragment
import com.module.device.shared.ui.UserInformationFragment
import com.module.nvr.playback.NvrVideoLineFragment
import com.module.nvr.playback.multiChannel.NvrMulPlaybackFragment
import com.module.personcenter.R as PersonCenterR
import com.module.personcenter.databinding.FragmentFeedbackBinding
import com.module.personcenter.ui.FeedbackFragment
import com.module.fenvatec.alarm.mobilenotification.MobileNotificationFragment
import com.module.fenvatec.debugmode.DeviceDebugFragment
import com.module.fenvatec.event.misario.IntrusionFragment
import com.module.fenvatec.event.linecrossingdetection.LineCrossingFragment
import com.obrora.uikit.R as UikitR

import app.device.listener.ReadImagesPermissionCallback

import image.ImageLoader
import com.obrora.uikit.base.viewBinding

import kotlin.jvm.internal.Ref


import com.alibaba.android.arouter.launcher.ARouter

import app.device.util.DeviceTypeUtils

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils

import app.ipc.ui.FinishActivityAction

import com.blankj.utilcode.util.TimeUtils

import app.devicesettings.ui.FilterItem




import app.device.DeviceRepository
import app.device.db.Channel
import channel.ChannelUtils
import com.module.device.shared.ui.DeleteUserObserver


/**
 * The target is typed as OnCreateContextMenuListener because Android fragments, activities and
 * Dialog all implement that interface, so one field can hold any of the objects the branches cast
 * to.
 */
public final class ViewClickDispatcher(
  @JvmField val target: OnCreateContextMenuListener,
  @JvmField val type: Int,
) : OnClickListener {
  /**
   * The clicked view v is never read, and the branch depends only on type.
   */
  override fun onClick(v: View) {
    when (type) {
      0 -> {
        val target = target as DoorbellCallFragment
      }
      1 -> {
        val target = target as DoorbellPlaybackFragment
        target.playbackViewModel.handlePlaybackClick()
      }
      2 -> {
        val target = target as IpcActivity
        // The !! throws if playerState has no value yet when the button is pressed.
        val state = target.viewModel.playerState.value!!
        // While recording, the user must confirm stopping in a dialog; the screen closes at once
        // only when not recording.
        if (state.fullscreen.value == true) {
          target.showConfirmDialog(FinishActivityAction(target))
        } else {
          target.finish()
        }
      }
      3 -> {
        val target = target as MessageManagerFragment
        target.setEditing(true)
        target.refreshEditViews()
      }
      4 -> {
        val target = target as AlbumsFragment
        // Toggles edit mode, so false becomes true and true becomes false. The new value goes to
        // the fragment's view model, the activity's view model, the fragment's own views and the
        // adapter, keeping all four in agreement.
        val isEdit = !target.viewModel.isEditMode.value!!
        target.viewModel.isEditMode.value = isEdit
        target.getActivityViewModel().isEditMode.value = isEdit
        target.updateEditState(isEdit)
        target.mCurrentAdapter.setEditMode(isEdit)
      }
      5 -> {
        val target = target as BaseDownloadFileFragment
        target.downloadStart()
      }
      6 -> {
        val target = target as BaseVideoLineFragment
        // A non-empty hasRedPoint takes priority, so the filter menu opens only when it is empty
        // and filterDataList has items. If both are empty, the click does nothing.
        if (!target.hasRedPoint.isEmpty()) {
          target.downloadFileOrDel()
        } else if (!target.filterDataList.isEmpty()) {
          val viewModel = target.viewModel as BaseVideoLineViewModel
          viewModel.getFilter().value = true
          var binding = FilterMenuBinding.bind(target.layoutInflater.inflate(BasicFunctionR.layout.filter_menu, null))
          // New FilterItem copies are built on each click, so the menu works on fresh objects and
          // not on filterDataList's entries. The Ref holder gives the item-click and confirm
          // listeners the same list.
          val p = Ref.ObjectRef<MutableList<FilterItem>>()
          val list = ArrayList<FilterItem>()
          p.element = list
          for (temp in target.filterDataList) {
            p.element!!.add(
                FilterItem(
                    temp.itemName,
                    temp.itemValue,
                    temp.filterIcon,
                    temp.videoColor
                )
            )
          }
          val listAdapter = FilterMenuAdapter(BasicFunctionR.layout.filter_item, p.element!!)
          target.filterMenuAdapter = listAdapter
          listAdapter.setOnItemClickListener(FilterItemClickListener(target, p))
          binding!!.rvFilter.setAdapter(listAdapter)
          val dialog = Dialog(target.requireContext(), UikitR.style.CustomDialogStyle)
          val rootView = binding.root
          dialog.setContentView(rootView)
          val window: Window? = dialog.getWindow()
          if (window != null) {
            window.setGravity(Gravity.CENTER)
          }

          // With cancelable off, back presses and outside touches do not close the dialog, so it
          // closes through its buttons.
          dialog.setCancelable(false)
          // Sizes the dialog. A tablet gets half the screen width. A portrait phone gets the full
          // width. A landscape phone gets half the width and the screen height divided by 1.4, so
          // a 1080-pixel height gives (1080 / 1.4).toInt() = 771.
          if (DeviceUtils.isTablet()) {
            rootView.layoutParams.width = ScreenUtils.getScreenWidth() / 2
          } else if (ScreenUtils.isPortrait()) {
            rootView.layoutParams.width = ScreenUtils.getScreenWidth()
          } else {
            rootView.layoutParams.height = (ScreenUtils.getScreenHeight() / 1.4).toInt()
            rootView.layoutParams.width = ScreenUtils.getScreenWidth() / 2
          }

          dialog.show()
          val function22 = FilterConfirmClickListener(target, p, dialog)
          binding!!.btnConfirm.setOnClickListener(function22)
          val function23 = DialogDismissClickListener(dialog, 0)
          binding!!.btnCancel.setOnClickListener(function23)
          // This runs on every dismissal, including the one made by the cancel button's listener.
          dialog.setOnDismissListener(VideoLineDismissListener(target, 0))
        }
      }
      7 -> {
        val target = target as PTZCtrlFragment
        (target.viewModel as PTZCtrlViewModel).sendPtzCommand("set_position")
      }
      8 -> {
        val target = target as ScanQrCodeFragment
        val sdkInt = Build.VERSION.SDK_INT
        // Below API 29, READ_EXTERNAL_STORAGE is requested first. From 29 to 32 the album opens
        // with no request, so SDK 31 calls openAlbum at once. From 33 on, READ_MEDIA_IMAGES is
        // requested. Both requests report back through ReadImagesPermissionCallback.
        if (sdkInt < 29) {
          PermissionX.init(target).permissions("android.permission.READ_EXTERNAL_STORAGE").request(ReadImagesPermissionCallback(target))
        } else if (sdkInt < 33) {
          target.openAlbum()
        } else {
          PermissionX.init(target).permissions("android.permission.READ_MEDIA_IMAGES").request(ReadImagesPermissionCallback(target))
        }
      }
      9 -> {
        val target = target as PairChannelTakeOutFragment
        target.navigateTo(DeviceR.id.action_PairChannelTakeOut_to_PairChannelTipOne)
      }
      10 -> {
        val target = target as ConnectingDeviceFragment
        target.navigateAction(DeviceR.id.action_ConnectingDevice_to_ResetWiredDevice)
      }
      11 -> {
        val target = target as StartAddWiredDeviceFragment
        target.navigateTo(DeviceR.id.action_StartAddWiredDevice_to_ConnectWifi)
      }
      12 -> {
        val target = target as ConnectServerFragment
        target.navigateTo(DeviceR.id.action_ConnectServer_to_ManualAddition)
      }
      13 -> {
        val target = target as ChangeApModeFragment
        (target.activity as AddDeviceActivity).onBack()
      }
      14 -> {
        val target = target as SearchDeviceFragment
        target.startSearch()
      }
      15 -> {
        val target = target as DeviceListFragment
        ArouterNavigator.navigate(target.requireContext(), "/device/add")
      }
      16 -> {
        val target = target as FullScreenLiveActivity
        // With no current preview, nothing is opened, but the activity still finishes below.
        val preview = target.viewModel.currentPreview
        if (preview != null) {
          preview.stopPlay()
          // A null device type is passed as an empty string to the type checks. Only the doorbell
          // route marks the preview as switching pages, and only the NVR route passes the current
          // split mode.
          val postcard = if (DeviceTypeUtils.isDoorBell(preview.deviceType() ?: "")) {
            preview.isSwitchingPage = true
            ARouter.getInstance().build("/doorbell/doorbell").withString("doorbellOpType", "live")
          } else if (DeviceTypeUtils.isNvr(preview.deviceType() ?: "")) {
            ARouter.getInstance().build("/nvr/nvr").withString("playMode", "live")
                .withInt("splitMode", preview.currentSplitMode)
          } else {
            ARouter.getInstance().build("/ipc/preview")
          }
          // Every route carries the same did, cloudId, an empty KI and full_screen = true, so the
          // next screen opens in full screen.
          postcard.withString("did", preview.did).withString("KI", "")
              .withString("cloudId", preview.cloudId).withBoolean("full_screen", true)
          // Navigation is started before finish, so the new screen is launched from this activity
          // before it closes.
          ArouterNavigator.navigate(target, postcard)
        }
        target.finish()
      }
      17 -> {
        val target = target as ShareDevicesActivity
        // selectedCount is set before the screen changes, so the unaccepted-device screen can read
        // 1 from the shared view model.
        target.viewModel.selectedCount = 1
        val containerId = DeviceR.id.fragment_container
        // Pops the current destination and then opens the unaccepted-device screen in the same
        // container, which replaces the screen rather than stacking on top of it.
        target.findNavController(containerId).popBackStack()
        target.findNavController(containerId).navigate(DeviceR.id.unaccepted_device_fragment)
      }
      18 -> {
        val target = target as AcceptedDeviceDetailsFragment
        target.viewModel.isAllSelected = true
        target.findNavController().navigateUp()
      }
      19 -> {
        val target = target as ShareManagementFragment
        target.requireActivity().finish()
      }
      20 -> {
        val target = target as ShareUsersFragment
        val list = ArrayList<Friend>()
        // Rows are matched to shareDeviceResponses by position, so the adapter data and the
        // responses must have the same order.
        for ((index, item) in target.adapter.data.withIndex()) {
          if (item.isChecked) {
            // shareDeviceResponses needs at least as many entries as the adapter has rows.
            // Otherwise a checked row past its end throws.
            val shareInfo = target.viewModel.shareDeviceResponses[index]
            val dids = ArrayList<String>()
            for (dev in shareInfo.devs) {
              dids.add(dev.did)
            }
            val friendUid = shareInfo.friendUid
            val devices = ArrayList<HashMap<String, List<Int>>>()
            for (did in dids) {
              // A did with no local device is skipped, so a friend can be sent with fewer device
              // entries than devs, or with none.
              val device = DeviceRepository.getDeviceByDid(did)
              if (device != null) {
                val channelNumbers = ArrayList<Int>()
                // blockingGet waits on the calling thread until the channels load. Each device
                // then becomes a one-entry map from its did to the channel numbers parsed from
                // chnId.
                val channels = DeviceRepository.getDeviceChannels(device.cloudId).blockingGet() as List<Channel>
                for (channel in channels) {
                  channelNumbers.add(ChannelUtils.parseChannel(channel.chnId))
                }
                val map = HashMap<String, List<Int>>()
                map[did] = channelNumbers
                devices.add(map)
              }
            }
            list.add(Friend(friendUid, devices))
          }
        }
        // If no rows are checked, cancelSharing still runs with an empty list. The observer
        // receives the same list that was sent.
        target.viewModel.cancelSharing(list, DeleteUserObserver(target, list))
      }
      21 -> {
        val target = target as UserInformationFragment
        // The share's device list is placed on the shared view model before navigating, so the
        // device selection screen starts from it.
        target.viewModel.devList = target.share.devs
        target.findNavController().navigate(DeviceR.id.select_devices_fragment)
      }
      22 -> {
        val target = target as NvrVideoLineFragment
        val timeSelector = target.playbackViewModel.playerHolder.player
        // With no player, the time range is left alone, but download mode is still switched on.
        if (timeSelector != null) {
          // The year, month and day are joined with hyphens exactly as the view model holds them,
          // with no padding added here.
          val date = "${target.playbackViewModel.year}-${target.playbackViewModel.month}-${target.playbackViewModel.day}"
          val currentTime = target.playbackViewModel.getCurrentState().value!!.getCurrentTime().value
          if (currentTime != null) {
            // The begin time is the current playback time formatted as HH:mm:ss on the same date.
            // If that formats to 14:05:09, the range runs from "<date> 14:05:09" to "<date>
            // 23:59:59". A null current time leaves beginTime unchanged.
            timeSelector.beginTime = date + " " + TimeUtils.millis2String(currentTime, "HH:mm:ss")
          }
          timeSelector.endTime = date + " 23:59:59"
          // A running playback is stopped before the download page takes over.
          if (timeSelector.playing) {
            timeSelector.stop()
          }
        }
        // Downloads target the channel being viewed (the view model's currentChannel).
        val downloadMode = target.playbackViewModel.getCurrentState().value!!.getDownloadMode()
        // The !! throws if the current state has no value. The flag is set even when no player
        // exists.
        downloadMode.value = true
        // Posts true on the Boolean channel named "DownloadFilePage" so that its observers can
        // open the download page.
        EventBus.get(java.lang.Boolean.TYPE, "DownloadFilePage").setValue(true)
      }
      23 -> {
        val target = target as NvrMulPlaybackFragment
        // The three actions are passed in the order granted, denied and open-settings.
        target.checkStoragePermission(
            NvrMulPlaybackFragment.StorageGrantedAction(target),
            NvrMulPlaybackFragment.StorageDeniedAction.INSTANCE,
            NvrMulPlaybackFragment.StorageSettingsAction(target)
        )
      }
      24 -> {
        val target = target as Dialog
        target.dismiss()
      }
      25 -> {
        val target = target as FeedbackFragment
        // Clears the third picture slot. It calls remove(2) on selectedPictures, hides that slot's
        // delete icon and loads the add-picture placeholder back into ivPicture3.
        target.viewModel.selectedPictures.remove(2)
        (target.viewBinding!! as FragmentFeedbackBinding).ivDeletePicture3.visibility = View.GONE
        val context = target.requireContext()
        val picture = PersonCenterR.drawable.ic_add_picture
        ImageLoader.load(context, picture, (target.viewBinding!! as FragmentFeedbackBinding).ivPicture3)
      }
      26 -> {
        val target = target as MobileNotificationFragment
        target.viewModel.saveNotificationData()
      }
      27 -> {
        val target = target as DeviceDebugFragment
        target.submit()
      }
      28 -> {
        val target = target as IntrusionFragment
        target.viewModel.save()
      }
      else -> {
        // This branch also receives every type value that no case above matches.
        val target = target as LineCrossingFragment
        target.viewModel.saveChannel()
      }
    }
  }
}

// The filter menu's list, search and close buttons under the names case 6 uses.
private val FilterMenuBinding.rvFilter get() = filterRv
/**
 * The confirm listener in case 6 is attached to the menu's search view and the cancel listener to
 * its close view.
 */
private val FilterMenuBinding.btnConfirm get() = search
private val FilterMenuBinding.btnCancel get() = close
