/*
 * Runs one of many screen actions from a single click listener: the constructor's kind value picks
 * a branch in onClick, and that branch casts target to the type it expects before acting on it.
 * Most branches call into the target's own view model, binding, navigation or host activity. The
 * kind and the target must be paired correctly, because a target of another type throws
 * ClassCastException inside onClick. Kinds 0 to 28 each have their own branch, and every other
 * value falls through to the RegionExitingFragment branch.
 */
package app.ui.bridge

import com.obrora.uikit.base.viewBinding
import app.album.AlbumInfo
import com.blankj.utilcode.util.BarUtils
import app.album.model.ConsumerAdapter
import app.album.model.RecordFileCleaner
import albumsview.EmptyStateCallback
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.Gravity
import android.view.View
import androidx.activity.ComponentActivity
import androidx.navigation.fragment.findNavController
import io.reactivex.rxjava3.core.Observable
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.client.doorbell.answer.DoorbellAnswerFragment
import com.client.ipc.fragment.IpcPreviewFragment
import com.client.message.R as MessageR
import com.client.message.databinding.MessageFilterFragmentBinding
import com.client.message.ui.FilterFragment
import com.client.message.ui.SysMessageFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.module.albums.fragment.AlbumsFragment
import com.module.base.BaseLandScreenActivity
import com.module.device.R as DeviceR
import com.module.device.add.AddDeviceActivity
import com.module.device.add.common.ScanQrCodeFragment
import com.module.device.add.pair.PairChannelFragment
import com.module.device.add.pair.PairChannelTipTwoFragment
import com.module.device.add.wired.pre.ConnectWIFIFragment
import com.module.device.add.wired.pre.SearchWiredDeviceFragment
import com.module.device.add.wired.pre.WhyLEDRedFragment
import com.module.device.add.wired.setup.ResetWiredDeviceFragment
import com.module.device.add.wireless.pre.ResetDeviceFragment
import com.module.device.add.wireless.setup.WifiConfigurationScanFragment
import com.module.device.add.wireless.setup.WifiConfigurationSetupFragment
import com.module.device.shared.ui.ShareUsersFragment
import com.module.fenvatec.alarm.deterrence.DeterrenceFragment
import com.module.fenvatec.alertdetection.motiondetection.doorbellzone.DoorbellZoneFragment
import com.module.fenvatec.alertdetection.motiondetection.motion.MotionDetectionFragment
import com.module.fenvatec.alertdetection.packagedetection.PackageDetectionFragment
import com.module.fenvatec.alertdetection.lanrara.SoundDetectionFragment
import com.module.fenvatec.bean.PedVehicleData
import com.module.fenvatec.bean.RegionExitingData
import com.module.fenvatec.devicename.DeviceRenameActivity
import com.module.fenvatec.ralrinex.DeviceRingFragment
import com.module.fenvatec.event.activityzone.SmartZoneFragment
import com.module.fenvatec.event.zaltarix.PedVehicleFragment
import com.module.fenvatec.event.vellenex.RegionEntranceFragment
import com.module.fenvatec.event.jaltavel.RegionExitingFragment
import dialog.AlertDialogBuilder
import dialogactions.DialogButtonListener
import app.zaltarix.observers.PedVehicleRepository
import app.jaltavel.RegionExitingRepository
import navigation.ArouterNavigator
import io.reactivex.rxjava3.schedulers.Schedulers
import settingsactions.SettingsButtonListener
import app.evrivo.TotalSizeHandler
import util.ResourceUtils

/**
 * Click listener shared by several screens: [kind] picks the action and
 * [target] is the screen or object it acts on.
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    /**
     * Only the kind fixed at construction decides what happens here. The clicked view is never
     * read, so one instance behaves the same on any view it is attached to.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                target as DoorbellAnswerFragment
            }
            1 -> {
                val fragment = target as IpcPreviewFragment
                // A detached fragment has no activity. In that case the click changes neither the
                // orientation nor the system bars.
                val activity = fragment.activity
                if (activity != null) {
                    // Leave full screen and go back to portrait
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    BarUtils.setStatusBarVisibility(activity, true)
                    BarUtils.setNavBarVisibility(activity, true)
                    // A disabled OnBackPressedCallback is skipped by the dispatcher, so the next
                    // back press is no longer intercepted by this callback. If the callback is
                    // null, nothing is changed.
                    fragment.backPressedCallback?.isEnabled = false
                }
            }
            2 -> {
                val dialog = target as Dialog
                dialog.dismiss()
            }
            3 -> {
                val fragment = target as FilterFragment
                // The force unwrap throws NullPointerException if the fragment has no binding at
                // the time of the click.
                val checkBox = (fragment.viewBinding!! as MessageFilterFragmentBinding).selectAllCheckBox
                // The icon is chosen from the state before the toggle. For example, if the box is
                // unchecked, it gets the selected icon, selectAll(true) is called, and the box
                // then becomes checked.
                if (!checkBox.isChecked) {
                    checkBox.setButtonDrawable(MessageR.drawable.ic_checkbox_selected)
                } else {
                    checkBox.setButtonDrawable(MessageR.drawable.ic_checkbox_unselected)
                }
                // This passes the new state, the negation of the current one, because the box
                // itself is only flipped on the following line.
                fragment.mAdapter.selectAll(!checkBox.isChecked)
                checkBox.isChecked = !checkBox.isChecked
            }
            4 -> {
                val fragment = target as SysMessageFragment
                fragment.viewModel.refresh()
            }
            5 -> {
                val fragment = target as AlbumsFragment
                val adapter = fragment.mCurrentAdapter
                val emptyStateCallback = EmptyStateCallback(fragment)
                val items: MutableList<AlbumInfo> = adapter.data
                // Drop the selected items from the shown list
                for (i in items.size - 1 downTo 0) {
                    if (items[i].selected) {
                        items.remove(items[i])
                    }
                }
                // The callback receives true only when no items remain after the removal.
                emptyStateCallback.invoke(items.size == 0)
                // The pruned list is handed back to the adapter and then redrawn in full.
                adapter.setNewInstance(items)
                adapter.notifyDataSetChanged()
                // The same selection, viewModel.files, is removed from the fragment's dataList and
                // from the repository cache, so the three lists stay in step.
                fragment.dataList.removeAll(fragment.viewModel.files)
                val albumCache = fragment.actViewModel.albumRepository
                val cachedSelection = fragment.viewModel.files
                albumCache.items.removeAll(cachedSelection)
                val selectedList = fragment.viewModel.files
                // Deletion is subscribed on Schedulers.io(), so the screen updates
                // without waiting for files to be removed.
                val stream = Observable.just(1).subscribeOn(Schedulers.io())
                val deleteTask = RecordFileCleaner(selectedList)
                stream.subscribe(ConsumerAdapter(5, deleteTask))
                // The selection is cleared after the deletion has been subscribed; the cleaner was
                // built from viewModel.files.
                fragment.viewModel.selectedItems.clear()
            }
            6 -> {
                val activity = target as BaseLandScreenActivity
                // With FLAG_ACTIVITY_CLEAR_TOP, if the main screen is already in the task, the
                // activities above it are closed instead of a new copy being stacked.
                ArouterNavigator.navigate(activity, "/app/Main", Intent.FLAG_ACTIVITY_CLEAR_TOP, true)
            }
            7 -> {
                val behavior = target as BottomSheetBehavior<*>
                // Only the collapsed and expanded states toggle. Any other state, such as
                // dragging, settling or hidden, leaves the click with no effect.
                if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                } else if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
            8 -> {
                val fragment = target as ScanQrCodeFragment
                val model = fragment.viewModel
                // The scan results are reset to null before moving to the device-type screen, so
                // the values from this scan do not carry over.
                model.scannedUid = null
                model.scannedModel = null
                model.scannedQrCode = null
                fragment.findNavController().navigate(DeviceR.id.action_ScanQrCodeFragment_to_SelectDeviceType)
            }
            9 -> {
                // This assumes the host is AddDeviceActivity; any other host, or no host at all,
                // makes the cast throw.
                val fragment = target as PairChannelFragment
                (fragment.activity as AddDeviceActivity).showExitDialog()
            }
            10 -> {
                val fragment = target as PairChannelTipTwoFragment
                (fragment.activity as AddDeviceActivity).showExitDialog()
            }
            11 -> {
                val fragment = target as ConnectWIFIFragment
                // getSystemService can return null, hence the nullable cast. A null manager yields
                // no network info and counts as not being on Wi-Fi.
                val connectivityManager =
                    Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                val activeNetworkInfo: NetworkInfo? = connectivityManager?.activeNetworkInfo
                // Only the active network is checked. For example, a phone on mobile data gives
                // false and shows the dialog even if Wi-Fi is switched on.
                val isWifiConnected =
                    activeNetworkInfo != null && activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI
                if (isWifiConnected) {
                    fragment.navigate(DeviceR.id.action_ConnectWifi_to_WaitLed)
                } else {
                    val activity = ActivityUtils.getTopActivity()
                    // The dialog is attached to whatever activity is currently on top, not
                    // necessarily the fragment's own activity.
                    val builder = AlertDialogBuilder(activity, 17)
                    builder.hideTitle()
                    val message = ResourceUtils.getString(DeviceR.string.add_device_connect_same_wifi, null)
                    builder.setMessage(Gravity.START, message)
                    builder.setNegativeButton(DeviceR.string.dialog_cancel_text, DialogButtonListener(4))
                    builder.setPositiveButton(DeviceR.string.add_device_go_to_setting, SettingsButtonListener(1))
                    // The dialog is built with create() before show() is called on the same
                    // builder.
                    builder.create()
                    builder.show()
                }
            }
            12 -> {
                val fragment = target as SearchWiredDeviceFragment
                fragment.searchDevices()
            }
            13 -> {
                val fragment = target as WhyLEDRedFragment
                // When navigateUp() returns false, meaning no step back was taken, the host
                // activity is finished so that the button still leaves the screen.
                if (!fragment.navigateUp()) {
                    fragment.requireActivity().finish()
                }
            }
            14 -> {
                val fragment = target as ResetWiredDeviceFragment
                // This uses the same fallback as kind 13: the activity is finished when
                // navigateUp() returns false.
                if (!fragment.navigateUp()) {
                    fragment.requireActivity().finish()
                }
            }
            15 -> {
                val fragment = target as ResetDeviceFragment
                fragment.next()
            }
            16 -> {
                val fragment = target as WifiConfigurationScanFragment
                fragment.navigateUp()
            }
            17 -> {
                val fragment = target as WifiConfigurationSetupFragment
                (fragment.activity as AddDeviceActivity).finish()
            }
            18 -> {
                val fragment = target as ShareUsersFragment
                fragment.findNavController().navigate(DeviceR.id.select_devices_fragment)
            }
            19 -> {
                val fragment = target as DeterrenceFragment
                fragment.viewModel.save()
            }
            20 -> {
                val fragment = target as DoorbellZoneFragment
                fragment.requireActivity().finish()
            }
            21 -> {
                val fragment = target as MotionDetectionFragment
                fragment.requireActivity().finish()
            }
            22 -> {
                val fragment = target as PackageDetectionFragment
                // The tip is hidden before loadData() runs, so it stays hidden whatever the load
                // does.
                fragment.binding.tipView.visibility = View.GONE
                fragment.loadData()
            }
            23 -> {
                val fragment = target as SoundDetectionFragment
                // A save happens only when the repository reports a change. With nothing changed,
                // the click does nothing.
                if (fragment.viewModel.repository.hasChanged()) {
                    fragment.viewModel.save()
                }
            }
            24 -> {
                val activity = target as DeviceRenameActivity
                (activity as ComponentActivity).onBackPressed()
            }
            25 -> {
                val fragment = target as DeviceRingFragment
                fragment.viewModel.save()
            }
            26 -> {
                val fragment = target as SmartZoneFragment
                // If zoneView is null, nothing is cleared and TotalSizeHandler is never passed
                // anywhere.
                fragment.zoneView?.clearAll(TotalSizeHandler(fragment))
            }
            27 -> {
                val fragment = target as PedVehicleFragment
                val repository: PedVehicleRepository = fragment.viewModel.repository
                // A null current channel counts as unchanged and closes the screen without asking.
                // Otherwise the comparison uses equals against the original channel.
                val currentChannel: PedVehicleData.ChannelBean? = repository.currentChannel
                // Ask to save when the channel settings were changed, else close the screen
                if (currentChannel != null && currentChannel != repository.originalChannel) {
                    fragment.showSaveDialog()
                } else {
                    fragment.requireActivity().finish()
                }
            }
            28 -> {
                val fragment = target as RegionEntranceFragment
                // As in kind 22, the tip is hidden first and then the data is reloaded.
                fragment.binding.tipView.visibility = View.GONE
                fragment.loadData()
            }
            else -> {
                val fragment = target as RegionExitingFragment
                val repository: RegionExitingRepository = fragment.viewModel.repository
                // This follows the same rule as kind 27: a null channel, or one equal to the
                // original, finishes the activity, and any other channel asks to save.
                val currentChannel: RegionExitingData.ChannelBean? = repository.currentChannel
                // Ask to save when the channel settings were changed, else close the screen
                if (currentChannel != null && currentChannel != repository.originalChannel) {
                    fragment.showSaveDialog()
                } else {
                    fragment.requireActivity().finish()
                }
            }
        }
    }
}

/** The filter's select-all box under the name kind 3 uses. */
private val MessageFilterFragmentBinding.selectAllCheckBox get() = messageCheckAllBox
