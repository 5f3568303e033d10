/*
 * Handles RecyclerView item taps for one of two screens, chosen by kind: the IPC control panel's
 * bottom menu or the wired-device search list. In the menu, exclusive items form a one-of set that
 * drives the activity's selectedPanel. Other menu items start recording, the siren, lights or a
 * snapshot, and the adapter is redrawn afterward. In the device list, the item's JSON search info
 * decides the outcome. A device that is already added or already online gets a warning dialog. Any
 * other device has its details stored in the view model and leads to login or password setup.
 */
package app.ipc.ui2

import android.view.View
import app.device.DeviceRepository
import app.device.item.WiredDeviceSearchInfo
import app.devicesettings.ui.ExclusiveMenuItems
import dialog.AlertDialogBuilder
import app.event.ValueHolder
import app.message.callbacks.ActionClickListener
import app.playback2.PreviewMode
import app.playback.PlayFunctionManager
import app.stream.NoOpActionFive
import app.ui.bridge.ClickDispatcher2
import app.common.AppUtils
import app.video.RecordUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.client.ipc.fragment.IpcCtrlFragment
import com.module.device.R
import com.module.device.add.wired.pre.SearchWiredDeviceFragment
import com.tencent.mars.xlog.Log
import com.obrora.uikit.base.UIBaseFragment
import org.json.JSONObject
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Click handler lambdas for RecyclerView items in IpcCtrlFragment and SearchWiredDeviceFragment.
 */
internal class ItemClickHandler(
    private val fragment: UIBaseFragment,
    /** 0 = IpcCtrlFragment menu click, any other value = SearchWiredDeviceFragment device item click */
    private val kind: Int,
) : OnItemClickListener {

    /**
     * kind must match the fragment type. Pairing 0 with anything but IpcCtrlFragment, or a
     * non-zero kind with anything but SearchWiredDeviceFragment, fails the cast with
     * ClassCastException.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> handleCtrlMenuClick(fragment as IpcCtrlFragment, adapter, position)
            else -> handleWiredDeviceClick(fragment as SearchWiredDeviceFragment, position)
        }
    }

    /** Handle a single menu item tap in the IpcCtrlFragment bottom panel. */
    private fun handleCtrlMenuClick(fragment: IpcCtrlFragment, adapter: BaseQuickAdapter<*, *>, position: Int) {
        // Taps are ignored while the adapter is in edit mode or the panel is collapsed. Because
        // this returns before notifyDataSetChanged, nothing is redrawn.
        if (fragment.getAdapter().editMode || !fragment.viewModel.expanded) {
            return
        }
        val items = fragment.menuItems
        // A null menu list also returns early. position must be inside the list, or indexing
        // throws.
        if (items == null) {
            return
        }
        val item = items[position]
        val menuId = fragment.menuItems!![position].itemId
        // A busy item ignores taps and triggers no redraw.
        if (item.busy) {
            return
        }
        if (ExclusiveMenuItems.ids.contains(menuId)) {
            // Exclusive mode toggles (PTZ, Talk, Mirror, Lullaby, Panorama)
            if (!item.checked) {
                // Tapping an unchecked exclusive item checks it and selects its panel. Tapping a
                // checked one unchecks it and sets the panel to NONE.
                item.checked = true
                when (menuId) {
                    "PTZ" -> fragment.activityViewModel.selectedPanel.value = PreviewMode.PTZ
                    "Speak" -> fragment.activityViewModel.selectedPanel.value = PreviewMode.TALK
                    "Mirror" -> fragment.activityViewModel.selectedPanel.value = PreviewMode.MIRROR
                    "Lullaby" -> fragment.activityViewModel.selectedPanel.value = PreviewMode.LULLABY
                    "Panorama" -> fragment.activityViewModel.selectedPanel.value = PreviewMode.PANORAMA
                }
            } else {
                item.checked = false
                fragment.activityViewModel.selectedPanel.value = PreviewMode.NONE
            }
            // Reset all other exclusive mode items
            val size: Int = fragment.menuItems!!.size
            // Unchecks every other exclusive item, so at most one exclusive item stays checked,
            // while non-exclusive items keep their state. Example: if PTZ at position 0 is checked
            // and Speak at position 2 is tapped, PTZ is unchecked and Speak is checked.
            for (k in 0 until size) {
                if (k != position) {
                    val other = fragment.menuItems!![k]
                    val otherId = other.itemId
                    if (ExclusiveMenuItems.ids.contains(otherId)) {
                        other.checked = false
                    }
                }
            }
        } else {
            // Other menu actions (Record, Alarm, Snapshot, lights)
            when (menuId) {
                "Record" -> {
                    // Recording needs the expanded view's player. Without one, the tap only logs
                    // an error.
                    val player = fragment.activityViewModel.expandedStateLive.player
                    if (player == null) {
                        Log.e("IpcCtrlFragment", "processRecord null")
                    } else {
                        // The fourth argument copies each recording state reported by RecordUtil
                        // into item.checked.
                        RecordUtil.handlePreviewRecord(
                            player,
                            fragment.viewModel.recordVideoPath,
                            IpcCtrlArgsSupplier(fragment),
                            { item.checked = it },
                            CtrlVideoPathLambda(fragment),
                            NoOpActionFive(),
                        )
                    }
                }
                "Alarm" -> {
                    // An unchecked Alarm posts a new ValueHolder to alarmEvent, and a checked one
                    // stops the siren. The Alarm and light branches request the opposite of
                    // item.checked but never set the flag themselves.
                    if (!item.checked) {
                        fragment.activityViewModel.alarmEvent.value = ValueHolder(Unit)
                    } else {
                        fragment.activityViewModel.stopSirenAlarm()
                    }
                }
                "Spotlight" -> fragment.activityViewModel.setSpotlight(!item.checked)
                "RABLight" -> fragment.activityViewModel.setRabLight(!item.checked)
                "Snapshot" -> {
                    // A snapshot also needs the expanded player. The file name is built from the
                    // user id, alias, device name and channel, with false as the last argument.
                    val player2 = fragment.activityViewModel.expandedStateLive.player
                    if (player2 == null) {
                        Log.e("IpcCtrlFragment", "processCapture null")
                    } else {
                        val state = fragment.activityViewModel.state
                        val name = AppUtils.buildCapturePath(
                            state.userId,
                            state.deviceAlias,
                            state.deviceName,
                            fragment.activityViewModel.activityModel.channel, false,
                        )
                        val model = fragment.viewModel
                        val handle = player2.playHandle
                        val manager = model.snapshotManager
                        // Stored before the capture starts, so the manager holds the path whatever
                        // the capture result; the result reports it on the preview capture channel.
                        manager.previewName = name
                        manager.recordHandle = PlayFunctionManager.startAsyncCapture(handle, name, 0, 0, manager.onCaptureResult)
                    }
                }
            }
        }
        // Notify RecyclerView of data change
        adapter.notifyDataSetChanged()
    }

    /** Handle a device item tap in the SearchWiredDeviceFragment RecyclerView. */
    private fun handleWiredDeviceClick(fragment: SearchWiredDeviceFragment, position: Int) {
        // Each data item must be a WiredDeviceSearchInfo whose searchInfo is a JSON string. A
        // malformed string makes the JSONObject constructor throw JSONException.
        val searchInfo = (fragment.adapter.data[position] as WiredDeviceSearchInfo).searchInfo
        val deviceInfo = JSONObject(searchInfo)
        // optBoolean yields false for a missing key, so an item without the added flag goes on to
        // the online check.
        val isAdded = deviceInfo.optBoolean("dev is added")
        val cloudId = deviceInfo.optString("dev cloud id")
        val productCode = deviceInfo.optString("dev product code")
        // deviceType is set before any check, so it holds the tapped product code even when a
        // dialog ends the flow.
        fragment.viewModel.deviceType = productCode

        // A device added to another account shows a one-button dialog, and the flow stops. The OK
        // button goes through ClickDispatcher2, built with 5 and the fragment.
        if (isAdded) {
            AlertDialogBuilder(fragment.requireContext()).apply {
                create()
                setMessage(R.string.add_device_added_to_another_account)
                setPositiveButton(R.string.dialog_ok_text,
                    ClickDispatcher2(5, fragment),
                )
                hideNegativeButton()
            }.show()
            return
        }

        // The added check runs first, so an added device never reaches this check. A device online
        // in DeviceRepository under this cloud id gets an informational dialog, and the flow
        // stops.
        if (DeviceRepository.isDeviceOnline(cloudId)) {
            AlertDialogBuilder(fragment.requireContext()).apply {
                create()
                setTitle(R.string.add_device_device_already_exist_title)
                hideNegativeButton()
                setMessage(R.string.add_device_device_already_exist)
                setPositiveButton(R.string.dialog_got_it,
                    ActionClickListener(3),
                )
            }.show()
            return
        }

        // Only a device that is neither added nor online gets here. Its cloud id goes into
        // deviceSubType and the whole JSON search string into wifiPassword.
        fragment.viewModel.deviceSubType = cloudId
        fragment.viewModel.wifiPassword = searchInfo

        // An activated device goes to login; otherwise the user first sets a login password.
        val activated = deviceInfo.optBoolean("dev activated")
        if (activated) {
            fragment.navigateWithAnim(R.id.action_SearchWiredDevice_to_LoginDevice)
        } else {
            fragment.navigateWithAnim(R.id.action_SearchWiredDevice_to_SetLoginPassword)
        }
    }
}
