/*
 * Runs one of five click actions picked by the integer action, casting target and extra to the
 * types that branch expects, so a caller passing mismatched objects gets a ClassCastException on
 * click. Two branches hide a failure or stub view before asking the fragment to load again. Branch
 * 2 rebuilds the fragment's selected-label list from the checked leaf items of its adapter,
 * publishes it to the player state, refreshes the timeline and closes the dialog.
 */
package app.event

import android.app.Dialog
import android.view.View
import com.module.base.WebViewFragment
import com.module.base.databinding.FragmentWebViewBinding
import com.module.basicfunction.viewmodel.BaseVideoLineViewModel
import com.module.nvr.playback.NvrVideoLineFragment
import com.module.fenvatec.databinding.FragmentElbeRoBinding
import com.module.fenvatec.event.linecrossingdetection.LineCrossingFragment
import com.module.fenvatec.general.aboutdevice.AboutMultiChannelFragment
import app.list.items.CheckExpandItem
import app.device.preview.SirenAlarmFunction

class FragmentClickListener(
    val action: Int,
    val target: Any,
    val extra: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val binding = target as FragmentWebViewBinding
                val fragment = extra as WebViewFragment
                binding.stub.setVisibility(View.GONE)
                binding.container.setVisibility(View.GONE)
                // lastUrl is read at click time, so the reload uses whatever the fragment holds
                // then, not the URL current when the listener was built.
                val currentUrlGet = fragment.lastUrl
                fragment.loadUrl(currentUrlGet)
            }
            1 -> {
                val alarmFunction = target as SirenAlarmFunction
                val did = extra as String
                alarmFunction.queryAlarm(did, true)
            }
            2 -> {
                val fragment = target as NvrVideoLineFragment
                val dialog = extra as Dialog
                // This same list is cleared and refilled from the checked items, and a copy of it
                // is published as the player's queue (the item clicks clear it again).
                val queue = fragment.selectedLabels

                //Remove all label
                queue.clear()
                val adapter = fragment.mSimpleItemAdapter
                // Entries that are not CheckExpandItem are skipped.
                for (item in adapter.data as Iterable<*>) {
                    if (item is CheckExpandItem) {
                        val checkExpandItem = item
                        val isCheck = checkExpandItem.livedata.getValue()
                        // A null livedata value fails the == true test and counts as unchecked; a
                        // checked item that has children adds nothing itself.
                        if (isCheck == true && checkExpandItem.children.size == 0) {
                            queue.add(checkExpandItem.subLabel)
                        }
                    }
                }
                val playerState = fragment.actViewModel.playerStateData().value
                // The !! throws if the player state LiveData has no value yet, which happens
                // before the dialog is dismissed.
                playerState!!.queue.value = ArrayList(queue)
                // Runs after the new queue is set, so the refresh sees the updated selection.
                BaseVideoLineViewModel.refresh(fragment.getTimeLineRecords())
                dialog.dismiss()
                fragment.actViewModel.recordClick = false
                return
            }
            3 -> {
                val binding = target as FragmentElbeRoBinding
                val fragment = extra as LineCrossingFragment
                binding.viewStub.setVisibility(View.GONE)
                fragment.updateLines()
            }
            else -> {
                // Reached for any action other than 0 to 3.
                val layout = target as View
                val fragment = extra as AboutMultiChannelFragment
                layout.visibility = View.GONE
                fragment.loadBaseStationInfo()
            }
        }
    }
}
