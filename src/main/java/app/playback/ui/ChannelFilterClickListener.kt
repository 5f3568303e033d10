/*
 * Handles a tap on a row of the channel menu. The tapped item's selection is toggled and every
 * other item is deselected. Unless the tapped channel is already the selected one, live video
 * starts for it and filterChanged is set to true. All items are then written back into the adapter
 * by position, initRecords runs on the fragment's view model and the dialog is dismissed. The
 * list, dialog and adapter are the ones ChannelMenuShower built for the open menu.
 */
package app.playback.ui

import android.app.Dialog
import android.view.View
import app.list.items.FilterItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.module.basicfunction.viewmodel.BaseVideoLineViewModel
import com.module.nvr.playback.NvrVideoLineFragment
import com.module.fenvatec.base.ChannelMenuAdapter
import channel.ChannelUtils
import com.chad.library.adapter.base.listener.OnItemClickListener

class ChannelFilterClickListener(
    private val playPlaybackScalarX: NvrVideoLineFragment,
    private val lkSequential: MutableList<FilterItem>,
    private val lkSequentialY: Dialog,
    private val pkLoopService: ChannelMenuAdapter
) : OnItemClickListener {
    override fun onItemClick(
        pSecurityHelperC: BaseQuickAdapter<*, *>,
        ldaCenterOnPeer: View,
        nSBlocked: Int
    ) {
            for (lgPrimaryMonitorIsRightAction in lkSequential) {
                // A row matches when its indexOf position equals nSBlocked; indexOf returns the
                // first equal item, so among equal items only the first can match.
                if (lkSequential.indexOf(lgPrimaryMonitorIsRightAction) == nSBlocked) {
                    lgPrimaryMonitorIsRightAction.isSelected = !lgPrimaryMonitorIsRightAction.isSelected
                    for (lgPrimaryMonitorIsRight in lkSequential) {
                        if (lgPrimaryMonitorIsRight != lgPrimaryMonitorIsRightAction) {
                            lgPrimaryMonitorIsRight.isSelected = false
                        }
                    }
                    // Picking the channel already shown leaves the menu open and unchanged
                    if (playPlaybackScalarX.actViewModel.selectedChannelId == lgPrimaryMonitorIsRightAction.itemId) return
                    playPlaybackScalarX.nvrViewModel.playLiveVideo(lgPrimaryMonitorIsRightAction.itemId)
                    playPlaybackScalarX.nvrViewModel.filterChanged.value = true
                }
            }
            // Positions count up from 0, so with three items setData fills slots 0, 1 and 2 in
            // list order.
            var rsaSolveNotPrimeModulus = 0
            for (aesOperationMode in lkSequential) {
                pkLoopService.setData(rsaSolveNotPrimeModulus++, aesOperationMode)
            }
            BaseVideoLineViewModel.initRecords((playPlaybackScalarX.viewModel as BaseVideoLineViewModel))
            lkSequentialY.dismiss()
        }
}
