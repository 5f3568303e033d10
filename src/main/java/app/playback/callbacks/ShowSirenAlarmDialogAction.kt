/*
 * Handles the result of a siren alarm query for a live preview. The loading indicator is always
 * dismissed first. An Error without a value is logged and shown as a toast. A result with a value
 * opens a confirmation dialog showing the channel's siren duration, unless one is already pending.
 * After the dialog is shown, the fragment is marked pending and stops observing the alarm live
 * data.
 */
package app.playback.callbacks

import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ToastUtils
import com.module.basicfunction.BasePreviewViewModel
import com.module.basicfunction.fragment.BaseLiveFragment
import com.tencent.mars.xlog.Log
import app.result2.Resource
import app.request.hasValue
import app.device.preview.SirenAlarmFunction
import app.ipc.ui.DialogCancelListener
import app.event.FragmentClickListener
import app.util.RxFunctions
import util.ResourceUtils
import dialog.AlertDialogBuilder

class ShowSirenAlarmDialogAction(
    val fragment: BaseLiveFragment<*, *>,
    val deviceId: String,
    val viewModel: SirenAlarmFunction,
) : Function1<Resource<*>, Unit> {

    override fun invoke(result: Resource<*>) {
        val fragment = fragment
        fragment.dismissLoading()
        // Any other result without a value is dropped silently.
        if (!result.hasValue()) {
            if (result is Resource.Error) {
                val tips = result.exception.message ?: ""
                Log.e("BaseLiveFragment", "showSirenAlarmDialog siren alarm data error:  $tips")
                val message = RxFunctions.parseError(fragment.requireContext(), tips)
                // An empty parsed message shows no toast.
                if (message != "") {
                    ToastUtils.showShort(message)
                }
            }
        } else {
            // While pending is true, another result opens no second dialog.
            if (fragment.pending) {
                return
            }
            // Siren duration of the current channel, 0 when no alarm data or channel is known
            val durationTime = viewModel.alarmData?.let { data ->
                data.channelInfo[viewModel.channel]?.durationTime
            } ?: 0
            // The duration is formatted into the localized tips text; for example, it shows 0 when
            // no alarm data or channel entry is known.
            val tips = ResourceUtils.getString(com.module.basicfunction.R.string.ipc_manual_alarm_tips, null)
                .format(durationTime)
            AlertDialogBuilder(fragment.requireContext()).run {
                create()
                setTitle(com.module.basicfunction.R.string.ipc_manual_alarm)
                setMessage(tips)
                setOnDismissListener(FlagResetAction(fragment))
                setNegativeButton(com.module.basicfunction.R.string.dialog_cancel_text, DialogCancelListener(3))
                setPositiveButton(com.module.basicfunction.R.string.dialog_confirm_text, FragmentClickListener(1, viewModel, deviceId))
                show()
            }
            // Set after show, so any later result returns early at the pending check.
            fragment.pending = true
            // One question per query: the OK's own Set answers on the same live data.
            viewModel.alarmLiveData.removeObservers(fragment.viewLifecycleOwner)
        }
    }
}
