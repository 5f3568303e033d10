package app.playback.callbacks

import android.app.Dialog
import android.view.View
import app.devicesettings.ui.FilterItem
import com.module.basicfunction.fragment.BaseVideoLineFragment
import com.module.basicfunction.viewmodel.BaseVideoLineViewModel
import kotlin.jvm.internal.Ref

/**
 * 过滤确认监听器
 */
class FilterConfirmClickListener(
    private val fragment: BaseVideoLineFragment,
    private val filterList: Ref.ObjectRef<out MutableList<FilterItem>>,
    private val filterDialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val state = fragment.actViewModel.playerState.value
        // playerState must be set, or this throws. The queue takes a copy of the selection built
        // by the item clicks, which a later dialog clears and refills before it is confirmed.
        state!!.queue.value = ArrayList(fragment.monthFilterItems)
        // Reloads if show is true. Otherwise loading is restarted from scratch.
        if (fragment.actViewModel.show.value == true) {
            fragment.viewModel.reload()
        } else {
            BaseVideoLineViewModel.restartLoading(fragment.viewModel as BaseVideoLineViewModel)
        }

        fragment.deviceChannels = filterList.element
        filterDialog.dismiss()
        fragment.actViewModel.mOnRecordClick = false
    }
}
