/*
 * Handles clicks in the more-controls list by item id: the alarm setting, the lullaby and mirror
 * panels, and the rablight toggle. Items marked invalid are ignored. Panels are chosen through
 * actViewModel.selectedPanel, and resetPreviewModeAction runs before a new panel is set. Each
 * known id then dismisses the fragment's popup, while unknown ids do nothing.
 */
package app.playback.callbacks

import android.view.View
import android.widget.PopupWindow
import app.devicesettings.ui.MoreCtrlItem
import app.event.ValueHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.playback2.PreviewMode
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.module.basicfunction.BaseActViewModel
import com.module.basicfunction.BasePreviewViewModel
import com.module.basicfunction.fragment.BaseLiveFragment

class MoreCtrlClickListener(
    private val actViewModel: BaseActViewModel,
    private val resetPreviewModeAction: () -> Unit,
    private val fragment: BaseLiveFragment<*, *>,
    private val did: String
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter's data must hold MoreCtrlItem entries, or this cast throws.
        val item = adapter.data[position] as MoreCtrlItem
        if (item.invalid) {
            return
        }

        when (item.id) {
            "Alarm" -> {
                // When the device is not ready, an empty event is posted instead of requesting the
                // alarm settings.
                if (!fragment.viewModel.deviceReady) {
                    actViewModel.eventLiveData.value = ValueHolder(Unit)
                } else {
                    actViewModel.requestAlarmSetting()
                }

                fragment.popupWindow?.dismiss()
            }

            "Lullaby" -> {
                fragment.popupWindow?.dismiss()
                resetPreviewModeAction.invoke()
                actViewModel.selectedPanel.value = PreviewMode.LULLABY
            }

            "Mirror" -> {
                // Mirror works as a toggle. Choosing it while it is active returns to NONE without
                // running the reset action.
                if (actViewModel.selectedPanel.value == PreviewMode.MIRROR) {
                    actViewModel.selectedPanel.value = PreviewMode.NONE
                } else {
                    resetPreviewModeAction.invoke()
                    actViewModel.selectedPanel.value = PreviewMode.MIRROR
                }

                fragment.popupWindow?.dismiss()
            }

            "rablight" -> {
                // Flips lightLive and passes the new value on. lightLive must already hold a
                // value, or the !! throws.
                fragment.viewModel.lightLive.value = !fragment.viewModel.lightLive.value!!
                // did identifies the device whose rablight is loaded with the flipped value.
                actViewModel.rablightFunction
                    .loadRABlight(did, fragment.viewModel.lightLive.value!!)
                fragment.popupWindow?.dismiss()
            }

            else -> {}
        }
    }
}
