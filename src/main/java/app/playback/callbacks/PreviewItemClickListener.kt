/*
 * Handles taps on the live preview's menu list. Rows whose id is in ItemRegistry.ITEMS act as
 * mutually exclusive panel toggles that set the activity view model's selected panel. Other ids
 * trigger one-off actions such as recording, snapshot, lights and the siren. The menu list is read
 * from the fragment on each tap, and afterwards the whole adapter is redrawn.
 */
package app.playback.callbacks

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.module.basicfunction.BaseActViewModel
import com.module.basicfunction.fragment.BaseLiveFragment
import app.devicesettings.ui.ItemConfig
import app.devicesettings.ui.ItemRegistry
import app.playback2.PreviewMode
import app.event.ValueHolder
import com.chad.library.adapter.base.listener.OnItemClickListener

class PreviewItemClickListener(
    val actViewModel: BaseActViewModel,
    private val fragment: BaseLiveFragment<*, *>,
    private val canOperateAction: () -> Boolean,
    private val processRecordAction: (ItemConfig) -> Unit,
) : OnItemClickListener {

    override fun onItemClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Taps are ignored while canOperateAction returns false, when the fragment has no menu
        // list, or when the row is busy.
        if (!canOperateAction()) return
        val item = fragment.menuItems?.get(position) ?: return
        val itemId = fragment.menuItems!![position].itemId
        if (item.busy) return
        when {
            ItemRegistry.ITEMS.contains(itemId) -> {
                item.checked = !item.checked
                if (item.checked) {
                    when (itemId) {
                        "Mirror" -> actViewModel.selectedPanel.value = PreviewMode.MIRROR
                        "PTZ" -> actViewModel.selectedPanel.value = PreviewMode.PTZ
                        "Speak", "Call" -> actViewModel.selectedPanel.value =
                            PreviewMode.TALK

                        "Voice" -> actViewModel.selectedPanel.value = PreviewMode.VOICE
                        "Panorama" -> actViewModel.selectedPanel.value = PreviewMode.PANORAMA
                        "Lullaby" -> actViewModel.selectedPanel.value = PreviewMode.LULLABY
                    }
                } else {
                    // Closing Voice in baby mode falls back to the talk panel instead of none.
                    if ("Voice" == itemId && actViewModel.babyMode.value == true) {
                        actViewModel.selectedPanel.value = PreviewMode.TALK
                    } else {
                        actViewModel.selectedPanel.value = PreviewMode.NONE
                    }
                }
                for (i in 0 until fragment.menuItems!!.size) {
                    val subItem = fragment.menuItems!![i]
                    if (i == position) continue
                    if (ItemRegistry.ITEMS.contains(subItem.itemId)) {
                        // Because && binds tighter than ||, Speak rows are never cleared here, and
                        // Call rows are kept only while baby mode is true; every other registry
                        // row is unchecked.
                        if (!(subItem.itemId == "Speak" || subItem.itemId == "Call" && actViewModel.babyMode.value == true)) {
                            subItem.checked = false
                        }
                    }
                }
            }

            else -> when (itemId) {
                "Record" -> {
                    processRecordAction(item)
                }

                "Snapshot" -> {
                    fragment.viewModel.onCaptureScreen(view)
                }

                "Spotlight" -> {
                    // Spotlight and RABLight request the inverse of the row's current checked
                    // state without flipping the state here.
                    actViewModel.setSpotlight(!item.checked)
                }

                "RABLight" -> {
                    actViewModel.setRabLight(!item.checked)
                }

                "Alarm" -> {
                    // An unchecked Alarm row posts an alarm event; a checked one stops the siren.
                    if (!item.checked) {
                        actViewModel.alarmEvent.value = ValueHolder(Unit)
                    } else {
                        actViewModel.stopSirenAlarm()
                    }
                }
            }
        }
        // Redraws every row, because clearing other rows can change more than the tapped position.
        baseQuickAdapter!!.notifyDataSetChanged()
    }
}
